package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantContactDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * These operations use BRBASEPrefixUtil rather than CommonTLDPrefixUtil, so the contact endpoints
 * may sit on a different host or prefix from the other APIs here.
 */
public class TenantContactAPI {
	/**
	 * @api {get} /api/tenant/contact/v1/all getAllTenantContacts 
	 * @apiName getAllTenantContacts 
	 * @apiParam {Integer} tenantId ,mandatory
	 * @apiParam {Boolean} isActive ,mandatory
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantContactDTO>> getAllTenantContacts(Integer tenantId, Boolean isActive) {
		Operation<List<TenantContactDTO>> operation = new Operation<List<TenantContactDTO>>(TenantContactDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Both parameters are documented as mandatory, yet each is added only when non-null.
		// Callers must supply them, because nothing here enforces it.
		if(tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		if(isActive != null) {
			// A Boolean renders as "true" or "false" through string concatenation.
			operation.addUriParam("isActive", "" + isActive);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenant/contact/v1 getTenantContact 
	 * @apiName getTenantContact 
	 * @apiParam {Integer} tenantContactId ,mandatory
	 * @apiParam {Integer} tenantId ,mandatory
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<TenantContactDTO> getTenantContact(Integer tenantContactId, Integer tenantId) {
		Operation<TenantContactDTO> operation = new Operation<TenantContactDTO>(TenantContactDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(tenantContactId != null) {
			operation.addUriParam("tenantContactId", "" + tenantContactId);
		}
		if(tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		return operation;
	}
	/**
	 * @api {post} /api/tenant/contact/v1 createTenantContact 
	 * @apiName createTenantContact 
	 * @apiParam {Integer} tenantId ,mandatory
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<TenantContactDTO> createTenantContact(Integer tenantId, TenantContactDTO tenantContact) {
		Operation<TenantContactDTO> operation = new Operation<TenantContactDTO>(TenantContactDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// tenantId goes into the URI while the DTO is the message body. A null tenantId leaves the
		// query without it, but the body is still set.
		if(tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		operation.setMessage(tenantContact);
		return operation;
	}
	/**
	 * @api {put} /api/tenant/contact/v1 updateTenantContactDTO 
	 * @apiName updateTenantContactDTO 
	 * @apiParam {Integer} tenantId ,mandatory
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<TenantContactDTO> updateTenantContactDTO(Integer tenantId, TenantContactDTO tenantContact) {
		Operation<TenantContactDTO> operation = new Operation<TenantContactDTO>(TenantContactDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		if(tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		operation.setMessage(tenantContact);
		return operation;
	}
	/**
	 * @api {delete} /api/tenant/contact/v1 deActivateTenantContact 
	 * @apiName deActivateTenantContact 
	 * @apiParam {Integer} tenantContactId ,mandatory
	 * @apiParam {String} reason ,optional
	 * @apiParam {Integer} tenantId ,mandatory
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<Object> deActivateTenantContact(Integer tenantContactId, String reason, Integer tenantId) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		// The parameters are added in the order contact id, reason, tenant id, which differs from
		// their documented order. Only the names identify them.
		if(tenantContactId != null) {
			operation.addUriParam("tenantContactId", "" + tenantContactId);
		}
		if(reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		if(tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenant/contact/v1/iconpic getIconpic 
	 * @apiName getIconpic 
	 * @apiParam {Long} id ,optional
	 * @apiParam {String} encodingType ,optional
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		if(encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}
	/**
	 * @api {put} /api/tenant/contact/v1/iconpic setIconpic 
	 * @apiName setIconpic 
	 * @apiParam {File} file ,optional
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file is always added, even when null. Only id is conditional and is sent as a body
		// parameter, not a URI parameter.
		operation.addParam("file", file);
		if(id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenant/contact/v1/iconpic deleteIconPic 
	 * @apiName deleteIconPic 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenant/contact/v1/iconpicbasemetadata getIconpicBaseMetadata 
	 * @apiName getIconpicBaseMetadata 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantContact
	 * @apiUse HEADER
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/contact/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
