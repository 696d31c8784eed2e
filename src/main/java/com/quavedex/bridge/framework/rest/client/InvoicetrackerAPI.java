/*
 * Builds request descriptors for invoice upload endpoints under /api/invoiceUpload/v1, using
 * CommonTLDPrefixUtil.getTLDPrefix() as the URL prefix. The two upload factories take no arguments
 * and attach no body or parameters; each returns a POST Operation declared to yield a list of
 * CustomRequestResponseDTO. The icon methods follow the same pattern as the other clients, with a
 * random UUID, a fixed path and optional query values, on the same invoiceUpload base path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomRequestResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class InvoicetrackerAPI {

    
    /**
    * File Upload and processing the invoices.
    */
    public static Operation<List<CustomRequestResponseDTO>> fileUpload() {

        // HTTP Method POST
        Operation<List<CustomRequestResponseDTO>> operation = new Operation<>(CustomRequestResponseDTO.class);
        // Each call draws a new random UUID as the operation identifier.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/contentUpload");
        operation.setMethod(HttpRequestMethod.POST);
        // Nothing else is set: no message and no parameters. The returned Operation carries only
        // identifier, URL, POST method and list flag, and any content must be added to it
        // afterwards.
        operation.setIsListMessage(Boolean.TRUE);


        return operation;
    }

    /**
    * File Upload and processing the invoices.
    */
    public static Operation<List<CustomRequestResponseDTO>> pdfUpload() {

        // HTTP Method POST
        Operation<List<CustomRequestResponseDTO>> operation = new Operation<>(CustomRequestResponseDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The only difference from fileUpload is this pdfUpload path; the declared result and list
        // flag are the same.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/pdfUpload");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.TRUE);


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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // "" + id uses the Number's toString, so an Integer 3 becomes "3"; a null id or
            // encodingType leaves that parameter out.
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);

        // The upload uses addParam rather than addUriParam. The file is added unconditionally, and
        // id only when non-null.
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // The image to delete is selected only through the optional id query parameter.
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
        // Metadata has its own iconpicbasemetadata path and a single CMSBaseMetadataObject result.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/invoiceUpload/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }
    
}
