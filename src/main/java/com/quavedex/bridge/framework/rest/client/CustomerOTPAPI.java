/*
 * Builds request descriptions for customer OTP login under /api/customer/otp/v1: one POST to the
 * otpgenerate path and one to otpvalidate, plus the same icon picture calls the other clients
 * carry. Each method returns a new Operation with a random UUID identifier, a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, a verb and a FALSE list flag. No state
 * links the generate and validate builders, so this class does not enforce calling them in order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomOTPDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.OTPServiceDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class CustomerOTPAPI {

	/**
	 * Sends a CustomOTPDTO body but types the response as OTPServiceDTO.
	 */
	public static Operation<OTPServiceDTO> customerLoginOTPGenerate(CustomOTPDTO message) {
		Operation<OTPServiceDTO> operation = new Operation<>(OTPServiceDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/otpgenerate");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Takes the same CustomOTPDTO body type as the generate call, yet the Operation is typed to
	 * CustomerDTO, so the response is read as a customer record.
	 */
	public static Operation<CustomerDTO> customerLoginOTPValidate(CustomOTPDTO message) {
		Operation<CustomerDTO> operation = new Operation<>(CustomerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/otpvalidate");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Icon read on /iconpic with optional id and encodingType URI parameters, each skipped when
	 * null.
	 */
	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		if(encodingType != null){
			operation.addUriParam("encodingType", ""+encodingType);
		}
		return operation;
	}
	
	public static Operation<Object> setIconpic(File file, java.lang.Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Form parameters: the file is always added, and id only when non-null.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * DELETE on the same /iconpic path, with id as its only optional parameter.
	 */
	public static Operation<Object> deleteIconPic(java.lang.Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Metadata variant typed as CMSBaseMetadataObject, on the iconpicbasemetadata path.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customer/otp/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
