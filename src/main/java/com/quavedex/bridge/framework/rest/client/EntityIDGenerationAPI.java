/*
 * Builds Operation objects for the entity ID generation endpoint, using
 * BRBASEPrefixUtil.getTLDPrefix() as the URL prefix. Every method is a self-contained factory: it
 * sets a fresh random identifier, a URL, an HTTP method and a list flag, then adds a body or
 * parameters and hands the object back unsent. Create posts one DTO, while update and patch carry
 * a whole list. The getter and the deactivation call pass filters and ids as query parameters, and
 * the icon and metadata methods target sub-paths under the same base.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.EntityIDGenerationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class EntityIDGenerationAPI {


	public static Operation<EntityIDGenerationDTO> createEntityIDGeneration(EntityIDGenerationDTO entityIDGeneration) {

		Operation<EntityIDGenerationDTO> operation = new Operation<EntityIDGenerationDTO>(EntityIDGenerationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(entityIDGeneration);
		return operation;
	}

	/**
	 * Sends the full list as one body with PUT. The list flag is TRUE, matching the declared
	 * result of a list of the same DTO.
	 */
	public static Operation<List<EntityIDGenerationDTO>> updateEntityIDGenerations(List<EntityIDGenerationDTO> entityIDGenerations) {

		// Only the element class is handed to the constructor. Generic type arguments are erased
		// at runtime, so no Class object exists for List<EntityIDGenerationDTO> itself.
		Operation<List<EntityIDGenerationDTO>> operation = new Operation<List<EntityIDGenerationDTO>>(EntityIDGenerationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(entityIDGenerations);
		return operation;
	}

	/**
	 * Builds a filtered or paged read in which each null argument is dropped. For example,
	 * getEntityIDGeneration("x", null, 10) adds criteria "x" and range "10" but no start.
	 */
	public static Operation<List<EntityIDGenerationDTO>> getEntityIDGeneration(java.lang.String criteria, java.lang.Integer start, java.lang.Integer range) {

		Operation<List<EntityIDGenerationDTO>> operation = new Operation<List<EntityIDGenerationDTO>>(EntityIDGenerationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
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
	 * Deactivation is a DELETE on the base path with no body. Id 7 with reason "dup" adds
	 * entityIDGenerationId "7" and reason "dup", and a null for either simply omits that
	 * parameter.
	 */
	public static Operation<Object> deactivateEntityIDGeneration(java.lang.Integer entityIDGenerationId, java.lang.String reason) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (entityIDGenerationId != null) {
			operation.addUriParam("entityIDGenerationId", "" + entityIDGenerationId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Mirrors the update method except for PATCH, with the same list body and list flag.
	 */
	public static Operation<List<EntityIDGenerationDTO>> patchEntityIDGenerations(List<EntityIDGenerationDTO> entityIDGenerations) {

		Operation<List<EntityIDGenerationDTO>> operation = new Operation<List<EntityIDGenerationDTO>>(EntityIDGenerationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(entityIDGenerations);
		return operation;
	}

	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon methods share this one sub-path and differ by method: GET reads, PUT uploads
		// and DELETE removes.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	public static Operation<Object> setIconpic(java.io.File file, java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file goes in unconditionally, even when null. The id is added only when present, and
		// through addParam rather than addUriParam.
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	public static Operation<Object> deleteIconPic(java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Unlike the other icon calls, this one expects a CMSBaseMetadataObject, so the
		// constructor is given that class.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/entityidgeneration/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
