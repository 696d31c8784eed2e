/*
 * Builds Operation descriptions for the invoice REST endpoints. Each static method starts a fresh
 * Operation and gives it a random UUID, a URL from the TLD prefix plus a fixed path, an HTTP
 * method and a list flag. It then adds the arguments that are not null. Bulk create, update and
 * patch send a list of invoices as the message with no URI parameters, while reads, counts,
 * deactivation and icon calls put every argument in the parameters. Methods share no state and can
 * be called in any order; the finished Operation is returned unsent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InvoiceDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
public class InvoiceAPI {

    // Function to Create Invoices
    public static Operation<List<InvoiceDTO>> createInvoices(List<InvoiceDTO> list) {
        // Create, update and patch all target /api/invoice/v1 and differ only by HTTP method. Each
        // passes InvoiceDTO.class as the element type, since there is no class literal for
        // List<InvoiceDTO>, and sets the list flag to true to match.
        Operation<List<InvoiceDTO>> operation = new Operation<List<InvoiceDTO>>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(true);
        // No URI parameters are added here, so the list is the only data the request carries.
        operation.setMessage(list);
        return operation;
    }

    // Function to Update Invoices
    public static Operation<List<InvoiceDTO>> updateInvoices(List<InvoiceDTO> list) {
        Operation<List<InvoiceDTO>> operation = new Operation<List<InvoiceDTO>>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(list);
        return operation;
    }

    // Function to Get Invoices
    public static Operation<List<InvoiceDTO>> getInvoice(String criteria, Integer start, Integer range,
            String[] excludeAttributes, String[] includeAttributes) {
        Operation<List<InvoiceDTO>> operation = new Operation<List<InvoiceDTO>>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        // Each filter is independent. For example, criteria with start=0 and range=50 yields three
        // URI parameters, and null attribute arrays are left out.
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        if (start != null) {
            operation.addUriParam("start", start + "");
        }
        if (range != null) {
            operation.addUriParam("range", range + "");
        }
        // Attribute names are joined with commas in the given order, e.g. {"number", "total"}
        // becomes "number,total".
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    // Function to Delete Invoice
    public static Operation<Object> deactivateInvoice(Integer invoiceId, String reason) {
        // Only the invoice id and reason are sent, both optional, and the response is typed as
        // Object rather than an InvoiceDTO.
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (invoiceId != null) {
            operation.addUriParam("invoiceId", invoiceId + "");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }
        return operation;

    }

    // Function to Patch Invoices
    public static Operation<List<InvoiceDTO>> patchInvoices(List<InvoiceDTO> list) {
        Operation<List<InvoiceDTO>> operation = new Operation<List<InvoiceDTO>>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(list);
        return operation;
    }

    // Function to get count Of Invoices
    public static Operation<Integer> getInvoiceCountByCriteria(String criteria) {
        // The /count path returns an Integer with the list flag off; only criteria is passed, so
        // the paging and attribute arguments of getInvoice have no effect on a count.
        Operation<Integer> operation = new Operation<Integer>(Integer.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        return operation;
    }

    // Function to Get Invoice Of Logged In User
    public static Operation<List<InvoiceDTO>> getInvoiceOfLoggedInUser(String criteria, Integer start, Integer range,
            String[] excludeAttributes, String[] includeAttributes) {
        // Takes the same filters as getInvoice and encodes them the same way; the only difference
        // is the /byrole path.
        Operation<List<InvoiceDTO>> operation = new Operation<List<InvoiceDTO>>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/byrole");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        if (start != null) {
            operation.addUriParam("start", start + "");
        }
        if (range != null) {
            operation.addUriParam("range", range + "");
        }
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    // Function to Create Invoice Without Generation Logic
    public static Operation<InvoiceDTO> createInvoiceWithoutGenLogic(InvoiceDTO dto) {
        // Creates one invoice, not a list. The v2 path, the single InvoiceDTO result type and the
        // list flag set to false go together, so the response is read as one InvoiceDTO.
        Operation<InvoiceDTO> operation = new Operation<InvoiceDTO>(InvoiceDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v2");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(dto);
        return operation;
    }

    // Function to Get the iconpic of an Invoice
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        // id is written with the Number's toString, so Integer or Long 12 gives "12" while Double
        // 12.0 gives "12.0"; a null encodingType is simply not sent.
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        return operation;
    }

    // Function to Set the iconpic of an Invoice
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file and id go through addParam rather than addUriParam. The file is added even when
        // null, while id is added only when present and as text.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }
        return operation;
    }

    // Function to Delete the iconpic of an Invoice
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Shares the /iconpic path with getIconpic and setIconpic; only the DELETE method tells
        // them apart, and id is again optional.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

    // Function to Get Meta Data Of the iconpic of an Invoice
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Metadata has its own /iconpicbasemetadata path and is read as a CMSBaseMetadataObject
        // rather than Object.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoice/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

}
