/*
 * Builds Operation objects for the attachments of a person identifier record under
 * /api/ie/personidentifier/attachment. Each method creates an Operation typed with the expected
 * response class and gives it a new random UUID string. It sets the URL from
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, the HTTP method and the list flag, then adds
 * each parameter only when it is non-null. Uploaded files go through addParam and ids and filters
 * through addUriParam, except setIconpic, which adds its id with addParam too. The methods keep no
 * shared state and only return the configured Operation.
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
 * Static factory methods only, with no fields. Each call returns a newly built Operation.
 */
public class IEidentifierAPI {

    /**
     * Uploads one file for an identifier record and maps the response to a single AttachmentDTO.
     */
    public static Operation<AttachmentDTO> createIEIdentifierAttachment(Integer personIdentifierId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);

        // A null id drops the URI parameter, leaving the POST with only the file.
        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        // The file is added without a null check, so a null File reaches addParam unchanged.
        operation.addParam("file", file);
        return operation;
    }

    /**
     * Downloads an attachment. Unlike the bank detail variant, it accepts encodingType, and each
     * of the three parameters is skipped when null.
     */
    public static Operation<Object>getIEIdentifierAttachment(String encodingType, Integer personIdentifierId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);

        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Replaces the file of an existing attachment. The two ids go in the URI and the new file is
     * sent as a parameter, with PUT on the same URL that create uses with POST.
     */
    public static Operation<AttachmentDTO> updateIEIdentifierAttachment(Integer personIdentifierId, Integer attachmentId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);

        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        operation.addParam("file", file);
        return operation;
    }

    /**
     * Same URL as create, get and update; only the DELETE method selects removal. With both ids
     * null, the request carries no parameters.
     */
    public static Operation<Object> deleteIEIdentifierAttachment(Integer personIdentifierId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);

        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Metadata has its own path, attachment/metadata/v1, and maps to a CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject>getIEIdentifierAttachmentMetadata(Integer personIdentifierId, Integer attachmentId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/metadata/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);

        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    public static Operation<List<AttachmentDTO>>getIEIdentifierAttachments(Integer personIdentifierId, String[] excludeAttributes, String[] includeAttributes) {
        // A raw Operation is built from the element class AttachmentDTO and returned as
        // Operation<List<AttachmentDTO>>. This compiles with an unchecked warning, and
        // setIsListMessage(true) marks the list shape.
        Operation operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);

        if (personIdentifierId != null) {
            operation.addUriParam("personIdentifierId", personIdentifierId + "");
        }
        // The filters are joined with commas, so {"fileName","size"} becomes "fileName,size". A
        // null array skips the parameter, while an empty array sends an empty value.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Master data needs no identifier id and returns a single AttachmentMasterDTO.
     */
    public static Operation<AttachmentMasterDTO>getIEIdentifierAttachmentMaster(String[] excludeAttributes, String[] includeAttributes) {
        Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);

        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }


    /**
     * Icon picture calls address a document node id under attachment/v1/iconpic. The Number
     * becomes text through toString, so Long 7 gives "7" while Double 7.0 gives "7.0".
     */
    public static Operation<Object> getIconpic(Number iconPicDocumentNodeId, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (iconPicDocumentNodeId != null) {
            operation.addUriParam("id", iconPicDocumentNodeId + "");
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        return operation;
    }

    public static Operation<Object> setIconpic(File file, Number iconPicDocumentNodeId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file is added unconditionally, even when null.
        operation.addParam("file", file);
        if (iconPicDocumentNodeId != null) {
            // The id is added with addParam beside the file, unlike getIconpic and deleteIconPic,
            // which send it as a URI parameter.
            operation.addParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Uses the same URL as getIconpic and setIconpic; only the DELETE method differs.
     */
    public static Operation<Object> deleteIconPic(Number iconPicDocumentNodeId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iconPicDocumentNodeId != null) {
            operation.addUriParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Reads metadata rather than content from the separate iconpicbasemetadata path, with the id
     * sent only when non-null.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number iconpicDocumentNodeId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personidentifier/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (iconpicDocumentNodeId != null) {
            operation.addUriParam("id", iconpicDocumentNodeId + "");
        }
        return operation;
    }
}
