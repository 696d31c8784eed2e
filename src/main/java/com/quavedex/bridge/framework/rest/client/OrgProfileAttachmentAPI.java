/*
 * Builds Operation objects for organization profile attachments and their icon pictures. Each call
 * creates a fresh Operation with its own random UUID, a URL of CommonTLDPrefixUtil.getTLDPrefix()
 * plus a fixed path, an HTTP method and a list flag. Uploads carry the file through addParam,
 * while profile and attachment ids go through addUriParam and are dropped when null. Single
 * attachments, the full list, metadata and the master record each have their own path. Nothing is
 * shared between calls, so the methods can be used in any order.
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

public class OrgProfileAttachmentAPI  {

      /**
       * Uploads by POST: the profile id is a URI parameter, and the file is added unconditionally,
       * so a null file still reaches addParam.
       */
      public static Operation<AttachmentDTO> createOrgProfileAttachment(Integer orgProfileId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        operation.addParam("file", file);
        return operation;
      }

      /**
       * Replaces an attachment by PUT on the same path as the upload. The second argument is sent
       * under the key attachmentId, the same key the read, delete and metadata methods use.
       */
      public static Operation<AttachmentDTO> updateOrgProfileAttachment(Integer orgProfileId, Integer attchmentId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        // A null attachment id drops the key entirely, leaving only orgProfileId and the file on
        // the request.
        if (attchmentId != null) {
          operation.addUriParam("attachmentId", "" + attchmentId);
        }
        operation.addParam("file", file);
        return operation;
      }

      /**
       * The Operation is built for a single value of type Object, unlike the AttachmentDTO used by
       * create and update, and it carries no body.
       */
      public static Operation<Object> getOrgProfileAttachment(Integer orgProfileId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        if (attachmentId != null) {
          operation.addUriParam("attachmentId", "" + attachmentId);
        }
        return operation;
      }

      /**
       * Takes the same two optional ids as the read but sends them with DELETE. With both null,
       * the request names no profile or attachment in its parameters.
       */
      public static Operation<Object> deleteOrgProfileAttachment(Integer orgProfileId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        if (attachmentId != null) {
          operation.addUriParam("attachmentId", "" + attachmentId);
        }
        return operation;
      }

      /**
       * Metadata sits under its own attachment/metadata/v1 path and is typed as
       * CMSBaseMetadataObject.
       */
      public static Operation<CMSBaseMetadataObject> getOrgProfileAttachmentMetadata(Integer orgProfileId, Integer attchmentId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/metadata/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        if (attchmentId != null) {
          operation.addUriParam("attachmentId", "" + attchmentId);
        }
        return operation;
      }

      /**
       * Lists a profile's attachments from the all/v1 path. The constructor gets
       * AttachmentDTO.class, and the TRUE flag records the list shape of
       * Operation<List<AttachmentDTO>>.
       */
      public static Operation<List<AttachmentDTO>> getOrgProfileAttachments(Integer orgProfileId) {
        Operation<List<AttachmentDTO>> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (orgProfileId != null) {
          operation.addUriParam("orgProfileId", "" + orgProfileId);
        }
        return operation;
      }

      /**
       * Takes no arguments and adds no parameters, so every call yields the same URL and method,
       * differing only in its random identifier.
       */
      public static Operation<AttachmentMasterDTO> getOrgProfileAttachmentMaster() {
        Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
      }

      /**
       * The id's text depends on its runtime type: for example, Integer 12 gives "12" and Double
       * 12.5 gives "12.5". encodingType is added only when non-null.
       */
      public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        if (encodingType != null) {
          operation.addUriParam("encodingType", "" + encodingType);
        }
        return operation;
      }

      /**
       * Uses addParam for both the file and the id, where the other methods here put ids into
       * addUriParam. The file is added even when null.
       */
      public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
          operation.addParam("id", "" + id);
        }
        return operation;
      }

      /**
       * This is a DELETE on the same iconpic path used by getIconpic and setIconpic, so only the
       * HTTP method separates the three.
       */
      public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

      /**
       * Reads from the separate iconpicbasemetadata path and is typed as CMSBaseMetadataObject
       * rather than Object.
       */
      public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

}
