/*
 * Builds Operation descriptors for the payment status REST endpoints, one static factory per
 * endpoint and HTTP method. Each factory creates a new Operation with the expected result class, a
 * random UUID identifier, a URL formed from CommonTLDPrefixUtil's prefix and a fixed path, the
 * HTTP method and a list flag. Write methods attach DTOs as the body. Read, delete and icon
 * methods add only their non-null arguments as named parameters. The descriptors are returned
 * unsent, and no state is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PaymentStatusDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Contains only static factories and no fields; each returned Operation is new and owned by the
 * caller.
 */
public class PaymentStatusAPI {


	
	
	/**
	 * Single-object POST: the list flag is FALSE, and msg is stored without a null check.
	 */
	public static Operation<PaymentStatusDTO> createPaymentStatus(PaymentStatusDTO msg)
	{
		Operation<PaymentStatusDTO> operation = new Operation<PaymentStatusDTO>(PaymentStatusDTO.class);
		// A fresh random UUID per call gives every operation its own identifier, even for repeated
		// identical requests.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1");
operation.setMethod(HttpRequestMethod.POST);
operation.setIsListMessage(Boolean.FALSE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * All five arguments are optional; each null one is left out of the request instead of being
	 * sent as an empty value.
	 */
	public static Operation<List<PaymentStatusDTO>> getPaymentStatus(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		Operation<List<PaymentStatusDTO>> operation = new Operation<List<PaymentStatusDTO>>(PaymentStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.TRUE);
		if (criteria != null) {
	operation.addUriParam("criteria",""+criteria);
		}

		if (start != null) {
	// Integers become text by concatenation, so start 100 and range 25 are sent as "100" and "25".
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
	// Joined with commas: {"statusCode"} gives "statusCode", and {} still sends the parameter with
	// an empty value.
	operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}

		return operation;
	}


	

	public static Operation<List<PaymentStatusDTO>> updatePaymentStatuss(List<PaymentStatusDTO> msg)
	{
		// Passing the element class rather than List means the list shape is signalled only by the
		// TRUE flag set a few lines below.
		Operation<List<PaymentStatusDTO>> operation = new Operation<List<PaymentStatusDTO>>(PaymentStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * Keyed by an Integer status id; both the id and the reason are sent as URI parameters, and no
	 * body is attached.
	 */
	public static Operation<Object> deactivatePaymentStatus(Integer paymentStatusId,String reason)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (paymentStatusId != null) {
	operation.addUriParam("paymentStatusId",""+paymentStatusId);
		}

		if (reason != null) {
	operation.addUriParam("reason",""+reason);
		}

		return operation;
	}


	

	/**
	 * Differs from the PUT above only in the HTTP method; the body is the same list of status
	 * DTOs.
	 */
	public static Operation<List<PaymentStatusDTO>> patchPaymentStatuss(List<PaymentStatusDTO> msg)
	{
		Operation<List<PaymentStatusDTO>> operation = new Operation<List<PaymentStatusDTO>>(PaymentStatusDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1");
operation.setMethod(HttpRequestMethod.PATCH);
operation.setIsListMessage(Boolean.TRUE);
operation.setMessage(msg);
		return operation;
	}


	

	/**
	 * "/count" returns one Integer, so the list flag is FALSE; a null criteria sends no parameter
	 * at all.
	 */
	public static Operation<Integer> getPaymentStatusCountByCriteria(String criteria)
	{
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1/count");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	// Concatenation uses the Number's own text form, e.g. Long 12 gives "12" and Double 12.0 gives
	// "12.0".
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(Boolean.FALSE);
			// The file is attached even when null; id is added through addParam, not the
			// addUriParam used by the GET and DELETE icon methods.
			operation.addParam("file",file);
		if (id != null) {
	operation.addParam("id",""+id);
		}

		return operation;
	}


	

	/**
	 * DELETE on the icon path, with the id as its only and optional URI parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


	

	/**
	 * Separate "iconpicbasemetadata" path whose result is typed as CMSBaseMetadataObject rather
	 * than Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id)
	{
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/paymentstatus/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(Boolean.FALSE);
		if (id != null) {
	operation.addUriParam("id",""+id);
		}

		return operation;
	}


}
