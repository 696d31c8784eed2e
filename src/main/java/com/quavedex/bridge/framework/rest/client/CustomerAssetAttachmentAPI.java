/*
 * Builds request descriptors for the customer-asset attachment endpoints and for the attachment
 * icon picture endpoints. Each static method creates a new Operation typed by the expected reply
 * class and gives it a random UUID identifier. It then joins CommonTLDPrefixUtil.getTLDPrefix()
 * with a fixed path, sets the HTTP verb and the list flag, and adds only the non-null arguments,
 * as URI parameters or, for uploads, as plain parameters. The methods share no state and can be
 * called in any order, since each one only configures its own Operation and returns it.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has no fields and only static factory methods, so each call is independent and yields a separate
 * Operation.
 */
public class CustomerAssetAttachmentAPI {

	/**
	 * Creates an attachment for an asset. The file is always added with addParam, even when it is
	 * null, while customerAssetId becomes a URI parameter only when it is given; the reply is read
	 * as a single AttachmentDTO.
	 */
	public static Operation<AttachmentDTO> createCustomerAssetAttachment(
			Integer customerAssetId, File file) {
		Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(
				AttachmentDTO.class);
		// A fresh random UUID on every call, so two Operations built from identical arguments
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read when the Operation is built, so a later change to the prefix affects
		// only Operations built after that change.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		// A null id adds no parameter at all rather than the text "null"; an id of 42 becomes the
		// value "42".
		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		operation.addParam("file", file);
		return operation;
	}

	/**
	 * Typed as Object, so the reply is not mapped to a DTO. It shares its path with create, update
	 * and delete and differs from them only by the GET verb and the two optional ids.
	 */
	public static Operation<Object> getCustomerAssetAttachment(
			Integer customerAssetId, Integer attachmentId) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		if (attachmentId != null) {
			operation.addUriParam("attachmentId", String.valueOf(attachmentId));
		}
		return operation;
	}

	/**
	 * PUT to the same path as create, carrying both ids when present plus the replacement file,
	 * which is added even if null.
	 */
	public static Operation<AttachmentDTO> updateCustomerAssetAttachment(
			Integer customerAssetId, Integer attachmentId, File file) {
		Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(
				AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		if (attachmentId != null) {
			operation.addUriParam("attachmentId", String.valueOf(attachmentId));
		}
		operation.addParam("file", file);
		return operation;
	}

	/**
	 * DELETE with the same optional id pair as the GET; no message or file is attached.
	 */
	public static Operation<Object> deleteCustomerAssetAttachment(
			Integer customerAssetId, Integer attachmentId) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		if (attachmentId != null) {
			operation.addUriParam("attachmentId", String.valueOf(attachmentId));
		}
		return operation;
	}

	/**
	 * Uses the separate metadata path and maps the reply to CMSBaseMetadataObject rather than to
	 * the attachment content.
	 */
	public static Operation<CMSBaseMetadataObject> getCustomerAssetAttachmentMetadata(
			Integer customerAssetId, Integer attachmentId) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/metadata/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		if (attachmentId != null) {
			operation.addUriParam("attachmentId", String.valueOf(attachmentId));
		}
		return operation;
	}

	/**
	 * The raw Operation built below is returned as Operation<List<AttachmentDTO>> through an
	 * unchecked conversion, so the compiler does not check the element type.
	 */
	public static Operation<List<AttachmentDTO>> getCustomerAssetAttachments(
			Integer customerAssetId, String[] excludeAttributes,
			String[] includeAttributes) {
		// raw type: the element class describes a list message
		Operation operation = new Operation(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/all/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (customerAssetId != null) {
			operation.addUriParam("customerAssetId",
					String.valueOf(customerAssetId));
		}
		// Arrays are joined with commas, so {"name","size"} becomes "name,size". An empty but
		// non-null array still adds the parameter, with an empty value.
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
	 * Takes no asset id; only the two attribute filters, joined the same comma way, shape the
	 * single AttachmentMasterDTO reply.
	 */
	public static Operation<AttachmentMasterDTO> getCustomerAssetAttachmentMaster(
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(
				AttachmentMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/master/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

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
	 * id is a Number, so String.valueOf uses its own toString: an Integer 7 gives "7" but a Double
	 * 7.0 gives "7.0".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		if (encodingType != null) {
			// String.valueOf on a non-null String returns the same text, so encodingType passes
			// through unchanged.
			operation.addUriParam("encodingType", String.valueOf(encodingType));
		}
		return operation;
	}

	/**
	 * Unlike getIconpic and deleteIconPic, this method adds the id through addParam next to the
	 * file rather than as a URI parameter.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * DELETE on the iconpic path; a null id yields an Operation with no id parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * Icon picture metadata has its own iconpicbasemetadata path, and the reply is mapped to
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
			Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customerasset/attachment/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

}
