/*
 * Builds unsent request descriptions for a reference data hierarchy REST service, all rooted at
 * the hierarchy v1 path under the BRBASEPrefixUtil prefix. Each static method creates a fresh
 * Operation with a random identifier and sets its URL, HTTP method and list flag. It then attaches
 * a body, query parameters or form parameters taken from its arguments. The methods share no state
 * and can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GlobalRefDataHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class GlobalRefDataHierarchyAPI {

	/**
	 * Posts one DTO as the body, with no query parameters.
	 */
	public static Operation<GlobalRefDataHierarchyDTO> createGlobalRefDataHierarchy(
			GlobalRefDataHierarchyDTO message) {
		Operation<GlobalRefDataHierarchyDTO> operation = new Operation<GlobalRefDataHierarchyDTO>(
				GlobalRefDataHierarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Sends the whole list as one PUT body to the same path that create posts to, so only the
	 * method distinguishes update from create. patchGlobalRefDataHierarchys differs from this only
	 * by using PATCH.
	 */
	public static Operation<List<GlobalRefDataHierarchyDTO>> updateGlobalRefDataHierarchys(
			List<GlobalRefDataHierarchyDTO> message) {
		Operation<List<GlobalRefDataHierarchyDTO>> operation = new Operation<List<GlobalRefDataHierarchyDTO>>(
				GlobalRefDataHierarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * The hierarchy search uses the base path itself with GET. The base path therefore serves
	 * create, update, patch, search and deactivate, told apart by method alone.
	 */
	public static Operation<List<GlobalRefDataHierarchyDTO>> getGlobalRefDataHierarchy(
			String dQLCondition, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<GlobalRefDataHierarchyDTO>> operation = new Operation<List<GlobalRefDataHierarchyDTO>>(
				GlobalRefDataHierarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// The condition argument is sent under the parameter name criteria, the same name the
		// count builder uses for its filter.
		if (dQLCondition != null) {
			operation.addUriParam("criteria", "" + dQLCondition);
		}
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		if (excludeAttributes != null) {
			// The array is joined with commas, so {"a","b"} becomes a,b. An empty array still
			// sends the parameter, with an empty value.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Identifies the hierarchy entry by its Integer id in the globalRefDataHierarchyId query
	 * parameter, with no body. A null id or reason leaves that parameter out.
	 */
	public static Operation<Object> deactivateGlobalRefDataHierarchy(
			Integer dataHierarchyId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (dataHierarchyId != null) {
			operation.addUriParam("globalRefDataHierarchyId", ""
					+ dataHierarchyId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	public static Operation<List<GlobalRefDataHierarchyDTO>> patchGlobalRefDataHierarchys(
			List<GlobalRefDataHierarchyDTO> message) {
		Operation<List<GlobalRefDataHierarchyDTO>> operation = new Operation<List<GlobalRefDataHierarchyDTO>>(
				GlobalRefDataHierarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Returns one Integer from the /count sub-path.
	 */
	public static Operation<Integer> getGlobalRefDataHierarchyCountByCriteria(
			String filterCriteriaCondition) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (filterCriteriaCondition != null) {
			operation.addUriParam("criteria", "" + filterCriteriaCondition);
		}
		return operation;
	}

	/**
	 * iconOf travels as encodingType, and the Number id is rendered by its toString, so 7 gives
	 * id=7.
	 */
	public static Operation<Object> getIconpic(Number objectID, String iconOf) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		if (iconOf != null) {
			operation.addUriParam("encodingType", "" + iconOf);
		}
		return operation;
	}

	public static Operation<Object> setIconpic(File image, Number objectID) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is always added and the id only when non-null, both through addParam rather
		// than the addUriParam used by the other builders.
		operation.addParam("file", image);
		if (objectID != null) {
			operation.addParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Issues a DELETE on the same iconpic path used to read and write the icon.
	 */
	public static Operation<Object> deleteIconPic(Number objectID) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Reads metadata from a separate iconpicbasemetadata path and decodes it as a
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number objectID) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdatahierarchy/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

}
