/*
 * Builds request descriptions for a REST service holding attachments and an icon picture for a
 * person bank detail record, with one static factory per endpoint. Each factory creates a new
 * Operation typed by the expected response and gives it a random UUID identifier. It then sets a
 * URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list
 * flag. Finally it adds each non-null argument and returns the Operation. Nothing is sent here:
 * the caller passes the returned Operation to whatever executes it. The factories share no state,
 * so they can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has only static factories and no fields, so each call builds its result from its arguments
 * alone.
 */
public class MemberBankAttachmentAPI {
    /**
     * Uploads a file to a bank detail record with POST; the id becomes text by concatenation, so
     * 42 is sent as "42".
     */
    public static Operation<AttachmentDTO> createMemberBankAttachment(Integer personBankDetailId,File file) {
      Operation<AttachmentDTO> operation=new Operation<AttachmentDTO>(AttachmentDTO.class);
      // A new random UUID is drawn on every call, so two operations built from identical arguments
      // still carry different identifiers.
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      // The prefix is read on every call rather than cached, so each Operation gets whatever value
      // getTLDPrefix() returns at build time.
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1");
      operation.setMethod(HttpRequestMethod.POST);
      // FALSE pairs with the AttachmentDTO class token: one object is expected back, not a list.
      operation.setIsListMessage(Boolean.FALSE);
      // A null id is not an error; the parameter is simply left off the request.
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      // The file is added without a null check, unlike the ids.
      operation.addParam("file",file);
      return operation;
      }

    /**
     * Uses the same path as create but with GET and both ids, and the result is typed as plain
     * Object, so callers must cast or inspect whatever comes back.
     */
    public static Operation<Object> getMemberBankAttachment(Integer personBankDetailId,Integer attachmentId) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    /**
     * Replaces the file of an existing attachment with PUT on the shared attachment path; each id
     * is optional and is dropped when null.
     */
    public static Operation<AttachmentDTO> updateMemberBankAttachment(Integer personBankDetailId,Integer attachmentId,File file) {
      Operation<AttachmentDTO> operation=new Operation<AttachmentDTO>(AttachmentDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.FALSE);
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      // The file goes in through addParam, while the ids go in through addUriParam.
      operation.addParam("file",file);
      return operation;
      }

    /**
     * Removes an attachment with DELETE on the shared path, sending only the two optional ids and
     * no body.
     */
    public static Operation<Object> deleteMemberBankAttachment(Integer personBankDetailId,Integer attachmentId) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1");
      operation.setMethod(HttpRequestMethod.DELETE);
      operation.setIsListMessage(Boolean.FALSE);
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    public static Operation<CMSBaseMetadataObject> getMemberBankAttachmentMetadata(Integer personBankDetailId,Integer attachmentId) {
      Operation<CMSBaseMetadataObject> operation=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      // This path differs from the content endpoints by its metadata segment, and the response is
      // typed as CMSBaseMetadataObject.
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/metadata/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    public static Operation<List<AttachmentDTO>> getMemberBankAttachments(Integer personBankDetailId,String[] excludeAttributes,String[] includeAttributes) {
      // Java has no class literal for List<AttachmentDTO>, so the element class is passed here and
      // the TRUE list flag below marks that a collection is expected.
      Operation<List<AttachmentDTO>> operation=new Operation<List<AttachmentDTO>>(AttachmentDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/all/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.TRUE);
      if(personBankDetailId!=null)
      {
      operation.addUriParam("personBankDetailId",""+personBankDetailId);
      }
      if(excludeAttributes!=null)
      {
      // String.join merges the array into one value, so {"name","size"} is sent as "name,size"; a
      // null array leaves the parameter out.
      operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
      }
      if(includeAttributes!=null)
      {
      operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
      }
      return operation;
      }

    /**
     * The master endpoint is not tied to a bank detail record, so only the attribute filters can
     * be supplied.
     */
    public static Operation<AttachmentMasterDTO> getMemberBankAttachmentMaster(String[] excludeAttributes,String[] includeAttributes) {
      Operation<AttachmentMasterDTO> operation=new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/master/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(excludeAttributes!=null)
      {
      operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
      }
      if(includeAttributes!=null)
      {
      operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
      }
      return operation;
      }

    /**
     * Icon picture endpoints take a Number id; concatenation uses its toString, so Long 7 is sent
     * as "7" but Double 7.0 as "7.0".
     */
    public static Operation<Object> getIconpic(Number id,String encodingType) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      // When id is null the request carries no id at all.
      operation.addUriParam("id",""+id);
      }
      if(encodingType!=null)
      {
      operation.addUriParam("encodingType",""+encodingType);
      }
      return operation;
      }

    /**
     * Uploads an icon picture with PUT.
     */
    public static Operation<Object> setIconpic(File file,Number id) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.FALSE);
      operation.addParam("file",file);
      if(id!=null)
      {
      // Unlike the other factories here, the id is added with addParam, the same call that carries
      // the file, not with addUriParam.
      operation.addParam("id",""+id);
      }
      return operation;
      }

    /**
     * Removes the icon picture with DELETE, sending only the optional id.
     */
    public static Operation<Object> deleteIconPic(Number id) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.DELETE);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      return operation;
      }

    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
      Operation<CMSBaseMetadataObject> operation=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      // This differs from the iconpic path by its base metadata segment.
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personbankdetail/attachment/v1/iconpicbasemetadata");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      return operation;
      }

}
