/*
 * Builds request descriptors for a user's location on the tenant service and for an icon picture
 * attached to it. Each static method creates an Operation typed to the expected reply and tags it
 * with a new random UUID. It then sets the URL from the BRBASEPrefixUtil prefix plus a fixed path,
 * picks the HTTP method, and adds only the arguments that are not null. No state is shared between
 * calls, so the methods can run in any order, and each one only configures and returns its
 * Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantAddressDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class UserLocationAPI{
/**
 * Reads one TenantAddressDTO rather than a list, because the list flag is FALSE. A null userId
 * leaves the request with no userId parameter instead of sending the text null.
 */
public static  Operation < TenantAddressDTO > getUserGroup(Integer userId )

	{

        Operation < TenantAddressDTO > operation = new Operation < TenantAddressDTO >(TenantAddressDTO.class);
        // A fresh UUID on every call means two operations built from the same arguments still
        // carry different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/user/location/"+"v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        // The Integer becomes text through string concatenation, so userId 42 is sent as "42".
        if(userId != null)
        	operation.addUriParam("userId", ""+userId);
        return operation;
    }
/**
 * Uses the same path as getUserGroup but with PUT. Each id is checked on its own, so passing only
 * tenantAddressId sends just that one parameter.
 */
public static  Operation < Object > assignUserLocation(Integer userId ,Integer tenantAddressId)

	{

        Operation < Object > operation = new Operation < Object >(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/user/location/"+"v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if(userId != null)
        	operation.addUriParam("userId", ""+userId);
		if(tenantAddressId != null)
        	operation.addUriParam("tenantAddressId", ""+tenantAddressId);
        return operation;
    }
/**
 * A DELETE on the same path. reason is sent as a URI parameter unchanged and is simply left out
 * when null.
 */
public static  Operation < Object > deactivateUserLocation(Integer userId ,String reason)

	{

        Operation < Object > operation = new Operation < Object >(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/user/location/"+"v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(userId != null)
        	operation.addUriParam("userId", ""+userId);
		if(reason != null)
        	operation.addUriParam("reason", ""+reason);
        return operation;
    }
public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Appends v1/iconpic to the same base, so the path ends in /location/v1/iconpic.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/location/" + "v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		if(encodingType != null)
			operation.addUriParam("encodingType", ""+encodingType);
		return operation;
	}

/**
 * Uses addParam rather than addUriParam. file is added unconditionally, even when null, while id
 * is added only when present. A Number is stringified as it stands, so a Long 7 gives "7" but a
 * Double 7.0 gives "7.0".
 */
public static Operation<Object> setIconpic(File file,Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/location/" + "v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", ""+id);
		return operation;
	}

public static Operation<Object> deleteIconPic(Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/location/" + "v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}

/**
 * Typed to CMSBaseMetadataObject, with a path ending in iconpicbasemetadata instead of iconpic.
 */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation <CMSBaseMetadataObject> operation = new Operation <CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/location/" + "v1/" + "iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}
}
