/*
 * Builds request descriptions for the payment reference data REST endpoints without sending them.
 * Each static method creates a new Operation typed with the expected result class, gives it a
 * random identifier, and sets a URL (the shared prefix from CommonTLDPrefixUtil plus a fixed
 * path), the HTTP method and a list flag. It then attaches either a DTO body or optional named
 * parameters. No method here executes the request or keeps state between calls, so the order of
 * calls does not matter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentRefDataDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has no fields; every method is static and returns a fresh Operation, so separate calls never
 * share a mutable object.
 */
public class PaymentRefDataAPI {


	
	
	/**
	 * Sends one DTO as the body with the list flag FALSE; msg is attached without a null check.
	 */
	public static Operation<PaymentRefDataDTO> createPaymentRefData(PaymentRefDataDTO msg)
	{
		Operation<PaymentRefDataDTO> operation = new Operation<PaymentRefDataDTO>(PaymentRefDataDTO.class);
		// A new random UUID is drawn on every call, so two operations built from the same DTO
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read again each time an operation is built, so a later change to it
		// affects only operations built afterwards.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1");
operation.setMethod(HttpRequestMethod.POST);
operation.setIsListMessage(Boolean.FALSE);
operation.setMessage(msg);
		return operation;
	}


	

	public static Operation<List<PaymentRefDataDTO>> updatePaymentRefDatas(List<PaymentRefDataDTO> msg)
	{
		// The type token is the element class rather than List, so the TRUE list flag on the lines
		// below is what marks the body and result as a collection.
		Operation<List<PaymentRefDataDTO>> operation = new Operation<List<PaymentRefDataDTO>>(PaymentRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * Every argument is optional; a null argument leaves its parameter out entirely rather than
	 * sending an empty value.
	 */
	public static Operation<List<PaymentRefDataDTO>> getPaymentRefData(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		Operation<List<PaymentRefDataDTO>> operation = new Operation<List<PaymentRefDataDTO>>(PaymentRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
	operation.addUriParam("criteria",""+criteria);
		}

		if (start != null) {
	// The Integer is turned into text by concatenation, so start 20 and range 10 are sent as "20"
	// and "10".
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
	// String.join on an empty array gives "", so the parameter is still sent with an empty value;
	// a null element in the array is written as "null".
	operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}

		return operation;
	}


	

	/**
	 * Deactivation is keyed by a String code here, sent as a URI parameter together with the
	 * optional reason; no body is set.
	 */
	public static Operation<Object> deactivatePaymentRefData(String paymentRefDataCode,String reason)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (paymentRefDataCode != null) {
	operation.addUriParam("paymentRefDataCode",""+paymentRefDataCode);
		}

		if (reason != null) {
	operation.addUriParam("reason",""+reason);
		}

		return operation;
	}


	

	public static Operation<List<PaymentRefDataDTO>> patchPaymentRefDatas(List<PaymentRefDataDTO> msg)
	{
		Operation<List<PaymentRefDataDTO>> operation = new Operation<List<PaymentRefDataDTO>>(PaymentRefDataDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1");
operation.setMethod(HttpRequestMethod.PATCH);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * Uses the "/count" sub-path and a single Integer result, so the list flag is FALSE even
	 * though the criteria match many records.
	 */
	public static Operation<Integer> getPaymentRefDataCountByCriteria(String criteria)
	{
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1/count");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	// Concatenation uses the Number's own toString, so a Long 42 is sent as "42" but a Double 42.0
	// as "42.0".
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.FALSE);
			// The file is added with no null check, so it is present even when null; id also goes
			// through addParam rather than addUriParam as in the GET and DELETE methods.
			operation.addParam("file",file);
		if (id != null) {
	operation.addParam("id",""+id);
		}

		return operation;
	}


	

	public static Operation<Object> deleteIconPic(Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


	

	/**
	 * Uses the separate "iconpicbasemetadata" path and types the result as CMSBaseMetadataObject
	 * instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id)
	{
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentrefdata/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


}
