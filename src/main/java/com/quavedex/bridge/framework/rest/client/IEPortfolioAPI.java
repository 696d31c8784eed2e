/*
 * Builds request descriptions for the portfolio REST endpoints without sending them. Each static
 * method creates an Operation typed by the expected response class and gives it a fresh random
 * identifier. It sets the URL to the shared prefix plus a fixed path, and sets the HTTP method and
 * whether the payload is a list. It then attaches a body, query parameters or a request header as
 * that endpoint needs. No state is kept between calls, so the methods can be called in any order,
 * and each returned Operation is built independently of the others.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IEPortfolioDTO;
import com.quavedex.bridge.platform.dto.IEPortfolioWrapperDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods and no fields; every method calls
 * CommonTLDPrefixUtil.getTLDPrefix() again, so each Operation reflects the prefix as it is at
 * build time.
 */
public class IEPortfolioAPI {

	/**
	 * create IEPortfolio
	 * @param iEPortfolioDTO
	 * @return operation
	 */
	public static Operation<IEPortfolioDTO> createIEPortfolio(
			final IEPortfolioDTO iEPortfolioDTO) {
		final Operation<IEPortfolioDTO> operation = new Operation<>(IEPortfolioDTO.class);
		// A new random UUID per call means two Operations built from identical arguments still
		// carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1");
		operation.setMethod(HttpRequestMethod.POST);
		// A single object is the body, so the list flag is false and the declared return type
		// matches without a cast.
		operation.setIsListMessage(false);
		operation.setMessage(iEPortfolioDTO);

		return operation;
	}

	/**
	 * update IEPortfolio
	 * @param iEPortfolioDTOList
	 * @return operation
	 */
	public static Operation<List<IEPortfolioDTO>> updateIEPortfolios(
			final List<IEPortfolioDTO> iEPortfolioDTOList) {
		// The Operation is typed by the element class rather than List, and the list flag below
		// marks the message as a collection.
		final Operation<IEPortfolioDTO> operation = new Operation<>(IEPortfolioDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		operation.setMessage(iEPortfolioDTOList);

		// Operation<IEPortfolioDTO> is not assignable to Operation<List<IEPortfolioDTO>>, so the
		// raw cast bridges the two; being raw, it is not checked at runtime.
		return (Operation) operation;
	}

	/**
	 * getIEPortfolio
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
	 * @param features
	 * 
	 * @return operation
	 */
	public static Operation<List<IEPortfolioDTO>> getIEPortfolio(
			final String criteria, final Integer start, final Integer range,
			final String[] excludeAttributes, final String[] includeAttributes,
			final String[] features) {
		final Operation<IEPortfolioDTO> operation = new Operation<>(IEPortfolioDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);

		// Each filter is optional, and a null argument adds no parameter at all rather than an
		// empty one; the + "" turns numbers into decimal text, so start 20 becomes "20".
		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		if (start != null) {
			operation.addUriParam("start", start + "");
		}

		if (range != null) {
			operation.addUriParam("range", range + "");
		}

		// Arrays are joined with commas, so {"name","owner"} becomes "name,owner"; an empty but
		// non-null array still adds the parameter, with an empty value.
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		// Features are sent as the X-FEATURES request header instead of a URI parameter, using the
		// same comma join.
		if (features != null) {
			operation.addRequestHeader("X-FEATURES", String.join(",", features));
		}

		return (Operation) operation;
	}

	/**
	 * deactivate IEPortfolio
	 * 
	 * @param iEPortfolioId
	 * @param reason
	 * @return operation
	 */
	public static Operation<Object> deactivateIEPortfolio(
			final Integer iEPortfolioId, final String reason) {
		// No typed response is expected, so the Operation is built for Object; the id and reason
		// go in as URI parameters and no message is set.
		final Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);

		if (iEPortfolioId != null) {
			operation.addUriParam("iEPortfolioId", iEPortfolioId + "");
		}

		if (reason != null) {
			operation.addUriParam("reason", reason + "");
		}

		return (Operation) operation;
	}

	/**
	 * patch IEPortfolio
	 * @param iEPortfolioDTOList
	 * @return operation
	 */
	public static Operation<List<IEPortfolioDTO>> patchIEPortfolios(
			final List<IEPortfolioDTO> iEPortfolioDTOList) {
		final Operation<IEPortfolioDTO> operation = new Operation<>(IEPortfolioDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(iEPortfolioDTOList);

		return (Operation) operation;
	}

	/**
	 * count IEPortfolios
	 * 
	 * @param criteria
	 * @return operation
	 */
	public static Operation<Integer> getIEPortfolioCountByCriteria(
			final String criteria) {
		// The /count path returns a single Integer, hence the false list flag; a null criteria
		// sends no filter and so counts without one.
		final Operation<Integer> operation = new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		if (criteria != null) {
			operation.addUriParam("criteria", criteria + "");
		}

		return (Operation) operation;
	}

	/**
	 *
	 * @param iePass
	 * @param iEPortfolioWrapperDTO
	 * @return operation
	 */
	public static Operation<IEPortfolioWrapperDTO> createIEPortfolioWrapper(
			final String iePass,
			final IEPortfolioWrapperDTO iEPortfolioWrapperDTO) {
		final Operation<IEPortfolioWrapperDTO> operation = new Operation<>(IEPortfolioWrapperDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/ieportfoliowrapper");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);

		// The pass value is sent as the URI parameter iEPass while the wrapper object is the body;
		// the parameter is left out when iePass is null.
		if (iePass != null) {
			operation.addUriParam("iEPass", iePass + "");
		}
		operation.setMessage(iEPortfolioWrapperDTO);

		return (Operation) operation;
	}

	/**
	 *
	 * @param ieportfolioWrapperDTO
	 * @return operation
	 */
	public static Operation<List<IEPortfolioWrapperDTO>> patchUpdateIEPortfolioWrapper(
			final List<IEPortfolioWrapperDTO> ieportfolioWrapperDTO) {
		final Operation<IEPortfolioWrapperDTO> operation = new Operation<>(IEPortfolioWrapperDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/ieportfoliowrapper");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		operation.setMessage(ieportfolioWrapperDTO);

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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		// A Number id is rendered with its own toString, so a Long 42 gives "42" but a Double 42.0
		// gives "42.0".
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The upload uses addParam rather than addUriParam for both values; the file is added with
		// no null check, while id is added only when non-null.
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/iconpic");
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
		// CMSBaseMetadataObject, so the reply is read as metadata rather than as the picture.
		final Operation<CMSBaseMetadataObject> operaion = new Operation<>(CMSBaseMetadataObject.class);
		operaion.setOperationIdentifier(UUID.randomUUID().toString());
		operaion.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/ieportfolio/v1/iconpicbasemetadata");
		operaion.setMethod(HttpRequestMethod.GET);
		operaion.setIsListMessage(false);

		if (id != null) {
			operaion.addUriParam("id", id + "");
		}

		return (Operation) operaion;
	}
}
