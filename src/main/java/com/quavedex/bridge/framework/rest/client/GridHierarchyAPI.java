/*
 * Static builders that each return a ready Operation for one grid-hierarchy request on
 * "/api/gridhierarchy/v1" or a path under it; nothing is sent here. Each method stamps a new UUID
 * string as the operation identifier and picks the HTTP method. It then either sets a DTO as the
 * message, for create, update and patch, or adds only non-null arguments as named parameters, for
 * query, deactivate and the icon calls. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class GridHierarchyAPI {

	public static Operation<GridHierarchyDTO> createGridHierarchy(GridHierarchyDTO obj) {
		Operation<GridHierarchyDTO> op = new Operation<GridHierarchyDTO>(GridHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * The list methods pass GridHierarchyDTO.class, not a List class, to the constructor and set
	 * the list flag TRUE. The flag, not the class, tells the list payload apart from the single
	 * object of createGridHierarchy.
	 */
	public static Operation<List<GridHierarchyDTO>> updateGridHierarchys(List<GridHierarchyDTO> obj) {
		Operation<List<GridHierarchyDTO>> op = new Operation<List<GridHierarchyDTO>>(GridHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * Paging and filtering are all optional: a null argument leaves its parameter out entirely,
	 * while start 0 still adds "0".
	 */
	public static Operation<List<GridHierarchyDTO>> getGridHierarchy(String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
		Operation<List<GridHierarchyDTO>> op = new Operation<List<GridHierarchyDTO>>(GridHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
			op.addUriParam("criteria", criteria + "");
		}
		if (start != null) {
			op.addUriParam("start", start + "");
		}
		if (range != null) {
			op.addUriParam("range", range + "");
		}
		// The attribute arrays are flattened with String.join, so {"id","label"} becomes
		// "id,label". A zero-length array adds the parameter with value "".
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * Only one id names the hierarchy here. Both it and the reason are skipped when null, so a
	 * call with two nulls still produces a DELETE with no parameters.
	 */
	public static Operation<Object> deactivateGridHierarchy(Integer gridHierarchyId , String reason ) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (gridHierarchyId != null) {
			op.addUriParam("gridHierarchyId", gridHierarchyId + "");
		}
		if (reason != null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	public static Operation<List<GridHierarchyDTO>> patchGridHierarchys(List<GridHierarchyDTO> obj) {
		Operation<List<GridHierarchyDTO>> op = new Operation<List<GridHierarchyDTO>>(GridHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	public static Operation<Object> getIconpic(Number id , String encodingType) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		if (encodingType != null) {
			op.addUriParam("encodingType", encodingType + "");
		}
		return op;
	}
	
	public static Operation<Object> setIconpic(File file , Number id) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		// The upload uses addParam, not addUriParam, for both values. The file is added
		// unconditionally, including null, while id is added only when present, e.g. Integer 12 as
		// "12".
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// This is the one icon call whose Operation is built with CMSBaseMetadataObject.class
		// instead of Object.class, and its path ends in "/iconpicbasemetadata".
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridhierarchy/v1" + "/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
}
