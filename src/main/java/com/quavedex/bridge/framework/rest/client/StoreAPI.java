/*
 * Builds Operation objects for the store endpoints under CommonTLDPrefixUtil.getTLDPrefix() plus
 * /api/store/v1. These cover query, create, bulk update, deactivate and bulk patch, plus the icon
 * calls on subpaths. Each method makes a new Operation with a random UUID identifier, then sets
 * its URL, HTTP method and list flag, and adds either a body or the non-null parameters. The
 * methods keep no shared state, and none of them performs the request.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.StoreDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class StoreAPI {

	/**
	 * Paged query in which each argument is optional. For example, criteria given with start 40
	 * and range 20 sends criteria, start=40 and range=20, and any null argument is omitted.
	 */
	public static Operation<List<StoreDTO>> getStore(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation operation = new Operation(StoreDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		if (excludeAttributes != null) {
			// The attribute arrays are sent as their names joined with commas.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		// When both arrays are given, they go as two separate comma-joined parameters.
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Creates one store with the DTO as POST body and the list flag false.
	 */
	public static Operation<StoreDTO> createStore(StoreDTO message) {
		Operation operation = new Operation(StoreDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Bulk PUT on the base path. The Operation carries the element class StoreDTO, and the true
	 * list flag marks the body as a list.
	 */
	public static Operation<List<StoreDTO>> updateStores(List<StoreDTO> message) {
		Operation operation = new Operation(StoreDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Deactivation by storeId, with the optional reason sent as a query parameter. No body is set,
	 * and the result is typed Object.
	 */
	public static Operation<Object> deactivateStore(Integer storeId, String reason) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (storeId != null) {
			operation.addUriParam("storeId", "" + storeId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Identical to the bulk update except that the method is PATCH.
	 */
	public static Operation<List<StoreDTO>> patchStores(List<StoreDTO> message) {
		Operation operation = new Operation(StoreDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Icon read for a store id, typed Object. The id and encodingType are each sent only when
	 * non-null.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	/**
	 * The upload passes file and id through addParam, not addUriParam. The file is added whatever
	 * its value, and the id only when set.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Removal shares the /iconpic path with the read and the upload and differs only by using
	 * DELETE.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Metadata about the icon is read from its own path and typed CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/store/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
