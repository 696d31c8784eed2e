/*
 * Builds request descriptors for the invoice template definition REST resource; each static method
 * returns a new Operation and sends nothing itself. Every method sets a random UUID identifier, a
 * URL from CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag,
 * then adds a message or query values. Create takes a single object, while update and patch take
 * lists, so the list flag differs between them. The methods keep no shared state and may be called
 * in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InvoicetemplatedefinitionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class InvoicetemplatedefinitionAPI {

    
    /**
    * Create new Entry in Invoicetemplatedefinition table.
    */
    public static Operation<InvoicetemplatedefinitionDTO> createInvoicetemplatedefinition(InvoicetemplatedefinitionDTO invoicetemplatedefinition) {

        // HTTP Method POST
        Operation<InvoicetemplatedefinitionDTO> operation = new Operation<>(InvoicetemplatedefinitionDTO.class);
        // A fresh random UUID is drawn per call, so repeated calls never reuse an identifier from
        // this code.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1");
        operation.setMethod(HttpRequestMethod.POST);
        // Create sends one InvoicetemplatedefinitionDTO, not a list, so the flag is FALSE here
        // while update and patch below set it TRUE.
        operation.setIsListMessage(Boolean.FALSE);

        operation.setMessage(invoicetemplatedefinition);

        return operation;
    }

    /**
    * Update existing Entry in Invoicetemplatedefinition table.
    */
    public static Operation<List<InvoicetemplatedefinitionDTO>> updateInvoicetemplatedefinitions(List<InvoicetemplatedefinitionDTO> invoicetemplatedefinitions) {

        // HTTP Method PUT
        Operation<List<InvoicetemplatedefinitionDTO>> operation = new Operation<>(InvoicetemplatedefinitionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        // The constructor got the element class rather than List; this TRUE flag carries the list
        // shape, and the two must be kept in step.
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(invoicetemplatedefinitions);

        return operation;
    }

    /**
    * Fetches Invoicetemplatedefinition.
    */
    public static Operation<List<InvoicetemplatedefinitionDTO>> getInvoicetemplatedefinition(
        String criteria,
        Integer start,
        Integer range,
        String[] excludeAttributes,
        String[] includeAttributes
    ) {

        // HTTP Method GET
        Operation<List<InvoicetemplatedefinitionDTO>> operation = new Operation<>(InvoicetemplatedefinitionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        // A null filter omits its parameter rather than sending an empty string; only non-null
        // values reach the URI.
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            // For example, start 10 and range 50 become start=10 and range=50 through "" + value.
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        if (excludeAttributes != null) {
            // {"name","code"} joins to name,code. An empty array still adds excludeAttributes with
            // an empty value, because only null is skipped.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }

        return operation;
    }

    /**
    * Deactivate Invoicetemplatedefinition.
    */
    public static Operation<Object> deactivateInvoicetemplatedefinition(
        Integer invoicetemplatedefinitionId,
        String reason
    ) {

        // HTTP Method DELETE
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        // The DELETE targets the base URL and picks the record only through this query parameter;
        // a null id sends no selector at all.
        if (invoicetemplatedefinitionId != null) {
            operation.addUriParam("invoicetemplatedefinitionId", "" + invoicetemplatedefinitionId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }

        return operation;
    }

    /**
    * Update existing Invoicetemplatedefinition.
    */
    public static Operation<List<InvoicetemplatedefinitionDTO>> patchInvoicetemplatedefinitions(List<InvoicetemplatedefinitionDTO> invoicetemplatedefinitions) {

        // HTTP Method PATCH
        Operation<List<InvoicetemplatedefinitionDTO>> operation = new Operation<>(InvoicetemplatedefinitionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        // PATCH shares URL, body shape and list flag with the PUT update; the method is the only
        // difference.
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(invoicetemplatedefinitions);

        return operation;
    }

    /**
    * Fetches Invoicetemplatedefinitions count.
    */
    public static Operation<Integer> getInvoicetemplatedefinitionCountByCriteria(
        String criteria
    ) {

        // HTTP Method GET
        Operation<Integer> operation = new Operation<>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The /count path with an Integer class token and the flag FALSE declares a single numeric
        // result.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }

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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // The id is rendered with Number.toString, so a Long 12 gives "12" and a Double 12.0
            // gives "12.0".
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);

        // The file and id go through addParam, not addUriParam. The file is added even when null,
        // while id is added only when present.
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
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
        // Icon metadata uses its own iconpicbasemetadata path and a CMSBaseMetadataObject class
        // token with no list flag.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoicetemplatedefinition/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }
    
}
