/*
 * Builds Operation objects for the specification master endpoints under
 * CommonTLDPrefixUtil.getTLDPrefix() plus /api/product/specificationmaster/v1. Only a paged query
 * and the icon calls are offered here, with no create, update or deactivate. Each method returns a
 * fresh Operation with a random UUID identifier, its URL, HTTP method, list flag and the
 * parameters that were given. Nothing is shared between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.SpecificationMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class SpecificationMasterAPI {

	/**
	 * Every argument is optional and is added only when non-null. For example, start 0 and range
	 * 25 with the rest null send start=0 and range=25, and each non-null attribute array adds one
	 * more parameter.
	 */
	public static Operation<List<SpecificationMasterDTO>> getSpecificationMaster(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation operation = new Operation(SpecificationMasterDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/specificationmaster/v1");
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
		// An array such as {"name","code"} is sent as includeAttributes=name,code. Both arrays may
		// be given at once, and each stays its own parameter.
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Icon read typed as Object. The id and encodingType are sent as query parameters only when
	 * set.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/specificationmaster/v1/iconpic");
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
	 * The upload puts both file and id through addParam instead of the query parameters used
	 * elsewhere. The file is added even when null, and the id only when non-null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/specificationmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Delete shares the /iconpic path with the read and the upload and is told apart only by the
	 * DELETE method.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/specificationmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Metadata for the icon comes from a separate path, and the result is typed
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/specificationmaster/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
