/*
 * Builds request descriptions for the customer issue register resource at
 * /api/customerissueregister/v1, plus its icon picture and icon metadata sub-paths. Each static
 * method makes a new Operation with a random UUID identifier, a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP verb and a list flag. It then
 * attaches a body or the non-null arguments as parameters. The class holds no fields and nothing
 * is sent here; callers get back the configured Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerIssueRegisterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerIssueRegisterAPI {

	/**
	 * Single-record POST; the Operation and its body share CustomerIssueRegisterDTO, and the list
	 * flag is FALSE.
	 */
	public static Operation<CustomerIssueRegisterDTO> createCustomerIssueRegister(CustomerIssueRegisterDTO message) {
		Operation<CustomerIssueRegisterDTO> operation = new Operation<>(CustomerIssueRegisterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Bulk PUT of a list on the same path as create; the element class plus a TRUE list flag
	 * describe the list payload.
	 */
	public static Operation<List<CustomerIssueRegisterDTO>> updateCustomerIssueRegisters(List<CustomerIssueRegisterDTO> message) {
		Operation<List<CustomerIssueRegisterDTO>> operation = new Operation<>(CustomerIssueRegisterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * GET with optional filters; each null argument is skipped, so all-null arguments produce a
	 * request to the bare base URL.
	 */
	public static Operation<List<CustomerIssueRegisterDTO>> getCustomerIssueRegister(java.lang.String criteria, java.lang.Integer start, java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
		Operation<List<CustomerIssueRegisterDTO>> operation = new Operation<>(CustomerIssueRegisterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null){
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start != null){
			operation.addUriParam("start", ""+start);
		}
		if(range != null){
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes != null){
			// String.join gives one comma-separated value, so {"status","id"} becomes "status,id";
			// a one-element array gives just that element with no comma.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	 * DELETE with no body: the register id and the reason are optional URI parameters, and the
	 * result is typed only as Object.
	 */
	public static Operation<Object> deactivateCustomerIssueRegister(java.lang.Integer customerIssueRegisterId, java.lang.String reason) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(customerIssueRegisterId != null){
			operation.addUriParam("customerIssueRegisterId", ""+customerIssueRegisterId);
		}
		if(reason != null){
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	/**
	 * PATCH variant of the bulk update, identical apart from the verb.
	 */
	public static Operation<List<CustomerIssueRegisterDTO>> patchCustomerIssueRegisters(List<CustomerIssueRegisterDTO> message) {
		Operation<List<CustomerIssueRegisterDTO>> operation = new Operation<>(CustomerIssueRegisterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Reads the icon from /iconpic; id is stringified with Number.toString, so an Integer 12
	 * becomes "12", and encodingType is sent only when given.
	 */
	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// This builder uses addParam rather than addUriParam; the file is added even when null,
		// and id only when non-null.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Icon removal shares the /iconpic path with get and set and is told apart only by the DELETE
	 * verb.
	 */
	public static Operation<Object> deleteIconPic(java.lang.Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Metadata uses the iconpicbasemetadata path and is typed as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregister/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
