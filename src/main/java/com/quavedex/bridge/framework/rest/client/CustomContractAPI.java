/*
 * Builds request descriptors for the contract service. Each static method creates a new Operation
 * and stamps it with a fresh random UUID. It sets a URL made of CommonTLDPrefixUtil.getTLDPrefix()
 * plus a fixed path, the HTTP method and whether the result is a list, then attaches a body or
 * parameters and returns the Operation to the caller. The methods share no state and can be called
 * in any order, and each optional argument is added only when non-null. Contract create, read,
 * update, patch and deactivate share one path and differ only by HTTP method, while work
 * allocation, customer lookup, contract versions, products and icon images use their own
 * sub-paths.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractProductDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods and no fields, so nothing carries over from one call to the
 * next.
 */
public class CustomContractAPI {
	/**
	 * Paged, filtered read of contracts in which every argument is optional; for example start=0
	 * and range=20 with the rest null yields exactly two URI parameters, start=0 and range=20.
	 */
	public static Operation<List<CustomContractDTO>> getAllContract(String criteria, Integer start, Integer range,
			Boolean isCustomerDTORequired, String[] excludeAttributes, String[] includeAttributes) {
		// The element class, not List, goes to the constructor; the list shape of the result is
		// declared separately by setIsListMessage(true) below.
		Operation<List<CustomContractDTO>> operation = new Operation<>(CustomContractDTO.class);
		// A fresh random UUID is drawn on every call, so operations built by separate calls carry
		// distinct identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read on each call and concatenated into a String immediately, so a later
		// change in what getTLDPrefix returns affects only operations built afterwards.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		// The null guard matters, because concatenating a null with "" would produce the literal
		// text "null" as the parameter value.
		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}
		if (start != null) {
			operation.addUriParam("start", start + "");
		}
		if (range != null) {
			operation.addUriParam("range", range + "");
		}
		if (isCustomerDTORequired != null) {
			operation.addUriParam("isCustomerDTORequired", isCustomerDTORequired + "");
		}
		// The array is joined with commas, e.g. {"name","status"} becomes "name,status"; an empty
		// array is still sent, as an empty value, since only null is skipped.
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * Posts one contract as the body to the same path the read uses; POST alone tells the two
	 * apart, and isListMessage is false to match the single-object result.
	 */
	public static Operation<CustomContractDTO> createCustomContract(CustomContractDTO message) {
		Operation<CustomContractDTO> operation = new Operation<>(CustomContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Sends a whole list of contracts with PUT; patchCustomContract below is identical apart from
	 * PATCH, so path or flag changes belong in both.
	 */
	public static Operation<List<CustomContractDTO>> updateCustomContract(List<CustomContractDTO> message) {
		Operation<List<CustomContractDTO>> operation = new Operation<>(CustomContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	public static Operation<List<CustomContractDTO>> patchCustomContract(List<CustomContractDTO> message) {
		Operation<List<CustomContractDTO>> operation = new Operation<>(CustomContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Deactivation is a DELETE on the shared contract path, with the id and reason as URI
	 * parameters and no body; the result is typed as plain Object.
	 */
	public static Operation<Object> deactivateCustomContract(Integer customContractId, String reason) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (customContractId != null) {
			operation.addUriParam("customContractId", customContractId + "");
		}
		if (reason != null) {
			operation.addUriParam("reason", reason + "");
		}

		return operation;
	}

	/**
	 * Takes the same criteria, paging and attribute filters as getAllContract but no
	 * isCustomerDTORequired, and targets the work allocation path while still reading the result
	 * as contracts.
	 */
	public static Operation<List<CustomContractDTO>> getWorkAllocation(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomContractDTO>> operation = new Operation<>(CustomContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract//workAllocation/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}
		if (start != null) {
			operation.addUriParam("start", start + "");
		}
		if (range != null) {
			operation.addUriParam("range", range + "");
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
	 * Parameter handling matches getWorkAllocation, but the result elements are CustomerDTO, so
	 * CustomerDTO.class is what the constructor receives.
	 */
	public static Operation<List<CustomerDTO>> getAllCustomerBasedOnDN(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomerDTO>> operation = new Operation<>(CustomerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/getAllCustomer/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}
		if (start != null) {
			operation.addUriParam("start", start + "");
		}
		if (range != null) {
			operation.addUriParam("range", range + "");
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
	 * POSTs one allocation to the allocateWork path; updateAllocatedWork uses that same path with
	 * PUT.
	 */
	public static Operation<Object> allocateWork(CustomWorkAllocationDTO message) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/allocateWork/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(message);
		return operation;
	}

	public static Operation<List<DistributionNodeDTO>> updateAllocatedWork(CustomWorkAllocationDTO message) {
		Operation<List<DistributionNodeDTO>> operation = new Operation<>(DistributionNodeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/allocateWork/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// The flag follows the declared result, a list of DistributionNodeDTO, even though the
		// body is a single allocation; throughout this class the flag tracks the result type, not
		// the body.
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Only a criteria filter is offered, with no paging or attribute arguments, so the request
	 * carries at most one URI parameter.
	 */
	public static Operation<List<CustomWorkAllocationDTO>> getAllocatedWork(String criteria) {
		Operation<List<CustomWorkAllocationDTO>> operation = new Operation<>(CustomWorkAllocationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/getAllWorkAllocated/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		return operation;
	}

	/**
	 * Mirrors getAllContract argument for argument and differs only in the contract-version path,
	 * so the two should be changed together.
	 */
	public static Operation<List<CustomContractDTO>> getAllContractCV(String criteria, Integer start, Integer range,
			Boolean isCustomerDTORequired, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomContractDTO>> operation = new Operation<>(CustomContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract//contractversion/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}
		if (start != null) {
			operation.addUriParam("start", start + "");
		}
		if (range != null) {
			operation.addUriParam("range", range + "");
		}
		if (isCustomerDTORequired != null) {
			operation.addUriParam("isCustomerDTORequired", isCustomerDTORequired + "");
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
	 * Creates several products in one request: the list travels as the body, while the owning
	 * contract and version ids go as URI parameters, each omitted when null.
	 */
	public static Operation<List<CustomContractProductDTO>> createCustomContractProduct(Integer contractId,
			Integer contractVersionId, List<CustomContractProductDTO> message) {
		Operation<List<CustomContractProductDTO>> operation = new Operation<>(CustomContractProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(true);

		if (contractId != null) {
			operation.addUriParam("contractId", contractId + "");
		}
		if (contractVersionId != null) {
			operation.addUriParam("contractVersionId", contractVersionId + "");
		}

		operation.setMessage(message);
		return operation;
	}

	/**
	 * The id is a Number, so its own toString decides the text sent, e.g. Integer 7 gives "7"
	 * while Double 7.0 gives "7.0".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon image is read, replaced and deleted at this one path, told apart only by GET,
		// PUT and DELETE.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id", id + "");
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", encodingType + "");
		}

		return operation;
	}

	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file is added without a null check, unlike id, and both go through addParam rather
		// than addUriParam, in contrast to the GET and DELETE icon calls.
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", id + "");
		}

		return operation;
	}

	/**
	 * With a null id no parameter is added, leaving the DELETE operation without any id.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id", id + "");
		}

		return operation;
	}

	/**
	 * Reads the icon's metadata rather than its content, from a separate path, with the result
	 * typed as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/allContract/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id", id + "");
		}

		return operation;
	}
}
