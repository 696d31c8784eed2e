/*
 * Builds request descriptions for the process-area endpoints, covering process areas, their
 * processes, process roles and an icon image. Each static method creates a typed Operation and
 * gives it a fresh random identifier. It then sets a URL made of BRBASEPrefixUtil.getTLDPrefix()
 * plus a fixed path, an HTTP method and a list flag, and adds only the non-null arguments as
 * parameters. Nothing here sends a request or keeps state between calls: the caller gets back the
 * configured Operation. The three icon methods share one path and differ only by GET, PUT and
 * DELETE, and a separate path serves the icon metadata.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProcessAreaDTO;
import com.quavedex.bridge.platform.dto.ProcessDTO;
import com.quavedex.bridge.platform.dto.RoleDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProcessAreaAPI {

	/**
	 * The prefix is read again on every call, so a change in what getTLDPrefix returns applies to
	 * operations built afterwards, while ones already built keep the URL string they were given.
	 */
	public static Operation<ProcessAreaDTO> getProcessAreaById(String processAreaCode, Boolean includeInactive) {

		Operation<ProcessAreaDTO> operation = new Operation<>(ProcessAreaDTO.class);
		// A new random UUID per call means two operations built from identical arguments still
		// carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		// Null arguments are left out rather than sent as text, so getProcessAreaById("PA1", null)
		// adds only processAreaCode=PA1. A non-null Boolean becomes "true" or "false" through the
		// string concatenation.
		if (null != processAreaCode)
			operation.addUriParam("processAreaCode", "" + processAreaCode);
		if (null != includeInactive)
			operation.addUriParam("includeInactive", "" + includeInactive);

		return operation;
	}

	public static Operation<List<ProcessAreaDTO>> getAllProcessAreas(Boolean includeInactive) {

		// Generic types are erased at runtime, so only the element class ProcessAreaDTO can be
		// passed here. The list shape is carried by the list flag set to true below, and the same
		// pairing is used by every list method in this class.
		Operation<List<ProcessAreaDTO>> operation = new Operation<>(ProcessAreaDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != includeInactive)
			operation.addUriParam("includeInactive", "" + includeInactive);

		return operation;
	}

	/**
	 * Filters processes by area code and the inactive switch, and both filters are optional. With
	 * both arguments null, the GET goes out with no parameters at all.
	 */
	public static Operation<List<ProcessDTO>> getAllProcessOfProcessArea(String processAreaCode,
			Boolean includeInactive) {

		Operation<List<ProcessDTO>> operation = new Operation<>(ProcessDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea//process/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != processAreaCode)
			operation.addUriParam("processAreaCode", "" + processAreaCode);
		if (null != includeInactive)
			operation.addUriParam("includeInactive", "" + includeInactive);

		return operation;
	}

	/**
	 * Looks up a single role by its code and takes no inactive switch, unlike the other lookups. A
	 * null code yields an operation with no parameters.
	 */
	public static Operation<RoleDTO> getProcessRole(String processRoleCode) {

		Operation<RoleDTO> operation = new Operation<>(RoleDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea//process/role/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != processRoleCode)
			operation.addUriParam("processRoleCode", "" + processRoleCode);

		return operation;
	}

	public static Operation<List<RoleDTO>> getProcessRolesOfProcess(String processCode, Boolean includeInactive) {

		Operation<List<RoleDTO>> operation = new Operation<>(RoleDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea//process/role/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != processCode)
			operation.addUriParam("processCode", "" + processCode);
		if (null != includeInactive)
			operation.addUriParam("includeInactive", "" + includeInactive);

		return operation;
	}

	public static Operation<ProcessDTO> getProcess(String processCode, Boolean includeInactive) {

		Operation<ProcessDTO> operation = new Operation<>(ProcessDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea//process/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != processCode)
			operation.addUriParam("processCode", "" + processCode);
		if (null != includeInactive)
			operation.addUriParam("includeInactive", "" + includeInactive);

		return operation;
	}

	/**
	 * The Number is turned into text by concatenation, so an Integer 42 gives id=42 but a Double
	 * 42.0 gives id=42.0. Callers should pass whole-number types.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);
		if (null != encodingType)
			operation.addUriParam("encodingType", "" + encodingType);

		return operation;
	}

	/**
	 * Unlike the GET and DELETE icon methods, the id goes through addParam next to the file
	 * instead of addUriParam. The file is added with no null check, so a null file reaches
	 * addParam as is.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);

		if (null != id)
			operation.addParam("id", "" + id);

		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

	/**
	 * Targets its own iconpicbasemetadata path and declares CMSBaseMetadataObject as the result,
	 * rather than the icon content that getIconpic returns as a plain Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/processarea/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

}
