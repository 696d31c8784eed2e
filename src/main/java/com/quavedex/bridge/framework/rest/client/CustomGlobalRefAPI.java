/*
 * Builds request descriptors for the global reference data service. Each static method creates an
 * Operation stamped with a fresh random UUID and sets a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path. It also sets the HTTP method and a list
 * flag that follows the result type, then adds each non-null argument as a parameter and returns
 * the Operation. Nothing is shared between methods, so they can be called in any order. The two
 * criteria reads differ only in their v1 or v2 path, and the icon methods read, replace, delete
 * and describe an image.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomGlobalRefAPI {
	/**
	 * Reads GlobalRefDataDTO records from the v1 path; any null argument is omitted, while an
	 * empty attribute array is still sent as an empty value because String.join returns "" for it.
	 */
	public static Operation<List<GlobalRefDataDTO>> getGlobalRefBasedOnCriteria(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes ) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<>(GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v1");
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
	 * Identical to getGlobalRefBasedOnCriteria except for the v2 path, so parameter changes need
	 * to be made in both.
	 */
	public static Operation<List<GlobalRefDataDTO>> getGlobalRefBasedOnCriteriaV2(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes ) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<>(GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v2");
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
	 * encodingType is passed through unchanged when non-null, and id becomes text through
	 * Number.toString, e.g. Integer 3 gives "3".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {


		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v1/iconpic");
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

	/**
	 * Unlike the GET and DELETE icon calls, id here goes through addParam together with the file,
	 * and the file is added even when it is null.
	 */
	public static Operation<Object> setIconpic(File file,Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if(id!=null) {
			operation.addParam("id",id+"");
		}

		return operation;
	}


	/**
	 * Uses the same iconpic path as getIconpic and setIconpic and is told apart from them only by
	 * DELETE.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id",id+"");
		}


		return operation;
	}

	/**
	 * Returns metadata rather than image content, typed as CMSBaseMetadataObject and read from a
	 * separate iconpicbasemetadata path.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customglobalref/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id",id+"");
		}


		return operation;
	}
}
