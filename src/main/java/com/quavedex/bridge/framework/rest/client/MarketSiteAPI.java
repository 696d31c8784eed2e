/*
 * Builds, without sending, the request descriptions for market-site records and their icon
 * picture. Each static method creates a fresh Operation with a random UUID identifier and a URL
 * made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path. It then sets the HTTP method and
 * the list flag, and attaches either a body or the optional parameters. The methods share no state
 * and can be called in any order; running the returned Operation is left to the caller.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MarketSiteAPI {

	/**
	 * The class has no fields and every method is static, so an instance carries nothing.
	 */
	public MarketSiteAPI() {
	}

	/**
	 * Sends the single DTO as the message body and marks the message as not a list, so the
	 * Operation is typed by MarketSiteDTO itself.
	 */
	public static Operation<MarketSiteDTO> createMarketSite(MarketSiteDTO marketSiteDTO) {
		Operation<MarketSiteDTO> op = new Operation<MarketSiteDTO>(MarketSiteDTO.class);
		// A new UUID is drawn per call, so two otherwise identical requests still get different
		// identifiers.
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);
		op.setMessage(marketSiteDTO);
		return op;
	}

	/**
	 * Uses the same path as create but with PUT and a whole list as the body. The Operation is
	 * built from the element class MarketSiteDTO.class, and setIsListMessage(true) is what records
	 * that the payload is a list.
	 */
	public static Operation<List<MarketSiteDTO>> updateMarketSites(List<MarketSiteDTO> marketSitesDTO) {
		Operation<List<MarketSiteDTO>> op = new Operation<List<MarketSiteDTO>>(MarketSiteDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(true);
		op.setMessage(marketSitesDTO);
		return op;
	}

	/**
	 * Every argument is optional. A null argument leaves its parameter out entirely instead of
	 * sending it empty, so calling with all nulls asks for the bare path. For example, start 20
	 * and range 10 add "start"="20" and "range"="10".
	 */
	public static Operation<List<MarketSiteDTO>> getMarketSite(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<MarketSiteDTO>> op = new Operation<List<MarketSiteDTO>>(MarketSiteDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		if (criteria != null) {
			op.addUriParam("criteria", "" + criteria);
		}
		if (start != null) {
			op.addUriParam("start", "" + start);
		}
		if (range != null) {
			op.addUriParam("range", "" + range);
		}
		// String.join turns {"name","code"} into "name,code". An empty array is not null, so the
		// parameter is still added, with an empty value.
		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return op;
	}

	/**
	 * Issues DELETE on the same base path as create, with no body. The id travels under the key
	 * "marketSiteId". If id is null, the request carries no site identifier at all.
	 */
	public static Operation<Object> deactivateMarketSite(Integer id, String reason) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("marketSiteId", "" + id);
		}
		if (reason != null) {
			op.addUriParam("reason", "" + reason);
		}

		return op;
	}

	/**
	 * Mirrors updateMarketSites exactly, except that it uses PATCH instead of PUT.
	 */
	public static Operation<List<MarketSiteDTO>> patchMarketSites(List<MarketSiteDTO> marketSitesDTO) {
		Operation<List<MarketSiteDTO>> op = new Operation<List<MarketSiteDTO>>(MarketSiteDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(true);
		op.setMessage(marketSitesDTO);
		return op;
	}

	/**
	 * Reads the icon from the /iconpic sub-path. The type argument is sent under the key
	 * "encodingType", not "type", and the response is typed only as Object.
	 */
	public static Operation<Object> getIconpic(Number id, String type) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1/iconpic");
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
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		// file and id go through addParam rather than addUriParam, so they land in a different
		// parameter set from the query values used elsewhere. file is added even when it is null,
		// while id is added only when it is non-null.
		op.addParam("file", file);
		if (id != null) {
			op.addParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Uses the same /iconpic path as the read and upload methods, told apart only by the DELETE
	 * method.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}

	/**
	 * Uses a separate iconpicbasemetadata path, and its response is typed as CMSBaseMetadataObject
	 * rather than Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/MarketSite/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if (id != null) {
			op.addUriParam("id", "" + id);
		}
		return op;
	}

}
