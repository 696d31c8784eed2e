/*
 * Builds, without sending anything, the request descriptors for the session endpoints: login,
 * logout, password change and reset, OTP, user name, language, current tenant and profile icon
 * picture. Each static method creates a new Operation, gives it a random UUID identifier, a URL
 * made of BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag, then
 * adds headers, URI parameters or a message body from its arguments. Arguments that are null are
 * simply left out. No state is shared between calls, so the methods can be called in any order and
 * each returns an independent Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.IETaggingDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.OTPNotificationParametersDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * The class has no fields and every member is static, so it only acts as a holder for these
 * factory methods.
 */
public class IESecurityAPI {
	
/**
*	The login method.
*@param user 
*@param password
*@param appId
*@param appKey
*@param appVersion
*@param deviceId
*/
	public static Operation<Object> login(BigDecimal user, String password, Integer appId, String appKey, String appVersion, String deviceId){
		// Object.class matches the Operation<Object> return type, so no specific DTO class is
		// named for the reply.
		Operation<Object> operation = new Operation<>(Object.class);
		// A new random UUID is drawn on every call, so two operations built from identical
		// arguments still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read on each call, so a change in what getTLDPrefix returns affects
		// operations built afterwards but not ones already built; the path begins with '/', so no
		// separator is added between the two parts.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1");
		// The same path is used with DELETE by logout, so the HTTP method alone separates opening
		// and closing a session.
		operation.setMethod(HttpRequestMethod.POST);
		// False marks a single-object reply; getTaggedTenants is the only method here that sets it
		// to true.
		operation.setIsListMessage(false);
		// Each header is added only for a non-null argument, so a null argument leaves the header
		// out instead of sending the text "null". user+"" uses BigDecimal.toString, which can give
		// scientific notation: new BigDecimal("1E+3") is sent as "1E+3", not "1000".
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		if(password != null)
			operation.addRequestHeader("X-PASS", password+"");
		// Integer concatenation gives plain decimal text, for example 7 becomes "7".
		if(appId != null)
			operation.addRequestHeader("X-APPID", appId+"");
		if(appKey != null)
			operation.addRequestHeader("X-APPKEY", appKey+"");
		if(appVersion != null)
			operation.addRequestHeader("X-APPVERSION", appVersion+"");
		if(deviceId != null)
			operation.addRequestHeader("X-DEVICEID", deviceId+"");
		// The caller receives the configured operation and is responsible for running it.
		return operation;
	}
	
/**
*	The login method.
*@param typeValue 
*@param type
*@param password
*@param appId
*@param appKey
*@param appVersion
*@param deviceId
*/
	public static Operation<Object> login(String typeValue, String type, String password, Integer appId, String appKey, String appVersion, String deviceId){
		// This overload names the account by a type and value pair in headers instead of a numeric
		// user, and it posts to the v2 path.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v2");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// The header names here match the ones setNewPassword and getForgotPassword use for the
		// same pair, so one type and value can be passed unchanged through login and reset.
		if(typeValue != null)
			operation.addRequestHeader("X-TYPEVALUE", typeValue+"");
		if(type != null)
			operation.addRequestHeader("X-TYPE", type+"");
		if(password != null)
			operation.addRequestHeader("X-PASS", password+"");
		if(appId != null)
			operation.addRequestHeader("X-APPID", appId+"");
		if(appKey != null)
			operation.addRequestHeader("X-APPKEY", appKey+"");
		if(appVersion != null)
			operation.addRequestHeader("X-APPVERSION", appVersion+"");
		if(deviceId != null)
			operation.addRequestHeader("X-DEVICEID", deviceId+"");
		return operation;
	}
	
/**
*	The changePassword method.
*@param oldPassword 
*@param newPassword
*/
	public static Operation<Object> changePassword(String oldPassword, String newPassword){
		// No user argument is taken; the operation carries only the old and new password headers.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/pass");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// If either password is null, its header is left out and only the other one is sent.
		if(oldPassword != null)
			operation.addRequestHeader("X-OLDPASS", oldPassword+"");
		if(newPassword != null)
			operation.addRequestHeader("X-NEWPASS", newPassword+"");
		return operation;
	}
	
/**
*	The logout method.
*/
	public static Operation<Object> logout(){
		// No headers or parameters are added, so every logout operation differs only in its
		// identifier.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		return operation;
	}
	
/**
*	The getForgotPasswordKey method.
*@param user
*/
	public static Operation<String> getForgotPasswordKey(BigDecimal user){
		// The reply is declared as String, and the GET goes to /v1/pass, the same path
		// changePassword posts to and the three-argument setNewPassword puts to.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/pass");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		return operation;
	}
	
/**
*	The setNewPassword method.
*@param key
*@param otp
*@param type
*@param typeValue
*@param newPassword
*/
	public static Operation<String> setNewPassword(String key, String otp, String type, String typeValue, String newPassword){
		// Of the three setNewPassword overloads, this one is chosen by its five parameters; key
		// and OTP go into the URI while identity and new password go into headers.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/setnewpassword");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		if(key != null)
			operation.addUriParam("key", key+"");
		// The parameter name is upper case "OTP", unlike the lower case "key" beside it.
		if(otp != null)
			operation.addUriParam("OTP", otp+"");
		if(type != null)
			operation.addRequestHeader("X-TYPE", type+"");
		if(typeValue != null)
			operation.addRequestHeader("X-TYPEVALUE", typeValue+"");
		if(newPassword != null)
			operation.addRequestHeader("X-NEWPASS", newPassword+"");
		return operation;
	}
	
/**
*	The setNewPassword method.
*@param key
*@param otp
*@param user
*@param newPassword
*@return the string.
*/
	public static Operation<String> setNewPassword(String key, String otp, String user, String newPassword){
		// The user here is a String, while the three-argument overload takes a BigDecimal, so the
		// argument count and the user's type decide which path is called: v2/pass here, v1/pass
		// there.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This is the same path that the two-argument getForgotPassword posts to.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v2/pass");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		if(key != null)
			operation.addUriParam("key", key+"");
		if(otp != null)
			operation.addUriParam("OTP", otp+"");
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		if(newPassword != null)
			operation.addRequestHeader("X-NEWPASS", newPassword+"");
		return operation;
	}
	
/**
*	The setNewPassword method.
*@param key
*@param user
*@param newPassword
*/
	public static Operation<String> setNewPassword(String key, BigDecimal user, String newPassword){
		// No OTP parameter exists in this overload; only the key, user and new password are sent.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/pass");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		if(key != null)
			operation.addUriParam("key", key+"");
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		if(newPassword != null)
			operation.addRequestHeader("X-NEWPASS", newPassword+"");
		return operation;
	}
	
/**
*	The getOtp method.
*@param user
*@return the string.
*/
	public static Operation<String> getOtp(BigDecimal user){
		// The user goes in the X-USER header, written the same way as in login and
		// getForgotPasswordKey.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/otp");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		return operation;
	}
	
/**
*	The changeUserName method.
*@param userName
*/
	public static Operation<Object> changeUserName(String userName){
		// The new name is sent in the X-TYPEVALUE header, the same header the v2 login uses for
		// its typeValue.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/changeusername");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(userName != null)
			operation.addRequestHeader("X-TYPEVALUE", userName+"");
		return operation;
	}
	
/**
*	The changeIELanguage method.
*@param langCode
*/
	public static Operation<Object> changeIELanguage(String langCode){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The same path is read with GET by getCurrentIELanguage, so the POST here and that GET
		// address one resource.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession//lang/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// With a null langCode the POST is built with no parameter at all.
		if(langCode != null)
			operation.addUriParam("langCode", langCode+"");
		return operation;
	}
	
/**
*	The aliasLogin method.
*@param user
*@param password
*@param appId
*@param appKey
*@param appVersion
*@param deviceId
*/
	public static Operation<Object> aliasLogin(String user, String password, Integer appId, String appKey, String appVersion, String deviceId){
		// The headers are those of the first login overload, but the user is a String and the path
		// ends in /alias.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/alias");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		if(password != null)
			operation.addRequestHeader("X-PASS", password+"");
		if(appId != null)
			operation.addRequestHeader("X-APPID", appId+"");
		if(appKey != null)
			operation.addRequestHeader("X-APPKEY", appKey+"");
		if(appVersion != null)
			operation.addRequestHeader("X-APPVERSION", appVersion+"");
		if(deviceId != null)
			operation.addRequestHeader("X-DEVICEID", deviceId+"");
		return operation;
	}
	
/**
*	The getForgotPassword method.
*@param user
*@param otpParameters
*/
	public static Operation<String> getForgotPassword(String user, OTPNotificationParametersDTO otpParameters){
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v2/pass");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(user != null)
			operation.addRequestHeader("X-USER", user+"");
		// setMessage is called without a null check, so whatever otpParameters holds, null
		// included, is handed to the operation as its body.
		operation.setMessage(otpParameters);
		return operation;
	}
	
/**
*	The getForgotPassword method.
*@param type
*@param typeValue
*@param otpParameters
*/
	public static Operation<String> getForgotPassword(String type, String typeValue, OTPNotificationParametersDTO otpParameters){
		// This overload is chosen by its three parameters and posts to /v1/forgotPassword instead
		// of v2/pass.
		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/forgotPassword");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(type != null)
			operation.addRequestHeader("X-TYPE", type+"");
		if(typeValue != null)
			operation.addRequestHeader("X-TYPEVALUE", typeValue+"");
		// As in the other overload, the body is set even when otpParameters is null.
		operation.setMessage(otpParameters);
		return operation;
	}
	
/**
*	The setCurrentTenant method.
*@param tenantId
*/
	public static Operation<Object> setCurrentTenant(Integer tenantId){
		// The tenant id goes in a lower case "tenantid" parameter, and the POST uses the same path
		// that getCurrentTenant reads with GET.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/tenant");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(tenantId != null)
			operation.addUriParam("tenantid", tenantId+"");
		return operation;
	}
	
	
/**
*	The getCurrentTenant method.
*@param excludeAttributes
*@param includeAttributes
*@return the tenant object.
*/
	public static Operation<CustomTenantDTO> getCurrentTenant(String[] excludeAttributes, String[] includeAttributes){
		// The reply is declared as a single CustomTenantDTO, matching the false list flag below.
		Operation<CustomTenantDTO> operation = new Operation<>(CustomTenantDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/tenant");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// The attribute arrays are sent as their names joined with commas.
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		// Only null arrays are skipped: an empty array joins to "" and is still sent, and a null
		// element joins as the text "null", so {"a", null} becomes "a,null".
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}
	
	
/**
*	The getTaggedTenants method.
*@param excludeAttributes
*@param includeAttributes
*@return the tagging object.
*/
	public static Operation<List<IETaggingDTO>> getTaggedTenants(String[] excludeAttributes, String[] includeAttributes){
		// raw type: the element class is passed, the result is a list
		Operation operation = new Operation<>(IETaggingDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/tenant/all");
		operation.setMethod(HttpRequestMethod.GET);
		// True marks a list reply; with the element class IETaggingDTO this is what backs the
		// List<IETaggingDTO> return type.
		operation.setIsListMessage(true);
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}
	
	
/**
*	The getCurrentIELanguage method.
*@param excludeAttributes
*@param includeAttributes
*@return the lang object.
*/
	public static Operation<LanguageDTO> getCurrentIELanguage(String[] excludeAttributes, String[] includeAttributes){
		// The reply is declared as a single LanguageDTO, read from the path changeIELanguage posts
		// to.
		Operation<LanguageDTO> operation = new Operation<>(LanguageDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession//lang/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}
	
	
/**
*	The getIconpic method.
*@param id
*@param encodingType
*@return the iconpic object.
*/
	public static Operation<Object> getIconpic(Number id, String encodingType){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// id+"" follows the runtime Number type: an Integer 5 gives "5" but a Double 5.0 gives
		// "5.0".
		if(id != null)
			operation.addUriParam("id", id+"");
		if(encodingType != null)
			operation.addUriParam("encodingType", encodingType+"");
		return operation;
	}
	
	
/**
*	The setIconpic method.
*@param file
*@param id
*/
	public static Operation<Object> setIconpic(File file, Number id){
		// The PUT goes to the same path getIconpic reads and deleteIconPic deletes, so the HTTP
		// method picks the action.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// addParam is used here instead of addUriParam, and the file is added without a null check
		// while the id below is added only when non-null.
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", id+""); 
		return operation;
	}
	
	
/**
*	The deleteIconPic method.
*@param id
*/
	public static Operation<Object> deleteIconPic(Number id){
		// The id is the only parameter; with a null id the DELETE is built without it.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id+"");
		return operation;
	}
	
	
/**
*	The getIconpicBaseMetadata method.
*@param id
*@return the iconpic metadata object.
*/
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		// Metadata has its own path, separate from the picture path, and its reply is declared as
		// CMSBaseMetadataObject.
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/iesession/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id+"");
		return operation;
	}
	
	
}
