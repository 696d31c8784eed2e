package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds request descriptors only and sends nothing. Each factory returns a new Operation with its
 * own random identifier, so two calls never share one. Every URL starts with the prefix from
 * CommonTLDPrefixUtil.
 */
public class TenantAssetMasterAPI {
	/**
	 * @api {post} /api/tenantassetmaster/v1 createTenantAssetMaster 
	 * @apiName createTenantAssetMaster 
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<TenantAssetMasterDTO> createTenantAssetMaster(TenantAssetMasterDTO tenantAssetMaster) {
		Operation<TenantAssetMasterDTO> operation = new Operation<TenantAssetMasterDTO>(TenantAssetMasterDTO.class);
		// A fresh random UUID on each call keeps the identifiers of separate requests distinct,
		// including retries of the same request.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(tenantAssetMaster);
		return operation;
	}
	/**
	 * @api {put} /api/tenantassetmaster/v1 updateTenantAssetMasters 
	 * @apiName updateTenantAssetMasters 
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantAssetMasterDTO>> updateTenantAssetMasters(List<TenantAssetMasterDTO> tenantAssetMasters) {
		// The type token is the element class, not List, because setIsListMessage(true) marks the
		// payload and reply as a list of that class.
		Operation<List<TenantAssetMasterDTO>> operation = new Operation<List<TenantAssetMasterDTO>>(TenantAssetMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// This flag must agree with the List message type. A single DTO sent with true, or a list
		// sent with false, would not match the declared payload shape.
		operation.setIsListMessage(true);
		operation.setMessage(tenantAssetMasters);
		return operation;
	}
	/**
	 * @api {get} /api/tenantassetmaster/v1 getTenantAssetMaster 
	 * @apiName getTenantAssetMaster 
	 * @apiParam {String} criteria METADATA API,optional
	 * @apiParam {Integer} start METADATA API,optional
	 * @apiParam {Integer} range METADATA API,optional
	 * @apiParam {String} excludeAttributes METADATA API,optional
	 * @apiParam {String} includeAttributes METADATA API,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantAssetMasterDTO>> getTenantAssetMaster(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<TenantAssetMasterDTO>> operation = new Operation<List<TenantAssetMasterDTO>>(TenantAssetMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Each filter is added only when non-null, so a null argument drops that parameter from
		// the request rather than sending the text "null".
		if(criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		if(start != null) {
			operation.addUriParam("start", "" + start);
		}
		if(range != null) {
			operation.addUriParam("range", "" + range);
		}
		if(excludeAttributes != null) {
			// The arrays are joined with commas, so {"a","b"} becomes "a,b". An empty array yields
			// an empty string, which still adds the parameter, unlike null.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantassetmaster/v1 deactivateTenantAssetMaster 
	 * @apiName deactivateTenantAssetMaster 
	 * @apiParam {Integer} tenantAssetMasterId METADATA API,mandatory
	 * @apiParam {String} reason METADATA API,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<Object> deactivateTenantAssetMaster(Integer tenantAssetMasterId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		// The id is documented as mandatory, but a null id is silently skipped here, and the
		// request goes out with no id at all.
		if(tenantAssetMasterId != null) {
			operation.addUriParam("tenantAssetMasterId", "" + tenantAssetMasterId);
		}
		if(reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}
	/**
	 * @api {patch} /api/tenantassetmaster/v1 patchTenantAssetMasters 
	 * @apiName patchTenantAssetMasters 
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantAssetMasterDTO>> patchTenantAssetMasters(List<TenantAssetMasterDTO> tenantAssetMasters) {
		Operation<List<TenantAssetMasterDTO>> operation = new Operation<List<TenantAssetMasterDTO>>(TenantAssetMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(tenantAssetMasters);
		return operation;
	}
	/**
	 * @api {get} /api/tenantassetmaster/v1/iconpic getIconpic 
	 * @apiName getIconpic 
	 * @apiParam {Long} id ,optional
	 * @apiParam {String} encodingType ,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// The id is a Number, so "" + id uses its own toString. A Long 5 gives "5", and a Double
		// 5.0 gives "5.0".
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		if(encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}
	/**
	 * @api {put} /api/tenantassetmaster/v1/iconpic setIconpic 
	 * @apiName setIconpic 
	 * @apiParam {File} file ,optional
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file is added as a request parameter with no null check, unlike id. id also goes in
		// through addParam rather than addUriParam, so both travel together in the PUT body
		// parameters.
		operation.addParam("file", file);
		if(id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantassetmaster/v1/iconpic deleteIconPic 
	 * @apiName deleteIconPic 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenantassetmaster/v1/iconpicbasemetadata getIconpicBaseMetadata 
	 * @apiName getIconpicBaseMetadata 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantAssetMaster
	 * @apiUse HEADER
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantassetmaster/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
