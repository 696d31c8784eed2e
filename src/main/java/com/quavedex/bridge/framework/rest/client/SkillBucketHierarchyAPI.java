/*
 * Builds request descriptions for the skill bucket hierarchy endpoints, each rooted at
 * BRBASEPrefixUtil.getTLDPrefix() plus /api/skillbuckethierarchy/v1. Each static method creates a
 * new Operation and gives it a random UUID as its identifier. It then sets the URL, the HTTP
 * method and whether the payload is a list, and adds either a body or parameters. No method here
 * sends anything: the caller gets the configured Operation and runs it elsewhere. The methods
 * share no state, so they can be called in any order and each call yields an independent
 * Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.SkillBucketHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class SkillBucketHierarchyAPI {

	/**
	 * Creates one hierarchy entry. The DTO is the POST body, and the list flag is false because a
	 * single object is sent.
	 */
	public static Operation<SkillBucketHierarchyDTO> createSkillBucketHierarchy(SkillBucketHierarchyDTO message) {
		Operation operation = new Operation(SkillBucketHierarchyDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Bulk update by PUT on the same path as create. The Operation is built with the element class
	 * SkillBucketHierarchyDTO, and the list payload is marked by setting the list flag to true,
	 * not by the class passed to the constructor.
	 */
	public static Operation<List<SkillBucketHierarchyDTO>> updateSkillBucketHierarchys(List<SkillBucketHierarchyDTO> message) {
		Operation operation = new Operation(SkillBucketHierarchyDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Paged query. Each argument becomes a query parameter only when it is non-null, so a null
	 * argument is left out rather than sent. For example, criteria null, start 0 and range 50 send
	 * only start=0 and range=50.
	 */
	public static Operation<List<SkillBucketHierarchyDTO>> getSkillBucketHierarchy(String criteria, Integer start, Integer range) {
		Operation operation = new Operation(SkillBucketHierarchyDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}
		if (range != null) {
			operation.addUriParam("range", "" + range);
		}
		return operation;
	}

	/**
	 * Deactivation uses DELETE and passes the id and reason as query parameters with no body. The
	 * result is typed only as Object.
	 */
	public static Operation<Object> deactivateSkillBucketHierarchy(Integer skillBucketHierarchyId, String reason) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (skillBucketHierarchyId != null) {
			operation.addUriParam("skillBucketHierarchyId", "" + skillBucketHierarchyId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Same path, element class and list flag as the bulk update; only the HTTP method differs,
	 * here PATCH.
	 */
	public static Operation<List<SkillBucketHierarchyDTO>> patchSkillBucketHierarchys(List<SkillBucketHierarchyDTO> message) {
		Operation operation = new Operation(SkillBucketHierarchyDTO.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(message);
		return operation;
	}

	/**
	 * Reads the iconpic for an id from the /iconpic subpath. The result is typed Object, and
	 * encodingType is passed through unchanged when set.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			// Concatenating with "" uses the Number's toString, so a Long 42 becomes "42" but a
			// Double 42.0 becomes "42.0".
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	/**
	 * Uploads a file with PUT. Unlike the other methods in this class, file and id are added with
	 * addParam rather than addUriParam. The file is added whatever its value, while id is added
	 * only when non-null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Removes the icon for an id. It shares the /iconpic path with the read and the upload, and
	 * the three differ only by HTTP method.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation operation = new Operation(Object.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Icon metadata comes from its own /iconpicbasemetadata path, and the result is typed
	 * CMSBaseMetadataObject instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbuckethierarchy/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}
}
