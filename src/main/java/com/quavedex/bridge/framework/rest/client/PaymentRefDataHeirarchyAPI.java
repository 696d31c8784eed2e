/*
 * Produces Operation objects that describe calls to the payment reference data hierarchy REST
 * endpoints. Each static method builds one new Operation, sets its result type, a fresh random
 * identifier, the URL from the common prefix plus a fixed path, the HTTP method and whether the
 * message is a list. Create, update and patch attach DTOs as the body, while the query, count,
 * deactivate and icon methods attach only those optional parameters that are non-null. Nothing
 * here performs the request or remembers earlier calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentRefDataHeirarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has no state and only static methods, so each call is self-contained.
 */
public class PaymentRefDataHeirarchyAPI {


	
	
	/**
	 * Builds a POST carrying a single hierarchy DTO; the list flag is FALSE because exactly one
	 * object is sent.
	 */
	public static Operation<PaymentRefDataHeirarchyDTO> createPaymentRefDataHeirarchy(PaymentRefDataHeirarchyDTO msg)
	{
		Operation<PaymentRefDataHeirarchyDTO> operation = new Operation<PaymentRefDataHeirarchyDTO>(PaymentRefDataHeirarchyDTO.class);
		// The identifier comes from UUID.randomUUID on every call, so it differs even when the
		// same arguments are passed twice.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The common prefix is fetched at build time and joined to the path with no separator
		// added, so the path's own leading slash is needed.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1");
operation.setMethod(HttpRequestMethod.POST);
operation.setIsListMessage(Boolean.FALSE);
operation.setMessage(msg);
		return operation;
	}


	

	public static Operation<List<PaymentRefDataHeirarchyDTO>> updatePaymentRefDataHeirarchys(List<PaymentRefDataHeirarchyDTO> msg)
	{
		// The constructor receives the element class PaymentRefDataHeirarchyDTO.class, and the
		// TRUE flag set below is what tells the operation the body is a list.
		Operation<List<PaymentRefDataHeirarchyDTO>> operation = new Operation<List<PaymentRefDataHeirarchyDTO>>(PaymentRefDataHeirarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * Every filter is optional: null skips its parameter, so a call with all nulls produces a bare
	 * GET on the base path.
	 */
	public static Operation<List<PaymentRefDataHeirarchyDTO>> getPaymentRefDataHeirarchy(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		Operation<List<PaymentRefDataHeirarchyDTO>> operation = new Operation<List<PaymentRefDataHeirarchyDTO>>(PaymentRefDataHeirarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
	operation.addUriParam("criteria",""+criteria);
		}

		if (start != null) {
	// start and range are converted by string concatenation; for example start 0 and range 50
	// become "0" and "50".
	operation.addUriParam("start",""+start);
		}

		if (range != null) {
	operation.addUriParam("range",""+range);
		}

		if (excludeAttributes != null) {
	// The attribute arrays are sent as their names joined with commas.
	operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
	// With includeAttributes {"code","name"} the value sent is "code,name"; an empty array still
	// adds the parameter with "" as its value.
	operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}

		return operation;
	}


	

	/**
	 * Deactivation is keyed by an Integer id, unlike the String code used for payment reference
	 * data; the id and reason go as URI parameters and no body is set.
	 */
	public static Operation<Object> deactivatePaymentRefDataHeirarchy(Integer paymentRefDataHeirarchyId,String reason)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (paymentRefDataHeirarchyId != null) {
	operation.addUriParam("paymentRefDataHeirarchyId",""+paymentRefDataHeirarchyId);
		}

		if (reason != null) {
	operation.addUriParam("reason",""+reason);
		}

		return operation;
	}


	

	/**
	 * Same list body and element type token as the PUT above; only the HTTP method is PATCH.
	 */
	public static Operation<List<PaymentRefDataHeirarchyDTO>> patchPaymentRefDataHeirarchys(List<PaymentRefDataHeirarchyDTO> msg)
	{
		Operation<List<PaymentRefDataHeirarchyDTO>> operation = new Operation<List<PaymentRefDataHeirarchyDTO>>(PaymentRefDataHeirarchyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1");
operation.setMethod(HttpRequestMethod.PATCH);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * Targets the "/count" sub-path with a single Integer result, so the list flag is FALSE.
	 */
	public static Operation<Integer> getPaymentRefDataHeirarchyCountByCriteria(String criteria)
	{
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1/count");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (criteria != null) {
	operation.addUriParam("criteria",""+criteria);
		}

		return operation;
	}


	

	public static Operation<Object> getIconpic(Number id,String encodingType)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	// The id is a Number, so its text depends on its runtime type: an Integer 7 gives "7", a
	// Double 7.0 gives "7.0".
	operation.addUriParam("id",""+id);
		}

		if (encodingType != null) {
	operation.addUriParam("encodingType",""+encodingType);
		}

		return operation;
	}


	

	public static Operation<Object> setIconpic(File file,Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.FALSE);
			// The file parameter is added unconditionally, null included; id is added through
			// addParam, not addUriParam, and only when non-null.
			operation.addParam("file",file);
		if (id != null) {
	operation.addParam("id",""+id);
		}

		return operation;
	}


	

	/**
	 * DELETE on the icon path, identified only by the optional id URI parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


	

	/**
	 * Reads from "iconpicbasemetadata" and types the result as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id)
	{
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdataheirarchy/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


}
