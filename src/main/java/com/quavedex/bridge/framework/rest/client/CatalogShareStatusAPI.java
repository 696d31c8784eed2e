/*
 * Builds request descriptions for the catalog share status endpoints, following the same steps as
 * the other API builders. Each method makes a new Operation with a random UUID and a URL of the
 * shared prefix plus a fixed path. It then sets the method and list flag and adds only the
 * non-null arguments as parameters. Unlike the line item builder, no method here takes a
 * catalogId, and there is no bulk-create path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CatalogShareStatusDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CatalogShareStatusAPI
{
	/**
	 * POST of a single DTO as the body, with no URI parameters, so the DTO alone identifies what
	 * is created.
	 */
	public static Operation<CatalogShareStatusDTO> createCatalogShareStatus(CatalogShareStatusDTO message) {
		Operation<CatalogShareStatusDTO> operation = new Operation<CatalogShareStatusDTO>(CatalogShareStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
	
	operation.setMessage(message);
	
		return operation;
	}
	
	/**
	 * PUT with a whole list as the body. The Operation is typed by the element class and re-typed
	 * as a List by the raw cast at the return.
	 */
	public static Operation<List<CatalogShareStatusDTO>> updateCatalogShareStatuss(List<CatalogShareStatusDTO> message) {
		Operation<CatalogShareStatusDTO> operation = new Operation<CatalogShareStatusDTO>(CatalogShareStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Each of the five arguments is added only when non-null. For example, criteria null, start 10
	 * and range 5 send start "10" and range "5", and the server sees no criteria.
	 */
	public static Operation<List<CatalogShareStatusDTO>> getCatalogShareStatus(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<CatalogShareStatusDTO> operation = new Operation<CatalogShareStatusDTO>(CatalogShareStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
		if(start!=null){
			operation.addUriParam("start", start + "");
			
		}
		if(range!=null){
			operation.addUriParam("range", range + "");
			
		}
		if(excludeAttributes!=null){
			// String.join makes one comma-separated value, so {"id"} becomes "id" and {"a","b"}
			// becomes "a,b".
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
			
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
			
		}
	
		return (Operation) operation;
	}
	
	/**
	 * DELETE with no body, addressed by catalogShareStatusId and an optional reason. If the id is
	 * null, the request carries neither an id parameter nor a body.
	 */
	public static Operation<Object> deactivateCatalogShareStatus(Integer catalogShareStatusId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(catalogShareStatusId!=null){
			operation.addUriParam("catalogShareStatusId", catalogShareStatusId + "");
			
		}
		if(reason!=null){
			operation.addUriParam("reason", reason + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Same path, list flag and body as the PUT update; only the PATCH method differs.
	 */
	public static Operation<List<CatalogShareStatusDTO>> patchCatalogShareStatuss(List<CatalogShareStatusDTO> message) {
		Operation<CatalogShareStatusDTO> operation = new Operation<CatalogShareStatusDTO>(CatalogShareStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Counts matches for criteria at /count and yields a single Integer rather than a list.
	 */
	public static Operation<Integer> getCatalogShareStatusCountByCriteria(String criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
	
		return operation;
	}
	
	/**
	 * The icon methods address an icon by a numeric id on the /iconpic path, and encodingType is
	 * passed through as given.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
		if(encodingType!=null){
			operation.addUriParam("encodingType", encodingType + "");
			
		}
	
		return operation;
	}
	
	/**
	 * The file and the id are added through addParam rather than addUriParam, and the id is text,
	 * for example Integer 3 gives "3".
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if(id!=null){
			operation.addParam("id", id + "");
			
		}
		return operation;
	}
	
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Reads icon metadata from a separate path and returns it as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalogsharestatus/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	

}
