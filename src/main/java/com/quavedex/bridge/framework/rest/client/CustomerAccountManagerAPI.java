/*
 * Builds request descriptions for the customer account manager REST endpoints. Each static method
 * creates a fresh Operation and gives it a random identifier. It then sets a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, the HTTP method, and a flag saying whether
 * the body or result is a list, and attaches either a body or query parameters. Nothing here sends
 * a request or keeps state between calls; the caller gets the configured Operation back. Create,
 * update, patch, fetch and deactivate share one base path, while the count and picture calls use
 * sub-paths under it.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerAccountManagerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

/**
 * The Operation constructor is called raw with an element class, so assigning the result to a
 * parameterised Operation needs the unchecked and raw-type warnings silenced.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CustomerAccountManagerAPI {

	// Sends one DTO as the POST body with the list flag off, so the body is a single object rather
	// than an array.
	public static Operation<CustomerAccountManagerDTO> createCustomerAccountManager(CustomerAccountManagerDTO customerAccountManager) {
		Operation<CustomerAccountManagerDTO> operation = new Operation(CustomerAccountManagerDTO.class);
		// A new random UUID string on every call gives each built Operation its own identifier,
		// even when the arguments are identical.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read each time the method runs, so a changed prefix only affects
		// Operations built afterwards.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(customerAccountManager);
		return operation;
	}

	// The Operation is typed as a list but constructed with the element class; setting the list
	// flag to true is what marks the body as a collection.
	public static Operation<List<CustomerAccountManagerDTO>> updateCustomerAccountManagers(List<CustomerAccountManagerDTO> customerAccountManager) {
		Operation<List<CustomerAccountManagerDTO>> operation = new Operation(CustomerAccountManagerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(customerAccountManager);
		return operation;
	}

	// Any null argument is left out of the URI entirely rather than sent empty. Integers become
	// text by concatenation, so start 0 and range 25 are sent as "0" and "25".
	public static Operation<List<CustomerAccountManagerDTO>> getCustomerAccountManager(String criteria, java.lang.Integer start, java.lang.Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomerAccountManagerDTO>> operation = new Operation(CustomerAccountManagerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(criteria != null)
			operation.addUriParam("criteria", criteria + "");
		if(start != null)
			operation.addUriParam("start", start + "");
		if(range != null)
			operation.addUriParam("range", range + "");
		// The array is joined with commas, so {"name", "email"} becomes "name,email". An empty
		// array still adds the parameter, with an empty value.
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	// The result type is plain Object because no response shape is declared. The id and reason
	// travel as URI parameters on a DELETE that has no body.
	public static Operation<java.lang.Object> deactivateCustomerAccountManager(java.lang.Integer customerAccountManagerId, String reason) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(customerAccountManagerId != null)
			operation.addUriParam("customerAccountManagerId", customerAccountManagerId + "");
		if(reason != null)
			operation.addUriParam("reason", reason + "");
		return operation;
	}

	// Same list body and base path as the update method; only the HTTP method differs, PATCH
	// instead of PUT.
	public static Operation<List<CustomerAccountManagerDTO>> patchCustomerAccountManagers(List<CustomerAccountManagerDTO> customerAccountManager) {
		Operation<List<CustomerAccountManagerDTO>> operation = new Operation(CustomerAccountManagerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(customerAccountManager);
		return operation;
	}

	// The result is a single Integer, so the list flag is off. If criteria is null, the count
	// request carries no filter parameter.
	public static Operation<java.lang.Integer> getCustomerAccountManagerCountByCriteria(String criteria) {
		Operation<java.lang.Integer> operation = new Operation(java.lang.Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria != null)
			operation.addUriParam("criteria", criteria + "");
		return operation;
	}

	// The id is a Number, so its text follows its runtime type: Integer 7 gives "7", while Double
	// 7.0 gives "7.0".
	public static Operation<java.lang.Object> getIconpic(java.lang.Number id, String encodingType) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		if(encodingType != null)
			operation.addUriParam("encodingType", encodingType + "");
		return operation;
	}

	// The upload uses addParam rather than addUriParam for both values. The file is added whatever
	// its value, but id is added only when it is non-null and is first converted to text.
	public static Operation<java.lang.Object> setIconpic(java.io.File dataSource, java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", dataSource);
		if(id != null)
			operation.addParam("id", id + "");
		return operation;
	}

	// When id is null, the DELETE Operation carries no parameters at all.
	public static Operation<java.lang.Object> deleteIconPic(java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

	// Handles id the same way as the picture fetch, but the response class is
	// CMSBaseMetadataObject and the path ends in iconpicbasemetadata.
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccountmanager/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

}
