/*
 * Builds request descriptors for the invoice payment REST resource without sending anything. Every
 * public static method creates a fresh Operation and gives it a random UUID identifier, a URL made
 * of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It then
 * attaches either a body through setMessage or query values through addUriParam, and returns the
 * Operation. The methods share no state, so they can be called in any order; running the Operation
 * and reading its result happen wherever it is handed.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InvoicePaymentDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class InvoicePaymentAPI {

    
    /**
    * Create new Entry in InvoicePayment table.
    */
    public static Operation<List<InvoicePaymentDTO>> createInvoicePayments(List<InvoicePaymentDTO> invoicePayments) {

        // HTTP Method POST
        Operation<List<InvoicePaymentDTO>> operation = new Operation<>(InvoicePaymentDTO.class);
        // A new random UUID is drawn on every call, so two operations built from identical
        // arguments still carry distinct identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        // The constructor above received the element class InvoicePaymentDTO, not List, and this
        // TRUE flag is what marks the message as a list of it. The two settings must agree if the
        // payload shape changes.
        operation.setIsListMessage(Boolean.TRUE);

        // The caller's list is handed to setMessage as given; nothing here rejects an empty or
        // null list.
        operation.setMessage(invoicePayments);

        return operation;
    }

    /**
    * Update existing Entry in InvoicePayment table.
    */
    public static Operation<List<InvoicePaymentDTO>> updateInvoicePayments(List<InvoicePaymentDTO> invoicePayments) {

        // HTTP Method PUT
        Operation<List<InvoicePaymentDTO>> operation = new Operation<>(InvoicePaymentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1");
        // The URL is the same one the create method uses; only the PUT method tells update apart
        // from create.
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(invoicePayments);

        return operation;
    }

    /**
    * Fetches InvoicePayment.
    */
    public static Operation<List<InvoicePaymentDTO>> getInvoicePayment(
        String criteria,
        Integer start,
        Integer range,
        String[] excludeAttributes,
        String[] includeAttributes
    ) {

        // HTTP Method GET
        Operation<List<InvoicePaymentDTO>> operation = new Operation<>(InvoicePaymentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        // Each filter is optional: a null argument leaves the query parameter out entirely instead
        // of sending an empty value.
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            // "" + start turns the Integer into its decimal text. For example, start 0 and range
            // 25 produce start=0 and range=25.
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        if (excludeAttributes != null) {
            // Attribute names are joined with commas, so {"amount","status"} becomes
            // amount,status. An empty array is not null, so it still adds the parameter, with an
            // empty string as its value.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }

        return operation;
    }

    /**
    * Deactivate InvoicePayment.
    */
    public static Operation<Object> deactivateInvoicePayment(
        Integer invoicePaymentId,
        String reason
    ) {

        // HTTP Method DELETE
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1");
        // DELETE goes to the collection URL, and the record is chosen only by the invoicePaymentId
        // query parameter. With a null id, that parameter is simply absent.
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (invoicePaymentId != null) {
            operation.addUriParam("invoicePaymentId", "" + invoicePaymentId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }

        return operation;
    }

    /**
    * Update existing InvoicePayment.
    */
    public static Operation<List<InvoicePaymentDTO>> patchInvoicePayments(List<InvoicePaymentDTO> invoicePayments) {

        // HTTP Method PATCH
        Operation<List<InvoicePaymentDTO>> operation = new Operation<>(InvoicePaymentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1");
        // PATCH uses the same URL and the same list body as update; only the method differs.
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(invoicePayments);

        return operation;
    }

    /**
    * Fetches InvoicePayments count.
    */
    public static Operation<Integer> getInvoicePaymentCountByCriteria(
        String criteria
    ) {

        // HTTP Method GET
        Operation<Integer> operation = new Operation<>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Count has its own /count path and the class token Integer with the list flag FALSE, so
        // it declares a single number as its result rather than a list.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }

        return operation;
    }

    
    /**
    * Create new Entry in InvoicePayment table and update the respective Invoicedefinition status.
    */
    public static Operation<InvoicePaymentDTO> createInvoicePaymentWithInvoiceUdate(String paymentStatusCode, InvoicePaymentDTO invoicePayment) {

        // HTTP Method POST
        Operation<InvoicePaymentDTO> operation = new Operation<>(InvoicePaymentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Both channels are used: paymentStatusCode travels as a URI parameter while the single
        // InvoicePaymentDTO goes in the message. For that reason the list flag is FALSE here,
        // unlike the other create method.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/withinvoiceupdate");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);

        if (paymentStatusCode != null) {
            operation.addUriParam("paymentStatusCode", "" + paymentStatusCode);
        }
        operation.setMessage(invoicePayment);

        return operation;
    }
        
        /**
        * Get Icon image.
        *
        */
        public static Operation<Object> getIconpic(
            Number id,
            String encodingType
        ) {

        // HTTP Method GET
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // "" + id uses the Number's own toString, so an Integer 7 gives "7" but a Double 7.0
            // gives "7.0".
            operation.addUriParam("id", "" + id);
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }

        return operation;
    }

        /**
        * Set Icon image.
        *
        */
        public static Operation<Object> setIconpic(
            java.io.File file,
            Number id
        ) {

        // HTTP Method PUT
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);

        // Unlike the other methods, file and id go through addParam instead of addUriParam. The
        // file is added without a null check, while id is added only when non-null, as its text
        // form.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }

        return operation;
    }

        /**
        * Delete Icon image.
        *
        */
        public static Operation<Object> deleteIconPic(
            Number id
        ) {

        // HTTP Method DELETE
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // The image to delete is identified only by the optional id query parameter on the
            // shared iconpic path.
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }

        /**
        * Get Base metadata of Icon image.
        *
        */
        public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id
        ) {

        // HTTP Method GET
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Metadata comes from a separate iconpicbasemetadata path and is declared to yield one
        // CMSBaseMetadataObject.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicePayment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }
    
}
