/*
 * Builds Operation descriptors for the catalog endpoints. Each static method makes a fresh
 * Operation with a random UUID, a URL from CommonTLDPrefixUtil's prefix plus a fixed path, an HTTP
 * method and a list flag. Create, deactivate, patch, update and search all target /api/catalog/v1
 * and differ only in HTTP method and in whether they send a message body or URI parameters. Count,
 * iconpic and iconpic metadata use their own sub-paths. Every optional argument is checked for
 * null and omitted when absent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CatalogDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CatalogAPI {

	/**
	 * POST with the single DTO as the message and the list flag false; the DTO is passed to
	 * setMessage as given.
	 */
	public static Operation<CatalogDTO> createCatalog(CatalogDTO catalogDTO) {

		final Operation<CatalogDTO> coreOp = new Operation<>(CatalogDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1");
		coreOp.setMethod(HttpRequestMethod.POST);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		coreOp.setMessage(catalogDTO);

		return coreOp;
	};

	/**
	 * DELETE on the shared v1 path, so the HTTP method is what distinguishes it from the search
	 * and write builders on the same URL. catalogId and reason are each sent only when non-null.
	 */
	public static Operation<Object> deactivateCatalog(Integer catalogId, String reason) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1");
		coreOp.setMethod(HttpRequestMethod.DELETE);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (catalogId != null) {
			coreOp.addUriParam("catalogId", catalogId + "");
		}

		if (reason != null) {
			coreOp.addUriParam("reason", reason + "");
		}

		return coreOp;
	};

	/**
	 * PATCH carrying the list as the message; the element class goes to the constructor because a
	 * class literal cannot express List of CatalogDTO.
	 */
	public static Operation<List<CatalogDTO>> patchCatalogs(List<CatalogDTO> catalogDTOs) {

		final Operation<List<CatalogDTO>> coreOp = new Operation<>(CatalogDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1");
		coreOp.setMethod(HttpRequestMethod.PATCH);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		coreOp.setMessage(catalogDTOs);

		return coreOp;
	};

	/**
	 * GET on the count sub-path with an Integer result token and no list flag; the criteria text
	 * is sent unchanged when present.
	 */
	public static Operation<Integer> getCatalogCountByCriteria(String criteria) {

		final Operation<Integer> coreOp = new Operation<>(Integer.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1/count");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (criteria != null) {
			coreOp.addUriParam("criteria", criteria + "");
		}

		return coreOp;
	};

	/**
	 * Same body and flags as patchCatalogs, with PUT as the only difference.
	 */
	public static Operation<List<CatalogDTO>> updateCatalogs(List<CatalogDTO> catalogDTOs) {

		final Operation<List<CatalogDTO>> coreOp = new Operation<>(CatalogDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1");
		coreOp.setMethod(HttpRequestMethod.PUT);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		coreOp.setMessage(catalogDTOs);

		return coreOp;
	};

	/**
	 * GET search; the attribute arrays are comma-joined, e.g. {"id","title"} becomes "id,title",
	 * and an empty array still sends the parameter with an empty value.
	 */
	public static Operation<List<CatalogDTO>> getCatalog(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		final Operation<List<CatalogDTO>> coreOp = new Operation<>(CatalogDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (criteria != null) {
			coreOp.addUriParam("criteria", criteria + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Single-object GET on the iconpic path; id is converted with Number.toString, so Integer 3
	 * gives "3" and Double 3.0 gives "3.0".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		if (encodingType != null) {
			coreOp.addUriParam("encodingType", encodingType + "");
		}

		return coreOp;
	};

	/**
	 * PUT on the same iconpic path; values go through addParam, not addUriParam, and the file is
	 * attached without a null check.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.PUT);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		coreOp.addParam("file", file);

		if (id != null) {
			coreOp.addParam("id", id + "");
		}

		return coreOp;
	};

	/**
	 * DELETE on the iconpic path, identified only by the id URI parameter, which is omitted when
	 * null.
	 */
	public static Operation<Object> deleteIconPic(Number id) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.DELETE);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		return coreOp;
	};

	/**
	 * Own iconpicbasemetadata path with a CMSBaseMetadataObject result token; the id is the only
	 * parameter.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		final Operation<CMSBaseMetadataObject> coreOp = new Operation<>(CMSBaseMetadataObject.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/catalog/v1/iconpicbasemetadata");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		return coreOp;
	};
}
