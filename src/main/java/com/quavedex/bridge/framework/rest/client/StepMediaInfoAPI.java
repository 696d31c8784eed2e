/*
 * Builds Operation objects for step media info endpoints under CommonTLDPrefixUtil.getTLDPrefix()
 * plus /api/productionprocess/stepmediainfo/v1. Create, update, query, patch and count also take a
 * subActivityId, which goes into the query string when non-null. Deactivate and the icon calls are
 * keyed by their own ids instead. Each method fills a new Operation with a random UUID identifier,
 * URL, HTTP method, list flag and parameters, then returns it unsent. No state is kept between
 * calls, so any call order works.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.StepMediaInfoDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class StepMediaInfoAPI {

	/**
	 * Single create by POST. The subActivityId becomes a query parameter and the DTO becomes the
	 * body, so both travel in one request; a null subActivityId is simply left out.
	 */
	public static Operation<StepMediaInfoDTO> createStepMediaInfo(Integer subActivityId, StepMediaInfoDTO message) {
		Operation operation = new Operation(StepMediaInfoDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if (subActivityId != null) {
			operation.addUriParam("subActivityId", "" + subActivityId);
		}
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Bulk PUT. The list flag is true while the Operation is given only the element class, and
	 * subActivityId accompanies the list body when it is non-null.
	 */
	public static Operation<List<StepMediaInfoDTO>> updateStepMediaInfos(Integer subActivityId, List<StepMediaInfoDTO> message) {
		Operation operation = new Operation(StepMediaInfoDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		if (subActivityId != null) {
			operation.addUriParam("subActivityId", "" + subActivityId);
		}
		operation.setMessage(message);
		return operation;
	}

	/**
	 * The widest query here: all six arguments are optional and skipped when null. For example,
	 * subActivityId 12, start 0, range 10 and the rest null send subActivityId=12, start=0 and
	 * range=10.
	 */
	public static Operation<List<StepMediaInfoDTO>> getStepMediaInfo(Integer subActivityId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation operation = new Operation(StepMediaInfoDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if (subActivityId != null) {
			operation.addUriParam("subActivityId", "" + subActivityId);
		}
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		if (excludeAttributes != null) {
			// The attribute arrays are sent as their names joined with commas.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		// Giving both arrays sends two separate comma-joined parameters, which are not merged. A
		// null element inside an array is joined as the text null.
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Deactivation addresses one record by stepMediaInfoId rather than by subActivityId, and
	 * passes the reason as a query parameter with no body.
	 */
	public static Operation<Object> deactivateStepMediaInfo(Integer stepMediaInfoId, String reason) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (stepMediaInfoId != null) {
			operation.addUriParam("stepMediaInfoId", "" + stepMediaInfoId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Same shape as the bulk update, with subActivityId in the query and the list as body, but
	 * sent as PATCH.
	 */
	public static Operation<List<StepMediaInfoDTO>> patchStepMediaInfos(Integer subActivityId, List<StepMediaInfoDTO> message) {
		Operation operation = new Operation(StepMediaInfoDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		if (subActivityId != null) {
			operation.addUriParam("subActivityId", "" + subActivityId);
		}
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Counts matching records on the /count subpath. The Operation is typed Integer with the list
	 * flag false. It takes the same subActivityId and criteria as the query but has no paging or
	 * attribute arguments.
	 */
	public static Operation<Integer> getStepMediaInfoCountByCriteria(Integer subActivityId, String criteria) {
		Operation operation = new Operation(Integer.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (subActivityId != null) {
			operation.addUriParam("subActivityId", "" + subActivityId);
		}
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		return operation;
	}

	/**
	 * Icon read for an id, typed Object. No subActivityId is involved, and encodingType is sent
	 * only when set.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	/**
	 * The upload uses addParam for both values, unlike the query-parameter calls around it. The
	 * file is added unconditionally, and the id only when non-null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Same /iconpic path as the read and the upload; the DELETE method alone selects removal.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Icon metadata is read from /iconpicbasemetadata and typed CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocess/stepmediainfo/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
