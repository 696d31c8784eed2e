/*
 * Static factory methods that each build a request description for tenant user addresses and their
 * icon pictures, as an Operation object. Each Operation carries a random identifier, a URL made of
 * the prefix from BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method, a list flag,
 * optional URI parameters and an optional message. The class has no fields, so calls share no
 * state and can come in any order, and each Operation is configured and handed back to the caller.
 * Several methods share one path and differ only in the HTTP method set on the Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserAddressDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserAddressAPI{

	
	/**
	 * Builds a GET for a single address. Either id may be null, and a null id leaves its URI
	 * parameter out rather than sending it empty, so a call with both null targets the bare path.
	 */
	public static Operation<UserAddressDTO> getTenantAddress(Integer userAddressId,
		Integer userId){
		Operation<UserAddressDTO> userAddress_getTenantAddress = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		// Each call draws a new random UUID string, so two Operations built from the same
		// arguments still carry different identifiers.
		userAddress_getTenantAddress.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read at build time, so a change in what getTLDPrefix returns shows only in
		// Operations built after it.
		userAddress_getTenantAddress.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1");
		userAddress_getTenantAddress.setMethod(HttpRequestMethod.GET);
		userAddress_getTenantAddress.setIsListMessage(Boolean.FALSE);
		// Integers become text through string concatenation; for example, userAddressId 42 becomes
		// "42".
		if(userAddressId!=null){userAddress_getTenantAddress.addUriParam("userAddressId", ""+userAddressId);}
		if(userId!=null){userAddress_getTenantAddress.addUriParam("userId", ""+userId);}

			
		return userAddress_getTenantAddress;
	}

	
	/**
	 * Creates an address with POST. userId goes into the URI when present, and the DTO, even a
	 * null one, is passed to setMessage as the body.
	 */
	public static Operation<UserAddressDTO> createUserAddress(Integer userId,
		UserAddressDTO userAddress){
		Operation<UserAddressDTO> userAddress_createUserAddress = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_createUserAddress.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_createUserAddress.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1");
		userAddress_createUserAddress.setMethod(HttpRequestMethod.POST);
		userAddress_createUserAddress.setIsListMessage(Boolean.FALSE);
		if(userId!=null){userAddress_createUserAddress.addUriParam("userId", ""+userId);}
		userAddress_createUserAddress.setMessage(userAddress);
			
		return userAddress_createUserAddress;
	}

	
	/**
	 * Unlike create, this update takes no userId. Everything sent comes from the DTO body, which
	 * goes by PUT to the same v1 path used by get, create and deactivate.
	 */
	public static Operation<UserAddressDTO> updateUserAddress(UserAddressDTO userAddress){
		Operation<UserAddressDTO> userAddress_updateUserAddress = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_updateUserAddress.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_updateUserAddress.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1");
		userAddress_updateUserAddress.setMethod(HttpRequestMethod.PUT);
		userAddress_updateUserAddress.setIsListMessage(Boolean.FALSE);
		userAddress_updateUserAddress.setMessage(userAddress);
			
		return userAddress_updateUserAddress;
	}

	
	/**
	 * Lists a user's addresses from the /all path. includeInactive is an Integer, so it travels as
	 * its decimal text; for example, 1 becomes "1".
	 */
	public static Operation<List<UserAddressDTO>> getAllUserAddresses(Integer userId,
		Integer includeInactive){
		// The constructor gets the element class UserAddressDTO even though the declared type is a
		// List, and the list flag below is set to TRUE alongside it.
		Operation<List<UserAddressDTO>> userAddress_getAllUserAddresses = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_getAllUserAddresses.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_getAllUserAddresses.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1/all");
		userAddress_getAllUserAddresses.setMethod(HttpRequestMethod.GET);
		userAddress_getAllUserAddresses.setIsListMessage(Boolean.TRUE);
		if(userId!=null){userAddress_getAllUserAddresses.addUriParam("userId", ""+userId);}
		if(includeInactive!=null){userAddress_getAllUserAddresses.addUriParam("includeInactive", ""+includeInactive);}

			
		return userAddress_getAllUserAddresses;
	}

	
	/**
	 * Deactivation is sent as DELETE on the same path as the single-address GET. The reason is
	 * carried as a URI parameter, and no message is set.
	 */
	public static Operation<Object> deActivateUserAddress(Integer userAddressId,
		String reason){
		Operation<Object> userAddress_deActivateUserAddress = new Operation<>(Object.class);
		userAddress_deActivateUserAddress.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_deActivateUserAddress.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1");
		userAddress_deActivateUserAddress.setMethod(HttpRequestMethod.DELETE);
		userAddress_deActivateUserAddress.setIsListMessage(Boolean.FALSE);
		if(userAddressId!=null){userAddress_deActivateUserAddress.addUriParam("userAddressId", ""+userAddressId);}
		if(reason!=null){userAddress_deActivateUserAddress.addUriParam("reason", ""+reason);}

			
		return userAddress_deActivateUserAddress;
	}

	
	/**
	 * Criteria query with paging. start and range are sent only when non-null, as decimal text.
	 */
	public static Operation<List<UserAddressDTO>> getUserAddressList(String criteria,
		Integer start,
		Integer range,
		String[] excludeAttributes,
		String[] includeAttributes){
		Operation<List<UserAddressDTO>> userAddress_getUserAddressList = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_getUserAddressList.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_getUserAddressList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/criteria/v1");
		userAddress_getUserAddressList.setMethod(HttpRequestMethod.GET);
		userAddress_getUserAddressList.setIsListMessage(Boolean.TRUE);
		if(criteria!=null){userAddress_getUserAddressList.addUriParam("criteria", ""+criteria);}
		if(start!=null){userAddress_getUserAddressList.addUriParam("start", ""+start);}
		if(range!=null){userAddress_getUserAddressList.addUriParam("range", ""+range);}
		// Arrays are joined with commas, so {"street","city"} becomes "street,city". A null array
		// omits the parameter, while a non-null one, even an empty one, still adds it.
		if(excludeAttributes!=null){userAddress_getUserAddressList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userAddress_getUserAddressList.addUriParam("includeAttributes", String.join(",", includeAttributes));}

			
		return userAddress_getUserAddressList;
	}

	
	/**
	 * Bulk update uses the v2 path with PUT, and patchUpdateUserAddressList sends the same
	 * parameters and list body with PATCH. The attribute arrays are joined as in
	 * getUserAddressList.
	 */
	public static Operation<List<UserAddressDTO>> updateUserAddressList(String[] excludeAttributes,
		String[] includeAttributes,
		List<UserAddressDTO> userAddressList){
		Operation<List<UserAddressDTO>> userAddress_updateUserAddressList = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_updateUserAddressList.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_updateUserAddressList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v2");
		userAddress_updateUserAddressList.setMethod(HttpRequestMethod.PUT);
		userAddress_updateUserAddressList.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes!=null){userAddress_updateUserAddressList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userAddress_updateUserAddressList.addUriParam("includeAttributes", String.join(",", includeAttributes));}
		userAddress_updateUserAddressList.setMessage(userAddressList);
			
		return userAddress_updateUserAddressList;
	}

	
	public static Operation<List<UserAddressDTO>> patchUpdateUserAddressList(String[] excludeAttributes,
		String[] includeAttributes,
		List<UserAddressDTO> userAddressList){
		Operation<List<UserAddressDTO>> userAddress_patchUpdateUserAddressList = new Operation<>(com.quavedex.bridge.platform.dto.UserAddressDTO.class);
		userAddress_patchUpdateUserAddressList.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_patchUpdateUserAddressList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v2");
		userAddress_patchUpdateUserAddressList.setMethod(HttpRequestMethod.PATCH);
		userAddress_patchUpdateUserAddressList.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes!=null){userAddress_patchUpdateUserAddressList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userAddress_patchUpdateUserAddressList.addUriParam("includeAttributes", String.join(",", includeAttributes));}
		userAddress_patchUpdateUserAddressList.setMessage(userAddressList);
			
		return userAddress_patchUpdateUserAddressList;
	}

	
	/**
	 * Reads the icon picture for an id. The result is typed only as Object, and id and
	 * encodingType are each added as URI parameters when non-null.
	 */
	public static Operation<Object> getIconpic(Number id,
		String encodingType){
		Operation<Object> userAddress_getIconpic = new Operation<>(Object.class);
		userAddress_getIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_getIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1/iconpic");
		userAddress_getIconpic.setMethod(HttpRequestMethod.GET);
		userAddress_getIconpic.setIsListMessage(Boolean.FALSE);
		// id is a Number, so its text follows the runtime type: Integer 7 gives "7" but Double 7.0
		// gives "7.0".
		if(id!=null){userAddress_getIconpic.addUriParam("id", ""+id);}
		if(encodingType!=null){userAddress_getIconpic.addUriParam("encodingType", ""+encodingType);}

			
		return userAddress_getIconpic;
	}

	
	/**
	 * Upload differs from the other icon calls because file and id go through addParam instead of
	 * addUriParam. file is added even when null, while id is added only when non-null.
	 */
	public static Operation<Object> setIconpic(File file,
		Number id){
		Operation<Object> userAddress_setIconpic = new Operation<>(Object.class);
		userAddress_setIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_setIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1/iconpic");
		userAddress_setIconpic.setMethod(HttpRequestMethod.PUT);
		userAddress_setIconpic.setIsListMessage(Boolean.FALSE);
		userAddress_setIconpic.addParam("file", file);
		// id is passed as its string form, not as the Number itself, using the same concatenation
		// as the URI parameters.
		if(id!=null){userAddress_setIconpic.addParam("id", ""+id);}

			
		return userAddress_setIconpic;
	}

	
	/**
	 * Removes the icon with DELETE on the iconpic path also used for reading and upload, so only
	 * the HTTP method separates the three calls.
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> userAddress_deleteIconPic = new Operation<>(Object.class);
		userAddress_deleteIconPic.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_deleteIconPic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1/iconpic");
		userAddress_deleteIconPic.setMethod(HttpRequestMethod.DELETE);
		userAddress_deleteIconPic.setIsListMessage(Boolean.FALSE);
		if(id!=null){userAddress_deleteIconPic.addUriParam("id", ""+id);}

			
		return userAddress_deleteIconPic;
	}

	
	/**
	 * Icon metadata has its own path, and its result is typed as CMSBaseMetadataObject rather than
	 * Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> userAddress_getIconpicBaseMetadata = new Operation<>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
		userAddress_getIconpicBaseMetadata.setOperationIdentifier(UUID.randomUUID().toString());
		userAddress_getIconpicBaseMetadata.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/address/v1/iconpicbasemetadata");
		userAddress_getIconpicBaseMetadata.setMethod(HttpRequestMethod.GET);
		userAddress_getIconpicBaseMetadata.setIsListMessage(Boolean.FALSE);
		if(id!=null){userAddress_getIconpicBaseMetadata.addUriParam("id", ""+id);}

			
		return userAddress_getIconpicBaseMetadata;
	}

}
