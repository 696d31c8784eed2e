/*
 * Builds, without sending, Operation objects for the ledger transaction attachment endpoints:
 * uploading, reading, replacing and deleting a file attached to a transaction, fetching its
 * metadata, listing all attachments and fetching the attachment master, plus the shared icon
 * picture calls. Each static method starts a new Operation with a fresh UUID identifier and a URL
 * from CommonTLDPrefixUtil's prefix plus a fixed path, then sets the verb, the list flag and any
 * non-null parameters. Files travel through addParam and ids through addUriParam, except in
 * setIconpic, where the id also goes through addParam. The methods hold no state, so calls are
 * independent.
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
 * Every method is static and returns a new Operation, so the class is only used through its
 * methods.
 */
public class LedgerTransactionAttachmentAPI {

    /**
     * POST that uploads a new attachment for one transaction; the response is read as a single
     * AttachmentDTO.
     */
    public static Operation<AttachmentDTO> createLedgerTransactionIdAttachment(Integer ledgerTransactionId, File attachment) {
       Operation<AttachmentDTO>  ledgerTransactionAttachmentOperation = new Operation<AttachmentDTO>(AttachmentDTO.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.POST);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       // The transaction id is text, so 42 becomes "42"; when it is null the parameter is left
       // out.
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
        // The file goes in as a request parameter named "file" rather than as the message body,
        // and is added even when null.
        ledgerTransactionAttachmentOperation.addParam("file", attachment);
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET of one attachment; the response type is Object, which leaves the caller to decide how to
     * read the returned content.
     */
    public static Operation<Object> getLedgerTransactionAttachment(Integer ledgerTransactionId, Integer attachmentId) {
       Operation<Object>  ledgerTransactionAttachmentOperation = new Operation<Object>(Object.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       // Both ids are optional at this level; with a null attachmentId only the transaction id is
       // sent.
       if (attachmentId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("attachmentId", attachmentId+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * PUT that replaces the file of an existing attachment, addressed by both ids in the URI
     * parameters and carrying the new file as the "file" parameter.
     */
    public static Operation<AttachmentDTO> updateLedgerTransactionAttachment(Integer ledgerTransactionId, Integer attachmentId, File file) {
       Operation<AttachmentDTO>  ledgerTransactionAttachmentOperation = new Operation<AttachmentDTO>(AttachmentDTO.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.PUT);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       if (attachmentId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("attachmentId", attachmentId+ "");
	   }
        // The new file is added after the ids and, as in the POST, without a null check.
        ledgerTransactionAttachmentOperation.addParam("file", file);
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * DELETE of one attachment by its transaction id and attachment id; there is no body and the
     * response is Object.
     */
    public static Operation<Object> deleteLedgerTransactionAttachment(Integer ledgerTransactionId, Integer attachmentId) {
       Operation<Object>  ledgerTransactionAttachmentOperation = new Operation<Object>(Object.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.DELETE);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       if (attachmentId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("attachmentId", attachmentId+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET of an attachment's metadata; the path adds "metadata" before the version segment and the
     * result is typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getLedgerTransactionAttachmentMetadata(Integer ledgerTransactionId, Integer attachmentId) {
       Operation<CMSBaseMetadataObject>  ledgerTransactionAttachmentOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/metadata/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       if (attachmentId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("attachmentId", attachmentId+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET that lists every attachment of a transaction through the "all" path; the list flag is
     * TRUE and the type token is the element class AttachmentDTO.
     */
    public static Operation<List<AttachmentDTO>> getLedgerTransactionAttachments(Integer ledgerTransactionId, String[] excludeAttributes, String[] includeAttributes) {
       Operation<List<AttachmentDTO>>  ledgerTransactionAttachmentOperation = new Operation<List<AttachmentDTO>>(AttachmentDTO.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/all/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.TRUE);
       if (ledgerTransactionId!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       // Attribute names are comma-joined into one value, so {"name", "size"} becomes "name,size";
       // a null array leaves the parameter out.
       if (excludeAttributes!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
	   }
       if (includeAttributes!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("includeAttributes", String.join(",", includeAttributes));
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET of the attachment master record; it takes no arguments, so the Operation has only the
     * identifier, URL, verb and list flag.
     */
    public static Operation<AttachmentMasterDTO> getLedgerTransactionAttachmentMaster() {
       Operation<AttachmentMasterDTO>  ledgerTransactionAttachmentOperation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/master/v1");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET of an icon picture under the attachment path; id is a Number, so Integer 7 becomes "7"
     * and Long 7 also becomes "7".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
       Operation<Object>  ledgerTransactionAttachmentOperation = new Operation<Object>(Object.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1/iconpic");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("id", id+ "");
	   }
       // The encoding type is passed through unchanged as a URI parameter when given.
       if (encodingType!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("encodingType", encodingType+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * PUT that uploads an icon file; here the id is sent with addParam beside the file instead of
     * as a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
       Operation<Object>  ledgerTransactionAttachmentOperation = new Operation<Object>(Object.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1/iconpic");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.PUT);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       // The file is added before the id and without a null check.
       ledgerTransactionAttachmentOperation.addParam("file", file);
       if (id!= null) {
		   ledgerTransactionAttachmentOperation.addParam("id", id+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * DELETE of an icon picture selected by the optional id URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
       Operation<Object>  ledgerTransactionAttachmentOperation = new Operation<Object>(Object.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1/iconpic");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.DELETE);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("id", id+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

    /**
     * GET of icon metadata from the iconpicbasemetadata path, returning a CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
       Operation<CMSBaseMetadataObject>  ledgerTransactionAttachmentOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
       ledgerTransactionAttachmentOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionAttachmentOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/attachment/v1/iconpicbasemetadata");
       ledgerTransactionAttachmentOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionAttachmentOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionAttachmentOperation.addUriParam("id", id+ "");
	   }
        return ledgerTransactionAttachmentOperation;
    }

}
