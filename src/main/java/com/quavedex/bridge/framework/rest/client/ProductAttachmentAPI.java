/*
 * Builds request descriptions for product attachments: uploading, replacing and deleting a file,
 * reading its metadata or content, listing attachments for one or several products, the attachment
 * master data, and an icon image. Every static method returns a new Operation with a random
 * identifier and a URL from CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path. Identifiers and
 * attribute filters go in through addUriParam, while files go in through addParam without a null
 * check. Product and attachment ids are always optional in the code: each is added only when
 * non-null. No method sends anything or keeps state between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

public class ProductAttachmentAPI {

	/**
	 * The productId is added as a URI parameter and the file through the separate addParam
	 * collection. The file is added even when null, while a null productId is simply omitted.
	 */
	public static Operation<AttachmentDTO> createProductAttachment(Integer productId, File file) {

		Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		operation.addParam("file", file);

		return operation;
	}

	/**
	 * Uses PUT on the same path as the POST upload. Both ids are added only when non-null, and the
	 * file is always added.
	 */
	public static Operation<AttachmentDTO> updateProductAttachment(Integer productId, Integer attachmentId, File file) {

		Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != attachmentId)
			operation.addUriParam("attachmentId", "" + attachmentId);
		operation.addParam("file", file);

		return operation;
	}

	/**
	 * Deletion carries both ids as URI parameters. If either is null it is silently dropped, so
	 * the request names fewer identifiers than the caller may expect.
	 */
	public static Operation<Object> deleteProductAttachment(Integer productId, Integer attachmentId) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != attachmentId)
			operation.addUriParam("attachmentId", "" + attachmentId);

		return operation;
	}

	/**
	 * Returns metadata rather than content. The exclude and include arrays are comma-joined, so
	 * {"size"} sends excludeAttributes=size, and an empty array sends an empty value.
	 */
	public static Operation<CMSBaseMetadataObject> getProductAttachmentMetadata(Integer productId, Integer attachmentId,
			String[] excludeAttributes, String[] includeAttributes) {

		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/metadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != attachmentId)
			operation.addUriParam("attachmentId", "" + attachmentId);
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	/**
	 * encodingType comes first here but last in getIconpic(id, encodingType), so positional calls
	 * must match each signature separately.
	 */
	public static Operation<Object> getProductAttachment(String encodingType, Integer productId, Integer attachmentId) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != encodingType)
			operation.addUriParam("encodingType", "" + encodingType);
		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != attachmentId)
			operation.addUriParam("attachmentId", "" + attachmentId);

		return operation;
	}

	/**
	 * The declared result is String with the list flag false, so the attachments of a product come
	 * back as one String rather than as typed DTOs.
	 */
	public static Operation<String> getProductAttachments(Integer productId, String[] excludeAttributes,
			String[] includeAttributes) {

		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	public static Operation<String> getMultipleProductAttachments(Integer[] productIds, String[] excludeAttributes,
			String[] includeAttributes) {

		Operation<String> operation = new Operation<>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/multiple");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		// Each Integer is turned into text with String.valueOf and the results are joined by
		// commas. For example, {3, 7} gives productIds=3,7, while an empty array gives an empty
		// value.
		if (null != productIds)
			operation.addUriParam("productIds", Arrays.stream(productIds).map(String::valueOf).collect(Collectors.joining(",")));
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	/**
	 * Takes no product or attachment id, only the attribute filters. With both arrays null it
	 * becomes a bare GET on the master path.
	 */
	public static Operation<AttachmentMasterDTO> getProductAttachmentMaster(String[] excludeAttributes,
			String[] includeAttributes) {

		Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/master/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);
		if (null != encodingType)
			operation.addUriParam("encodingType", "" + encodingType);

		return operation;
	}

	/**
	 * The id goes through addParam beside the file instead of addUriParam, unlike the GET and
	 * DELETE icon methods. The file is added with no null check.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);

		if (null != id)
			operation.addParam("id", "" + id);

		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

	/**
	 * Reads from the iconpicbasemetadata path under product attachments and declares a
	 * CMSBaseMetadataObject, not the icon content that getIconpic returns.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/attachment/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

}
