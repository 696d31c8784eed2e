/*
 * Each static method assembles an Operation for one request against "/api/paymentparammaster/v1"
 * and returns it unsent. The build order is the same everywhere: create the Operation with the
 * expected response class, set a fresh UUID string as its identifier, form the URL from
 * CommonTLDPrefixUtil.getTLDPrefix(), the base path and a suffix, set the HTTP method and the list
 * flag, and then add the message or the non-null parameters. The methods keep no fields and share
 * no state, so they can be called in any order and each result is independent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentParamMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the payment parameter master service.
 */
public class PaymentParamMasterAPI {

	/**
	 * Creates one parameter master by POST to the base path. The DTO is the message, the list flag
	 * is FALSE, and the result is typed as a single PaymentParamMasterDTO.
	 */
	public static Operation<PaymentParamMasterDTO> createPaymentParamMaster(PaymentParamMasterDTO paymentParamMaster) {
		Operation<PaymentParamMasterDTO> operation = new Operation<PaymentParamMasterDTO>(
				PaymentParamMasterDTO.class);
		// The identifier is random per call rather than derived from the DTO, so identical
		// payloads still yield operations with different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(paymentParamMaster);
		return operation;
	}

	/**
	 * Bulk replace by PUT on the base path. The raw local Operation, constructed with
	 * PaymentParamMasterDTO.class, is returned under the list type
	 * Operation<List<PaymentParamMasterDTO>>, and the list flag is set to TRUE.
	 */
	public static Operation<List<PaymentParamMasterDTO>> updatePaymentParamMasters(
			List<PaymentParamMasterDTO> paymentParamMaster) {
		Operation operation = new Operation<PaymentParamMasterDTO>(PaymentParamMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(paymentParamMaster);
		return operation;
	}

	/**
	 * Search by GET on the base path. Each of the five arguments is optional, and any that is null
	 * is left out of the URI parameters entirely.
	 */
	public static Operation<List<PaymentParamMasterDTO>> getPaymentParamMaster(String _criteria, Integer _skip,
			Integer _max, String[] _excludedAttributes, String[] _includedAttributes) {
		Operation operation = new Operation<PaymentParamMasterDTO>(PaymentParamMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (_criteria != null) {
			// The null guard matters because "" + _criteria would turn a null into the literal
			// string "null" and send it as criteria.
			operation.addUriParam("criteria", "" + _criteria);
		}
		if (_skip != null) {
			// _skip and _max travel as "start" and "range"; for example, a page of 25 beginning at
			// record 100 sends start=100 and range=25.
			operation.addUriParam("start", "" + _skip);
		}
		if (_max != null) {
			operation.addUriParam("range", "" + _max);
		}
		if (_excludedAttributes != null) {
			// The excluded and included attribute arrays are each comma-joined into one value, so
			// {"key", "value"} becomes "key,value".
			operation.addUriParam("excludeAttributes", String.join(",", _excludedAttributes));
		}
		if (_includedAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", _includedAttributes));
		}
		return operation;
	}

	/**
	 * DELETE on the base path, identified by the Integer paymentParamMasterId with an optional
	 * reason. Both values are URI parameters, and the response is read as a plain Object.
	 */
	public static Operation<Object> deactivatePaymentParamMaster(Integer paymentParamMasterId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (paymentParamMasterId != null) {
			operation.addUriParam("paymentParamMasterId", "" + paymentParamMasterId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Partial update of a list by PATCH. It is built exactly like updatePaymentParamMasters above
	 * except for the HTTP method.
	 */
	public static Operation<List<PaymentParamMasterDTO>> patchPaymentParamMasters(
			List<PaymentParamMasterDTO> paymentParamMaster) {
		Operation operation = new Operation<PaymentParamMasterDTO>(PaymentParamMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(paymentParamMaster);
		return operation;
	}

	/**
	 * GET on "/count" with the optional criteria only. It returns one Integer, hence the list flag
	 * FALSE.
	 */
	public static Operation<Integer> getPaymentParamMasterCountByCriteria(String _criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (_criteria != null) {
			operation.addUriParam("criteria", "" + _criteria);
		}
		return operation;
	}

	/**
	 * Retrieves the icon by GET on "/iconpic". Both id and encodingType are optional URI
	 * parameters, and id is stringified by Number.toString, so Integer 3 becomes "3".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}
		return operation;
	}

	/**
	 * Stores the icon by PUT on "/iconpic". The file and the id are added with addParam instead of
	 * addUriParam, and the file is added whether or not it is null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * DELETE on "/iconpic", so reading, writing and deleting the icon all share one path and
	 * differ only by HTTP method.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Fetches the icon's metadata by GET on "/iconpicbasemetadata", with the result read as
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentparammaster/v1" + "/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
