/*
 * Builds request descriptions for feedback records tied to a customerIssueRegActionReason, at
 * /api/customerIssueRegActionReason/feedback/v1 and its icon sub-paths. Each method returns a
 * fresh Operation with a random UUID identifier, a URL made of CommonTLDPrefixUtil.getTLDPrefix()
 * plus a fixed path, an HTTP verb and a list flag. Arguments are attached as URI parameters, form
 * parameters or a body. On each of the five feedback calls the parent id travels as a URI
 * parameter rather than inside the path, and nothing is sent or cached here.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerIssueRegActionReasonFeedbackManagementAPI {

	public static Operation<FeedbackDTO> createFeedback(java.lang.Integer customerIssueRegActionReasonId, FeedbackDTO message) {
		Operation<FeedbackDTO> operation = new Operation<>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The path keeps the camel-case segment customerIssueRegActionReason, unlike the lowercase
		// path in CustomerIssueRegActionReasonAPI; the exact case is part of the URL.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// A null parent id is dropped rather than rejected, so the POST then carries only the
		// body.
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Bulk PUT: the Operation gets FeedbackDTO.class as its element type while the list flag is
	 * TRUE; keep the two paired when copying this pattern.
	 */
	public static Operation<List<FeedbackDTO>> updateFeedbacks(java.lang.Integer customerIssueRegActionReasonId, List<FeedbackDTO> message) {
		Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Deactivation is a DELETE with no body; three optional URI parameters give the parent id, the
	 * feedback id and the reason, and each is omitted when null.
	 */
	public static Operation<Object> deactivateFeedback(java.lang.Integer customerIssueRegActionReasonId, java.lang.Integer feedbackId, java.lang.String reason) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
		if(feedbackId != null){
			operation.addUriParam("feedbackId", ""+feedbackId);
		}
		if(reason != null){
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	/**
	 * Same shape as updateFeedbacks, with PATCH in place of PUT.
	 */
	public static Operation<List<FeedbackDTO>> patchFeedbacks(java.lang.Integer customerIssueRegActionReasonId, List<FeedbackDTO> message) {
		Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
		operation.setMessage(message);
		return operation;
	}
	
	/**
	 * Query with the parent id plus the paging and attribute filters; for example parent 5, start
	 * 0 and range 10 add customerIssueRegActionReasonId=5, start=0 and range=10, while null
	 * arguments add nothing.
	 */
	public static Operation<List<FeedbackDTO>> getFeedback(java.lang.Integer customerIssueRegActionReasonId, java.lang.String criteria, java.lang.Integer start, java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
		Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(customerIssueRegActionReasonId != null){
			operation.addUriParam("customerIssueRegActionReasonId", ""+customerIssueRegActionReasonId);
		}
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
			// Attribute arrays are comma-joined into one value, and an empty array still adds the
			// parameter with an empty string.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	 * The icon calls take only an id, not the parent id, and hit the /iconpic sub-path under the
	 * feedback base.
	 */
	public static Operation<Object> getIconpic(java.lang.Number id, java.lang.String encodingType) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Form parameters go through addParam: the file is added unconditionally, and id only when
		// non-null, converted with Number.toString.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Icon removal is a DELETE keyed only by the optional id.
	 */
	public static Operation<Object> deleteIconPic(java.lang.Number id) {
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	 * Metadata lives on a separate iconpicbasemetadata path and is typed as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/customerIssueRegActionReason/feedback/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
