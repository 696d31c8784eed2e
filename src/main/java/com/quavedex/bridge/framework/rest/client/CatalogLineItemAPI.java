/*
 * Builds and returns request descriptions for the catalog line item endpoints. Each static method
 * creates a new Operation typed by its response class and gives it a fresh random UUID, so no two
 * calls share an identifier. It sets the URL to the shared CommonTLDPrefixUtil prefix plus a fixed
 * path, picks the HTTP method and list flag, then adds parameters and, for writes, a body. The
 * prefix is the only shared state, and it is read when the operation is built. Null arguments are
 * left out of the parameters rather than sent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CatalogLineItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CatalogLineItemAPI
{
	/**
	 * Single create: a POST to the base path with one DTO as the body and the list flag false. A
	 * non-null catalogId goes as a URI parameter, so catalogId 42 adds catalogId="42".
	 */
	public static Operation<CatalogLineItemDTO> createCatalogLineItem(Integer catalogId, CatalogLineItemDTO message) {
		Operation<CatalogLineItemDTO> operation = new Operation<CatalogLineItemDTO>(CatalogLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// A null catalogId adds no parameter at all, and the + "" gives the Integer's decimal
		// text.
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
	
	operation.setMessage(message);
	
		return operation;
	}
	
	/**
	 * Bulk create differs from single create only in the /bulk path and the list flag being true.
	 * The Operation is still constructed with the element class CatalogLineItemDTO.
	 */
	public static Operation<List<CatalogLineItemDTO>> createCatalogLineItems(Integer catalogId, List<CatalogLineItemDTO> message) {
		Operation<CatalogLineItemDTO> operation = new Operation<CatalogLineItemDTO>(CatalogLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/bulk");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(true);
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
	
	operation.setMessage(message);
	
		// This cast is raw and unchecked, so the declared List type rests on the list flag, not on
		// the class given to the constructor.
		return (Operation) operation;
	}
	
	/**
	 * Uses the same path as single create, but update is told apart from it by PUT and by a list
	 * body.
	 */
	public static Operation<List<CatalogLineItemDTO>> updateCatalogLineItems(Integer catalogId, List<CatalogLineItemDTO> message) {
		Operation<CatalogLineItemDTO> operation = new Operation<CatalogLineItemDTO>(CatalogLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Every argument is optional. getCatalogLineItem(42, null, 0, 20, null, null) adds only
	 * catalogId "42", start "0" and range "20", and the reply is read as a list.
	 */
	public static Operation<List<CatalogLineItemDTO>> getCatalogLineItem(Integer catalogId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<CatalogLineItemDTO> operation = new Operation<CatalogLineItemDTO>(CatalogLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
		if(start!=null){
			operation.addUriParam("start", start + "");
			
		}
		if(range!=null){
			operation.addUriParam("range", range + "");
			
		}
		if(excludeAttributes!=null){
			// Arrays are joined with commas, so {"name","price"} becomes "name,price". An empty
			// array is not null and still adds the parameter, with empty text.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
			
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
			
		}
	
		return (Operation) operation;
	}
	
	/**
	 * DELETE with no body: the item is named only by the catalogLineItemId and catalogId URI
	 * parameters, plus an optional reason. The response is typed as plain Object.
	 */
	public static Operation<Object> deactivateCatalogLineItem(Integer catalogId, Integer catalogLineItemId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
		if(catalogLineItemId!=null){
			operation.addUriParam("catalogLineItemId", catalogLineItemId + "");
			
		}
		if(reason!=null){
			operation.addUriParam("reason", reason + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Differs from the PUT update only in the method; the path, list flag and body handling are
	 * the same.
	 */
	public static Operation<List<CatalogLineItemDTO>> patchCatalogLineItems(Integer catalogId, List<CatalogLineItemDTO> message) {
		Operation<CatalogLineItemDTO> operation = new Operation<CatalogLineItemDTO>(CatalogLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Takes the query's criteria, but hits /count and returns one Integer, with no paging or
	 * attribute arguments.
	 */
	public static Operation<Integer> getCatalogLineItemCountByCriteria(Integer catalogId, String criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(catalogId!=null){
			operation.addUriParam("catalogId", catalogId + "");
			
		}
		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
	
		return operation;
	}
	
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			// id is a Number, so its text follows the runtime type: Long 7 gives "7", but Double
			// 7.0 gives "7.0".
			operation.addUriParam("id", id + "");
			
		}
		if(encodingType!=null){
			operation.addUriParam("encodingType", encodingType + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Upload puts the file and the id through addParam, not addUriParam, and adds the file even
	 * when it is null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Icon metadata comes from its own iconpicbasemetadata path and is typed as
	 * CMSBaseMetadataObject instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/catalog/cataloglineitem/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	

}
