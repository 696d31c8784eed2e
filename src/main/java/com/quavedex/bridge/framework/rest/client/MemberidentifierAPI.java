/*
 * Builds request descriptions for a REST service holding attachments and an icon picture for a
 * person identifier record, with one static factory per endpoint. Every factory starts a new
 * Operation typed by the expected response and tags it with a random UUID. It sets a URL from
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It then
 * adds only the arguments that are not null. Files go in through addParam and ids through
 * addUriParam, except for the icon picture upload. Nothing is executed here and no state is
 * shared, so factories may be called in any order.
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
 * Has only static factories and no fields, so results depend only on arguments and the prefix
 * lookup.
 */
public class MemberidentifierAPI {
    /**
     * Uploads a file to a person identifier record with POST; id 11 is sent as "11".
     */
    public static Operation<AttachmentDTO> createMemberIdentifierAttachment(Integer personIdentifierId,File file) {
      Operation<AttachmentDTO> operation=new Operation<AttachmentDTO>(AttachmentDTO.class);
      // A fresh UUID per call keeps every built operation distinguishable, even when arguments
      // repeat.
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1");
      operation.setMethod(HttpRequestMethod.POST);
      // FALSE matches the single AttachmentDTO expected back.
      operation.setIsListMessage(Boolean.FALSE);
      // A null id omits the parameter instead of raising an error.
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      // The file is attached without a null check.
      operation.addParam("file",file);
      return operation;
      }

    /**
     * Reads one attachment with GET on the shared path. The result is typed as Object, so the
     * caller must decide what the returned value is.
     */
    public static Operation<Object> getMemberIdentifierAttachment(Integer personIdentifierId,Integer attachmentId) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    /**
     * Replaces an attachment's file with PUT; both ids are optional and are skipped when null.
     */
    public static Operation<AttachmentDTO> updateMemberIdentifierAttachment(Integer personIdentifierId,Integer attachmentId,File file) {
      Operation<AttachmentDTO> operation=new Operation<AttachmentDTO>(AttachmentDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.FALSE);
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      // The file is added after the ids through addParam.
      operation.addParam("file",file);
      return operation;
      }

    /**
     * Deletes an attachment with DELETE, sending the two optional ids and no file or body.
     */
    public static Operation<Object> deleteMemberIdentifierAttachment(Integer personIdentifierId,Integer attachmentId) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1");
      operation.setMethod(HttpRequestMethod.DELETE);
      operation.setIsListMessage(Boolean.FALSE);
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    public static Operation<CMSBaseMetadataObject> getMemberIdentifierAttachmentMetadata(Integer personIdentifierId,Integer attachmentId) {
      Operation<CMSBaseMetadataObject> operation=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      // The metadata segment in this path separates it from the content endpoints, and the result
      // is a CMSBaseMetadataObject.
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/metadata/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      if(attachmentId!=null)
      {
      operation.addUriParam("attachmentId",""+attachmentId);
      }
      return operation;
      }

    public static Operation<List<AttachmentDTO>> getMemberIdentifierAttachments(Integer personIdentifierId,String[] excludeAttributes,String[] includeAttributes) {
      // The element class AttachmentDTO is passed because List<AttachmentDTO> has no class
      // literal; the TRUE flag below marks the reply as a list.
      Operation<List<AttachmentDTO>> operation=new Operation<List<AttachmentDTO>>(AttachmentDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/all/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.TRUE);
      if(personIdentifierId!=null)
      {
      operation.addUriParam("personIdentifierId",""+personIdentifierId);
      }
      if(excludeAttributes!=null)
      {
      // String.join sends {"name","size"} as the single value "name,size"; a null array sends
      // nothing.
      operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
      }
      if(includeAttributes!=null)
      {
      operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
      }
      return operation;
      }

    /**
     * The master endpoint takes no identifier id, only the attribute filters.
     */
    public static Operation<AttachmentMasterDTO> getMemberIdentifierAttachmentMaster(String[] excludeAttributes,String[] includeAttributes) {
      Operation<AttachmentMasterDTO> operation=new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/master/v1");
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
     * Fetches the icon picture; the Number id goes out through toString, so Long 9 becomes "9" and
     * Double 9.0 becomes "9.0".
     */
    public static Operation<Object> getIconpic(Number id,String encodingType) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      if(encodingType!=null)
      {
      operation.addUriParam("encodingType",""+encodingType);
      }
      return operation;
      }

    /**
     * Uploads an icon picture with PUT; the file is added even when null.
     */
    public static Operation<Object> setIconpic(File file,Number id) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.FALSE);
      operation.addParam("file",file);
      if(id!=null)
      {
      // Here the id uses addParam, the same call as the file, not addUriParam.
      operation.addParam("id",""+id);
      }
      return operation;
      }

    /**
     * Deletes the icon picture with DELETE, sending only the optional id.
     */
    public static Operation<Object> deleteIconPic(Number id) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1/iconpic");
      operation.setMethod(HttpRequestMethod.DELETE);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      return operation;
      }

    /**
     * Reads icon picture metadata from the iconpicbasemetadata path as a CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
      Operation<CMSBaseMetadataObject> operation=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/personidentifier/attachment/v1/iconpicbasemetadata");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      return operation;
      }

}
