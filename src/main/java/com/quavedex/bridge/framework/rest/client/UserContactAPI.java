/*
 * Static factory methods that describe requests about tenant user contacts and their icon
 * pictures, each returned as a configured Operation. Every method follows one recipe: a fresh
 * random UUID identifier, a URL of the BRBASEPrefixUtil.getTLDPrefix() prefix plus a fixed path,
 * an HTTP method, a list flag, then URI parameters for non-null arguments and a message for DTO
 * arguments. The class keeps no fields, so calls are independent and need no order. The v1 contact
 * path serves get, update, create and deactivate under different HTTP methods, while bulk PUT and
 * PATCH share the v2 path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserContactDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserContactAPI{

	
	/**
	 * Fetches one contact by GET. userContactId and userId are each optional, and a null value
	 * omits its URI parameter instead of sending an empty one.
	 */
	public static Operation<UserContactDTO> getUserContact(Integer userContactId,
		Integer userId){
		Operation<UserContactDTO> userContact_getUserContact = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		// A new random UUID per call keeps Operations from repeated identical calls
		// distinguishable by identifier.
		userContact_getUserContact.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_getUserContact.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1");
		userContact_getUserContact.setMethod(HttpRequestMethod.GET);
		userContact_getUserContact.setIsListMessage(Boolean.FALSE);
		// Integers become text by concatenation; for example, userContactId 15 is sent as "15".
		if(userContactId!=null){userContact_getUserContact.addUriParam("userContactId", ""+userContactId);}
		if(userId!=null){userContact_getUserContact.addUriParam("userId", ""+userId);}

			
		return userContact_getUserContact;
	}

	
	/**
	 * Single-contact update by PUT on the v1 path. The DTO body is the only input, and no URI
	 * parameters are added.
	 */
	public static Operation<UserContactDTO> updateUserContactDTO(UserContactDTO userContact){
		Operation<UserContactDTO> userContact_updateUserContactDTO = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_updateUserContactDTO.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_updateUserContactDTO.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1");
		userContact_updateUserContactDTO.setMethod(HttpRequestMethod.PUT);
		userContact_updateUserContactDTO.setIsListMessage(Boolean.FALSE);
		userContact_updateUserContactDTO.setMessage(userContact);
			
		return userContact_updateUserContactDTO;
	}

	
	/**
	 * Lists a user's contacts from the /all path. includeInactive is a Boolean here, so it is sent
	 * as "true" or "false", unlike the address version, which takes an Integer.
	 */
	public static Operation<List<UserContactDTO>> getAllUserContacts(Integer userId,
		Boolean includeInactive){
		// The constructor receives the element class UserContactDTO while the declared type is a
		// List, paired with the TRUE list flag set below.
		Operation<List<UserContactDTO>> userContact_getAllUserContacts = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_getAllUserContacts.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_getAllUserContacts.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/all");
		userContact_getAllUserContacts.setMethod(HttpRequestMethod.GET);
		userContact_getAllUserContacts.setIsListMessage(Boolean.TRUE);
		if(userId!=null){userContact_getAllUserContacts.addUriParam("userId", ""+userId);}
		if(includeInactive!=null){userContact_getAllUserContacts.addUriParam("includeInactive", ""+includeInactive);}

			
		return userContact_getAllUserContacts;
	}

	
	/**
	 * Creates a contact by POST. userId travels as a URI parameter when present, and the DTO goes
	 * to setMessage as the body.
	 */
	public static Operation<UserContactDTO> createUserContact(Integer userId,
		UserContactDTO userContact){
		Operation<UserContactDTO> userContact_createUserContact = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_createUserContact.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_createUserContact.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1");
		userContact_createUserContact.setMethod(HttpRequestMethod.POST);
		userContact_createUserContact.setIsListMessage(Boolean.FALSE);
		if(userId!=null){userContact_createUserContact.addUriParam("userId", ""+userId);}
		userContact_createUserContact.setMessage(userContact);
			
		return userContact_createUserContact;
	}

	
	/**
	 * Deactivation is a DELETE on the v1 path with the id and reason as URI parameters. No message
	 * is set, and each parameter is skipped when null.
	 */
	public static Operation<Object> deActivateUserContact(Integer userContactId,
		String reason){
		Operation<Object> userContact_deActivateUserContact = new Operation<>(Object.class);
		userContact_deActivateUserContact.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_deActivateUserContact.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1");
		userContact_deActivateUserContact.setMethod(HttpRequestMethod.DELETE);
		userContact_deActivateUserContact.setIsListMessage(Boolean.FALSE);
		if(userContactId!=null){userContact_deActivateUserContact.addUriParam("userContactId", ""+userContactId);}
		if(reason!=null){userContact_deActivateUserContact.addUriParam("reason", ""+reason);}

			
		return userContact_deActivateUserContact;
	}

	
	/**
	 * Searches contacts by value on the /byValue path and returns a list. contactValues is one
	 * String sent unchanged, so any separators inside it pass through as they are.
	 */
	public static Operation<List<UserContactDTO>> findUserContactByValue(String contactValues,
		Boolean primary){
		Operation<List<UserContactDTO>> userContact_findUserContactByValue = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_findUserContactByValue.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_findUserContactByValue.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/byValue");
		userContact_findUserContactByValue.setMethod(HttpRequestMethod.GET);
		userContact_findUserContactByValue.setIsListMessage(Boolean.TRUE);
		if(contactValues!=null){userContact_findUserContactByValue.addUriParam("contactValues", ""+contactValues);}
		// primary is a Boolean, so its text is "true" or "false"; when it is null, the parameter
		// is left out.
		if(primary!=null){userContact_findUserContactByValue.addUriParam("primary", ""+primary);}

			
		return userContact_findUserContactByValue;
	}

	
	/**
	 * Criteria query with optional paging and attribute filters. Each argument adds its URI
	 * parameter only when non-null.
	 */
	public static Operation<List<UserContactDTO>> getUserContactList(String criteria,
		Integer start,
		Integer range,
		String[] excludeAttributes,
		String[] includeAttributes){
		Operation<List<UserContactDTO>> userContact_getUserContactList = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_getUserContactList.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_getUserContactList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/criteria/v1");
		userContact_getUserContactList.setMethod(HttpRequestMethod.GET);
		userContact_getUserContactList.setIsListMessage(Boolean.TRUE);
		if(criteria!=null){userContact_getUserContactList.addUriParam("criteria", ""+criteria);}
		if(start!=null){userContact_getUserContactList.addUriParam("start", ""+start);}
		if(range!=null){userContact_getUserContactList.addUriParam("range", ""+range);}
		// Arrays are comma-joined, so {"email","phone"} becomes "email,phone". A non-null empty
		// array still adds the parameter.
		if(excludeAttributes!=null){userContact_getUserContactList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userContact_getUserContactList.addUriParam("includeAttributes", String.join(",", includeAttributes));}

			
		return userContact_getUserContactList;
	}

	
	/**
	 * Bulk update by PUT on the v2 path with the list as the body. The include and exclude arrays
	 * are joined as in getUserContactList.
	 */
	public static Operation<List<UserContactDTO>> updateUserContactList(String[] excludeAttributes,
		String[] includeAttributes,
		List<UserContactDTO> userContactList){
		Operation<List<UserContactDTO>> userContact_updateUserContactList = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_updateUserContactList.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_updateUserContactList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v2");
		userContact_updateUserContactList.setMethod(HttpRequestMethod.PUT);
		userContact_updateUserContactList.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes!=null){userContact_updateUserContactList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userContact_updateUserContactList.addUriParam("includeAttributes", String.join(",", includeAttributes));}
		userContact_updateUserContactList.setMessage(userContactList);
			
		return userContact_updateUserContactList;
	}

	
	/**
	 * PATCH twin of updateUserContactList, with the same v2 path, attribute parameters, list body
	 * and TRUE list flag.
	 */
	public static Operation<List<UserContactDTO>> patchUpdateUserContactList(String[] excludeAttributes,
		String[] includeAttributes,
		List<UserContactDTO> userContactList){
		Operation<List<UserContactDTO>> userContact_patchUpdateUserContactList = new Operation<>(com.quavedex.bridge.platform.dto.UserContactDTO.class);
		userContact_patchUpdateUserContactList.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_patchUpdateUserContactList.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v2");
		userContact_patchUpdateUserContactList.setMethod(HttpRequestMethod.PATCH);
		userContact_patchUpdateUserContactList.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes!=null){userContact_patchUpdateUserContactList.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userContact_patchUpdateUserContactList.addUriParam("includeAttributes", String.join(",", includeAttributes));}
		userContact_patchUpdateUserContactList.setMessage(userContactList);
			
		return userContact_patchUpdateUserContactList;
	}

	
	/**
	 * Reads a contact's icon picture as an untyped Object. id and encodingType become URI
	 * parameters when non-null.
	 */
	public static Operation<Object> getIconpic(Number id,
		String encodingType){
		Operation<Object> userContact_getIconpic = new Operation<>(Object.class);
		userContact_getIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_getIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/iconpic");
		userContact_getIconpic.setMethod(HttpRequestMethod.GET);
		userContact_getIconpic.setIsListMessage(Boolean.FALSE);
		// id is a Number, so its text depends on the runtime type: Integer 3 gives "3" but Double
		// 3.0 gives "3.0".
		if(id!=null){userContact_getIconpic.addUriParam("id", ""+id);}
		if(encodingType!=null){userContact_getIconpic.addUriParam("encodingType", ""+encodingType);}

			
		return userContact_getIconpic;
	}

	
	/**
	 * Upload sends file and id through addParam rather than addUriParam. file is added
	 * unconditionally, even when null, and id only when non-null.
	 */
	public static Operation<Object> setIconpic(File file,
		Number id){
		Operation<Object> userContact_setIconpic = new Operation<>(Object.class);
		userContact_setIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_setIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/iconpic");
		userContact_setIconpic.setMethod(HttpRequestMethod.PUT);
		userContact_setIconpic.setIsListMessage(Boolean.FALSE);
		userContact_setIconpic.addParam("file", file);
		if(id!=null){userContact_setIconpic.addParam("id", ""+id);}

			
		return userContact_setIconpic;
	}

	
	/**
	 * DELETE on the shared iconpic path; reading, upload and removal differ only by HTTP method.
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> userContact_deleteIconPic = new Operation<>(Object.class);
		userContact_deleteIconPic.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_deleteIconPic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/iconpic");
		userContact_deleteIconPic.setMethod(HttpRequestMethod.DELETE);
		userContact_deleteIconPic.setIsListMessage(Boolean.FALSE);
		if(id!=null){userContact_deleteIconPic.addUriParam("id", ""+id);}

			
		return userContact_deleteIconPic;
	}

	
	/**
	 * Icon metadata uses its own path and the CMSBaseMetadataObject result type instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> userContact_getIconpicBaseMetadata = new Operation<>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
		userContact_getIconpicBaseMetadata.setOperationIdentifier(UUID.randomUUID().toString());
		userContact_getIconpicBaseMetadata.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/contact/v1/iconpicbasemetadata");
		userContact_getIconpicBaseMetadata.setMethod(HttpRequestMethod.GET);
		userContact_getIconpicBaseMetadata.setIsListMessage(Boolean.FALSE);
		if(id!=null){userContact_getIconpicBaseMetadata.addUriParam("id", ""+id);}

			
		return userContact_getIconpicBaseMetadata;
	}

}
