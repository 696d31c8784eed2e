/*
 * Builds Operation descriptors for the tenant reference data endpoints under
 * BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/refdata/v1". They cover queries by criteria or by
 * reference class, a class listing, a count, single and bulk create, update, deactivate, and icon
 * upload, fetch, delete and metadata. Every method creates a new Operation with a random UUID
 * identifier and sets the URL, HTTP method and list flag. It then sets a body or adds only the
 * non-null optional parameters, and returns the Operation unsent. No fields are shared, so the
 * methods do not depend on one another or on call order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantRefClassDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class TenantRefDataAPI {

	/**
	 * This function retrieves Tenant Reference Data by Criteria.
	 * 
	 * @param criteria
	 * @param start
	 * @param range
	 * @param excludeAttributes
	 * @param includeAttributes
	 * @return
	 */
	public static Operation<List<TenantRefDataDTO>> getTenantRefDataByCriteria(
			String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		// The element class TenantRefDataDTO is passed while setIsListMessage(TRUE) marks the
		// reply as a list; every list-returning method in this class uses the same pairing.
		Operation<List<TenantRefDataDTO>> operation = new Operation<List<TenantRefDataDTO>>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/refdata/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}
		// start and range are sent as decimal text, e.g. start=100 and range=25 become "100" and
		// "25". Either one can be left null on its own and is then omitted.
		if (start != null) {
			operation.addUriParam("start", start + "");
		}
		if (range != null) {
			operation.addUriParam("range", range + "");
		}
		// Each attribute array becomes one comma-joined value, e.g. {"code","label"} becomes
		// "code,label".
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * This function retrieves tenant reference classes.
	 * 
	 * @param excludeAttributes
	 * @param includeAttributes
	 * @return
	 */
	public static Operation<List<TenantRefClassDTO>> getAllTenantRefClasses(
			String[] excludeAttributes, String[] includeAttributes) {

		Operation<List<TenantRefClassDTO>> operation = new Operation<List<TenantRefClassDTO>>(
				TenantRefClassDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This lists reference classes rather than data rows. It takes no criteria or paging, only
		// the two attribute filters.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * This function retrieves tenant reference data.
	 * 
	 * @param refClass
	 * @param excludeAttributes
	 * @param includeAttributes
	 * @return
	 */
	public static Operation<List<TenantRefDataDTO>> getTenantRefData(
			String refClass, String[] excludeAttributes,
			String[] includeAttributes) {

		Operation<List<TenantRefDataDTO>> operation = new Operation<List<TenantRefDataDTO>>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// With only refClass, this overload targets /class/data/all. The five-argument overload
		// below targets /class/data and adds parent filters, so the number of arguments picks the
		// endpoint.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/data/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (refClass != null) {
			operation.addUriParam("refClass", refClass + "");
		}
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * This function retrieves tenant reference data.
	 * 
	 * @param refClass
	 * @param parentRefClass
	 * @param parentRefData
	 * @param excludeAttributes
	 * @param includeAttributes
	 * @return
	 */
	public static Operation<List<TenantRefDataDTO>> getTenantRefData(
			String refClass, String parentRefClass, String parentRefData,
			String[] excludeAttributes, String[] includeAttributes) {

		Operation<List<TenantRefDataDTO>> operation = new Operation<List<TenantRefDataDTO>>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/data");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (refClass != null) {
			operation.addUriParam("refClass", refClass + "");
		}
		// parentRefClass and parentRefData are separate optional filters; if only one is non-null,
		// only that one is sent.
		if (parentRefClass != null) {
			operation.addUriParam("parentRefClass", parentRefClass + "");
		}
		if (parentRefData != null) {
			operation.addUriParam("parentRefData", parentRefData + "");
		}
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * This function is used to add tenant reference data list.
	 * 
	 * @param tenantRefDataDTO
	 * @return
	 */
	public static Operation<List<TenantRefDataDTO>> addTenantRefData(
			List<TenantRefDataDTO> tenantRefDataDTO) {

		// For a bulk add, the whole list is the body of a single POST to /class/datalist, and the
		// reply is read as a list.
		Operation<List<TenantRefDataDTO>> operation = new Operation<List<TenantRefDataDTO>>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/datalist");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.TRUE);

		operation.setMessage(tenantRefDataDTO);

		return operation;
	}

	/**
	 * This function is used to add tenant reference data.
	 * 
	 * @param tenantRefDataDTO
	 * @return
	 */
	public static Operation<TenantRefDataDTO> addTenantRefData(
			TenantRefDataDTO tenantRefDataDTO) {

		// A single add posts to /class/data, the same path that updateTenantRefData uses with PUT
		// and deactivateTenantRefData uses with DELETE. Only the HTTP method chooses between
		// create, update and deactivate.
		Operation<TenantRefDataDTO> operation = new Operation<TenantRefDataDTO>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/data");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		operation.setMessage(tenantRefDataDTO);

		return operation;
	}

	/**
	 * This function is used to update tenant reference data.
	 * 
	 * @param tenantRefDataDTO
	 * @return
	 */
	public static Operation<TenantRefDataDTO> updateTenantRefData(
			TenantRefDataDTO tenantRefDataDTO) {

		Operation<TenantRefDataDTO> operation = new Operation<TenantRefDataDTO>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/data");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		operation.setMessage(tenantRefDataDTO);

		return operation;
	}

	/**
	 * This function is used to deactivate tenant reference data.
	 * 
	 * @param inActiveReason
	 * @param tenantRefDataDTO
	 * @return
	 */
	public static Operation<TenantRefDataDTO> deactivateTenantRefData(
			String inActiveReason, TenantRefDataDTO tenantRefDataDTO) {

		Operation<TenantRefDataDTO> operation = new Operation<TenantRefDataDTO>(
				TenantRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/class/data");
		// Deactivation sends the DTO as the body of the DELETE together with an inActiveReason URI
		// parameter. The reason is left out when null, but the DTO is set whether or not it is
		// null.
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (inActiveReason != null) {
			operation.addUriParam("inActiveReason", inActiveReason + "");
		}
		operation.setMessage(tenantRefDataDTO);

		return operation;
	}

	/**
	 * Get count by criteria
	 * 
	 * @param criteria
	 * @return
	 */
	public static Operation<Integer> getTenantRefDataCountByCriteria(
			String criteria) {
		// Integer.class means the count is read as one value. Only criteria is sent, as in
		// getTenantRefDataByCriteria but without paging or attribute filters.
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		return operation;

	}

	/**
	 * This function returns a IconPic for the requested IconPic object
	 * 
	 * @param id
	 * @param encodingType
	 * @return
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			// id may be any Number and is turned into text by string concatenation, so an Integer
			// 7 becomes "7" and a Double 7.0 becomes "7.0".
			operation.addUriParam("id", id + "");
		}

		// encodingType needs no + "" conversion because it is already a String; it is left out
		// when null.
		if (encodingType != null) {
			operation.addUriParam("encodingType", encodingType);
		}
		return operation;
	}

	/**
	 * This function sets a IconPic for the requested IconPic object
	 * 
	 * @param file
	 * @param id
	 * @return
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		// The upload uses addParam for both values instead of addUriParam. file is added with no
		// null check, while id is added only when non-null.
		operation.addParam("file", file);

		if (id != null) {
			operation.addParam("id", id + "");
		}

		return operation;
	}

	/**
	 * This function deletes a IconPic for the requested IconPic object
	 * 
	 * @param id
	 * @return
	 */
	public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			// The icon is identified only by the id URI parameter, so a null id produces a DELETE
			// with no parameters.
			operation.addUriParam("id", id + "");
		}
		return operation;
	}

	/**
	 * This function returns the base metadata for a IconPic for the requested
	 * IconPic object
	 * 
	 * @param id
	 * @return
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
			Number id) {

		// This uses the same id parameter as getIconpic but goes to the separate
		// iconpicbasemetadata path and expects a typed CMSBaseMetadataObject response.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/tenant/refdata/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", id + "");
		}

		return operation;
	}

}
