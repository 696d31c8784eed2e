package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProcessDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factories for the tenant process endpoints. Each method only builds an Operation
 * describing one HTTP call and never sends it, so the caller decides when and how to run it.
 */
public class TenantProcessAPI {
	/**
	 * This function returns the ProcessDTO for the requested tenant and process code.
	 * 
	 * @param tenantId
	 *            - tenant Id for which the ProcessDTO are requested.
	 * @param processCode
	 *            - Process Code
	 * @return ProcessDTO 
	 */
	public static Operation<com.quavedex.bridge.platform.dto.ProcessDTO> chkTenantProcessSubscription(	Integer tenantId,String processCode) 
	{		
		// The response type is ProcessDTO, and the list flag below is false, so a single object is
		// expected back.
		Operation<com.quavedex.bridge.platform.dto.ProcessDTO> operation = new Operation<com.quavedex.bridge.platform.dto.ProcessDTO>(
				com.quavedex.bridge.platform.dto.ProcessDTO.class);		
		// A new random identifier is made on every call, so two operations built from the same
		// arguments still get different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());		
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process//v1");		
		operation.setMethod(HttpRequestMethod.GET);		
		operation.setIsListMessage(Boolean.FALSE);		
		// A null argument adds no parameter at all rather than an empty value, so the server sees
		// the parameter as absent.
		if(tenantId != null) {
			// Appending an empty string turns the Integer into its decimal text, for example 42
			// becomes "42".
			operation.addUriParam("tenantId", tenantId + "");
		}		
		if(processCode != null) {
			operation.addUriParam("processCode", processCode + "");
		}		
		return operation;
	}

	/**
	 * This function adds a Process to a tenant
	 * 
	 * @param tenantId
	 * @param processCode
	 * @return 
	 */
	public static Operation<Object> addTenantProcessSubscription(Integer tenantId, String processCode) 
	{	
		// The Object response type means the caller gets the body back without it being bound to a
		// DTO.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+ "/api/tenant/process//v1");
		// The URL is the same as for the subscription check; only the HTTP method, POST here,
		// separates adding from checking.
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(tenantId != null) {
			operation.addUriParam("tenantId", tenantId + "");
		}	
		if(processCode != null) {
			operation.addUriParam("processCode", processCode + "");
		}		
		return operation;
	}

    	/**
	 * This function deletes a Process from a tenant
	 * 
	 * @param tenantId
	 * @param reason
	 * @param processCode
	 * @return 
	 */
	public static Operation<Object> removeTenantProcessSubscription(Integer tenantId, String reason, String processCode) 
	{	
		// The URL is shared with the check and add calls; DELETE is what makes this a removal.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());		
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process//v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);		
		if(tenantId != null) {
			operation.addUriParam("tenantId", tenantId + "");
		}
		// The reason is sent only when given, so a null reason leaves the parameter out of the
		// request.
		if(reason != null) {
			operation.addUriParam("reason", reason + "");
		}	
		if(processCode != null) {
			operation.addUriParam("processCode", processCode + "");
		}	
		return operation;
	}

    	/**
	 * This function returns the ProcessDTOs for the requested tenant.
	 * 
	 * @param tenantId
	 *            - tenant Id for which the ProcessDTO are requested.
	 * @return list of ProcessDTO 
	 */
	public static Operation<List<com.quavedex.bridge.platform.dto.ProcessDTO>> getTenantProcessSubscriptions(
			Integer tenantId) 
	{	
		// The element class ProcessDTO is passed, not List, because the list flag below marks the
		// response as a list of that element type.
		Operation<List<com.quavedex.bridge.platform.dto.ProcessDTO>> operation = new Operation<List<com.quavedex.bridge.platform.dto.ProcessDTO>>(
				com.quavedex.bridge.platform.dto.ProcessDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+ "/api/tenant/process//v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		// True here, unlike the single-process lookups, so the response is read as a list of
		// ProcessDTO.
		operation.setIsListMessage(Boolean.TRUE);
		if(tenantId != null) {
			operation.addUriParam("tenantId", tenantId + "");
		}	
		return operation;
	}

	/**
	 * This function returns a IconPic for the requested IconPic object
	 * 
	 * @param id
	 * @param encodingType
	 * @return 
	 */	
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		// The icon picture endpoints share the "/iconpic" URL and differ only by HTTP method.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			// Any Number subtype is turned into its text form, for example a Long 7 becomes "7".
			operation.addUriParam("id", id + "");
		}
		
		// encodingType is already a String, so it is passed as it is without the empty-string
		// append.
		if(encodingType != null){
			operation.addUriParam("encodingType", encodingType);
		}
		return operation;
	}

	/**
	 * This function sets a IconPic for the requested IconPic object
	 * 
	 * @param file
	 * @param id
	 * @return 
	 */	
	public static Operation<Object> setIconpic(File file, Number id) {

		// This upload uses PUT, and the file is sent as a request parameter, not as a message
		// body.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		
		// Unlike the other calls, this goes through addParam with no null check, so the file entry
		// is added even when file is null.
		operation.addParam("file", file);
		
		if(id != null){
			// The id also goes through addParam, so it travels with the file instead of as a URI
			// parameter.
			operation.addParam("id", id + "");
		}
		
		return operation;
	}

	/**
	 * This function deletes a IconPic for the requested IconPic object
	 * 
	 * @param id
	 * @return 
	 */	
	public static Operation<Object> deleteIconPic(Number id) {

		// DELETE on the same "/iconpic" URL as the get and set calls; only the id says which
		// picture is meant.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			operation.addUriParam("id", id + "");
		}		
		return operation;
	}

	/**
	 * This function returns the base metadata for a IconPic for the requested IconPic object
	 * 
	 * @param id
	 * @return 
	 */	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		// This call returns a CMSBaseMetadataObject, so the metadata is bound to that type instead
		// of being returned as raw Object content.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/process/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			operation.addUriParam("id", id + "");
		}
		
		return operation;
	}

}
