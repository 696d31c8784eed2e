/*
 * Builds unsent Operation requests for orders under a market site, and for each order's icon
 * picture, all under the base path /api/marketsite/marketsiteorder/v1. Every static method starts
 * a new Operation with a random UUID identifier and the CommonTLDPrefixUtil.getTLDPrefix() prefix.
 * It then sets the HTTP method and the list flag, and attaches only the non-null arguments. No
 * method here sets a message body, so order data travels only as parameters, and nothing is shared
 * between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class MarketSiteOrderAPI {

	public MarketSiteOrderAPI() {
	}

	/**
	 * Creates an order from four ids alone, with no body. Three of the ids are renamed on the way
	 * out. For example, (7, 3, 4, 12) becomes marketSiteId=7, shippingAddressId=3,
	 * billingAddressId=4 and userContactId=12, and the reply is typed as one LinkedBigDecimalDTO.
	 */
	public static Operation<LinkedBigDecimalDTO> createMarketSiteOrder(Integer marketSiteId, Integer shippingId,
			Integer billingId, Integer userId) {
		Operation<LinkedBigDecimalDTO> op = new Operation<LinkedBigDecimalDTO>(LinkedBigDecimalDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);
		if (marketSiteId != null) {
			op.addUriParam("marketSiteId", "" + marketSiteId);
		}
		if (shippingId != null) {
			op.addUriParam("shippingAddressId", "" + shippingId);
		}
		if (billingId != null) {
			op.addUriParam("billingAddressId", "" + billingId);
		}
		if (userId != null) {
			op.addUriParam("userContactId", "" + userId);
		}

		return op;
	}

	/**
	 * The id argument scopes the query as "marketSiteId". The remaining arguments are optional
	 * paging and filtering values, and any that are null are left out. The Operation is built from
	 * the element class and flagged as a list.
	 */
	public static Operation<List<LinkedBigDecimalDTO>> getMarketSiteOrder(Integer id, String criteria, Integer start,
			Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<LinkedBigDecimalDTO>> op = new Operation<List<LinkedBigDecimalDTO>>(LinkedBigDecimalDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		if (criteria != null) {
			op.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			op.addUriParam("start", "" + start);
		}
		if (range != null) {
			op.addUriParam("range", "" + range);
		}
		// {"total","status"} becomes "total,status". An empty array still adds the parameter, with
		// an empty value.
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}

	/**
	 * Needs both the owning site and the order to address one order. The order id is a BigDecimal
	 * sent as "marketSiteOrderId".
	 */
	public static Operation<Object> deactivateMarketSiteOrder(Integer marketSiteId, BigDecimal id, String reason) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (marketSiteId != null) {
			op.addUriParam("marketSiteId", "" + marketSiteId);
		}
		if (id != null) {
			// "" + id relies on BigDecimal.toString, so a value with a negative scale such as new
			// BigDecimal("1E+3") is sent as "1E+3" rather than "1000".
			op.addUriParam("marketSiteOrderId", "" + id);
		}
		if (reason != null) {
			op.addUriParam("reason", "" + reason);
		}
		return op;
	}

	/**
	 * The type argument goes out as "encodingType". Number ids are rendered by their own toString,
	 * so a Double 5.0 becomes "5.0".
	 */
	public static Operation<Object> getIconpic(Number id, String type) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		if (type != null) {
			op.addUriParam("encodingType", "" + type);
		}
		return op;
	}

	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		// The file is always added, even when null. id uses addParam instead of addUriParam,
		// unlike the read and delete icon methods.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Uses the same /iconpic path as the read and upload methods, told apart only by DELETE.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Uses the iconpicbasemetadata sub-path, and its reply is typed as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/marketsiteorder/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}
}
