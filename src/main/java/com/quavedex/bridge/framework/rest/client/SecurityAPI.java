/*
 * Builds request descriptors for session and account endpoints. Each static method creates a new
 * Operation with the result class it expects and gives it a random UUID identifier. It then sets a
 * URL made from BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, chooses the HTTP method and
 * sets the list flag to FALSE. Arguments become headers, URI parameters or, for the icon upload,
 * plain params, and every one except the upload file is added only when non-null. The class keeps
 * no state, so the methods can be called in any order, and the prefix is read again on each call.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class SecurityAPI{
    /**
     * Every login argument is sent as a header, none in a body or query. The header names X-USER,
     * X-PASS, X-APPID, X-APPKEY, X-APPVERSION and X-DEVICEID are what go into the request, so
     * renaming one changes what is sent.
     */
    public static Operation<Object> login(String username, String password, Integer appId, String appKey, String appVersion, String deviceId){
        Operation<Object> operation = new Operation<Object>(Object.class);
        // Each call draws a new random UUID, so operations built one after another do not share an
        // identifier in practice.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // The null check leaves the header out entirely; without it, "" + null would send the
        // literal text "null".
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        if(password != null) {
            operation.addRequestHeader("X-PASS", "" + password);
        }
        // appId is an Integer, so "" + appId yields its decimal text; for example, 7 becomes "7".
        if(appId != null) {
            operation.addRequestHeader("X-APPID", "" + appId);
        }
        if(appKey != null) {
            operation.addRequestHeader("X-APPKEY", "" + appKey);
        }
        if(appVersion != null) {
            operation.addRequestHeader("X-APPVERSION", "" + appVersion);
        }
        if(deviceId != null) {
            operation.addRequestHeader("X-DEVICEID", "" + deviceId);
        }
        return operation;
    }
    /**
     * userId travels as a URI parameter while both passwords travel as headers. The /pass path is
     * shared with getForgotPasswordKey (GET) and setNewPassword (PUT); this method uses POST.
     */
    public static Operation<Object> changePassword(Integer userId, String password, String newPassword){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/pass");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(userId != null) {
            operation.addUriParam("userId", "" + userId);
        }
        if(password != null) {
            operation.addRequestHeader("X-PASS", "" + password);
        }
        if(newPassword != null) {
            operation.addRequestHeader("X-NEWPASS", "" + newPassword);
        }
        return operation;
    }
    /**
     * Same URL as login but with DELETE, and no headers or parameters are added.
     */
    public static Operation<Object> logout(){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
    }
    /**
     * The only input is the X-USER header, so a null username yields a GET with no headers at all.
     */
    public static Operation<String> getForgotPasswordKey(String username){
        Operation<String> operation = new Operation<String>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/pass");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        return operation;
    }
    /**
     * key and otp go into URI parameters while username and newPassword go into headers. Any of
     * the four may be null and is then left out, so the Operation can be built with none of them.
     */
    public static Operation<String> setNewPassword(String key, String otp, String username, String newPassword){
        Operation<String> operation = new Operation<String>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/pass");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if(key != null) {
            operation.addUriParam("key", "" + key);
        }
        if(otp != null) {
            operation.addUriParam("otp", "" + otp);
        }
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        if(newPassword != null) {
            operation.addRequestHeader("X-NEWPASS", "" + newPassword);
        }
        return operation;
    }
    public static Operation<String> getOtp(String username){
        Operation<String> operation = new Operation<String>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/otp");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        return operation;
    }
    /**
     * modKey goes out under the header name modkey, and url in the next method under url, without
     * the X- prefix the other headers here use.
     */
    public static Operation<String> verifyModKey(String username, String modKey){
        Operation<String> operation = new Operation<String>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/verify/modkey");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        if(modKey != null) {
            operation.addRequestHeader("modkey", "" + modKey);
        }
        return operation;
    }
    /**
     * A GET that carries both of its inputs, username and url, as headers rather than query
     * parameters.
     */
    public static Operation<String> generateAndSendModKeyLink(String username, String url){
        Operation<String> operation = new Operation<String>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/modkey/mail");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(username != null) {
            operation.addRequestHeader("X-USER", "" + username);
        }
        if(url != null) {
            operation.addRequestHeader("url", "" + url);
        }
        return operation;
    }
    /**
     * Only typeValue is sent, as X-TYPEVALUE; this method adds no user header.
     */
    public static Operation<Object> changeUserName(String typeValue){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/changeusername");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(typeValue != null) {
            operation.addRequestHeader("X-TYPEVALUE", "" + typeValue);
        }
        return operation;
    }
    /**
     * id is a Number, so its text depends on the runtime type: an Integer 42 gives "42" while a
     * Double 42 gives "42.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        if(encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }
        return operation;
    }
    /**
     * file is added with addParam and no null check, so a null file is passed on as is. id also
     * goes through addParam here, unlike the addUriParam used for id by the other icon methods.
     */
    public static Operation<Object> setIconpic(File file, Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if(id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }
    public static Operation<Object> deleteIconPic(Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
    /**
     * Differs from getIconpic by the iconpicbasemetadata path and by declaring
     * CMSBaseMetadataObject as the result class instead of Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/session/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
