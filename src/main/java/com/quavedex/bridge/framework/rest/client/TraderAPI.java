/*
 * Builds request descriptions for the trader REST resource without sending anything. Each static
 * method creates a fresh Operation, gives it a random UUID identifier, and sets a URL made of the
 * CommonTLDPrefixUtil prefix plus a path under /api/trader/v1. It then picks the HTTP method and
 * list flag and attaches a body or parameters. The methods share no state, so they can be called
 * in any order and each returned Operation is independent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TraderDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/** 
 * 
 * API client for the Trader Entity 
 * 
 * 
 */ 
public class TraderAPI { 
			
	/**
	 * Create the operation for the rest verb POST (Create) on "/api/trader/v1" resource 
	 */
	public static Operation<TraderDTO> createTrader(TraderDTO traderDTO){
		// The response class is TraderDTO and the list flag is FALSE, so this describes a
		// single-object request whose body is the given DTO; a null traderDTO is stored without
		// any check.
		Operation<TraderDTO> traderAPIOperation = new Operation<TraderDTO>(TraderDTO.class);
		// A new random UUID on every call, so two calls with equal input still yield operations
		// with different identifiers.
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is fetched on each call, so a change in what getTLDPrefix returns affects
		// operations built afterwards.
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1");
		traderAPIOperation.setMethod(HttpRequestMethod.POST);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		traderAPIOperation.setMessage(traderDTO);
		return traderAPIOperation;
	}
	
	/**
	 * Create the operation for the rest verb PUT (Update) on "/api/trader/v1" resource 
	 */
	public static Operation<List<TraderDTO>> updateTraders(List<TraderDTO> traderDTOs){
		// Only the element class TraderDTO is passed although the generic type is a list; within
		// this method the list nature is recorded solely by the TRUE flag set below.
		Operation<List<TraderDTO>> traderAPIOperation = new Operation<List<TraderDTO>>(TraderDTO.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1");
		traderAPIOperation.setMethod(HttpRequestMethod.PUT);
		traderAPIOperation.setIsListMessage(Boolean.TRUE);
		traderAPIOperation.setMessage(traderDTOs);
		return traderAPIOperation;
	}
	
	/**
	 * Create the operation for the rest verb GET (retrieve) on "/api/trader/v1" resource 
	 */
	public static Operation<List<TraderDTO>> getTrader(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes){
		Operation<List<TraderDTO>> traderAPIOperation = new Operation<List<TraderDTO>>(TraderDTO.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1");
		traderAPIOperation.setMethod(HttpRequestMethod.GET);
		traderAPIOperation.setIsListMessage(Boolean.TRUE);
		// Each query parameter is added only when its argument is non-null, so all nulls give a
		// bare GET; values become strings by concatenation, e.g. start 20 becomes "20".
		if(criteria != null) {
			traderAPIOperation.addUriParam("criteria", "" + criteria);
		}
		if(start != null) {
			traderAPIOperation.addUriParam("start", "" + start);
		}
		if(range != null) {
			traderAPIOperation.addUriParam("range", "" + range);
		}
		if(excludeAttributes != null) {
			// Entries are joined with commas, e.g. {"name","email"} gives "name,email"; an empty
			// array still adds the parameter with an empty value, and a null entry is written as
			// "null".
			traderAPIOperation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null) {
			traderAPIOperation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return traderAPIOperation;
	}
	
	/**
	 * Create the operation for the rest verb DELETE (delete) on "/api/trader/v1" resource (traderId=ids&reason=reason ) 
	 */
	public static Operation<Object> deactivateTrader(Integer traderId, String reason){
		// Typed as Object, so no trader result is declared; the id and reason travel as query
		// parameters rather than a body.
		Operation<Object> traderAPIOperation = new Operation<Object>(Object.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1");
		traderAPIOperation.setMethod(HttpRequestMethod.DELETE);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		// A null traderId leaves the parameter out instead of failing here.
		if(traderId != null) {
			traderAPIOperation.addUriParam("traderId", "" + traderId);
		}
		if(reason != null) {
			traderAPIOperation.addUriParam("reason", "" + reason);
		}
		return traderAPIOperation;
	}
	
	/**
	 * Create the operation for the rest verb PATCH (update) on "/api/trader/v1" resource 
	 */
	public static Operation<List<TraderDTO>> patchTraders(List<TraderDTO> traderDTOs){
		Operation<List<TraderDTO>> traderAPIOperation = new Operation<List<TraderDTO>>(TraderDTO.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1");
		// Same URL and list payload as updateTraders; only the method differs, PATCH instead of
		// PUT.
		traderAPIOperation.setMethod(HttpRequestMethod.PATCH);
		traderAPIOperation.setIsListMessage(Boolean.TRUE);
		traderAPIOperation.setMessage(traderDTOs);
		return traderAPIOperation;
	}
	
	/**
	 * Create the operation for the rest verb GET (count) on "/api/trader/v1/count" resource (criteria=CriteriaClause) 
	 */
	public static Operation<Integer> getTraderCountByCriteria(String criteria){
		// Typed as Integer with the list flag FALSE, and it targets the /count sub-path instead of
		// the base resource.
		Operation<Integer> traderAPIOperation = new Operation<Integer>(Integer.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1/count");
		traderAPIOperation.setMethod(HttpRequestMethod.GET);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		if(criteria != null) {
			traderAPIOperation.addUriParam("criteria", "" + criteria);
		}
		return traderAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb GET - to get Iconpic field from resource
     */
	public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation<Object> traderAPIOperation = new Operation<Object>(Object.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1/iconpic");
		traderAPIOperation.setMethod(HttpRequestMethod.GET);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			traderAPIOperation.addUriParam("id", "" + id);
		}
		if(encodingType != null) {
			traderAPIOperation.addUriParam("encodingType", "" + encodingType);
		}
		return traderAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb PUT - to set Iconpic field value for a resource
     */
	public static Operation<Object> setIconpic(File file,Number id) {
		Operation<Object> traderAPIOperation = new Operation<Object>(Object.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1/iconpic");
		traderAPIOperation.setMethod(HttpRequestMethod.PUT);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		// Unlike the other methods here, values go through addParam instead of addUriParam; the
		// file is added even when null, while id is added only when non-null, as a string.
		traderAPIOperation.addParam("file", file);
		if(id != null) {
			traderAPIOperation.addParam("id", "" + id);
		}
		return traderAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb DELETE - to delete value of Iconpic field value for a resource
     */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> traderAPIOperation = new Operation<Object>(Object.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1/iconpic");
		traderAPIOperation.setMethod(HttpRequestMethod.DELETE);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			traderAPIOperation.addUriParam("id", "" + id);
		}
		return traderAPIOperation;
	}
	
	/**
	 *  Create the operation for fetching base metadata of CMS object  
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// Declared as CMSBaseMetadataObject and sent to the separate iconpicbasemetadata path, not
		// the iconpic path used by the three methods above.
		Operation<CMSBaseMetadataObject> traderAPIOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		traderAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		traderAPIOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/v1/iconpicbasemetadata");
		traderAPIOperation.setMethod(HttpRequestMethod.GET);
		traderAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			traderAPIOperation.addUriParam("id", "" + id);
		}
		return traderAPIOperation;

	}
	
			
}
