/*
 * Builders for grid-system-hierarchy requests: each static method returns an Operation holding a
 * new UUID identifier, a URL rooted at BRBASEPrefixUtil.getTLDPrefix() plus
 * "/api/gridsystemhierarchy/v1", an HTTP method and a list flag. Create, update and patch carry a
 * DTO or DTO list as the message. Query, deactivate and the icon calls carry only named
 * parameters. Those parameters are added only for non-null arguments, so omitted inputs leave no
 * parameter rather than an empty one. Methods are independent and share no fields.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GridSystemHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class GridSystemHierarchyAPI {

	/**
	 * Single create: the list flag is FALSE and the one DTO is the message. Contrast the update
	 * and patch builders, which take a list.
	 */
	public static Operation<GridSystemHierarchyDTO> createGridSystemHierarchy(GridSystemHierarchyDTO obj) {
		Operation<GridSystemHierarchyDTO> op = new Operation<GridSystemHierarchyDTO>(GridSystemHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * The constructor gets the element class, GridSystemHierarchyDTO.class, while the generic type
	 * is List. Setting the list flag TRUE is what ties the two together.
	 */
	public static Operation<List<GridSystemHierarchyDTO>> updateGridSystemHierarchys(List<GridSystemHierarchyDTO> obj) {
		Operation<List<GridSystemHierarchyDTO>> op = new Operation<List<GridSystemHierarchyDTO>>(GridSystemHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * Each of the five arguments is optional. For example, criteria null, start 10, range 20 and
	 * no arrays produces only "start"="10" and "range"="20".
	 */
	public static Operation<List<GridSystemHierarchyDTO>> getGridSystemHierarchy(String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
		Operation<List<GridSystemHierarchyDTO>> op = new Operation<List<GridSystemHierarchyDTO>>(GridSystemHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1");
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
		// With String.join, {"a","b","c"} becomes "a,b,c". An empty array still adds the parameter
		// with an empty value, unlike a null array, which adds nothing.
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * The hierarchy id and the reason are sent as parameters on a DELETE that has no message. A
	 * null id simply drops "gridSystemHierarchyId".
	 */
	public static Operation<Object> deactivateGridSystemHierarchy(Integer gridSystemHierarchyId , String reason ) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (gridSystemHierarchyId != null) {
			op.addUriParam("gridSystemHierarchyId", gridSystemHierarchyId + "");
		}
		if (reason != null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	public static Operation<List<GridSystemHierarchyDTO>> patchGridSystemHierarchys(List<GridSystemHierarchyDTO> obj) {
		Operation<List<GridSystemHierarchyDTO>> op = new Operation<List<GridSystemHierarchyDTO>>(GridSystemHierarchyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	public static Operation<Object> getIconpic(Number id , String encodingType) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1" + "/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		// The file is registered through addParam regardless of null, and id through addParam only
		// when set; the other icon calls use addUriParam.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
	/**
	 * The metadata lookup uses its own "/iconpicbasemetadata" path and builds the Operation with
	 * CMSBaseMetadataObject.class; a null id leaves no "id" parameter.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystemhierarchy/v1" + "/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
}
