/*
 * Builds, without sending, Operation objects for feedback records under a material transformation
 * activity instance and for a feedback icon image. Every method creates a fresh Operation with a
 * random UUID, a URL formed from CommonTLDPrefixUtil.getTLDPrefix() and a fixed path, an HTTP
 * method and a flag saying whether the message is a list. It then adds the non-null arguments and
 * returns the Operation. Create, bulk update, patch, read and deactivate share
 * /api/mtainstance/feedback/v1 and differ by HTTP method, while bulk create has its own /list
 * path. Wherever an instance id is taken, it goes under the key mtaInstanceId, and no state is
 * kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MaterialTransformationActivityInstanceFeedbackManagementAPI {

    /**
     * POST with one FeedbackDTO as the body and the single-message flag. A null mTAInstanceId
     * omits the parameter rather than adding it empty.
     */
    public static Operation<FeedbackDTO> createFeedback(Integer mTAInstanceId,FeedbackDTO feedback)
    {
        Operation<FeedbackDTO> operation = new Operation(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }

        operation.setMessage(feedback);

        return operation;
    }
    /**
     * PUT with the whole feedback list as the body. The constructor still receives the element
     * class FeedbackDTO, and the TRUE flag is what marks the message as a list.
     */
    public static Operation<List<FeedbackDTO>> updateFeedbacks(Integer mTAInstanceId,List<FeedbackDTO> feedbacks)
    {
        Operation<List<FeedbackDTO>> operation = new Operation(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.TRUE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }

        operation.setMessage(feedbacks);

        return operation;
    }
    /**
     * DELETE that names the feedback by mtaInstanceId and feedbackId and adds the free-text reason
     * as a URI parameter too. The result type is plain Object.
     */
    public static Operation<Object> deactivateFeedback(Integer mTAInstanceId,Integer feedbackId,String reason)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason+"");
        }



        return operation;
    }
    /**
     * Identical to updateFeedbacks apart from using PATCH.
     */
    public static Operation<List<FeedbackDTO>> patchFeedbacks(Integer mTAInstanceId,List<FeedbackDTO> feedbacks)
    {
        Operation<List<FeedbackDTO>> operation = new Operation(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.PATCH);

        operation.setIsListMessage(Boolean.TRUE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }

        operation.setMessage(feedbacks);

        return operation;
    }
    /**
     * POST of many feedbacks at once. It differs from createFeedback by the /list/v1 path and the
     * TRUE list flag.
     */
    public static Operation<List<FeedbackDTO>> createFeedbackList(Integer mTAInstanceId,List<FeedbackDTO> feedbacks)
    {
        Operation<List<FeedbackDTO>> operation = new Operation(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/list/v1");
        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.TRUE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }

        operation.setMessage(feedbacks);

        return operation;
    }
    /**
     * Paged, filtered read in which each argument is optional and a null one leaves its parameter
     * out. For example, start 20, range 10 and a null criteria produce start "20" and range "10"
     * with no criteria parameter.
     */
    public static Operation<List<FeedbackDTO>> getFeedback(Integer mTAInstanceId,String criteria,Integer start,Integer range,String[] excludeAttributes, String[] includeAttributes)
    {
        Operation<List<FeedbackDTO>> operation = new Operation(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);
        if (mTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", mTAInstanceId+"");
        }
        if (criteria != null) {
            operation.addUriParam("criteria", criteria+"");
        }
        if (start != null) {
            operation.addUriParam("start", start+"");
        }
        if (range != null) {
            operation.addUriParam("range", range+"");
        }
        // The attribute arrays are sent as their names joined with commas.
        if (excludeAttributes != null) {
            // An empty array still adds the key with an empty string, which is not the same as
            // passing null. A single-element array such as {"status"} gives "status" with no
            // comma.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }


        return operation;
    }

    /**
     * Icon read by Number id, whose text follows the runtime type: an Integer 3 gives "3", while a
     * Double 3 gives "3.0". encodingType is omitted when null.
     */
    public static Operation<Object> getIconpic( Number id, String encodingType)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }

        if(encodingType!=null){
            operation.addUriParam("encodingType", encodingType+"");
        }




        return operation ;
    }

    /**
     * The upload goes through addParam, not addUriParam, for both the file and the id. The file is
     * added even when null, while a null id is skipped.
     */
    public static Operation<Object> setIconpic(File file, Number id)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file",file);



        if(id!=null){
            operation.addParam("id", id+"");
        }




        return operation ;
    }
    /**
     * DELETE on the iconpic path, keyed by id alone.
     */
    public static Operation<Object> deleteIconPic( Number id){
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }


        return operation;
    }
    /**
     * Icon metadata read on the iconpicbasemetadata path, typed to CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id)
    {
        Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }




        return operation;
    }

}
