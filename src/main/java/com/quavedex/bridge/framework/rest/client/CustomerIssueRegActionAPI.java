/*
 * Builds Operation descriptors for customer issue registration actions: create, bulk update and
 * patch, filtered listing, deactivation and icon picture access. Unlike the asset attachment and
 * feedback builders, these endpoints take no parent id, so create, update and patch carry only a
 * message body. Each method gives its Operation a random UUID identifier, joins the TLD prefix
 * with a fixed path and adds only non-null arguments. The list methods use a raw Operation of
 * CustomerIssueRegActionDTO with the list flag TRUE.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerIssueRegActionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerIssueRegActionAPI {

	/**
	 * POSTs one action as the message and expects one action back. No URI parameters are added, so
	 * the body alone identifies the data.
	 */
	public static Operation<CustomerIssueRegActionDTO> createCustomerIssueRegAction(
			CustomerIssueRegActionDTO obj) {
		Operation<CustomerIssueRegActionDTO> operation = new Operation<CustomerIssueRegActionDTO>(
				CustomerIssueRegActionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		operation.setMessage(obj);
		return operation;
	}

	/**
	 * PUT replaces actions in bulk. The list is set as the message exactly as passed, including
	 * when it is null or empty.
	 */
	public static Operation<List<CustomerIssueRegActionDTO>> updateCustomerIssueRegActions(
			List<CustomerIssueRegActionDTO> obj) {
		// raw type: the element class describes a list message
		Operation operation = new Operation(CustomerIssueRegActionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);

		operation.setMessage(obj);
		return operation;
	}

	/**
	 * Listing with optional criteria and paging; start 0 and range 25 become "0" and "25", while
	 * null values are left out entirely.
	 */
	public static Operation<List<CustomerIssueRegActionDTO>> getCustomerIssueRegAction(
			String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		// Built raw like updateCustomerIssueRegActions, so returning it as a List-typed Operation
		// is an unchecked conversion.
		Operation operation = new Operation(CustomerIssueRegActionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (criteria != null) {
			operation.addUriParam("criteria", String.valueOf(criteria));
		}
		if (start != null) {
			operation.addUriParam("start", String.valueOf(start));
		}
		if (range != null) {
			operation.addUriParam("range", String.valueOf(range));
		}
		// Here exclude is added before include; each array is comma-joined, so {"a","b"} gives
		// "a,b".
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes",
					String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes",
					String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * DELETE with the action id and an optional reason as URI parameters. With both arguments
	 * null, the Operation carries no parameters at all.
	 */
	public static Operation<Object> deactivateCustomerIssueRegAction(
			Integer customerIssueRegActionId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerIssueRegActionId != null) {
			operation.addUriParam("customerIssueRegActionId",
					String.valueOf(customerIssueRegActionId));
		}
		if (reason != null) {
			operation.addUriParam("reason", String.valueOf(reason));
		}
		return operation;
	}

	/**
	 * Identical to the bulk update except for the PATCH verb, so callers choose between the two by
	 * verb alone.
	 */
	public static Operation<List<CustomerIssueRegActionDTO>> patchCustomerIssueRegActions(
			List<CustomerIssueRegActionDTO> obj) {
		Operation operation = new Operation(CustomerIssueRegActionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);

		operation.setMessage(obj);
		return operation;
	}

	/**
	 * Icon picture GET on this resource's iconpic path, with the id and encoding type added only
	 * when they are non-null.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", String.valueOf(encodingType));
		}
		return operation;
	}

	/**
	 * The file is always added, and the id is added with addParam rather than as a URI parameter,
	 * unlike the icon GET and DELETE.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * DELETE on the iconpic path; a null id leaves the Operation with no id parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * Icon metadata has its own path, and the reply is mapped to CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
			Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerissueregaction/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

}
