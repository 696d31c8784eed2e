/*
 * Builds Operation descriptors for tenant attachment endpoints. It covers uploading, fetching,
 * replacing and deleting files, reading their metadata, listing them, reading the attachment
 * master, and managing an icon picture. Every method returns a new Operation carrying a random
 * UUID identifier and a URL made of BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, and the
 * caller runs it. Get, update, delete and metadata address an attachment by tenantId and
 * attachmentId query parameters, while upload methods attach the java.io.File through addParam. No
 * state is kept between calls, so they may be made in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class TenantattachmentAPI {

    /**
     * POST upload of a new file; it takes no attachmentId, and the reply is typed as
     * AttachmentDTO. The file is added with no null check.
     */
    public static Operation<AttachmentDTO> createTenantAttachment(Integer tenantId, java.io.File file) {
        Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("TenantId","" +  tenantId);
        }
        operation.addParam("file", file);
        return operation;
    }

    /**
     * The reply is typed as plain Object, unlike the DTO-typed upload and update. Both ids are
     * optional query parameters and are left out when null.
     */
    public static Operation<Object> getTenantAttachment(Integer tenantId, Integer attachmentId) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        if (attachmentId != null){
            operation.addUriParam("attachmentId","" +  attachmentId);
        }
        return operation;
    }

    /**
     * PUT sends the ids in the query and the file through addParam, with the file added even when
     * null; the reply is an AttachmentDTO.
     */
    public static Operation<AttachmentDTO> updateTenantAttachment(Integer tenantId, Integer attachmentId, java.io.File file) {
        Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        if (attachmentId != null){
            operation.addUriParam("attachmentId","" +  attachmentId);
        }
        operation.addParam("file", file);
        return operation;
    }

    /**
     * DELETE with no body. If both ids are null, the request goes to the base path with no
     * parameters at all.
     */
    public static Operation<Object> deleteTenantAttachment(Integer tenantId, Integer attachmentId) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        if (attachmentId != null){
            operation.addUriParam("attachmentId","" +  attachmentId);
        }
        return operation;
    }

    /**
     * Metadata lives under the separate /attachment/metadata/v1 path and replies with a
     * CMSBaseMetadataObject, taking the same two id parameters as the content call.
     */
    public static Operation<CMSBaseMetadataObject> getTenantAttachmentMetadata(Integer tenantId, Integer attachmentId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/metadata/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        if (attachmentId != null){
            operation.addUriParam("attachmentId","" +  attachmentId);
        }
        return operation;
    }

    /**
     * Lists a tenant's attachments from /attachment/all/v1. It is built with the element class
     * AttachmentDTO.class and the list flag TRUE to fit the List return type.
     */
    public static Operation<List<AttachmentDTO>> getTenantAttachments(Integer tenantId, String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        // The String[] elements are joined with commas and sent as a single value.
        if (excludeAttributes != null){
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null){
            // For example, {"id","name"} is sent as "id,name". An empty array is still sent, as an
            // empty string, since only null skips the parameter.
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Takes neither tenant nor attachment id and returns one AttachmentMasterDTO, so the list flag
     * is FALSE; only the two attribute filters can be set.
     */
    public static Operation<AttachmentMasterDTO> getTenantAttachmentMaster(String[] excludeAttributes, String[] includeAttributes) {
        Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (excludeAttributes != null){
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null){
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Icon-picture methods share /attachment/v1/iconpic and differ by verb. A Number id such as 3L
     * is sent as "3".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        if (encodingType != null){
            operation.addUriParam("encodingType","" +  encodingType);
        }
        return operation;
    }

    /**
     * Unlike the attachment uploads, the id here also goes through addParam, as its string form
     * and only when non-null; the file is added unconditionally.
     */
    public static Operation<Object> setIconpic(java.io.File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null){
            operation.addParam("id","" +  id);
        }
        return operation;
    }

    /**
     * DELETE on the icon path; a null id gives a request with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }

    /**
     * Replies with CMSBaseMetadataObject from the iconpicbasemetadata sub-path rather than the
     * picture content.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }

}
