/*
 * Builds HTTP request descriptions for tenant domain subscriptions, domain labels and a domain
 * icon picture, without sending them. Each static method creates a fresh Operation typed to the
 * expected response and tags it with a random UUID. It joins the prefix from BRBASEPrefixUtil to a
 * fixed path and sets the HTTP method and whether the response is a list. Arguments go in as URI
 * params, each added only when non-null, or through setMessage or addParam. The methods share no
 * state and can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.bridge.platform.dto.DomainLabelDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * The three subscription calls share one path and differ only in HTTP method: GET checks, PUT
 * subscribes and DELETE unsubscribes, so changing that path means changing all three together.
 */
public class TenantDomainSubscriptionAPI {
			
	/**
	 * To check whether a given domain is subscribed for a Tenant
	 @param tenantId
	 @param domainCode
	 */

public static Operation<DomainDTO>  checkIfTenantDomainSubscription(
Integer tenantId,String domainCode) {

Operation<DomainDTO> operation = new Operation<DomainDTO>(DomainDTO.class);


// A new random identifier is made on every call, so two operations built from the same arguments
// can still be told apart.
operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

// The null check matters because tenantId + "" on a null Integer would yield the text "null";
// skipping it leaves the param out instead, while a value of 42 is sent as "42".
if (null != tenantId) {
operation.addUriParam("tenantId",tenantId + "");
}

if (null != domainCode) {
operation.addUriParam("domainCode",domainCode + "");
}

return operation;
}




	/**
	 * To subscribe a tenant to a given domain
	 @param tenantId
	 @param domainCode
	 */

public static Operation<Object>  subscribeTenantToDomain(
Integer tenantId,String domainCode) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);

if (null != tenantId) {
operation.addUriParam("tenantId",tenantId + "");
}

if (null != domainCode) {
operation.addUriParam("domainCode",domainCode + "");
}

return operation;
}




	/**
	 * To unsubscribe a tenant from  a given domain
	 @param tenantId
	 @param domainCode
	 @param reason
	 */

public static Operation<Object>  unSubscribeTenantFromDomain(
Integer tenantId,String domainCode,String reason) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1");

operation.setMethod(HttpRequestMethod.DELETE);

operation.setIsListMessage(false);

if (null != tenantId) {
operation.addUriParam("tenantId",tenantId + "");
}

if (null != domainCode) {
operation.addUriParam("domainCode",domainCode + "");
}

// reason is optional: without it the DELETE carries only tenantId and domainCode.
if (null != reason) {
operation.addUriParam("reason",reason + "");
}

return operation;
}




	/**
	 * To get domains subscribed by a Tenant
	 @param tenantId
	 */

public static Operation<List<DomainDTO>>  getSubscribedDomains(
Integer tenantId) {

// The constructor gets DomainDTO.class, the element type, since a List class literal cannot name
// its element type; setIsListMessage(true) below pairs with it for the collection response.
Operation<List<DomainDTO>> operation = new Operation<List<DomainDTO>>(DomainDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1/all");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

if (null != tenantId) {
operation.addUriParam("tenantId",tenantId + "");
}

return operation;
}




	/**
	 * To update the domain label.
	 @param domainLabel
	 */

public static Operation<DomainLabelDTO>  updateDomainLabel(
DomainLabelDTO domainLabel) {

Operation<DomainLabelDTO> operation = new Operation<DomainLabelDTO>(DomainLabelDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain//label/v1");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);

// The whole DomainLabelDTO goes as the message body rather than as URI params; updateDomainLabel
// and createDomainLabel share this path and differ only in PUT versus POST.
operation.setMessage(domainLabel);

return operation;
}




	/**
	 * To add a new domain label
	 @param domainLabel
	 */

public static Operation<DomainLabelDTO>  createDomainLabel(
DomainLabelDTO domainLabel) {

Operation<DomainLabelDTO> operation = new Operation<DomainLabelDTO>(DomainLabelDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain//label/v1");

operation.setMethod(HttpRequestMethod.POST);

operation.setIsListMessage(false);

operation.setMessage(domainLabel);

return operation;
}




	/**
	 * To get a collection of domain labels
	 @param codes
	 */

public static Operation<List<DomainLabelDTO>>  getLabelsByCodes(
String codes) {

Operation<List<DomainLabelDTO>> operation = new Operation<List<DomainLabelDTO>>(DomainLabelDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain//label/codes/v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

if (null != codes) {
// codes is passed through as one string, so joining several codes into it is left to the caller.
operation.addUriParam("codes",codes + "");
}

return operation;
}




	/**
	 * To get the collection of domain labels which match the appCode
	  @param appCode
	 */

public static Operation<List<DomainLabelDTO>>  getTenantLabelsByAppCode(
String appCode) {

Operation<List<DomainLabelDTO>> operation = new Operation<List<DomainLabelDTO>>(DomainLabelDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain//label/appcode/v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

if (null != appCode) {
operation.addUriParam("appCode",appCode + "");
}

return operation;
}




	/**
	 * To get the domain labels.
	 @param everything
	 @param processCode
	 */

public static Operation<List<DomainLabelDTO>>  getLabels(
Integer everything,String processCode) {

Operation<List<DomainLabelDTO>> operation = new Operation<List<DomainLabelDTO>>(DomainLabelDTO.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

// This is the same path as updateDomainLabel and createDomainLabel; only the GET method and the
// query params set this call apart.
operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain//label/v1");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(true);

if (null != everything) {
// everything is an Integer turned to text, so 1 is sent as "1".
operation.addUriParam("everything",everything + "");
}

if (null != processCode) {
operation.addUriParam("processCode",processCode + "");
}

return operation;
}




/**
 * The return type is Operation<Object> because no DTO type is given for the icon response; id is a
 * Number, so a Long 7 is sent as "7" while a Double 7.0 is sent as "7.0".
 */
public static Operation<Object>  getIconpic(
Number id,String encodingType) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1/iconpic");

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

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1/iconpic");

operation.setMethod(HttpRequestMethod.PUT);

operation.setIsListMessage(false);


// Unlike the other methods, the file and id go through addParam rather than addUriParam; the file
// is added even when null, while id is added only when non-null.
operation.addParam("file",file);
if (null != id) {
operation.addParam("id",id + "");
}

return operation;
}




/**
 * This shares the iconpic path with getIconpic and setIconpic, and only the HTTP method tells the
 * three apart.
 */
public static Operation<Object>  deleteIconPic(
Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1/iconpic");

operation.setMethod(HttpRequestMethod.DELETE);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




/**
 * This reads from the separate iconpicbasemetadata path and expects a CMSBaseMetadataObject
 * response.
 */
public static Operation<CMSBaseMetadataObject>  getIconpicBaseMetadata(
Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);


operation.setOperationIdentifier(UUID.randomUUID().toString());

operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/v1/iconpicbasemetadata");

operation.setMethod(HttpRequestMethod.GET);

operation.setIsListMessage(false);

if (null != id) {
operation.addUriParam("id",id + "");
}

return operation;
}




}
