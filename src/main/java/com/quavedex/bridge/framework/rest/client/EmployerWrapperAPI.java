/*
 * Builds request descriptions for the employer endpoint under the prefix from
 * CommonTLDPrefixUtil.getTLDPrefix(). Each static method creates a fresh Operation and gives it a
 * random identifier, a URL, an HTTP method and a list flag. It then attaches either a body or
 * parameters and returns the object without sending anything. Create, read and patch share the
 * base path and differ only by method, while the icon and metadata methods use sub-paths keyed by
 * an optional id. No state is shared between calls, so they can be made in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.EmployerWrapperDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class EmployerWrapperAPI {


	/**
	 * Sends the DTO as the message body with POST. The list flag is FALSE because one object is
	 * carried, and the DTO is attached as given, with no null check.
	 */
	public static Operation<EmployerWrapperDTO> createEmployerWrapper(EmployerWrapperDTO employerWrapper) {

		Operation<EmployerWrapperDTO> operation = new Operation<EmployerWrapperDTO>(EmployerWrapperDTO.class);
		// UUID.randomUUID() runs on every call, so two operations built from the same arguments
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(employerWrapper);
		return operation;
	}

	/**
	 * Each optional argument left null is skipped, so a call with all nulls yields a bare GET on
	 * the base path.
	 */
	public static Operation<List<EmployerWrapperDTO>> getEmployerWrapper(java.lang.String traderCriteria,
			java.lang.Integer start, java.lang.Integer range, java.lang.String[] excludeAttributes,
			java.lang.String[] includeAttributes) {

		// The constructor is given the element class EmployerWrapperDTO rather than List, and the
		// list flag below is set to TRUE alongside it.
		Operation<List<EmployerWrapperDTO>> operation = new Operation<List<EmployerWrapperDTO>>(EmployerWrapperDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (traderCriteria != null) {
			operation.addUriParam("traderCriteria", "" + traderCriteria);
		}
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		if (excludeAttributes != null) {
			// Arrays are sent as one comma-joined value, so {"name", "id"} becomes "name,id". An
			// empty array still adds the parameter, with an empty string.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Uses the same path as create and is told apart only by PATCH. The whole DTO is still
	 * attached as the body.
	 */
	public static Operation<EmployerWrapperDTO> patchEmployerWrapper(EmployerWrapperDTO employerWrapper) {

		Operation<EmployerWrapperDTO> operation = new Operation<EmployerWrapperDTO>(EmployerWrapperDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(employerWrapper);
		return operation;
	}

	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			// The concatenation uses the Number's own toString, so Integer 42 gives "42" but
			// Double 42.0 gives "42.0".
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	public static Operation<Object> setIconpic(java.io.File file, java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is attached with no null check. Unlike the other methods, the id goes through
		// addParam, the same call as the file, rather than addUriParam.
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	public static Operation<Object> deleteIconPic(java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Expects a CMSBaseMetadataObject from a separate sub-path, where the icon methods use a
		// raw Object.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employer/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
