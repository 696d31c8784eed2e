package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantAddressDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
* API wrapper for TenantAddress
*
*/
public class TenantAddressAPI {

	/**
	 * API to create new instance of TenantAddressDTO into the persistence store.
	 *
	 *
	 *@param tenantId by which the entity is added

	 *@param tenantAddressDTO to be created.
	 * @return TenantAddressDTO
	 */
	public static Operation<TenantAddressDTO> createTenantAddress(Integer tenantId,TenantAddressDTO tenantAddressDTO){
		// A single address is created under the tenant given by tenantId.
		Operation<TenantAddressDTO> operation = new Operation<>(TenantAddressDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Addresses live under the tenant path with their own /address segment and take their
		// prefix from BRBASEPrefixUtil.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// tenantId is a query parameter and is left out when null; the address itself goes in the
		// body.
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		operation.setMessage(tenantAddressDTO);
		return operation;
	}

	/**
	 * API to update the provided instance of type TenantAddressDTO with whatever is provided.
	 *
	 *
	 *@param tenantId for the entity which is updated

	 *@param tenantAddressDTO to be updated.
	 * @return TenantAddressDTO
	 */
	public static Operation<TenantAddressDTO> updateTenantAddress(Integer tenantId,TenantAddressDTO tenantAddressDTO){
		// Update mirrors create: same path, one DTO in the body, and an optional tenantId
		// parameter.
		Operation<TenantAddressDTO> operation = new Operation<>(TenantAddressDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		operation.setMessage(tenantAddressDTO);
		return operation;
	}

	/**
	 * API to get all instances of type TenantAddressDTO from the persistence store.
	 *
	 *
	 *@param tenantId for the entity to be fetched

	 * @return List<TenantAddressDTO>
	 */
	public static Operation<List<TenantAddressDTO>> getAllTenantAddresses(Integer tenantId){
		// Typed by the element class; the list flag set below marks the response as a list of
		// addresses.
		Operation operation = new Operation<>(TenantAddressDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// /all separates listing from the single-address GET on the base path.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// tenantId is the only filter; without it the request carries no parameters.
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		return operation;
	}

	/**
	 * API to fetch an instance of TenantAddress by id
	 *
	 *
	 *@param tenantAddressId of the object
	 *@param tenantId for the entity to be fetched

	 * @return TenantAddressDTO
	 */
	public static Operation<TenantAddressDTO> getTenantAddress(Integer tenantAddressId,Integer tenantId){
		// The single-address GET shares the base path with create and update; it is told apart by
		// the method and the parameters.
		Operation<TenantAddressDTO> operation = new Operation<>(TenantAddressDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// Both ids are optional and are sent independently as decimal text.
		if(tenantAddressId != null) operation.addUriParam("tenantAddressId", tenantAddressId+"");
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		return operation;
	}

	/**
	 * API to deactivate the instance of type TenantAddressDTO with the given id.
	 *
	 *
	 *@param tenantAddressId of the object to be deactivated
	 *@param tenantId for the entity to be deactivated
	 *@param reason for the deactivation

	 * @return Object
	 */
	public static Operation<Object> deActivateTenantAddress(Integer tenantAddressId,Integer tenantId,String reason){
		// Deactivation shares the base path and is selected by the DELETE method.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// Each of the three parameters is added only when non-null, so any subset may be sent.
		if(tenantAddressId != null) operation.addUriParam("tenantAddressId", tenantAddressId+"");
		if(tenantId != null) operation.addUriParam("tenantId", tenantId+"");
		// reason is passed as plain text in the query.
		if(reason != null) operation.addUriParam("reason", reason+"");
		return operation;
	}

	/**
	 * API to get the icon picture of the instance of type TenantAddress for the provided id.
	 *
	 *
	 *@param id of the object to get the picture
	 * @return Object
	 */
	public static Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// Both id and encodingType are optional query parameters.
		if(id != null) operation.addUriParam("id", id+"");
		if(encodingType != null) operation.addUriParam("encodingType", encodingType+"");
		return operation;
	}
	
	/**
	 * API to set the icon picture of the instance of type TenantAddress for the provided id.
	 *
	 *
	 *@param id of the object for which the icon picture is provided
	 *
	 * @return Object
	 */
	public static Operation<Object> setIconpic(File file,Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is attached unconditionally, so a null file still adds a "file" entry.
		operation.addParam("file", file);
		// The id goes through addParam with the file, not addUriParam.
		if(id != null) operation.addParam("id", id+"");
		return operation;
	}
	
	/**
	 * API to delete the icon picture of the instance of type TenantAddressDTO for the provided id.
	 *
	 *
	 *@param id of the object from which the icon picture need to be deleted
	 *
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// A null id leaves the DELETE without an id parameter.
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
		// Metadata has its own path and returns a CMSBaseMetadataObject, not the picture itself.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/address/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null) operation.addUriParam("id", id+"");
		return operation;
	}

}
