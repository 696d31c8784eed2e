/*
 * Builds request descriptors for the contract WP service under /api/customcontractwp/v1. Each
 * static method creates an Operation with a fresh random UUID, a URL of the shared prefix plus a
 * fixed path, an HTTP method and a list flag that matches the result type. It then adds any
 * non-null arguments as parameters and returns the Operation. The methods share no state and need
 * no call order. Besides a paged, filtered list read and a size count, the icon methods follow the
 * same GET, PUT, DELETE and metadata pattern as the other client classes here.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomContractWPDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomContractWPAPI {
	/**
	 * All five arguments are optional and null ones are left out; attribute arrays are
	 * comma-joined, e.g. {"id","name"} becomes "id,name".
	 */
	public static Operation<List<CustomContractWPDTO>> getCustomContractWP(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes ) {
		Operation<List<CustomContractWPDTO>> operation = new Operation<>(CustomContractWPDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (criteria != null) {
			operation.addUriParam("criteria",criteria+"");
		}
		if (start != null) {
			operation.addUriParam("start",start+"");
		}
		if (range != null) {
			operation.addUriParam("range",range+"");
		}
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}


		return operation;
	}
	/**
	 * Asks for a count under the /size sub-path; the result is a single Integer, so isListMessage
	 * is false, and isActive is sent as "true" or "false" only when non-null.
	 */
	public static Operation<Integer> getContractVersionSize(String criteria, Boolean isActive) {
		Operation<Integer> operation = new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1/size");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (criteria != null) {
			operation.addUriParam("criteria",criteria+"");
		}
		if (isActive != null) {
			operation.addUriParam("isActive",isActive+"");
		}


		return operation;
	}
	/**
	 * A Number id is turned into text through its toString, so Long 15 sends "15".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {


		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id",id+"");
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType",encodingType+"");
		}


		return operation;
	}

	public static Operation<Object> setIconpic(File file,Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file is added with no null check, and id is added beside it with addParam instead of
		// as a URI parameter.
		operation.addParam("file", file);
		if(id!=null) {
			operation.addParam("id",id+"");
		}

		return operation;
	}


	/**
	 * A null id adds no parameter, leaving the DELETE operation with no id at all.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id",id+"");
		}


		return operation;
	}

	/**
	 * Icon metadata comes from its own path and is typed as CMSBaseMetadataObject, not as the raw
	 * image.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customcontractwp/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id",id+"");
		}


		return operation;
	}
}
