/*
 * Builds Operation descriptors for customer feedback: bulk patch and update of feedback lists,
 * single create, filtered listing, deactivation and the icon picture endpoints. Every method
 * follows one pattern. It creates an Operation keyed to the reply class, gives it a random UUID
 * identifier and joins the TLD prefix with a fixed path. It then sets the verb and list flag, adds
 * non-null arguments as URI parameters, and attaches a body through setMessage or a file through
 * addParam. The patch, update and listing methods use a raw Operation of FeedbackDTO with the list
 * flag TRUE, while the single-object methods use a typed Operation with the flag FALSE.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomerFeedbackAPI {

	/**
	 * PATCH with the whole list as the message. customerId is a URI parameter only when non-null,
	 * and the list is set exactly as given, whether it is null or empty.
	 */
	public static Operation<List<FeedbackDTO>> patchFeedbacks(
			Integer customerId, List<FeedbackDTO> obj) {
		// raw type: the element class describes a list message
		Operation operation = new Operation(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);

		if (customerId != null) {
			operation.addUriParam("customerId", String.valueOf(customerId));
		}
		operation.setMessage(obj);
		return operation;
	}

	/**
	 * Sends one FeedbackDTO as the body and expects one back, which is why the list flag is FALSE
	 * and the Operation is typed.
	 */
	public static Operation<FeedbackDTO> createCustomerFeedback(
			Integer customerId, FeedbackDTO feedback) {
		Operation<FeedbackDTO> operation = new Operation<FeedbackDTO>(
				FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerId != null) {
			operation.addUriParam("customerId", String.valueOf(customerId));
		}
		operation.setMessage(feedback);
		return operation;
	}

	/**
	 * Built the same raw, list-flagged way as patchFeedbacks and differs only by using PUT; the
	 * declared return type is reached through an unchecked conversion.
	 */
	public static Operation<List<FeedbackDTO>> updateCustomerFeedbacks(
			Integer customerId, List<FeedbackDTO> feedbacks) {
		Operation operation = new Operation(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);

		if (customerId != null) {
			operation.addUriParam("customerId", String.valueOf(customerId));
		}
		operation.setMessage(feedbacks);
		return operation;
	}

	/**
	 * Paged, filtered listing. criteria, start and range pass through String.valueOf, so start 20
	 * and range 10 become "20" and "10", and each one is left out when null.
	 */
	public static Operation<List<FeedbackDTO>> getCustomerFeedback(
			Integer customerId, String criteria, Integer start, Integer range,
			String[] includeAttributes, String[] excludeAttributes) {
		Operation operation = new Operation(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if (customerId != null) {
			operation.addUriParam("customerId", String.valueOf(customerId));
		}
		if (criteria != null) {
			operation.addUriParam("criteria", String.valueOf(criteria));
		}
		if (start != null) {
			operation.addUriParam("start", String.valueOf(start));
		}
		if (range != null) {
			operation.addUriParam("range", String.valueOf(range));
		}
		// Each attribute array is comma-joined, so {"id","text"} becomes "id,text". A non-null
		// empty array still adds its parameter with an empty value.
		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes",
					String.join(",", includeAttributes));
		}
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes",
					String.join(",", excludeAttributes));
		}
		return operation;
	}

	/**
	 * Deactivation is a DELETE with no message. The optional reason travels as a URI parameter
	 * beside both ids, each of which is omitted when null.
	 */
	public static Operation<Object> deactivateCustomerFeedback(
			Integer customerId, Integer feedbackId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (customerId != null) {
			operation.addUriParam("customerId", String.valueOf(customerId));
		}
		if (feedbackId != null) {
			operation.addUriParam("feedbackId", String.valueOf(feedbackId));
		}
		if (reason != null) {
			operation.addUriParam("reason", String.valueOf(reason));
		}
		return operation;
	}

	/**
	 * Same icon picture GET as in the asset attachment builder, but under the feedback path.
	 * Number ids are turned to text by their own toString.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		if (encodingType != null) {
			operation.addUriParam("encodingType", String.valueOf(encodingType));
		}
		return operation;
	}

	/**
	 * The file is added even when null, and the id goes in through addParam rather than as a URI
	 * parameter as it does in getIconpic and deleteIconPic.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		operation.addParam("file", file);
		if (id != null) {
			operation.addParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * DELETE on the feedback iconpic path; a null id yields an Operation with no id parameter.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

	/**
	 * Reads icon metadata from its own path and maps the reply to CMSBaseMetadataObject instead of
	 * image data.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
			Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
				+ "/api/customer/feedback/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if (id != null) {
			operation.addUriParam("id", String.valueOf(id));
		}
		return operation;
	}

}
