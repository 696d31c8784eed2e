/*
 * Builds unsent Operation requests for products that belong to a market site, and for each
 * product's icon picture, under /api/MarketSite/MarketSiteProduct/v1. Each static method creates a
 * new Operation with a random UUID identifier and the CommonTLDPrefixUtil.getTLDPrefix() prefix.
 * It then sets the HTTP method and the list flag, and adds only the non-null arguments. The
 * product-record methods carry the owning site's id as the "marketSiteId" parameter next to any
 * body, while the icon methods address a product by a plain "id". No state is shared between
 * calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteProductDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MarketSiteProductAPI {

	/**
	 * The class holds no fields and every method is static, so an instance has no use of its own.
	 */
	public MarketSiteProductAPI() {
	}

	/**
	 * The site id and the body are set independently. A null id drops the "marketSiteId" parameter
	 * but the DTO is still attached, and a null DTO still yields a POST carrying only the site id.
	 */
	public static Operation<MarketSiteProductDTO> createMarketSiteProduct(Integer id, MarketSiteProductDTO marketSiteProductDTO) {
		Operation<MarketSiteProductDTO> op = new Operation<MarketSiteProductDTO>(MarketSiteProductDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		op.setMessage(marketSiteProductDTO);
		return op;
	}

	/**
	 * Sends the whole list as the body with PUT, scoped by "marketSiteId". The Operation is built
	 * from the element class MarketSiteProductDTO.class, with the list flag set to true.
	 */
	public static Operation<List<MarketSiteProductDTO>> updateMarketSiteProducts(Integer id, List<MarketSiteProductDTO> marketSiteProductsDTO) {
		Operation<List<MarketSiteProductDTO>> op = new Operation<List<MarketSiteProductDTO>>(MarketSiteProductDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(true);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		op.setMessage(marketSiteProductsDTO);
		return op;
	}

	/**
	 * id narrows the query to one site. criteria, start and range are sent as their string forms,
	 * for example start 0 and range 50 give "0" and "50". Any null argument is omitted rather than
	 * sent empty.
	 */
	public static Operation<List<MarketSiteProductDTO>> getMarketSiteProduct(Integer id, String criteria, Integer start,
			Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<MarketSiteProductDTO>> op = new Operation<List<MarketSiteProductDTO>>(MarketSiteProductDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1");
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
		// {"sku","price"} becomes "sku,price", and an empty array still adds the parameter with an
		// empty value.
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return op;
	}

	/**
	 * Takes two ids that map to different keys. For example, (2, 15, "discontinued") adds
	 * marketSiteId=2, marketSiteProductId=15 and reason=discontinued. There is no body.
	 */
	public static Operation<Object> deactivateMarketSiteProduct(Integer id,Integer productId, String reason) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		if (productId != null) {
			op.addUriParam("marketSiteProductId", "" + productId);
		}
		if (reason != null) {
			op.addUriParam("reason", "" + reason);
		}

		return op;
	}

	/**
	 * Identical to updateMarketSiteProducts apart from using PATCH instead of PUT.
	 */
	public static Operation<List<MarketSiteProductDTO>> patchMarketSiteProducts(Integer id, List<MarketSiteProductDTO> marketSiteProductsDTO) {
		Operation<List<MarketSiteProductDTO>> op = new Operation<List<MarketSiteProductDTO>>(MarketSiteProductDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(true);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		op.setMessage(marketSiteProductsDTO);
		return op;
	}

	/**
	 * Reads the icon by a plain "id". A null id leaves the request without any identifier.
	 */
	public static Operation<Object> getIconpic(Number id, String type) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		// The caller's type is sent under the key "encodingType".
		if (type != null) {
			op.addUriParam("encodingType", "" + type);
		}
		return op;
	}

	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		// file is added unconditionally, while id is added only when non-null. Both go through
		// addParam, not addUriParam, so they sit in a different parameter set from the query
		// values.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Shares the /iconpic path with the read and upload methods, and only DELETE tells it apart.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Reads from the iconpicbasemetadata sub-path, and its reply is typed as CMSBaseMetadataObject
	 * instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/MarketSiteProduct/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}

}
