package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;

/**
 * Reason: This method is responsible for creating a feedback.
 * @param leadId - numeric Identifier of the target lead
 * @param feedback - feedback
 * @return - FeedbackDTO - feedback with a identifier for the target lead
 * 
 * Reason: This method used to bulk update the feedbacks managed by the tenant.
 * @param leadId - numeric Identifier of the target lead
 * @param feedback - feedback List of Objects
 * @return - FeedbackDTO - List of feedback Object that are updated.
 * 
 * Reason: This method is responsible for deleting a feedback
 * @param leadId - numeric Identifier of the target lead
 * @param feedbackId - numeric Identifier of the feedback that you want to delete
 * @param reason - reason why you want to delete this feedback
 * @return - instance of Object Class
 * 
 * Reason: This method used to patch feedbacks.
 * @param leadId - numeric Identifier of the target lead
 * @param feedback - feedback List of Objects
 * @return - FeedbackDTO - List of feedback Object that are updated.
 * 
 * Feedback: This method returns the list of feedbacks given to the lead
 * @param leadId - numeric Identifier of the target lead
 * @param criteria - can by used to filter feedbacks based on any field of the Feedback
 * @param start - this is the start point of the result.
 * @param range - this is max number of feedbacks in the result
 * @param excludeAttributes - this is used to exclude certain attributes of the feedback from the result
 * @param includeAttributes - this is used to include certain attributes of the feedback from the result
 * @return - List of FeedbackDTO Objects - list of matching feedbacks
 * 
 * Feedback: Returns the Iconpic attached to this Feedback.
 * @param id - Identifier of the Feedback
 * @param encodingType - type of encoding to be used for content
 * @return - Object
 * 
 * Feedback: Attaches iconpic to the target feedback. If one exists, replace with the new one.
 * @param feedbackId - target feedback Id
 * @param file - file to be attached
 * @return - Status and Uri if any
 * 
 * Feedback: Deletes the iconpic attached to the target feedback
 * @param id - Identifier of the feedback
 * @return - Status and Uri if any
 * 
 * Feedback: Returns the metadata of the iconpic attached to the target feedback. If no attachment is there target feedback then a empty object is returned.
 * @param id - id of the target feedback
 * @return - Metadata object
 */
public class LeadFeedbackManagementAPI {
    /**
     * Builds a POST of a single feedback. The lead id goes in the query, and it is left out when
     * null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<FeedbackDTO> createFeedback(java.lang.Integer leadId,com.quavedex.bridge.platform.dto.FeedbackDTO feedback){
        com.quavedex.bridge.coreapi.Operation<FeedbackDTO> operation = new com.quavedex.bridge.coreapi.Operation<FeedbackDTO>(FeedbackDTO.class);
        // A fresh random UUID is made on every call.
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        operation.setMessage(feedback);
        return operation;
    }
    /**
     * The element class FeedbackDTO is passed together with a list flag of TRUE, so the body and
     * the reply are handled as lists of feedback.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> updateFeedbacks(java.lang.Integer leadId,java.util.List<FeedbackDTO> feedback){
        com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        operation.setMessage(feedback);
        return operation;
    }
    /**
     * Builds a DELETE. The lead id, the feedback id and the reason are each sent only when not
     * null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deactivateFeedback(java.lang.Integer leadId,java.lang.Integer feedbackId,java.lang.String reason){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId", "" + feedbackId);
        if(reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }
    /**
     * Builds a PATCH with a list body for one lead. It is built the same way as updateFeedbacks
     * apart from the method.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> patchFeedbacks(java.lang.Integer leadId,java.util.List<FeedbackDTO> feedback){
        com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        operation.setMessage(feedback);
        return operation;
    }
    /**
     * Builds a GET of feedback for one lead. Every argument is optional, and a null one leaves its
     * query parameter out.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> getFeedback(java.lang.Integer leadId,java.lang.String criteria, java.lang.Integer start,java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes){
        com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        if(criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if(start != null)
            operation.addUriParam("start", "" + start);
        if(range != null)
            operation.addUriParam("range", "" + range);
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }
    /**
     * Builds a GET for the iconpic content of a feedback. A null encodingType is left out of the
     * query.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> getIconpic(java.lang.Number id,java.lang.String encodingType){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        if(encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }
    /**
     * Builds a PUT that replaces the iconpic of a feedback. The file and the id go through
     * addParam, not addUriParam. The file is always added, even when null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> setIconpic(java.io.File file,java.lang.Number feedbackId){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if(feedbackId != null)
            operation.addParam("id", "" + feedbackId);
        return operation;
    }
    /**
     * Builds a DELETE of a feedback iconpic. A null id sends no id parameter.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deleteIconPic(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
    /**
     * Builds a GET for the iconpic metadata of a feedback. The reply is mapped to
     * CMSBaseMetadataObject.
     */
    public static  com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> operation = new com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/feedback/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
