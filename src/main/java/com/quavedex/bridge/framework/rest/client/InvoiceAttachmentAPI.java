/*
 * Builds Operation descriptions for the invoice attachment endpoints, all of them GET requests.
 * Each static method makes a fresh Operation with a random UUID, a URL from the TLD prefix plus a
 * fixed path, and a list flag. It then adds any argument that is not null as a URI parameter. The
 * result type differs by endpoint: Object for a single attachment, CMSBaseMetadataObject for
 * metadata, a list of AttachmentDTO, AttachmentMasterDTO, or String for the zip and file paths. No
 * state is shared and no call order is required.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@SuppressWarnings("unused")
public class InvoiceAttachmentAPI {

    // Get the Invoice Attachment for a particular attachmentId in an invoice
    public static Operation<Object> getInvoiceAttachment(Integer invoiceId, Integer attachmentId) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        // Both ids are optional here; a null one is omitted rather than sent as text.
        if (invoiceId != null) {
            operation.addUriParam("invoiceId", invoiceId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    // Gets attachment meta data in an Invoice by AttachmentId
    public static Operation<CMSBaseMetadataObject> getInvoiceAttachmentMetadata(Integer invoiceId,
            Integer attachmentId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The version comes after metadata in this path, unlike /attachment/v1/file further down,
        // so the paths in this class cannot be derived from one common pattern.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/metadata/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (invoiceId != null) {
            operation.addUriParam("invoiceId", invoiceId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    // To get list of attachments for a particular Invoice
    public static Operation<List<AttachmentDTO>> getInvoiceAttachments(Integer invoiceId, String[] excludeAttributes,
            String[] includeAttributes) {
        // The list flag is true, with AttachmentDTO as the element class, to match the List result
        // type; this is the only method here that returns a list.
        Operation<List<AttachmentDTO>> operation = new Operation<List<AttachmentDTO>>(AttachmentDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (invoiceId != null) {
            operation.addUriParam("invoiceId", invoiceId + "");
        }
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    // Function to Get all the Invoice Attachments
    public static Operation<String> getAllInvoiceAttachments(Integer[] invoiceIds, String[] excludeAttributes,
            String[] includeAttributes) {
        // The result is typed as String rather than a DTO, and the list flag is off even though
        // several invoices may be named.
        Operation<String> operation = new Operation<String>(String.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/zipFile/all/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (invoiceIds != null) {
            // Ids are turned to text with String.valueOf and joined with commas, e.g. {3, 7, 12}
            // becomes "3,7,12"; a null array leaves the key out altogether.
            operation.addUriParam("invoiceIds", Arrays.stream(invoiceIds).map(String::valueOf).collect(Collectors.joining(",")));
        }
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    // Function to Get Invoice Attachment Master Details
    public static Operation<AttachmentMasterDTO> getInvoiceAttachmentMaster(String[] excludeAttributes,
            String[] includeAttributes) {
        // No invoice id is taken: only the attribute filters are sent, and the response is read as
        // a single AttachmentMasterDTO.
        Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/master/v1");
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

    // Get the file of a particular attachmentId in an invoice
    public static Operation<String> getInvoiceAttachmentFile(Integer invoiceId, Integer attachmentId) {
        // Takes the same two optional ids as getInvoiceAttachment, but uses the /v1/file path and
        // a String result type instead of Object.
        Operation<String> operation = new Operation<String>(String.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/attachment/v1/file");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (invoiceId != null) {
            operation.addUriParam("invoiceId", invoiceId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

}
