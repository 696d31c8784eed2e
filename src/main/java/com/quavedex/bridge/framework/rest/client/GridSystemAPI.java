/*
 * Factory methods that describe grid-system requests as Operation objects for a caller to
 * dispatch. Its base path "/api/gridsystem/v1" is a prefix of the grid paths used by GridAPI.
 * Every method sets a fresh random identifier, the URL from BRBASEPrefixUtil.getTLDPrefix(), the
 * HTTP method and whether the message is a list. Bodies come from DTO arguments; all other inputs
 * become named parameters, each added only when it is non-null.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GridSystemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class GridSystemAPI {

	public static Operation<GridSystemDTO> createGridSystem(GridSystemDTO obj) {
		Operation<GridSystemDTO> op = new Operation<GridSystemDTO>(GridSystemDTO.class);
		// A new identifier is drawn on each call, so two Operations built from identical arguments
		// still differ. Reusing one returned Operation reuses its identifier.
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * The list flag is TRUE and the constructor gets the element class GridSystemDTO.class. The
	 * list is set as the message as given, including when it is empty.
	 */
	public static Operation<List<GridSystemDTO>> updateGridSystems(List<GridSystemDTO> obj) {
		Operation<List<GridSystemDTO>> op = new Operation<List<GridSystemDTO>>(GridSystemDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * Optional query parameters: null skips a parameter, and numbers are stringified with + "",
	 * e.g. range 50 becomes "50".
	 */
	public static Operation<List<GridSystemDTO>> getGridSystem(String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
		Operation<List<GridSystemDTO>> op = new Operation<List<GridSystemDTO>>(GridSystemDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1");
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
		// The comma join means a single-element array {"name"} gives "name" with no trailing
		// comma, and an empty array gives "".
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * The system id and the reason are independent optional parameters; passing only a reason
	 * yields a DELETE carrying just "reason".
	 */
	public static Operation<Object> deactivateGridSystem(Integer gridSystemId , String reason ) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (gridSystemId != null) {
			op.addUriParam("gridSystemId", gridSystemId + "");
		}
		if (reason != null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	public static Operation<List<GridSystemDTO>> patchGridSystems(List<GridSystemDTO> obj) {
		Operation<List<GridSystemDTO>> op = new Operation<List<GridSystemDTO>>(GridSystemDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * The encodingType text is passed through unchanged when non-null; the id becomes text through
	 * Number.toString.
	 */
	public static Operation<Object> getIconpic(Number id , String encodingType) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1" + "/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		// The upload puts file and id into addParam instead of addUriParam. Only the id has a null
		// check.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/v1" + "/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
}
