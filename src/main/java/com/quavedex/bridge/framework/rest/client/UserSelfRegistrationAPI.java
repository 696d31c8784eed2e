/*
 * Builds request descriptors for users who register and activate themselves, plus icon picture
 * calls for the same resource. Each method returns a fresh Operation with a random identifier and
 * a URL built from the BRBASEPrefixUtil prefix. Arguments are split between URI parameters and
 * request headers, and a null argument is never added to either. Creating a user carries the DTO
 * as body and a secret in a header. Activation by id carries its one-time values in headers, while
 * activation by name uses only URI parameters.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserSelfRegistrationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class UserSelfRegistrationAPI{
/**
 * tenantName goes into the URI parameters, but pass travels in the X-PASS header and so is not
 * part of the URL. The DTO is passed to setMessage even when it is null.
 */
public static  Operation < UserSelfRegistrationDTO > createUser(String tenantName ,String pass ,UserSelfRegistrationDTO userSelfRegistrationDTO )

	{

        Operation < UserSelfRegistrationDTO > operation = new Operation < UserSelfRegistrationDTO >(UserSelfRegistrationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/user/selfregistration/"+"/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(tenantName != null)
        	operation.addUriParam("tenantName", ""+tenantName);
		if(pass != null)
        	operation.addRequestHeader("X-PASS", ""+pass);
		operation.setMessage(userSelfRegistrationDTO);
        return operation;
    }
/**
 * Only userId is a URI parameter. otp, modKey and tenantName are sent as headers named exactly so,
 * each skipped when null. The reply is typed as a plain String.
 */
public static  Operation < String > activateUser(Integer userId ,String otp ,String modKey ,String tenantName)

	{

        Operation < String > operation = new Operation < String >(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/user/selfregistration/"+"/v1/"+"activate");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(userId != null)
        	operation.addUriParam("userId", ""+userId);
		if(otp != null)
        	operation.addRequestHeader("otp", ""+otp);
		if(modKey != null)
        	operation.addRequestHeader("modKey", ""+modKey);
		if(tenantName != null)
        	operation.addRequestHeader("tenantName", ""+tenantName);
        return operation;
    }
/**
 * Unlike activateUser, both userName and tenantName go as URI parameters, and the reply is typed
 * as a UserSelfRegistrationDTO.
 */
public static  Operation < UserSelfRegistrationDTO > activateInactiveUser(String userName ,String tenantName)

	{

        Operation < UserSelfRegistrationDTO > operation = new Operation < UserSelfRegistrationDTO >(UserSelfRegistrationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/user/selfregistration/"+"/v1/"+"activateinactive");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(userName != null)
        	operation.addUriParam("userName", ""+userName);
		if(tenantName != null)
        	operation.addUriParam("tenantName", ""+tenantName);
        return operation;
    }
public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon path is the base followed by /v1/iconpic, ending in
		// /api/user/selfregistration/v1/iconpic.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/user/selfregistration" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		if(encodingType != null)
			operation.addUriParam("encodingType", ""+encodingType);
		return operation;
	}

/**
 * file is added through addParam unconditionally, and id only when present. A Number id is
 * stringified as it stands, so an Integer 3 is sent as "3".
 */
public static Operation<Object> setIconpic(File file,Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/user/selfregistration" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", ""+id);
		return operation;
	}

/**
 * A DELETE carrying only the optional id; a null id leaves the request without parameters.
 */
public static Operation<Object> deleteIconPic(Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/user/selfregistration" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}

/**
 * Reads metadata for the icon as a CMSBaseMetadataObject from the iconpicbasemetadata path, with
 * the same optional id.
 */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation <CMSBaseMetadataObject> operation = new Operation <CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/user/selfregistration" + "/v1/" + "iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}
}
