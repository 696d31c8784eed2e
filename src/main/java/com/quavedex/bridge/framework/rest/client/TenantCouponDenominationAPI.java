/*
 * Builds request descriptions for the tenant coupon denomination REST resource without sending
 * anything. Each static method creates a new Operation, tags it with a random UUID, and sets a URL
 * made of CommonTLDPrefixUtil's prefix plus a fixed path, an HTTP method and a list flag. It then
 * attaches a body or request parameters and returns the Operation for the caller to run. The
 * methods share no state and need no call order. Five target the base path (create, bulk update,
 * query, deactivate, patch) and four target the iconpic paths.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods, so callers never instantiate it and each call is independent
 * of the others.
 */
public class TenantCouponDenominationAPI {
	/**
	 * @api {post} /api/tenantcoupondenomination/v1 createTenantCouponDenomination 
	 * @apiName createTenantCouponDenomination 
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<TenantCouponDenominationDTO> createTenantCouponDenomination(TenantCouponDenominationDTO tenantCouponDenomination) {
		// The type token is the DTO class itself, matching the single-object response this
		// operation is typed for.
		Operation<TenantCouponDenominationDTO> operation = new Operation<TenantCouponDenominationDTO>(TenantCouponDenominationDTO.class);
		// A fresh random UUID per call gives every returned Operation its own identifier, even
		// when two calls have identical arguments.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read on every call and not cached here, so a change in what getTLDPrefix
		// returns shows up in the next Operation built.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1");
		operation.setMethod(HttpRequestMethod.POST);
		// False because the body is one DTO; the list-returning methods below set this to true.
		operation.setIsListMessage(false);
		operation.setMessage(tenantCouponDenomination);
		return operation;
	}
	/**
	 * @api {put} /api/tenantcoupondenomination/v1 updateTenantCouponDenominations 
	 * @apiName updateTenantCouponDenominations 
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponDenominationDTO>> updateTenantCouponDenominations(List<TenantCouponDenominationDTO> tenantCouponDenominations) {
		// Although the result is typed as a List, the token passed is the element class, paired
		// with the list flag set below.
		Operation<List<TenantCouponDenominationDTO>> operation = new Operation<List<TenantCouponDenominationDTO>>(TenantCouponDenominationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// Marks both the outgoing body and the expected reply as a list of DTOs, unlike create,
		// which sends one.
		operation.setIsListMessage(true);
		operation.setMessage(tenantCouponDenominations);
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupondenomination/v1 getTenantCouponDenomination 
	 * @apiName getTenantCouponDenomination 
	 * @apiParam {String} criteria METADATA API,optional
	 * @apiParam {Integer} start METADATA API,optional
	 * @apiParam {Integer} range METADATA API,optional
	 * @apiParam {String} excludeAttributes METADATA API,optional
	 * @apiParam {String} includeAttributes METADATA API,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponDenominationDTO>> getTenantCouponDenomination(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		// A query with every argument null still yields a valid GET with no parameters.
		Operation<List<TenantCouponDenominationDTO>> operation = new Operation<List<TenantCouponDenominationDTO>>(TenantCouponDenominationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Each optional argument is added only when non-null, so an omitted filter is absent from
		// the request rather than sent as the text "null".
		if(criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		// Concatenating with an empty string turns the Integer into its decimal text, so start 20
		// becomes "20".
		if(start != null) {
			operation.addUriParam("start", "" + start);
		}
		if(range != null) {
			operation.addUriParam("range", "" + range);
		}
		// Array entries are joined with commas, so {"code","value"} becomes "code,value". An empty
		// array still adds the parameter, with an empty string as its value.
		if(excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantcoupondenomination/v1 deactivateTenantCouponDenomination 
	 * @apiName deactivateTenantCouponDenomination 
	 * @apiParam {Integer} tenantCouponDenominationId METADATA API,mandatory
	 * @apiParam {String} reason METADATA API,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<Object> deactivateTenantCouponDenomination(Integer tenantCouponDenominationId, String reason) {
		// Uses Object as the type token because the reply is not mapped to a DTO.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		// The id is skipped when null, so this can build a DELETE with no identifier at all.
		if(tenantCouponDenominationId != null) {
			operation.addUriParam("tenantCouponDenominationId", "" + tenantCouponDenominationId);
		}
		if(reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}
	/**
	 * @api {patch} /api/tenantcoupondenomination/v1 patchTenantCouponDenominations 
	 * @apiName patchTenantCouponDenominations 
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<List<TenantCouponDenominationDTO>> patchTenantCouponDenominations(List<TenantCouponDenominationDTO> tenantCouponDenominations) {
		// Same shape as the bulk update but with PATCH, so it shares the base URL and the list
		// flag.
		Operation<List<TenantCouponDenominationDTO>> operation = new Operation<List<TenantCouponDenominationDTO>>(TenantCouponDenominationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(tenantCouponDenominations);
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupondenomination/v1/iconpic getIconpic 
	 * @apiName getIconpic 
	 * @apiParam {Long} id ,optional
	 * @apiParam {String} encodingType ,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		// Reads the image through the iconpic sub-path rather than the base resource path.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1/iconpic");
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
	 * @api {put} /api/tenantcoupondenomination/v1/iconpic setIconpic 
	 * @apiName setIconpic 
	 * @apiParam {File} file ,optional
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		// Upload builds on the same iconpic path, using PUT.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file goes in through addParam without a null check, unlike the optional id, which is
		// skipped when null.
		operation.addParam("file", file);
		if(id != null) {
			// Uses addParam instead of addUriParam, so the id travels with the file parameter. A
			// Long 42 becomes "42", while a Double 4.0 would become "4.0".
			operation.addParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {delete} /api/tenantcoupondenomination/v1/iconpic deleteIconPic 
	 * @apiName deleteIconPic 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
	/**
	 * @api {get} /api/tenantcoupondenomination/v1/iconpicbasemetadata getIconpicBaseMetadata 
	 * @apiName getIconpicBaseMetadata 
	 * @apiParam {Long} id ,optional
	 * @apiGroup TenantCouponDenomination
	 * @apiUse HEADER
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// Typed with CMSBaseMetadataObject, so the reply maps to image metadata rather than to the
		// coupon denomination DTO.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantcoupondenomination/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
