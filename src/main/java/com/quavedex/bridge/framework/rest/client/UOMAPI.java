package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/** 
 * 
 * API client for the Uom Entity 
 * 
 * 
 */ 
public class UOMAPI { 
			
	/**
	 * Create the operation for the rest verb GET (retrieve) on "/api/uom/v1" resource 
	 */
	public static Operation<List<UomDTO>> getUom(String criteria,Integer start,Integer range){
		Operation<List<UomDTO>> uOMAPIOperation = new Operation<List<UomDTO>>(UomDTO.class);
		uOMAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		// The host prefix here comes from BRBASEPrefixUtil, not CommonTLDPrefixUtil as in
		// TraderAPI, so the two clients can point at different hosts.
		uOMAPIOperation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/uom/v1");
		uOMAPIOperation.setMethod(HttpRequestMethod.GET);
		// TRUE marks the response as a list of UomDTO; the constructor takes only the element
		// class.
		uOMAPIOperation.setIsListMessage(Boolean.TRUE);
		// Parameters whose argument is null are left out of the query. This client offers no
		// attribute include or exclude filters.
		if(criteria != null) {
			uOMAPIOperation.addUriParam("criteria", "" + criteria);
		}
		if(start != null) {
			uOMAPIOperation.addUriParam("start", "" + start);
		}
		if(range != null) {
			uOMAPIOperation.addUriParam("range", "" + range);
		}
		return uOMAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb GET - to get Iconpic field from resource
     */
	public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation<Object> uOMAPIOperation = new Operation<Object>(Object.class);
		uOMAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		// The path follows the same pattern as TraderAPI but sits under the uom resource.
		uOMAPIOperation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/uom/v1/iconpic");
		uOMAPIOperation.setMethod(HttpRequestMethod.GET);
		uOMAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			uOMAPIOperation.addUriParam("id", "" + id);
		}
		if(encodingType != null) {
			uOMAPIOperation.addUriParam("encodingType", "" + encodingType);
		}
		return uOMAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb PUT - to set Iconpic field value for a resource
     */
	public static Operation<Object> setIconpic(File file,Number id) {
		Operation<Object> uOMAPIOperation = new Operation<Object>(Object.class);
		uOMAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		uOMAPIOperation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/uom/v1/iconpic");
		uOMAPIOperation.setMethod(HttpRequestMethod.PUT);
		uOMAPIOperation.setIsListMessage(Boolean.FALSE);
		// The file is added as a body parameter even when null; only the id is checked for null.
		uOMAPIOperation.addParam("file", file);
		if(id != null) {
			// The id goes in as a body parameter converted to text, not as a query parameter.
			uOMAPIOperation.addParam("id", "" + id);
		}
		return uOMAPIOperation;
	}
	
	/**
     * Create the operation for the rest verb DELETE - to delete value of Iconpic field value for a resource
     */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> uOMAPIOperation = new Operation<Object>(Object.class);
		uOMAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		uOMAPIOperation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/uom/v1/iconpic");
		uOMAPIOperation.setMethod(HttpRequestMethod.DELETE);
		uOMAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			// With a null id the DELETE is built with no id parameter at all.
			uOMAPIOperation.addUriParam("id", "" + id);
		}
		return uOMAPIOperation;
	}
	
	/**
	 *  Create the operation for fetching base metadata of CMS object  
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> uOMAPIOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		uOMAPIOperation.setOperationIdentifier(UUID.randomUUID().toString());
		// Metadata has its own sub-path and is read as a single CMSBaseMetadataObject.
		uOMAPIOperation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/uom/v1/iconpicbasemetadata");
		uOMAPIOperation.setMethod(HttpRequestMethod.GET);
		uOMAPIOperation.setIsListMessage(Boolean.FALSE);
		if(id != null) {
			uOMAPIOperation.addUriParam("id", "" + id);
		}
		return uOMAPIOperation;

	}
	
			
}
