/*
 * Produces Operation descriptions for the extra attributes metadata endpoint rooted at
 * BRBASEPrefixUtil.getTLDPrefix() plus /api/extraattributesmetadata/v1. Each method starts from a
 * new Operation, stamps it with a random UUID string, and sets the URL, the HTTP method and
 * whether the message is a list. It then attaches its inputs as a body, as query parameters or,
 * for the upload, as plain parameters. Single-object create uses POST, bulk update and patch send
 * lists with PUT and PATCH, and the remaining methods read, deactivate or manage the icon by id.
 * Nothing is cached between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ExtraAttributesMetadataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class ExtraAttributesMetadataAPI {


	/**
	 * Wraps one DTO as the POST body. The list flag is FALSE since a single object is sent, and
	 * the result type is the same single DTO.
	 */
	public static Operation<ExtraAttributesMetadataDTO> createExtraAttributesMetadata(
			ExtraAttributesMetadataDTO extraAttributesMetadata) {

		Operation<ExtraAttributesMetadataDTO> operation = new Operation<ExtraAttributesMetadataDTO>(
				ExtraAttributesMetadataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(extraAttributesMetadata);
		return operation;
	}

	/**
	 * The whole list becomes a single PUT body, so an empty list still produces an operation whose
	 * message is that empty list.
	 */
	public static Operation<List<ExtraAttributesMetadataDTO>> updateExtraAttributesMetadatas(
			List<ExtraAttributesMetadataDTO> extraAttributesMetadatas) {

		Operation<List<ExtraAttributesMetadataDTO>> operation = new Operation<List<ExtraAttributesMetadataDTO>>(
				ExtraAttributesMetadataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(extraAttributesMetadatas);
		return operation;
	}

	/**
	 * Query parameters are added only for non-null arguments and rendered by string concatenation.
	 * So start 0 becomes "0" rather than being dropped; only null skips a parameter.
	 */
	public static Operation<List<ExtraAttributesMetadataDTO>> getExtraAttributesMetadata(java.lang.String criteria,
			java.lang.Integer start, java.lang.Integer range) {

		Operation<List<ExtraAttributesMetadataDTO>> operation = new Operation<List<ExtraAttributesMetadataDTO>>(
				ExtraAttributesMetadataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1");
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
	 * Removes by id through DELETE, with the reason as a second query parameter. Both are
	 * optional, so a call with two nulls gives a DELETE to the base path with no parameters.
	 */
	public static Operation<Object> deactivateExtraAttributesMetadata(java.lang.Integer extraAttributesMetadataId,
			java.lang.String reason) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (extraAttributesMetadataId != null) {
			operation.addUriParam("extraAttributesMetadataId", "" + extraAttributesMetadataId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Same body and list flag as the bulk update, told apart only by PATCH.
	 */
	public static Operation<List<ExtraAttributesMetadataDTO>> patchExtraAttributesMetadatas(
			List<ExtraAttributesMetadataDTO> extraAttributesMetadatas) {

		Operation<List<ExtraAttributesMetadataDTO>> operation = new Operation<List<ExtraAttributesMetadataDTO>>(
				ExtraAttributesMetadataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(extraAttributesMetadatas);
		return operation;
	}

	/**
	 * Reads the icon for an id as a raw Object. The encodingType is passed through unchanged when
	 * given.
	 */
	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1/iconpic");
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

	/**
	 * Uploads with PUT, using addParam for both the file and the id, where the read and delete
	 * calls use addUriParam. The id has a null guard, but the file does not.
	 */
	public static Operation<Object> setIconpic(java.io.File file, java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Deletes the icon on the same sub-path as the read and the upload, selected only by the
	 * DELETE method and the optional id.
	 */
	public static Operation<Object> deleteIconPic(java.lang.Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Looks up metadata on its own sub-path and types the operation as CMSBaseMetadataObject
	 * instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/extraattributesmetadata/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
