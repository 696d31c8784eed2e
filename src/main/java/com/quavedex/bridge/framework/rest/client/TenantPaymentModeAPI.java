/*
 * Builds HTTP request descriptions for tenant payment modes without sending them: create, paged
 * listing, count, bulk patch and update, deactivation, and an icon picture. Unlike the domain and
 * metadata clients, the URL prefix comes from CommonTLDPrefixUtil. Each method returns a fresh
 * Operation with a random UUID, the HTTP method and a list flag. Single DTOs and lists of DTOs go
 * as the message body, while filters and ids mostly go as URI params added only when non-null.
 * Methods share no state and need no call order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantPaymentModeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class TenantPaymentModeAPI {
			
	/**
	 * To create Tenant Payment Mode.
	 @param tpm
	 */

public static Operation<TenantPaymentModeDTO>  createTenantPaymentMode(
TenantPaymentModeDTO tpm) {

Operation<TenantPaymentModeDTO> operation = new Operation<TenantPaymentModeDTO>(TenantPaymentModeDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1");

operation.setMethod(HttpRequestMethod.POST);

operation.setIsListMessage(false);

// The DTO becomes the POST body, and the response is typed as a single TenantPaymentModeDTO.
operation.setMessage(tpm);

return operation;
}




	/**
	 * Get a list of Tenant Payment modes
	 @param criteria
	 @param start
	 @param range
	 @param excludeAttributes
	 @param includeAttributes
	 */

public static Operation<List<TenantPaymentModeDTO>>  getTenantPaymentMode(
String criteria,Integer start,Integer range,String[] excludeAttributes,
String[] includeAttributes) {

Operation<List<TenantPaymentModeDTO>> operation = new Operation<List<TenantPaymentModeDTO>>(TenantPaymentModeDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

// criteria is forwarded as is; getTenantPaymentModeCountByCriteria takes the same string, so one
// filter can both page results and count them.
if (null != criteria) {
operation.addUriParam("criteria",criteria + "");
}

if (null != start) {
// start and range are added independently, so passing only one sends only that one; start 20 with
// range 10 goes out as "20" and "10".
operation.addUriParam("start",start + "");
}

if (null != range) {
operation.addUriParam("range",range + "");
}

if (null != excludeAttributes) {
// Attribute arrays are joined with commas, so {"name","code"} becomes "name,code"; an empty array
// still adds the param with an empty string, and a null element becomes "null" in the joined text.
operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
}

if (null != includeAttributes) {
operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
}

return operation;
}




	/**
	 * Deactivate Payment mode
	 @param tenantPaymentmodeId
	 @param reason
	 */

public static Operation<Object>  deactivateTenantPaymentMode(
Integer tenantPaymentmodeId,String reason) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1");

operation.setMethod(HttpRequestMethod.DELETE);

operation.setIsListMessage(false);

if (null != tenantPaymentmodeId) {
// The wire key is tenantPaymentModeId with a capital M, unlike the Java parameter name; renaming
// the parameter must not change this key.
operation.addUriParam("tenantPaymentModeId",tenantPaymentmodeId + "");
}

if (null != reason) {
operation.addUriParam("reason",reason + "");
}

return operation;
}




	/**
	 * To patch Payment modes.
	 @param paymentModeList
	 */

public static Operation<List<TenantPaymentModeDTO>>  patchTenantPaymentModes(
List<TenantPaymentModeDTO> paymentModeList) {

Operation<List<TenantPaymentModeDTO>> operation = new Operation<List<TenantPaymentModeDTO>>(TenantPaymentModeDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1");

operation.setMethod(HttpRequestMethod.PATCH);

operation.setIsListMessage(true);

// PATCH here and PUT in updateTenantPaymentModes share this path and both send the whole list as
// the body, with the list flag true on both.
operation.setMessage(paymentModeList);

return operation;
}




	/**
	 * Get the count of payment modes
	 @param criteria
	 */

public static Operation<Integer>  getTenantPaymentModeCountByCriteria(
String criteria) {

// The operation is typed to Integer, so the count response is read as a single number rather than
// a list.
Operation<Integer> operation = new Operation<Integer>(Integer.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

// The count uses its own /count path, and an absent criteria leaves the filter out.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1/count");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != criteria) {
operation.addUriParam("criteria",criteria + "");
}

return operation;
}




	/**
	 * To update existing payment modes.
	 @param paymentModeList
	 */

public static Operation<List<TenantPaymentModeDTO>>  updateTenantPaymentModes(
List<TenantPaymentModeDTO> paymentModeList) {

Operation<List<TenantPaymentModeDTO>> operation = new Operation<List<TenantPaymentModeDTO>>(TenantPaymentModeDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(true);

operation.setMessage(paymentModeList);

return operation;
}




/**
 * The icon calls mirror the domain and metadata clients, only on the tenantpaymentmode path with
 * the CommonTLDPrefixUtil prefix; a Number id such as Long 5 is sent as "5".
 */
public static Operation<Object>  getIconpic(
Number id,String encodingType) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1/iconpic");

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

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1/iconpic");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);


// file is added unconditionally via addParam and id only when non-null, so these go as params
// rather than URI params.
operation.addParam("file",file);
if (null != id) {
operation.addParam("id",id + "");
}

return operation;
}




/**
 * Only DELETE sets this apart from the get and set icon calls on this path.
 */
public static Operation<Object>  deleteIconPic(
Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1/iconpic");

operation.setMethod(HttpRequestMethod.DELETE);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




/**
 * The metadata comes from the separate iconpicbasemetadata path as a CMSBaseMetadataObject.
 */
public static Operation<CMSBaseMetadataObject>  getIconpicBaseMetadata(
Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantpaymentmode/v1/iconpicbasemetadata");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




}
