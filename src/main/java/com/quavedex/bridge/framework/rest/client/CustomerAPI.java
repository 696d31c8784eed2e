/*
 * Builds request descriptions for the customer endpoints: create, bulk update, bulk patch, list,
 * count and deactivate. It also covers a governance create, a list on the mappedtouser path and
 * the icon picture calls. Each method makes a fresh Operation with a random UUID, the current
 * getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It then attaches a request
 * body through setMessage, query parameters for the non-null arguments, or both. Create, update,
 * patch, list and deactivate all use /api/customer/v1, so only the HTTP method constant decides
 * the action. Nothing is sent here and the methods share no state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerAPI {
    /**
     * The DTO is handed to setMessage as the POST body without a null check, so a null customerDTO
     * is passed on as null.
     */
    public static Operation<CustomerDTO> createCustomer(
            CustomerDTO customerDTO) {
        Operation<CustomerDTO> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customer/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(customerDTO);
        return operation;
    }

    /**
     * The whole list goes in one PUT body. The Operation is given the element class CustomerDTO
     * and a TRUE list flag, which match the List<CustomerDTO> return type.
     */
    public static Operation<List<CustomerDTO>> updateCustomers(
            List<CustomerDTO> customerDTOList) {
        Operation<List<CustomerDTO>> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customer/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(customerDTOList);
        return operation;
    }

    /**
     * Every argument is optional and a null one is left out. start and range are forwarded
     * unchecked, and the two attribute arrays are each joined with commas, so {"id","name"}
     * becomes "id,name".
     */
    public static Operation<List<CustomerDTO>> getCustomer(
            java.lang.String criteria, java.lang.Integer start,
            java.lang.Integer range, java.lang.String[] excludeAttributes,
            java.lang.String[] includeAttributes) {
        Operation<List<CustomerDTO>> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customer/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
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

    /**
     * Both the customer id and the reason are sent as query parameters on a DELETE with no body.
     * When customerId is null, the request carries no id at all.
     */
    public static Operation<java.lang.Object> deactivateCustomer(
            java.lang.Integer customerId, java.lang.String reason) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customer/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (customerId != null) {
            operation.addUriParam("customerId", customerId + "");
        }

        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }

        return operation;
    }

    /**
     * Uses the same path, body shape and list flag as updateCustomers; it differs only in using
     * PATCH instead of PUT.
     */
    public static Operation<List<CustomerDTO>> patchCustomers(
            List<CustomerDTO> customerDTOList) {
        Operation<List<CustomerDTO>> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customer/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(customerDTOList);
        return operation;
    }

    /**
     * The result is a single Integer rather than a list, so the list flag is FALSE, and criteria
     * is the only optional parameter.
     */
    public static Operation<java.lang.Integer> getCustomerSize(
            java.lang.String criteria) {
        Operation<java.lang.Integer> operation = new Operation(java.lang.Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/size");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }

        return operation;
    }

    /**
     * Combines both kinds of input. governedTenantId and duplicateCheck become query parameters
     * when non-null, and customerDTO is the POST body. For example, tenant 5 with duplicateCheck
     * true adds the values "5" and "true".
     */
    public static Operation<CustomerDTO> createCustomCustomer(
            java.lang.Integer governedTenantId,
            java.lang.Boolean duplicateCheck,
            CustomerDTO customerDTO) {
        Operation<CustomerDTO> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/createbygovernance");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (governedTenantId != null) {
            operation.addUriParam("governedTenantId", governedTenantId + "");
        }

        if (duplicateCheck != null) {
            operation.addUriParam("duplicateCheck", duplicateCheck + "");
        }

        // The body is set whether or not any query parameter was added.
        operation.setMessage(customerDTO);
        return operation;
    }

    /**
     * Takes the same parameters and paging as getCustomer but targets the /mappedtouser path. No
     * argument names the user, so the user is not chosen by anything passed here.
     */
    public static Operation<List<CustomerDTO>> getCustomerMappedToLoggedInUser(
            java.lang.String criteria, java.lang.Integer start,
            java.lang.Integer range, java.lang.String[] excludeAttributes,
            java.lang.String[] includeAttributes) {
        Operation<List<CustomerDTO>> operation = new Operation(CustomerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/mappedtouser");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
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

    /**
     * The result is typed as Object, and encodingType is passed through as given when non-null.
     */
    public static Operation<java.lang.Object> getIconpic(
            java.lang.Number id, java.lang.String encodingType) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/iconpic");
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
     * file and id are added through addParam instead of addUriParam, and file is added even when
     * null. PUT on the shared /iconpic path marks this as the upload.
     */
    public static Operation<java.lang.Object> setIconpic(
            File file, java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }

        return operation;
    }

    /**
     * A null id leaves the DELETE without an id parameter.
     */
    public static Operation<java.lang.Object> deleteIconPic(
            java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }

    /**
     * Reads from its own metadata path, and its result is typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            java.lang.Number id) {
        Operation<CMSBaseMetadataObject> operation =
            new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customer/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }

}
