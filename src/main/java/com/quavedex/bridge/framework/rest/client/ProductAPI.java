/*
 * Builds request descriptions for the product endpoints: create, bulk update and patch, filtered
 * queries, a count, deactivation, and an icon image. Each static method returns a new Operation
 * with a random identifier and a URL from CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path.
 * Write methods attach a product or list of products as the message body. Read and delete methods
 * add only their non-null arguments as URI parameters. No method sends the request or shares state
 * with another; the caller gets back the configured Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProductAPI {

	/**
	 * The product is the message body of a POST, with no null check. A null product is handed to
	 * setMessage unchanged.
	 */
	public static Operation<ProductDTO> createProduct(ProductDTO product) {

		Operation<ProductDTO> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(product);

		return operation;
	}

	/**
	 * This PUT and patchProducts' PATCH target the same v1 path with a list body, so only the HTTP
	 * method tells the two requests apart.
	 */
	public static Operation<List<ProductDTO>> updateProducts(List<ProductDTO> products) {

		Operation<List<ProductDTO>> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(products);

		return operation;
	}

	/**
	 * getProduct, getProducts and getProductWithTaxDTO add identical query parameters and differ
	 * only in path: v1, v2 and v1/productwithtaxdto. A change to the parameter handling in one
	 * usually belongs in all three.
	 */
	public static Operation<List<ProductDTO>> getProduct(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		Operation<List<ProductDTO>> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != criteria)
			operation.addUriParam("criteria", "" + criteria);
		// start and range are passed through with no bounds check. For example, start=20 and
		// range=10 send exactly those two values, and a negative number is sent as is.
		if (null != start)
			operation.addUriParam("start", "" + start);
		if (null != range)
			operation.addUriParam("range", "" + range);
		// Attribute arrays are joined with commas, so {"name","price"} becomes
		// excludeAttributes=name,price. An empty array still adds the parameter, with an empty
		// value, which differs from passing null.
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	public static Operation<List<ProductDTO>> getProducts(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		Operation<List<ProductDTO>> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v2");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != criteria)
			operation.addUriParam("criteria", "" + criteria);
		if (null != start)
			operation.addUriParam("start", "" + start);
		if (null != range)
			operation.addUriParam("range", "" + range);
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	/**
	 * Deactivation is a DELETE whose productId and optional reason travel as URI parameters, not
	 * as a body. With both arguments null, no parameter is set at all.
	 */
	public static Operation<Object> deactivateProduct(Integer productId, String reason) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (null != productId)
			operation.addUriParam("productId", "" + productId);
		if (null != reason)
			operation.addUriParam("reason", "" + reason);

		return operation;
	}

	/**
	 * The declared Operation type is a list of ProductDTO, but the element class is what the
	 * constructor receives. The true list flag marks the list body set by setMessage.
	 */
	public static Operation<List<ProductDTO>> patchProducts(List<ProductDTO> product) {

		Operation<List<ProductDTO>> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(product);

		return operation;
	}

	public static Operation<List<ProductDTO>> getProductWithTaxDTO(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<ProductDTO>> operation = new Operation<>(ProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/productwithtaxdto");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		if (null != criteria)
			operation.addUriParam("criteria", "" + criteria);
		if (null != start)
			operation.addUriParam("start", "" + start);
		if (null != range)
			operation.addUriParam("range", "" + range);
		if (null != excludeAttributes)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if (null != includeAttributes)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

		return operation;
	}

	/**
	 * Takes the same criteria text as the list queries but declares a single Integer result with
	 * the list flag false. It has no paging or attribute parameters.
	 */
	public static Operation<Integer> getProductSize(String criteria) {

		Operation<Integer> operation = new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/size");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != criteria)
			operation.addUriParam("criteria", "" + criteria);

		return operation;
	}

	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);
		if (null != encodingType)
			operation.addUriParam("encodingType", "" + encodingType);

		return operation;
	}

	/**
	 * The id goes through addParam together with the file rather than addUriParam, unlike the GET
	 * and DELETE icon methods. The file itself is added even when null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

	/**
	 * Uses its own iconpicbasemetadata path and declares a CMSBaseMetadataObject result, in
	 * contrast to the untyped Object of getIconpic.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (null != id)
			operation.addUriParam("id", "" + id);

		return operation;
	}

}
