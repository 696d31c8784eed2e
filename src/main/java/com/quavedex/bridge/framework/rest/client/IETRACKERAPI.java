package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IETrackerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory methods for the roster tracker service. They mirror the IESecurityAPI shape, but
 * URLs are built from the CommonTLDPrefixUtil prefix instead.
 */
public class IETRACKERAPI {
	
/**
*	The createIETracker method.
*@param IETracker
*	@return the IETracker object.
*/
	public static Operation<List<IETrackerDTO>> createIETracker(List<IETrackerDTO> IETracker){
		// raw type: the element class is passed, the result is a list
		Operation operation = new Operation<>(IETrackerDTO.class);
		// The whole list is sent as one message body with the list flag set, so one call creates
		// many trackers. A null or empty list is passed through as given.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+ "/api/roster/ietracker/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(true);
		operation.setMessage(IETracker);
		return operation;
	}
	
/**
*	The getIETracker method.
*@param criteria
*@param start
*@param range
*@param excludeAttributes
*@param includeAttributes
*@return the IETracker object.
*/
	public static Operation<List<IETrackerDTO>> getIETracker(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
		// raw type: the element class is passed, the result is a list
		Operation operation = new Operation<>(IETrackerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+ "/api/roster/ietracker/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Paging and filter values are optional URI params; when start or range is null, that
		// param is left out rather than sent as zero.
		if(criteria != null)
			operation.addUriParam("criteria", criteria+"");
		if(start != null)
			operation.addUriParam("start", start+"");
		if(range != null)
			operation.addUriParam("range", range+"");
		// The attribute arrays are sent as their names joined with commas.
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}
	
	
/**
*	The getIconpic method.
*@param id
*@param encodingType
*@return the iconpic object.
*/
	public static Operation<Object> getIconpic(Number id, String encodingType){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/roster/ietracker/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id+"");
		if(encodingType != null)
			operation.addUriParam("encodingType", encodingType+"");
		return operation;
	}
	
	
/**
*	The setIconpic method.
*@param file
*@param id
*/
	public static Operation<Object> setIconpic(File file, Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/roster/ietracker/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file param is added even when null, while id is added only when present.
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", id+""); 
		return operation;
	}
	
	
/**
*	The deleteIconPic method.
*@param id
*/
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/roster/ietracker/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id+"");
		return operation;
	}
	
	
/**
*	The getIconpicBaseMetadata method.
*@param id
*@return the iconpic metadata object.
*/
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/roster/ietracker/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id+"");
		return operation;
	}
	
	
}
