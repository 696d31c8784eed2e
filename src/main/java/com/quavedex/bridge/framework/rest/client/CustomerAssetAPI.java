/*
 * Builds request descriptions for the customer asset endpoints. Each static method creates an
 * Operation for the expected element type, stamps it with a random identifier, and sets a URL of
 * prefix plus path. It then sets the HTTP method and list flag, and attaches a list body or query
 * parameters. Create, update and patch all send lists of assets. Fetch and deactivate use query
 * parameters on the same base path, while count and picture calls use sub-paths. No state is
 * shared, and the returned Operation is left for the caller to run.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

/**
 * The raw Operation constructor is assigned to generic types, so unchecked and raw-type warnings
 * are suppressed for the whole class.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CustomerAssetAPI {

	// Create takes a whole list and sets the list flag, so several assets travel in one POST body.
	public static Operation<List<CustomerAssetDTO>> createCustomerAsset(List<CustomerAssetDTO> customerAsset) {
		Operation<List<CustomerAssetDTO>> operation = new Operation(CustomerAssetDTO.class);
		// A fresh random UUID per call keeps each Operation's identifier distinct.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(true);
		operation.setMessage(customerAsset);
		return operation;
	}

	// Sends the list as a PUT body to the same path as create.
	public static Operation<List<CustomerAssetDTO>> updateCustomerAssets(List<CustomerAssetDTO> customerAsset) {
		Operation<List<CustomerAssetDTO>> operation = new Operation(CustomerAssetDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(customerAsset);
		return operation;
	}

	// Null arguments are skipped rather than sent empty. With criteria "x", start 10 and range 20,
	// the parameters are "x", "10" and "20".
	public static Operation<List<CustomerAssetDTO>> getCustomerAsset(String criteria, java.lang.Integer start, java.lang.Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomerAssetDTO>> operation = new Operation(CustomerAssetDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(criteria != null)
			operation.addUriParam("criteria", criteria + "");
		if(start != null)
			operation.addUriParam("start", start + "");
		if(range != null)
			operation.addUriParam("range", range + "");
		// Joined with commas, so {"a", "b"} becomes "a,b". An empty array adds the key with an
		// empty value.
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	// The asset id and reason go as URI parameters on a DELETE with no body; each is omitted when
	// it is null.
	public static Operation<java.lang.Object> deactivateCustomerAsset(java.lang.Integer customerAssetId, String reason) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(customerAssetId != null)
			operation.addUriParam("customerAssetId", customerAssetId + "");
		if(reason != null)
			operation.addUriParam("reason", reason + "");
		return operation;
	}

	// Same as update but with PATCH.
	public static Operation<List<CustomerAssetDTO>> patchCustomerAssets(List<CustomerAssetDTO> customerAsset) {
		Operation<List<CustomerAssetDTO>> operation = new Operation(CustomerAssetDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(customerAsset);
		return operation;
	}

	// Expects one Integer back, so the list flag is off. A null criteria sends no filter.
	public static Operation<java.lang.Integer> getCustomerAssetCountByCriteria(String criteria) {
		Operation<java.lang.Integer> operation = new Operation(java.lang.Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria != null)
			operation.addUriParam("criteria", criteria + "");
		return operation;
	}

	// The Number id is converted by concatenation, so its text depends on the runtime type, for
	// example "3" for Integer 3 and "3.0" for Double 3.0.
	public static Operation<java.lang.Object> getIconpic(java.lang.Number id, String encodingType) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		if(encodingType != null)
			operation.addUriParam("encodingType", encodingType + "");
		return operation;
	}

	// Uses addParam for both values. The file is always added, while id is added only when it is
	// non-null.
	public static Operation<java.lang.Object> setIconpic(java.io.File dataSource, java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", dataSource);
		if(id != null)
			operation.addParam("id", id + "");
		return operation;
	}

	// With a null id, the DELETE carries no parameters.
	public static Operation<java.lang.Object> deleteIconPic(java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

	// Same id handling as the picture fetch, but the expected response is a CMSBaseMetadataObject.
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customerasset/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

}
