package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantCouponTypeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds request descriptors for coupon types on the CommonTLDPrefixUtil prefix. Every call
 * creates a new Operation with a fresh UUID, and nothing is sent from here.
 */
public class TenantCouponTypeAPI {
	/**
	 * @api {post} /api/tenantcoupontype/v1 createTenantCouponType 
	 * @apiName createTenantCouponType 
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<TenantCouponTypeDTO> createTenantCouponType(TenantCouponTypeDTO tenantCouponType) {
		Operation<TenantCouponTypeDTO> operation = new Operation<TenantCouponTypeDTO>(TenantCouponTypeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(tenantCouponType);
		return operation;
	}
	/**
	 * @api {put} /api/tenantcoupontype/v1 updateTenantCouponTypes 
	 * @apiName updateTenantCouponTypes 
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponTypeDTO>> updateTenantCouponTypes(List<TenantCouponTypeDTO> tenantCouponTypes) {
		// The List operation is created with the element DTO class. Together with the true list
		// flag, this makes the payload and reply a list of that class.
		Operation<List<TenantCouponTypeDTO>> operation = new Operation<List<TenantCouponTypeDTO>>(TenantCouponTypeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(tenantCouponTypes);
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupontype/v1 getTenantCouponType 
	 * @apiName getTenantCouponType 
	 * @apiParam {String} criteria METADATA API,optional
	 * @apiParam {Integer} start METADATA API,optional
	 * @apiParam {Integer} range METADATA API,optional
	 * @apiParam {String} excludeAttributes METADATA API,optional
	 * @apiParam {String} includeAttributes METADATA API,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponTypeDTO>> getTenantCouponType(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<TenantCouponTypeDTO>> operation = new Operation<List<TenantCouponTypeDTO>>(TenantCouponTypeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Optional query filters are added only when non-null. An empty criteria string is still
		// sent, as an empty value.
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
			// A null array omits the parameter, while an empty array sends an empty value. With
			// {"x","y"}, the value becomes "x,y".
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantcoupontype/v1 deactivateTenantCouponType 
	 * @apiName deactivateTenantCouponType 
	 * @apiParam {Integer} tenantCouponTypeId METADATA API,mandatory
	 * @apiParam {String} reason METADATA API,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<Object> deactivateTenantCouponType(Integer tenantCouponTypeId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		// Null id and null reason are both skipped, so a DELETE with neither parameter can be
		// produced.
		if(tenantCouponTypeId != null) {
			operation.addUriParam("tenantCouponTypeId", "" + tenantCouponTypeId);
		}
		if(reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}
	/**
	 * @api {patch} /api/tenantcoupontype/v1 patchTenantCouponTypes 
	 * @apiName patchTenantCouponTypes 
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponTypeDTO>> patchTenantCouponTypes(List<TenantCouponTypeDTO> tenantCouponTypes) {
		Operation<List<TenantCouponTypeDTO>> operation = new Operation<List<TenantCouponTypeDTO>>(TenantCouponTypeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(tenantCouponTypes);
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupontype/v1/iconpic getIconpic 
	 * @apiName getIconpic 
	 * @apiParam {Long} id ,optional
	 * @apiParam {String} encodingType ,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1/iconpic");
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
	 * @api {put} /api/tenantcoupontype/v1/iconpic setIconpic 
	 * @apiName setIconpic 
	 * @apiParam {File} file ,optional
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// No null check applies to the file. The id is sent through addParam, unlike the get and
		// delete icon calls, which use URI parameters.
		operation.addParam("file", file);
		if(id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantcoupontype/v1/iconpic deleteIconPic 
	 * @apiName deleteIconPic 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupontype/v1/iconpicbasemetadata getIconpicBaseMetadata 
	 * @apiName getIconpicBaseMetadata 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponType
	 * @apiUse HEADER
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupontype/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
