/*
 * Builds request descriptions, without sending them, for a REST resource under
 * /api/customerissueregactionreason/v1 and its icon picture sub-paths. Every static method creates
 * a fresh Operation and gives it a random UUID identifier. It then sets a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, picks the HTTP verb and list flag, and
 * attaches a message body, URI parameters or form parameters. The class holds no fields, so the
 * methods can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerIssueRegActionReasonDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerIssueRegActionReasonAPI {

	/**
	 * POST with a single DTO as the body; the list flag is FALSE because one object is sent, and
	 * the Operation is typed to that same DTO.
	 */
	public static Operation<CustomerIssueRegActionReasonDTO> createCustomerIssueRegActionReason(CustomerIssueRegActionReasonDTO message) {
		Operation<CustomerIssueRegActionReasonDTO> operation = new Operation<>(CustomerIssueRegActionReasonDTO.class);
		// A new random UUID on each call means two operations built from identical arguments still
		// carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * PUT of a whole list: the Operation is built with the element class rather than List, so the
	 * TRUE list flag below is the only sign in this code that the body is a list, and the two must
	 * be changed together.
	 */
	public static Operation<List<CustomerIssueRegActionReasonDTO>> updateCustomerIssueRegActionReasons(List<CustomerIssueRegActionReasonDTO> message) {
		Operation<List<CustomerIssueRegActionReasonDTO>> operation = new Operation<>(CustomerIssueRegActionReasonDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * GET on the same base path as create and update; each filter argument becomes a URI parameter
	 * only when non-null, so all-null arguments yield a bare request to the base URL.
	 */
	public static Operation<List<CustomerIssueRegActionReasonDTO>> getCustomerIssueRegActionReason(java.lang.String criteria, java.lang.Integer start, java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
		Operation<List<CustomerIssueRegActionReasonDTO>> operation = new Operation<>(CustomerIssueRegActionReasonDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null){
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start != null){
			// Concatenating with an empty string turns the Integer into text, so start 20 and
			// range 50 add start=20 and range=50.
			operation.addUriParam("start", ""+start);
		}
		if(range != null){
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes != null){
			// Arrays are sent as one comma-joined value, so {"name","code"} becomes "name,code";
			// an empty array is not null, so it still adds the parameter with an empty string.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	 * Deactivation is a DELETE with no body; the id and reason travel as URI parameters, either is
	 * skipped when null, and the result is typed only as Object.
	 */
	public static Operation<Object> deactivateCustomerIssueRegActionReason(java.lang.Integer customerIssueRegActionReasonId, java.lang.String reason) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
		if(reason != null){
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	/**
	 * PATCH counterpart of the list update, with the same path, element class and list flag; only
	 * the verb differs.
	 */
	public static Operation<List<CustomerIssueRegActionReasonDTO>> patchCustomerIssueRegActionReasons(List<CustomerIssueRegActionReasonDTO> message) {
		Operation<List<CustomerIssueRegActionReasonDTO>> operation = new Operation<>(CustomerIssueRegActionReasonDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Icon calls target the /iconpic sub-path; the id is stringified with the Number's own
	 * toString, so a Long 7 gives "7" while a Double 7.0 gives "7.0".
	 */
	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Unlike the other builders, this one uses addParam, not addUriParam; the file is added
		// whatever its value, while id is added only when non-null.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	public static Operation<Object> deleteIconPic(java.lang.Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Metadata comes from a separate iconpicbasemetadata path and is typed as
	 * CMSBaseMetadataObject instead of Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerissueregactionreason/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
