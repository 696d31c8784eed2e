/*
 * Builds HTTP request descriptions for tenant metadata entries and a metadata icon picture,
 * following the same pattern as the domain and payment mode clients, without sending them. Each
 * static method returns a fresh Operation with a random UUID and a URL made from
 * BRBASEPrefixUtil's prefix plus a fixed path. It also sets the HTTP method and a list flag, and
 * most arguments are added as URI params only when non-null. Calls share no state and can run in
 * any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantMetaDataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class TenantMetaDataAPI {
			
	/**
	 * To get the meta data of Tenant.
	 @param tenantMetadataMasterCode
	 */

public static Operation<TenantMetaDataDTO>  getTenantMetaData(
String tenantMetadataMasterCode) {

Operation<TenantMetaDataDTO> operation = new Operation<TenantMetaDataDTO>(TenantMetaDataDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata//v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != tenantMetadataMasterCode) {
operation.addUriParam("tenantMetadataMasterCode",tenantMetadataMasterCode + "");
}

return operation;
}




	/**
	 * To update the Tenant Meta Data.
	 @param tenantMetadataMasterCode
	 @param value
	 */

public static Operation<TenantMetaDataDTO>  updateTenantMetaData(
String tenantMetadataMasterCode,String value) {

Operation<TenantMetaDataDTO> operation = new Operation<TenantMetaDataDTO>(TenantMetaDataDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata//v1");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);

// The new value travels as a URI param next to the code, not as a message body; a null value is
// left out, so only the code is sent.
if (null != tenantMetadataMasterCode) {
operation.addUriParam("tenantMetadataMasterCode",tenantMetadataMasterCode + "");
}

if (null != value) {
operation.addUriParam("value",value + "");
}

return operation;
}




	/**
	 * To get all Tenant Meta Data.
	 @param includeInactive
	 */

public static Operation<List<TenantMetaDataDTO>>  getAllTenantMetaData(
Boolean includeInactive) {

// As in the other list calls, the element class TenantMetaDataDTO is given and
// setIsListMessage(true) follows.
Operation<List<TenantMetaDataDTO>> operation = new Operation<List<TenantMetaDataDTO>>(TenantMetaDataDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata//v1/all");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

if (null != includeInactive) {
// A Boolean turns into "true" or "false"; a null leaves the param out entirely instead of sending
// "null".
operation.addUriParam("includeInactive",includeInactive + "");
}

return operation;
}




/**
 * This has the same shape as the domain icon calls, but on the metadata path; encodingType is
 * passed through unchanged when present.
 */
public static Operation<Object>  getIconpic(
Number id,String encodingType) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata/v1/iconpic");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

if (null != encodingType) {
operation.addUriParam("encodingType",encodingType + "");
}

return operation;
}




public static Operation<Object>  setIconpic(
File file,Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata/v1/iconpic");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);


// file is added whether or not it is null, while id is turned to text and added only when present,
// both via addParam.
operation.addParam("file",file);
if (null != id) {
operation.addParam("id",id + "");
}

return operation;
}




/**
 * Only the HTTP method separates this from the get and set icon calls on the same path.
 */
public static Operation<Object>  deleteIconPic(
Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata/v1/iconpic");

operation.setMethod(HttpRequestMethod.DELETE);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




/**
 * This expects a CMSBaseMetadataObject from the separate iconpicbasemetadata path.
 */
public static Operation<CMSBaseMetadataObject>  getIconpicBaseMetadata(
Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/metadata/v1/iconpicbasemetadata");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




}
