/*
 * Static factories that each build one Operation for a grid request under the grid-system-region
 * path, without sending it. Each factory gives the Operation a random identifier, a URL made from
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag, then adds
 * either a DTO message or named parameters. The methods share no state and need no call order. The
 * prefix is read again on every call, so a changed prefix affects only Operations built after the
 * change.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class GridAPI {

	public static Operation<GridDTO> createGrid(GridDTO obj) {
		Operation<GridDTO> op = new Operation<GridDTO>(GridDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * The Operation is typed as a List but constructed with GridDTO.class, the element type; the
	 * TRUE list flag is what marks the message as a list. patchGrids below differs only in using
	 * PATCH.
	 */
	public static Operation<List<GridDTO>> updateGrids(List<GridDTO> obj) {
		Operation<List<GridDTO>> op = new Operation<List<GridDTO>>(GridDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	/**
	 * Every argument is optional, and a null one adds no parameter at all. Integers become text by
	 * concatenation, so start 0 and range 25 yield "0" and "25".
	 */
	public static Operation<List<GridDTO>> getGrid(String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
		Operation<List<GridDTO>> op = new Operation<List<GridDTO>>(GridDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1");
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
		// Arrays are joined with commas, so {"name","code"} gives "name,code". An empty array
		// still adds the parameter, with an empty value, and a null element appears as the text
		// "null".
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * A grid is addressed by three ids: system, region and grid. Each id is added only when
	 * non-null, so any of them can be omitted. The reason also goes in as a parameter, since no
	 * message is set on this DELETE.
	 */
	public static Operation<Object> deactivateGrid(Integer gridSystemId , Integer gridSystemRegionId , Integer gridId, String reason ) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if (gridSystemId != null) {
			op.addUriParam("gridSystemId", gridSystemId + "");
		}
		if (gridSystemRegionId != null) {
			op.addUriParam("gridSystemRegionId", gridSystemRegionId + "");
		}
		if (gridId != null) {
			op.addUriParam("gridId", gridId + "");
		}
		if (reason != null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	public static Operation<List<GridDTO>> patchGrids(List<GridDTO> obj) {
		Operation<List<GridDTO>> op = new Operation<List<GridDTO>>(GridDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		op.setMessage(obj);
		return op;
	}
	
	public static Operation<Object> getIconpic(Number id , String encodingType) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon endpoints append "/iconpic" to the base path. A Number id is turned into text
		// by its own toString, so Long 7 gives "7" but Double 7.0 gives "7.0".
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1" + "/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1" + "/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		// Unlike the other icon calls, file and id go through addParam rather than addUriParam.
		// The file is added as given, even when null, while a null id is skipped.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", id + "");
		}
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1" + "/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/gridsystem/gridsystemregion/grid/v1" + "/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			op.addUriParam("id", id + "");
		}
		return op;
	}
	
}
