/*
 * Builds Operation objects for the attachments of a person bank detail record under
 * /api/ie/personbankdetail/attachment. Every method follows the same steps: create an Operation
 * with the expected response class and give it a fresh random UUID string. Then it sets the URL
 * from BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, the HTTP method and the list flag, and
 * adds parameters only when they are non-null. Files go through addParam, while ids and attribute
 * filters go through addUriParam; setIconpic is the exception and also adds its id with addParam.
 * No state is kept between calls, and nothing is sent here.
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
 * Static factory methods only, with no fields. The methods closely mirror IEidentifierAPI with
 * personBankDetailId in place of personIdentifierId. The exception is the download, which here
 * takes no encodingType.
 */
public class IEbankattachmentAPI {

    /**
     * Uploads one file for a bank detail record. The id goes in the URI, the file goes in as a
     * parameter, and the response is mapped to a single AttachmentDTO.
     */
    public static Operation<AttachmentDTO> createIEBankAttachment(Integer personBankDetailId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);

        // A null id drops the parameter, leaving the POST with only the file.
        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        // There is no null check on file, so a null File reaches addParam unchanged.
        operation.addParam("file", file);
        return operation;
    }

    /**
     * Downloads one attachment located by both ids. The response class is Object rather than
     * AttachmentDTO.
     */
    public static Operation<Object>getIEBankAttachment(Integer personBankDetailId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);

        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Replaces the file of an existing attachment. Both ids locate it in the URI and the new file
     * is sent as a parameter, using PUT on the same URL that create uses with POST.
     */
    public static Operation<AttachmentDTO> updateIEBankAttachment(Integer personBankDetailId, Integer attachmentId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);

        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        operation.addParam("file", file);
        return operation;
    }

    /**
     * Same URL and parameters as getIEBankAttachment; only the DELETE method selects removal. With
     * both ids null, no parameters are sent.
     */
    public static Operation<Object> deleteIEBankAttachment(Integer personBankDetailId, Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);

        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Metadata has its own path segment, attachment/metadata/v1, rather than a switch on the
     * attachment URL.
     */
    public static Operation<CMSBaseMetadataObject>getIEBankAttachmentMetadata(Integer personBankDetailId, Integer attachmentId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/metadata/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);

        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    public static Operation<List<AttachmentDTO>>getIEBankAttachments(Integer personBankDetailId, String[] excludeAttributes, String[] includeAttributes) {
        // A raw Operation is built from the element class AttachmentDTO and returned as
        // Operation<List<AttachmentDTO>>. The unchecked conversion compiles, and
        // setIsListMessage(true) carries the list shape.
        Operation operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);

        if (personBankDetailId != null) {
            operation.addUriParam("personBankDetailId", personBankDetailId + "");
        }
        // Attribute arrays are joined with commas, so {"fileName","size"} becomes "fileName,size".
        // A null array skips the parameter, and an empty array sends an empty value.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Master data takes no bank detail id, only attribute filters, and returns one
     * AttachmentMasterDTO rather than a list.
     */
    public static Operation<AttachmentMasterDTO>getIEBankAttachmentMaster(String[] excludeAttributes, String[] includeAttributes) {
        Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/master/v1");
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
     * Icon picture calls address a document node id under attachment/v1/iconpic, not an attachment
     * id. The Number becomes text through toString, so Long 7 gives "7" and Double 7.0 gives
     * "7.0".
     */
    public static Operation<Object> getIconpic(Number iconPicDocumentNodeId, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1/iconpic");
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file is added unconditionally, so a null File is passed on to addParam as is.
        operation.addParam("file", file);
        if (iconPicDocumentNodeId != null) {
            // Here the id is added with addParam beside the file, while getIconpic and
            // deleteIconPic put it in the URI.
            operation.addParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Shares its URL with getIconpic and setIconpic; only the DELETE method differs.
     */
    public static Operation<Object> deleteIconPic(Number iconPicDocumentNodeId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iconPicDocumentNodeId != null) {
            operation.addUriParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Uses the iconpicbasemetadata path under attachment/v1 and maps the response to a
     * CMSBaseMetadataObject instead of picture content.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number iconpicDocumentNodeId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/personbankdetail/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (iconpicDocumentNodeId != null) {
            operation.addUriParam("id", iconpicDocumentNodeId + "");
        }
        return operation;
    }
}
