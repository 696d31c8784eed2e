/*
 * Static factory methods turn payment-mode requests into ready-to-run Operation objects addressed
 * under "/api/paymentmode/v1". Each method goes through a fixed sequence: construct the Operation
 * with the response class, assign a random identifier, join CommonTLDPrefixUtil.getTLDPrefix()
 * with the base path and any suffix, pick the HTTP method and list flag, and finally attach the
 * DTO message or the non-null query values. Nothing is cached or shared, and no method sends the
 * request, so one call's result never depends on another call.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentModeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the payment mode service.
 */
public class PaymentModeAPI {

	/**
	 * POST of one PaymentModeDTO to the base path. The DTO becomes the message, and the list flag
	 * is FALSE because a single record goes out and comes back.
	 */
	public static Operation<PaymentModeDTO> createPaymentMode(PaymentModeDTO paymentMode) {
		Operation<PaymentModeDTO> operation = new Operation<PaymentModeDTO>(PaymentModeDTO.class);
		// Calling UUID.randomUUID per build keeps identifiers distinct even when the same DTO is
		// submitted twice.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(paymentMode);
		return operation;
	}

	/**
	 * Filtered, paged read by GET on the base path. The raw Operation is built with the element
	 * class PaymentModeDTO.class yet returned as a list operation, paired with the list flag TRUE.
	 */
	public static Operation<List<PaymentModeDTO>> getPaymentMode(String _criteria, Integer _skip, Integer _max,
			String[] _excludedAttributes, String[] _includedAttributes) {
		Operation operation = new Operation<PaymentModeDTO>(PaymentModeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// Each check skips a null argument entirely. Without it, "" + null would add a parameter
		// whose value is the four letters "null".
		if (_criteria != null) {
			operation.addUriParam("criteria", "" + _criteria);
		}
		if (_skip != null) {
			// The paging arguments are renamed on the wire; for example, _skip 0 and _max 50 yield
			// start=0 and range=50.
			operation.addUriParam("start", "" + _skip);
		}
		if (_max != null) {
			operation.addUriParam("range", "" + _max);
		}
		if (_excludedAttributes != null) {
			// String.join with a comma flattens the array into one value, so {"code", "label"}
			// goes out as "code,label".
			operation.addUriParam("excludeAttributes", String.join(",", _excludedAttributes));
		}
		if (_includedAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", _includedAttributes));
		}
		return operation;
	}

	/**
	 * Partial update of a list of payment modes by PATCH. Its shape matches the PUT method below,
	 * and only the HTTP method differs.
	 */
	public static Operation<List<PaymentModeDTO>> patchPaymentModes(List<PaymentModeDTO> paymentMode) {
		Operation operation = new Operation<PaymentModeDTO>(PaymentModeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(paymentMode);
		return operation;
	}

	public static Operation<List<PaymentModeDTO>> updatePaymentModes(List<PaymentModeDTO> paymentMode) {
		Operation operation = new Operation<PaymentModeDTO>(PaymentModeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(paymentMode);
		return operation;
	}

	/**
	 * DELETE on the base path, keyed by the String paymentModeCode rather than a numeric id, with
	 * an optional reason. Both values are URI parameters.
	 */
	public static Operation<Object> deactivatePaymentMode(String paymentModeCode, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (paymentModeCode != null) {
			operation.addUriParam("paymentModeCode", "" + paymentModeCode);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	/**
	 * Count query: GET on "/count" with the optional criteria, returning one Integer.
	 */
	public static Operation<Integer> getPaymentModeCountByCriteria(String _criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (_criteria != null) {
			operation.addUriParam("criteria", "" + _criteria);
		}
		return operation;
	}

	/**
	 * GET on "/iconpic" with the optional id and encodingType. A Number id is stringified by
	 * toString, so Long 12 becomes "12".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "/iconpic");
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
	 * PUT on "/iconpic" that always adds the file, even when it is null. The id, when present, is
	 * also added through addParam rather than as a URI parameter.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * DELETE of the icon at "/iconpic", where the id is the only URI parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * GET on "/iconpicbasemetadata", reading the result as a CMSBaseMetadataObject instead of the
	 * plain Object used by the other icon calls.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/paymentmode/v1" + "/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
