/*
 * Builds request descriptions for the customer-account endpoints under
 * /api/customer/customeraccount/v1. Every method builds a new Operation with a random UUID, the
 * current getTLDPrefix() plus the path, an HTTP method and a list flag. It then adds non-null
 * arguments as query parameters, and for create, update and patch it also sets the DTO or DTO list
 * as the body. The account calls carry customerId as an optional query parameter rather than in
 * the path, so a null customerId simply omits it. No state is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerAccountDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerAccountAPI {
    /**
     * customerId goes in the query and the account DTO is the POST body. A null customerId still
     * sends the body, just without the customerId parameter.
     */
    public static Operation<CustomerAccountDTO> createCustomerAccount(
            java.lang.Integer customerId,
            CustomerAccountDTO customerAccountDTO) {
        Operation<CustomerAccountDTO> operation = new Operation(CustomerAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        operation.setMessage(customerAccountDTO);
        return operation;
    }

    /**
     * The whole account list is one PUT body scoped by an optional customerId. The element class
     * CustomerAccountDTO and the TRUE flag go with the list return type.
     */
    public static Operation<List<CustomerAccountDTO>> updateCustomerAccounts(
            java.lang.Integer customerId,
            List<CustomerAccountDTO> customerAccountDTOList) {
        Operation<List<CustomerAccountDTO>> operation = new Operation(CustomerAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        operation.setMessage(customerAccountDTOList);
        return operation;
    }

    /**
     * customerId, criteria and the paging values are each added only when non-null. start and
     * range are passed through unchecked, for example start 0 and range 25 become "0" and "25".
     */
    public static Operation<List<CustomerAccountDTO>> getCustomerAccount(
            java.lang.Integer customerId, java.lang.String criteria,
            java.lang.Integer start, java.lang.Integer range,
            java.lang.String[] excludeAttributes,
            java.lang.String[] includeAttributes) {
        Operation<List<CustomerAccountDTO>> operation = new Operation(CustomerAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }

        if (start != null) {
            operation.addUriParam("start", start + "");
        }

        if (range != null) {
            operation.addUriParam("range", range + "");
        }

        // The excluded attribute names are joined with commas, so {"balance","status"} becomes
        // "balance,status".
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }

        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }

        return operation;
    }

    /**
     * All three identifiers and the reason are optional query parameters on a body-less DELETE.
     * For example, customerId 7, customerAccountId 12 and reason "closed" add the three values
     * "7", "12" and "closed".
     */
    public static Operation<java.lang.Object> deactivateCustomerAccount(
            java.lang.Integer customerId,
            java.lang.Integer customerAccountId, java.lang.String reason) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        if (customerAccountId != null) {
            operation.addUriParam("customerAccountId", customerAccountId + "");
        }

        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }

        return operation;
    }

    /**
     * Uses the same path, parameters and body as updateCustomerAccounts, with only PATCH in place
     * of PUT.
     */
    public static Operation<List<CustomerAccountDTO>> patchCustomerAccounts(
            java.lang.Integer customerId,
            List<CustomerAccountDTO> customerAccountDTOList) {
        Operation<List<CustomerAccountDTO>> operation = new Operation(CustomerAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        operation.setMessage(customerAccountDTOList);
        return operation;
    }

    /**
     * The result is typed as Object, and both id and encodingType are omitted when null.
     */
    public static Operation<java.lang.Object> getIconpic(
            java.lang.Number id, java.lang.String encodingType) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }

        return operation;
    }

    /**
     * file and id go through addParam, unlike the addUriParam used elsewhere, and file is added
     * without a null check.
     */
    public static Operation<java.lang.Object> setIconpic(
            File file, java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }

        return operation;
    }

    /**
     * When id is null, the DELETE carries no id parameter.
     */
    public static Operation<java.lang.Object> deleteIconPic(
            java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }

    /**
     * Uses the separate iconpicbasemetadata path, and its result is typed as
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            java.lang.Number id) {
        Operation<CMSBaseMetadataObject> operation =
            new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/customeraccount/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }
}
