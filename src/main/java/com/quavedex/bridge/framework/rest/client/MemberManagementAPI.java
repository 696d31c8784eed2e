/*
 * Builds request descriptions for the member REST endpoints: create, bulk update and patch,
 * deactivate, count, paged queries and icon picture handling. Each static factory creates a new
 * Operation typed by the expected response and gives it a random UUID identifier. It sets a URL
 * made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It
 * then attaches non-null arguments as parameters or a header, and any request body as the message.
 * The returned Operation is only a description; executing it is left to the caller, and no state
 * is shared between factories.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has only static factories and no fields.
 */
public class MemberManagementAPI {
    /**
     * Creates one member with POST, sending the DTO as the message body. It is set even when null,
     * since there is no check.
     */
    public static Operation<MemberDTO> createMember(Boolean autoGenerateId,String pass,MemberDTO _requestBody) {
      Operation<MemberDTO> operation=new Operation<MemberDTO>(MemberDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1");
      operation.setMethod(HttpRequestMethod.POST);
      operation.setIsListMessage(Boolean.FALSE);
      if(autoGenerateId!=null)
      {
      // Boolean.TRUE is sent as "true"; a null flag omits the parameter.
      operation.addUriParam("autoGenerateId",""+autoGenerateId);
      }
      if(pass!=null)
      {
      // The pass value travels in the X-PASS request header rather than as a parameter, and is
      // omitted when null.
      operation.addRequestHeader("X-PASS",""+pass);
      }
      operation.setMessage(_requestBody);
      return operation;
      }

    /**
     * Updates many members in one PUT. The element class MemberDTO stands in for the list type,
     * which has no class literal, and the TRUE flag marks list-shaped messages.
     */
    public static Operation<List<MemberDTO>> updateMembers(List<MemberDTO> _requestBody) {
      Operation<List<MemberDTO>> operation=new Operation<List<MemberDTO>>(MemberDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.TRUE);
      operation.setMessage(_requestBody);
      return operation;
      }

    /**
     * Deactivates a member with DELETE on the base member path; memberId 5 is sent as "5", and
     * reason is passed through unchanged.
     */
    public static Operation<Object> deactivateMember(Integer memberId,String reason) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1");
      operation.setMethod(HttpRequestMethod.DELETE);
      operation.setIsListMessage(Boolean.FALSE);
      if(memberId!=null)
      {
      operation.addUriParam("memberId",""+memberId);
      }
      if(reason!=null)
      {
      operation.addUriParam("reason",""+reason);
      }
      return operation;
      }

    /**
     * Same as updateMembers except for the PATCH method, so the whole list is sent as the message.
     */
    public static Operation<List<MemberDTO>> patchMembers(List<MemberDTO> _requestBody) {
      Operation<List<MemberDTO>> operation=new Operation<List<MemberDTO>>(MemberDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1");
      operation.setMethod(HttpRequestMethod.PATCH);
      operation.setIsListMessage(Boolean.TRUE);
      operation.setMessage(_requestBody);
      return operation;
      }

    /**
     * Counts members that match criteria; the response is typed as Integer, and a null criteria
     * sends no filter parameter.
     */
    public static Operation<Integer> getMemberSize(String criteria) {
      Operation<Integer> operation=new Operation<Integer>(Integer.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1/size");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(criteria!=null)
      {
      operation.addUriParam("criteria",""+criteria);
      }
      return operation;
      }

    /**
     * Pages through members in the customized shape: start 20 and range 10 go out as "20" and
     * "10", and each list element is read as CustomMemberDTO.
     */
    public static Operation<List<CustomMemberDTO>> getCustomizeMember(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
      Operation<List<CustomMemberDTO>> operation=new Operation<List<CustomMemberDTO>>(CustomMemberDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/customizeMember/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.TRUE);
      if(criteria!=null)
      {
      operation.addUriParam("criteria",""+criteria);
      }
      if(start!=null)
      {
      operation.addUriParam("start",""+start);
      }
      if(range!=null)
      {
      operation.addUriParam("range",""+range);
      }
      if(excludeAttributes!=null)
      {
      // Attribute arrays are joined with commas, so {"id","name"} becomes "id,name".
      operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
      }
      if(includeAttributes!=null)
      {
      operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
      }
      return operation;
      }

    /**
     * Takes the same arguments as getCustomizeMember but targets the base member path, and its
     * elements are typed as MemberDTO.
     */
    public static Operation<List<MemberDTO>> getMember(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
      Operation<List<MemberDTO>> operation=new Operation<List<MemberDTO>>(MemberDTO.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.TRUE);
      if(criteria!=null)
      {
      operation.addUriParam("criteria",""+criteria);
      }
      if(start!=null)
      {
      operation.addUriParam("start",""+start);
      }
      if(range!=null)
      {
      operation.addUriParam("range",""+range);
      }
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
     * Fetches a member icon picture; a Number id is sent through its toString, so Integer 3 gives
     * "3" and Double 3.0 gives "3.0".
     */
    public static Operation<Object> getIconpic(Number id,String encodingType) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1/iconpic");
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
     * Uploads an icon picture with PUT; the file is added unconditionally.
     */
    public static Operation<Object> setIconpic(File file,Number id) {
      Operation<Object> operation=new Operation<Object>(Object.class);
      operation.setOperationIdentifier(UUID.randomUUID().toString());
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1/iconpic");
      operation.setMethod(HttpRequestMethod.PUT);
      operation.setIsListMessage(Boolean.FALSE);
      operation.addParam("file",file);
      if(id!=null)
      {
      // The id goes through addParam alongside the file, not through addUriParam as in the other
      // iconpic factories.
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
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1/iconpic");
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
      operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/member/v1/iconpicbasemetadata");
      operation.setMethod(HttpRequestMethod.GET);
      operation.setIsListMessage(Boolean.FALSE);
      if(id!=null)
      {
      operation.addUriParam("id",""+id);
      }
      return operation;
      }

}
