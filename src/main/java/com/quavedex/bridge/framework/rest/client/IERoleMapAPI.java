/*
 * Builds request descriptions for the role map REST endpoints in the same way as the portfolio
 * client. Each static method returns a new Operation carrying a random identifier and a URL made
 * from BRBASEPrefixUtil's prefix plus a fixed path. It also sets the HTTP method, a list flag and
 * any body or parameters. Nothing is sent and no state is kept between calls, so call order does
 * not matter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IERoleMapDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Only static factories and no fields; there are no wrapper endpoints here, and the list query
 * takes no features header.
 */
public class IERoleMapAPI {

	/**
	 * create IERoleMap
	 * @param iERoleMapDTO
	 * @return operation
	 */
	public static Operation<IERoleMapDTO> createIERoleMap(
			final IERoleMapDTO iERoleMapDTO) {
		final Operation<IERoleMapDTO> operation = new Operation<>(IERoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is fetched on every call, so each Operation uses whatever BRBASEPrefixUtil
		// returns at build time.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(iERoleMapDTO);

		return operation;
	}

	/**
	 * update IERoleMap
	 * @param iERoleMapDTOList
	 * @return operation
	 */
	public static Operation<List<IERoleMapDTO>> updateIERoleMaps(
			final List<IERoleMapDTO> iERoleMapDTOList) {
		// Typed by the element class with the list flag set; the raw cast on return is what lets
		// it be handed back as a List-typed Operation, with no runtime check.
		final Operation<IERoleMapDTO> operation = new Operation<>(IERoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(iERoleMapDTOList);

		return (Operation) operation;
	}

	/**
	 * getIERoleMap
	 * 
	 * @param criteria
	 * 
	 * @param start
	 * 
	 * @param range
	 * 
	 * @param excludeAttributes
	 * 
	 * @param includeAttributes
	 * 
	 * @return operation
	 */
	public static Operation<List<IERoleMapDTO>> getIERoleMap(
			final String criteria, final Integer start, final Integer range,
			final String[] excludeAttributes, final String[] includeAttributes) {
		final Operation<IERoleMapDTO> operation = new Operation<>(IERoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		// Optional filters are skipped when null, and concatenation with "" turns start 0 and
		// range 50 into "0" and "50".
		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		if (start != null) {
			operation.addUriParam("start", start + "");
		}

		if (range != null) {
			operation.addUriParam("range", range + "");
		}

		// Attribute arrays are comma-joined, so {"role","scope"} gives "role,scope"; an empty
		// array still adds the parameter with an empty value, and a null element appears as the
		// text null.
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return (Operation) operation;
	}

	/**
	 * deactivate IERoleMap
	 * 
	 * @param iERoleMapId
	 * @param reason
	 * @return operation
	 */
	public static Operation<Object> deactivateIERoleMap(
			final Integer iERoleMapId, final String reason) {
		// Returns Object since no typed response is expected; the id and reason are URI
		// parameters, each left out when null.
		final Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (iERoleMapId != null) {
			operation.addUriParam("iERoleMapId", iERoleMapId + "");
		}

		if (reason != null) {
			operation.addUriParam("reason", reason + "");
		}

		return (Operation) operation;
	}

	/**
	 * patch IERoleMap
	 * @param iERoleMapDTOList
	 * @return operation
	 */
	public static Operation<List<IERoleMapDTO>> patchIERoleMaps(
			final List<IERoleMapDTO> iERoleMapDTOList) {
		final Operation<IERoleMapDTO> operation = new Operation<>(IERoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(iERoleMapDTOList);

		return (Operation) operation;
	}

	/**
	 * count IERoleMaps
	 * 
	 * @param criteria
	 * @return operation
	 */
	public static Operation<Integer> getIERoleMapCountByCriteria(
			final String criteria) {
		// The /count path yields a single Integer, so the list flag is false.
		final Operation<Integer> operation = new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		return (Operation) operation;
	}

	/**
	 *
	 * @param id
	 * @param encodingType
	 * @return operation
	 */
	public static Operation<Object> getIconpic(final Number id,
			final String encodingType) {
		final Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		// Number ids use toString, so an Integer 7 gives "7" and a Double 7.0 gives "7.0".
		if (id != null) {
			operation.addUriParam("id", id + "");
		}

		if (encodingType != null) {
			operation.addUriParam("encodingType", encodingType + "");
		}

		return (Operation) operation;
	}

	/**
	 *
	 * @param file
	 * @param id
	 * @return operation
	 */
	public static Operation<Object> setIconpic(final File file, final Number id) {
		final Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file goes in through addParam with no null check; id also uses addParam, not
		// addUriParam, and only when non-null.
		operation.addParam("file", file);

		if (id != null) {
			operation.addParam("id", id + "");
		}

		return (Operation) operation;
	}

	/**
	 *
	 * @param id
	 * @return operation
	 */
	public static Operation<Object> deleteIconPic(final Number id) {
		final Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (id != null) {
			operation.addUriParam("id", id + "");
		}

		return (Operation) operation;
	}

	/**
	 *
	 * @param id
	 * @return operation
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
			final Number id) {
		// Same request shape as getIconpic, but without encodingType and typed to
		// CMSBaseMetadataObject.
		final Operation<CMSBaseMetadataObject> operaion = new Operation<>(CMSBaseMetadataObject.class);
		operaion.setOperationIdentifier(UUID.randomUUID().toString());
		operaion.setUrl(BRBASEPrefixUtil.getTLDPrefix()
				+ "/api/ierolemap/v1/iconpicbasemetadata");
		operaion.setMethod(HttpRequestMethod.GET);
		operaion.setIsListMessage(false);

		if (id != null) {
			operaion.addUriParam("id", id + "");
		}

		return (Operation) operaion;
	}
}
