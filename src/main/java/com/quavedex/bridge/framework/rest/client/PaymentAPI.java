/*
 * Each static method builds a new Operation describing one call to the "/api/payment/v1" endpoints
 * and returns it without sending anything. Every method runs the same steps in the same order:
 * construct the Operation with its response class, give it a fresh random identifier, build the
 * URL from CommonTLDPrefixUtil.getTLDPrefix() plus the base path and an optional suffix, pick the
 * HTTP method, set the list flag, then attach a message or parameters. No state is shared between
 * calls, so each returned Operation stands alone and the caller decides when to run it.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the payment service.
 */
public class PaymentAPI {

	/**
	 * Single-record create: POST to the bare base path with the DTO as the message and the list
	 * flag FALSE, typed to return one PaymentDTO.
	 */
	public static Operation<PaymentDTO> createPayment(PaymentDTO payment) {
		Operation<PaymentDTO> operation = new Operation<PaymentDTO>(PaymentDTO.class);
		// A new random UUID is drawn on every call, so two operations built from equal arguments
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(payment);
		return operation;
	}

	/**
	 * Bulk replace by PUT on the base path. The raw local type lets an Operation constructed with
	 * the element class PaymentDTO.class be returned as Operation<List<PaymentDTO>>, and the list
	 * flag is TRUE to match the list message.
	 */
	public static Operation<List<PaymentDTO>> updatePayments(List<PaymentDTO> payment) {
		Operation operation = new Operation<PaymentDTO>(PaymentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(payment);
		return operation;
	}

	/**
	 * Paged search by GET on the base path. Every argument is optional and becomes a URI parameter
	 * only when non-null, so a null leaves the key out instead of sending the text "null" that ""
	 * + null would produce.
	 */
	public static Operation<List<PaymentDTO>> getPayment(String _criteria, Integer _skip, Integer _max,
			String[] _excludedAttributes, String[] _includedAttributes) {
		Operation operation = new Operation<PaymentDTO>(PaymentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if (_criteria != null) {
			operation.addUriParam("criteria", "" + _criteria);
		}
		if (_skip != null) {
			// The skip and max arguments go out under the keys "start" and "range"; for example,
			// _skip 20 and _max 10 become start=20 and range=10.
			operation.addUriParam("start", "" + _skip);
		}
		if (_max != null) {
			operation.addUriParam("range", "" + _max);
		}
		if (_excludedAttributes != null) {
			// Attribute arrays are joined with commas into one parameter value, so {"name",
			// "amount"} is sent as "name,amount".
			operation.addUriParam("excludeAttributes", String.join(",", _excludedAttributes));
		}
		if (_includedAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", _includedAttributes));
		}
		return operation;
	}

	/**
	 * DELETE on the base path with the id and reason as URI parameters. No message is set, and the
	 * response is read as a plain Object.
	 */
	public static Operation<Object> deactivatePayment(Integer paymentId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (paymentId != null) {
			operation.addUriParam("paymentId", "" + paymentId);
		}
		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}
		return operation;
	}

	public static Operation<List<PaymentDTO>> patchPayments(List<PaymentDTO> payment) {
		Operation operation = new Operation<PaymentDTO>(PaymentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(payment);
		return operation;
	}

	/**
	 * GET on the "/count" suffix with only the optional criteria. It returns a single Integer, so
	 * the list flag is FALSE.
	 */
	public static Operation<Integer> getPaymentCountByCriteria(String _criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (_criteria != null) {
			operation.addUriParam("criteria", "" + _criteria);
		}
		return operation;
	}

	/**
	 * Fetches the icon by GET on "/iconpic". The expression "" + id uses Number.toString, so
	 * Integer 7 sends "7" while Double 7.0 sends "7.0".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "/iconpic");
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
	 * Uploads the icon by PUT on "/iconpic". Unlike the other icon methods, the file and the id go
	 * through addParam rather than addUriParam, and the file is added even when it is null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Removes the icon by DELETE on the same "/iconpic" path used by the get and set methods, with
	 * the id as its only URI parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

	/**
	 * Reads the icon's metadata by GET on "/iconpicbasemetadata", with the response typed to
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payment/v1" + "/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}
		return operation;
	}

}
