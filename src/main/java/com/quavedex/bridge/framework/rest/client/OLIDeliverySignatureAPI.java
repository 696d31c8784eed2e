/*
 * Builds request descriptions for order-line-item delivery signature and icon-picture endpoints
 * but never sends them. Each static method creates a fresh Operation typed to its expected
 * response and tags it with a random UUID. It sets the URL from the shared TLD prefix plus a fixed
 * path, picks the HTTP verb, marks the response as a single object and attaches only the non-null
 * arguments. The class holds no state, so its methods can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class OLIDeliverySignatureAPI {

	/**
	 * @param orderLineItemId:
	 *            The Order Line Item for which the delivery signature must be
	 *            created
	 * 
	 */
	public static Operation<OrderLineItemDTO> createOLIDeliverySignature(Integer orderLineItemId) {
		// The class literal passed here gives the type the response is read as, since the generic
		// parameter alone is erased at run time.
		Operation<OrderLineItemDTO> operation = new Operation<OrderLineItemDTO>(OrderLineItemDTO.class);
		// A new random identifier is made on each call, so two Operations built for the same item
		// still carry distinct identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read on each call, so a later change to it affects only Operations built
		// afterwards.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// A null id leaves the parameter out instead of sending the text null; an id of 42 is sent
		// as the string "42".
		if (orderLineItemId != null) {
			operation.addUriParam("orderLineItemId", "" + orderLineItemId);
		}

		return operation;
	}

	/**
	 * @param orderLineItemId:
	 *            The orderLineItem for which the delivery signature is required
	 * @return <br>
	 *         The delivery signature will be returned
	 * 
	 */
	public static Operation<Object> getOLIDeliverySignature(Integer orderLineItemId) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This is the same path as the create call, and only the verb (GET here, POST there) tells
		// the two requests apart.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (orderLineItemId != null) {
			operation.addUriParam("orderLineItemId", "" + orderLineItemId);
		}

		return operation;
	}

	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1/iconpic");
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

	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// Values here go through addParam, not addUriParam, and the file is attached even when it
		// is null.
		operation.addParam("file", file);

		if (id != null) {
			operation.addParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1/iconpic");
		// This is the same iconpic path as the get and set calls, and only the DELETE verb
		// differs.
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// The response is read as a CMSBaseMetadataObject, whereas the other iconpic calls leave
		// it untyped as Object.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/orderlineitem/signature/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}
}
