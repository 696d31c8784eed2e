package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factories for product feedback operations. Like the other client classes, they only build
 * unsent Operations with a fresh random identifier each time. All feedback calls are scoped by
 * productId as a URI parameter.
 */
public class ProductFeedbackAPI {
/**
* Creates a feedback for product of given productId
* @param productId The identity of the product
* @param message payload
* @return feedbackDTO
*/
public static Operation<FeedbackDTO> createFeedback(Integer productId, FeedbackDTO message) {

// The response is mapped to a single FeedbackDTO.
Operation<FeedbackDTO> operation = new Operation<FeedbackDTO>(FeedbackDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1");
operation.setMethod(HttpRequestMethod.POST);
operation.setIsListMessage(false);

// productId is optional at this level; when null it is omitted, and the operation is built anyway.
if(productId != null) {
operation.addUriParam("productId", "" + productId);
}
operation.setMessage(message);

return operation;
}

/**
* Updates multiple feedbacks for product of given productId
* @param productId The identity of the product
* @param message payload
* @return feedbackDTO
*/
public static Operation<List<FeedbackDTO>> updateFeedbacks(Integer productId, List<FeedbackDTO> message) {

// The list payload uses the element class FeedbackDTO together with the list flag.
Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// Create, update, deactivate, patch and query share this URL, and only the HTTP method
// distinguishes them.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(true);

if(productId != null) {
operation.addUriParam("productId", "" + productId);
}
operation.setMessage(message);

return operation;
}

/**
* Deactivate feedback of given productId identifier
* @param productId The identity of the product
* @param feedbackId The feedback identifier
* @param reason The reason for deactivation (optional)
* @return void
*/
public static Operation<Object> deactivateFeedback(Integer productId, Integer feedbackId, String reason) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

// Both identifiers are added only when non-null. A missing one is left out, not sent as empty.
if(productId != null) {
operation.addUriParam("productId", "" + productId);
}
if(feedbackId != null) {
operation.addUriParam("feedbackId", "" + feedbackId);
}
if(reason != null) {
operation.addUriParam("reason", "" + reason);
}

return operation;
}

/**
* Partial updates multiple feedbacks for product of given productId
* @param productId The identity of the product
* @param message payload
* @return feedbackDTO
*/
public static Operation<List<FeedbackDTO>> patchFeedbacks(Integer productId, List<FeedbackDTO> message) {

// Same shape as the update above; only PATCH signals a partial update.
Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1");
operation.setMethod(HttpRequestMethod.PATCH);
operation.setIsListMessage(true);

if(productId != null) {
operation.addUriParam("productId", "" + productId);
}
operation.setMessage(message);

return operation;
}

/**
* Gives a list of feedbacks for given product identity
* @param productId The identity of the product
* @param criteria A comma separated list of parameters which define the filtering criteria (optional)
* @param start The offset of the first result (starts from 0) (optional)
* @param range The amount of items returned (starts from 0) (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @return feedbackDTO
*/
public static Operation<List<FeedbackDTO>> getFeedback(Integer productId, String criteria, Integer start, Integer range, String[] includeAttributes, String[] excludeAttributes) {

// Query results come back as a list, so the list flag is set even though no body is sent.
Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(true);

// Each filter is appended only when present, in this fixed order. Null arguments add nothing.
if(productId != null) {
operation.addUriParam("productId", "" + productId);
}
if(criteria != null) {
operation.addUriParam("criteria", "" + criteria);
}
if(start != null) {
operation.addUriParam("start", ""+ start);
}
if(range != null) {
operation.addUriParam("range", "" + range);
}
if(includeAttributes != null) {
operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
}
if(excludeAttributes != null) {
operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
}

return operation;
}

/**
* Service to get ICON pic of Product Feedback
* @param id The Product Feedback identifier
* @param encodingType The encoding type (optional)
* @return encodedFileString
*/
public static Operation<Object> getIconpic(Number id, String encodingType) {

// Icon content comes back as an encoded string, so the response stays Object.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}
if(encodingType != null) {
operation.addUriParam("encodingType", "" + encodingType);
}

return operation;
}

/**
* Service to upload iconPic of Product Feedback
* @param file The file to be saved
* @param id The Product Feedback identifier (optional)
* @return encodedFileString
*/
public static Operation<Object> setIconpic(File file, Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(false);

// The file goes in the request body as a parameter, whether or not an id is supplied.
operation.addParam("file", file);
if(id != null) {
// The id is sent as a body parameter here, while the get and delete icon calls send it on the URI.
operation.addParam("id", ""+ id);
}

return operation;
}

/**
* Service to delete the metadata and file of Product Feedback
* @param id The Product Feedback identifier
* @return void
*/
public static Operation<Object> deleteIconPic(Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

/**
* Service to get the base metadata of the icon pic of Product Feedback
* @param id The Product Feedback identifier
* @return cmsBaseMetadataObject
*/
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// The metadata path is separate from the icon content path and maps to CMSBaseMetadataObject.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/feedback/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

}
