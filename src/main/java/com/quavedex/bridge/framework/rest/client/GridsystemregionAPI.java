/*
 * Builds request descriptions for the grid system region endpoints and their icon picture
 * endpoints; nothing here sends them. Each static method creates a new Operation, gives it a
 * random identifier, and joins the prefix from BRBASEPrefixUtil.getTLDPrefix() with a fixed path
 * to form its URL. It then sets the HTTP method and the list flag, and adds each argument that is
 * not null. The methods share no state, so they can be called in any order. The region reads and
 * writes share one path and differ only in HTTP method.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridSystemRegionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GridsystemregionAPI {
	
	/**
	Creates a GridSystemRegion (Zone) within a Grid System.
	*/
	public static Operation<Map<GridSystemRegionDTO, List<GridDTO>>> createGridSystemRegion(Integer gridSystemId,Boolean simulate,GridSystemRegionDTO msg_obj)
	{
		// The constructor gets Object.class here, and the list flag is FALSE. The list methods
		// below pass the element DTO class instead.
		Operation<Map<GridSystemRegionDTO, List<GridDTO>>> operation = new Operation<Map<GridSystemRegionDTO, List<GridDTO>>>(Object.class);
		// A new random UUID is made on every call, so two Operations built from the same arguments
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read and joined into the URL when the Operation is built, so a later
		// prefix change does not affect Operations already built.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// An optional argument is added only when it is non-null, so a null argument leaves the
		// parameter out instead of sending the text null. A Boolean becomes true or false through
		// string concatenation.
		if(gridSystemId != null)
		{
			operation.addUriParam("gridSystemId", ""+gridSystemId);
		}
		if(simulate != null)
		{
			operation.addUriParam("simulate", ""+simulate);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Updates/Creates a list of GridSystemRegions (Zones) related to a Grid System.
	*/
	public static Operation<List<GridSystemRegionDTO>> updateGridSystemRegions(Integer gridSystemId,List<GridSystemRegionDTO> msg_obj)
	{
		// For list payloads, the constructor gets the element class and the list flag is TRUE. The
		// whole list is set as the message of one request.
		Operation<List<GridSystemRegionDTO>> operation = new Operation<List<GridSystemRegionDTO>>(GridSystemRegionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(gridSystemId != null)
		{
			operation.addUriParam("gridSystemId", ""+gridSystemId);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Returns a list of GridSystemRegions (Zones) related to a Grid System based on the criteria provided.
	*/
	public static Operation<List<GridSystemRegionDTO>> getGridSystemRegion(Integer gridSystemId,String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		// Paging values are passed through unchecked: start 0 and range 25 become start=0 and
		// range=25, and negative or very large values are not rejected here.
		Operation<List<GridSystemRegionDTO>> operation = new Operation<List<GridSystemRegionDTO>>(GridSystemRegionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(gridSystemId != null)
		{
			operation.addUriParam("gridSystemId", ""+gridSystemId);
		}
		if(criteria != null)
		{
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start != null)
		{
			operation.addUriParam("start", ""+start);
		}
		if(range != null)
		{
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes != null)
		{
			// The attribute arrays are sent as their names joined with commas.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		// An empty array still adds the parameter, with an empty value, and a null element inside
		// the array is joined as the text null.
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	Deactivate a single GridSystemRegion within a Grid System.
	*/
	public static Operation<Object> deactivateGridSystemRegion(Integer gridSystemId,Integer gridSystemRegionId,String reason)
	{
		// No message body is set, so the target region, its grid system and the optional reason
		// travel only as URI parameters.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(gridSystemId != null)
		{
			operation.addUriParam("gridSystemId", ""+gridSystemId);
		}
		if(gridSystemRegionId != null)
		{
			operation.addUriParam("gridSystemRegionId", ""+gridSystemRegionId);
		}
		if(reason != null)
		{
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	/**
	Partially updates a list of GridSystemRegions (Zones) related to a Grid System.
	*/
	public static Operation<List<GridSystemRegionDTO>> patchGridSystemRegions(Integer gridSystemId,List<GridSystemRegionDTO> msg_obj)
	{
		Operation<List<GridSystemRegionDTO>> operation = new Operation<List<GridSystemRegionDTO>>(GridSystemRegionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1");
		// This differs from updateGridSystemRegions only in using PATCH; the parameters and the
		// list payload are built the same way.
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(gridSystemId != null)
		{
			operation.addUriParam("gridSystemId", ""+gridSystemId);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Returns the content of an iconpic file.
	*/
	public static Operation<Object> getIconpic(Number id,String encodingType)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			// A Number is turned into text by its own toString, so a Double 7.0 is sent as 7.0
			// while an Integer 7 is sent as 7.
			operation.addUriParam("id", ""+id);
		}
		if(encodingType != null)
		{
			operation.addUriParam("encodingType", ""+encodingType);
		}
		return operation;
	}
	
	/**
	Uploads a file to the cms.
	*/
	public static Operation<Object> setIconpic(File file,Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Unlike the other methods, the file and id go through addParam rather than addUriParam.
		// The file is added even when it is null.
		operation.addParam("file", file);
		if(id != null)
		{
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	Deletes an iconpic file.
	*/
	public static Operation<Object> deleteIconPic(Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	Returns the base metadata of an iconpic file.
	*/
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id)
	{
		// Here the expected type is CMSBaseMetadataObject and the list flag is FALSE, so a single
		// object is expected rather than a list.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/gridsystem/gridsystemregion/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
