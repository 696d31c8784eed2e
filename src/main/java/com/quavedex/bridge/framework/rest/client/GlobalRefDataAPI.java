/*
 * Builds unsent request descriptions for a global reference data REST service. Each static method
 * creates a new Operation and gives it a fresh random identifier, a URL (the prefix from
 * BRBASEPrefixUtil plus a fixed path), an HTTP method and a list flag. It then attaches query
 * parameters, form parameters or a message body taken from its arguments. No state is shared
 * between calls, so the methods can be called in any order and each returned Operation is
 * independent of the others.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GlobalRefClassDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Every builder here is static. The list flag is TRUE exactly for the methods whose result type is
 * a List, and in those methods the constructor is handed the element class rather than List
 * itself.
 */
public class GlobalRefDataAPI {

	/**
	 * Paged search over reference data at the /data path. Every argument is optional, and a null
	 * one leaves its query parameter out entirely rather than sending an empty value.
	 */
	public static Operation<List<GlobalRefDataDTO>> getGlobalRefDataByCriteria(String criteria, Integer start,
			Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<List<GlobalRefDataDTO>>(
				GlobalRefDataDTO.class);
		// A new random UUID is made per call, so two operations built from identical arguments
		// still carry distinct identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/data");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			// String concatenation turns the Integer into its decimal text, so start 20 and range
			// 10 become the parameters start=20 and range=10.
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		if (excludeAttributes != null) {
			// The array is joined with commas, so {"name","code"} becomes name,code. An empty
			// array is not null, so it still sends the parameter, with an empty value.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Lists reference data at the base v1 path, optionally narrowed by a parent class and parent
	 * value. Contrast getGlobalRefData, which sends a child class and child value to the /parent
	 * path.
	 */
	public static Operation<List<GlobalRefDataDTO>> getAllGlobalRefData(String refClass,
			String parentRefClass, String parentRefData, String[] language,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<List<GlobalRefDataDTO>>(
				GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (refClass != null) {
			operation.addUriParam("refClass", "" + refClass);
		}
		if (parentRefClass != null) {
			operation.addUriParam("parentRefClass", "" + parentRefClass);
		}
		if (parentRefData != null) {
			operation.addUriParam("parentRefData", "" + parentRefData);
		}
		if (language != null) {
			// The languages are joined with commas, as the other array parameters in this class are.
			operation.addUriParam("language", String.join(",", language));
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
	 * Posts a single DTO as the message body with no query parameters; the result is read back as
	 * one GlobalRefDataDTO.
	 */
	public static Operation<GlobalRefDataDTO> createGlobalRefData(
			GlobalRefDataDTO refData) {
		Operation<GlobalRefDataDTO> operation = new Operation<GlobalRefDataDTO>(
				GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(refData);
		return operation;
	}

	/**
	 * Sends the whole list as one PUT body to the same path that create posts to, so the HTTP
	 * method alone tells the two requests apart.
	 */
	public static Operation<List<GlobalRefDataDTO>> updateGlobalRefDatas(
			List<GlobalRefDataDTO> refData) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<List<GlobalRefDataDTO>>(
				GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(refData);
		return operation;
	}

	/**
	 * Identifies the record only through query parameters, with no body; the code argument travels
	 * under the name globalRefDataCode.
	 */
	public static Operation<Object> deactivateGlobalRefData(String refDataCode,
			String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (refDataCode != null) {
			operation.addUriParam("globalRefDataCode", "" + refDataCode);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	public static Operation<Object> deactivateGlobalRefDataWithLanguageCode(String refDataCode, String languageCode,
			String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Uses its own sub-path with the same DELETE method, adding languageCode to the parameters
		// that deactivateGlobalRefData sends.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/deleteWithRespectToLangCode");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (refDataCode != null) {
			operation.addUriParam("globalRefDataCode", "" + refDataCode);
		}
		if (languageCode != null) {
			operation.addUriParam("languageCode", "" + languageCode);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Same list body and path as updateGlobalRefDatas, differing only in using PATCH instead of
	 * PUT.
	 */
	public static Operation<List<GlobalRefDataDTO>> patchGlobalRefDatas(
			List<GlobalRefDataDTO> refData) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<List<GlobalRefDataDTO>>(
				GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(refData);
		return operation;
	}

	/**
	 * Returns a single Integer rather than a list.
	 */
	public static Operation<Integer> getGlobalRefDataCountByCriteria(
			String filterCriteriaCondition) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (filterCriteriaCondition != null) {
			// The filter is sent under the same criteria name that getGlobalRefDataByCriteria
			// uses, so one criteria string can serve both a count and the matching page.
			operation.addUriParam("criteria", "" + filterCriteriaCondition);
		}
		return operation;
	}

	/**
	 * Handles parameters the same way as getAllGlobalRefData, but sends the related class and
	 * value as childRefClass and childRefData to the /parent path.
	 */
	public static Operation<List<GlobalRefDataDTO>> getGlobalRefData(String refClass,
			String childRefClass, String childRefData, String[] language,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<GlobalRefDataDTO>> operation = new Operation<List<GlobalRefDataDTO>>(
				GlobalRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/parent");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (refClass != null) {
			operation.addUriParam("refClass", "" + refClass);
		}
		if (childRefClass != null) {
			operation.addUriParam("childRefClass", "" + childRefClass);
		}
		if (childRefData != null) {
			operation.addUriParam("childRefData", "" + childRefData);
		}
		if (language != null) {
			operation.addUriParam("language", String.join(",", language));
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
	 * Targets reference classes rather than data, at /class/all. It takes the same criteria,
	 * paging and attribute arguments as getGlobalRefDataByCriteria and builds them the same way.
	 */
	public static Operation<List<GlobalRefClassDTO>> getAllGlobalRefClasses(
			String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<GlobalRefClassDTO>> operation = new Operation<List<GlobalRefClassDTO>>(
				GlobalRefClassDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/class/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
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
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * The iconOf argument is sent under the parameter name encodingType. The Number id is rendered
	 * through its own toString, so 42 gives id=42 and 4.5 gives id=4.5.
	 */
	public static Operation<Object> getIconpic(Number objectID, String iconOf) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/iconpic");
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Unlike the other builders here, the image and id go in through addParam rather than
		// addUriParam. The file is always added, while the id is added only when non-null.
		operation.addParam("file", image);
		if (objectID != null) {
			operation.addParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Removes the icon of the given id with a DELETE on the same iconpic path used for reading and
	 * writing it.
	 */
	public static Operation<Object> deleteIconPic(Number objectID) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Reads icon metadata from a separate iconpicbasemetadata path and decodes it as a
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number objectID) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/globalrefdata/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

}
