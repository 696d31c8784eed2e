package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
* API wrapper for Tenant
*
*/
public class TenantAPI {

	/**
	 * API to get an instance of type Tenant matching the provided id or login name from the persistence store.
	 *
	 *
	 *@param tenantId for finding the Tenant

	 *@param tenantLoginName for finding the Tenant

	 *@param excludeAttributes while fetching the entity

	 *@param includeAttributes while fetching the entity

	 * @return TenantDTO
	 */
	public static Operation<TenantDTO> getTenant(Integer tenantId,String tenantLoginName,String[] excludeAttributes,String[] includeAttributes){
		// A single-entity GET; the result is one TenantDTO, so the list flag below stays FALSE.
		Operation<TenantDTO> operation = new Operation<>(TenantDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// All tenant requests take their prefix from BRBASEPrefixUtil rather than
		// CommonTLDPrefixUtil.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// tenantId and tenantLoginName are each optional and independent; if both are given, both
		// parameters are sent.
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		if(tenantLoginName != null) operation.addUriParam("tenantLoginName", tenantLoginName+"");
		// Attribute filters are sent only when their array is non-null; passing null means no
		// filter.
		if(excludeAttributes != null) operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null) operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * API to create new instance of Tenant into the persistence store.
	 *
	 *
	 *@param tenantDTO to be created.

	 *@param adminPassword sent in the X-ADMINPASS header

	 * @return TenantDTO
	 */
	public static Operation<TenantDTO> createTenant(String adminPassword,TenantDTO tenantDTO){
		// The argument order is password first, then DTO; callers must keep to that order because
		// both are positional.
		Operation<TenantDTO> operation = new Operation<>(TenantDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// The admin password travels in the X-ADMINPASS header and is left out entirely when null;
		// it never goes into the body.
		if(adminPassword != null) operation.addRequestHeader("X-ADMINPASS", adminPassword+"");
		operation.setMessage(tenantDTO);
		return operation;
	}

	/**
	 * API to update the provided instance of type TenantDTO with whatever is provided.
	 *
	 *
	 *@param tenantDTO to be updated.
	 * @return TenantDTO
	 */
	public static Operation<TenantDTO> updateTenant(TenantDTO tenantDTO){
		// This update sends one DTO, not a list, so it differs from the list-based updates in the
		// other wrappers.
		Operation<TenantDTO> operation = new Operation<>(TenantDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(tenantDTO);
		return operation;
	}

	/**
	 * API to get all instances of type TenantDTO from the persistence store.
	 *
	 *
	 *@param start
	 *@param range
	 *@param includeInactive

	 *@param excludeAttributes while fetching the entity

	 *@param includeAttributes while fetching the entity

	 * @return List<TenantDTO>
	 */
	public static Operation<List<TenantDTO>> getAllTenants(Integer start,Integer range,Boolean includeInactive,String[] excludeAttributes,String[] includeAttributes){
		// Typed by the element class while the method returns a list Operation; the TRUE list flag
		// below marks the list response.
		Operation operation = new Operation<>(TenantDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The listing uses the /all subpath, so it does not clash with the single-tenant GET on
		// the base path.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(start != null) operation.addUriParam("start", start+"");
		if(range != null) operation.addUriParam("range", range+"");
		// includeInactive is sent as "true" or "false" only when non-null; null leaves the choice
		// to the server.
		if(includeInactive != null) operation.addUriParam("includeInactive", includeInactive+"");
		if(excludeAttributes != null) operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null) operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * API to deactivate the instance of type TenantDTO.
	 *
	 *
	 * @return Object
	 */
	public static Operation<Object> deactivateTenant(){
		// No id or reason is taken; the DELETE goes to the bare tenant path with no parameters.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		return operation;
	}

	/**
	 * API to get the icon picture of the instance of type Tenant for the provided id.
	 *
	 *
	 *@param id of the object to get the picture
	 * @return Object
	 */
	public static Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// The id is sent as decimal text and only when non-null.
		if(id != null) operation.addUriParam("id", id+"");
		if(encodingType != null) operation.addUriParam("encodingType", encodingType+"");
		return operation;
	}
	
	/**
	 * API to set the icon picture of the instance of type Tenant for the provided id.
	 *
	 *
	 *@param id of the object for which the icon picture is provided
	 *
	 * @return Object
	 */
	public static Operation<Object> setIconpic(File file,Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is always attached, even when null; only id is conditional.
		operation.addParam("file", file);
		// The id goes through addParam together with the file, unlike the addUriParam used by get
		// and delete.
		if(id != null) operation.addParam("id", id+"");
		return operation;
	}
	
	/**
	 * API to delete the icon picture of the instance of type Tenant for the provided id.
	 *
	 *
	 *@param id of the object from which the icon picture need to be deleted
	 *
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// A null id produces a DELETE with no id parameter.
		if(id != null) operation.addUriParam("id", id+"");
		return operation;
	}

	/**
	 * Get Base Metadata for an object.
	 *
	 * @param id of the object
	 * @return CMSBaseMetadataObject
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Metadata is fetched from its own path and typed as CMSBaseMetadataObject.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null) operation.addUriParam("id", id+"");
		return operation;
	}

}
