/*
 * Builds request descriptions for feedback records that belong to a production process instance,
 * without sending them. Each static method creates a new Operation and gives it a fresh random
 * UUID as its identifier. It then sets a URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a
 * fixed path, an HTTP method and a list flag. Finally it attaches a body or named parameters and
 * returns the Operation. Nothing is stored between calls, so the methods can be called in any
 * order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProductionProcessInstanceFeedbackManagementAPI {

    /**
     * Sends one FeedbackDTO as the POST body with the list flag FALSE. A null
     * productionProcessInstanceId just leaves that parameter out, and feedbackDTO is set as the
     * message even when it is null.
     */
    public static Operation<FeedbackDTO> createFeedback(Integer productionProcessInstanceId, FeedbackDTO feedbackDTO) {

        Operation<FeedbackDTO> operation = new Operation<FeedbackDTO>(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);

        // Concatenating with "" turns the Integer into its decimal text, so 42 becomes "42". The
        // null check matters because "" + null would produce the text "null".
        if (productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId", "" + productionProcessInstanceId);

        operation.setMessage(feedbackDTO);

        return operation;

    }

    /**
     * Uses the same path as createFeedback, but with PUT and the list flag TRUE. The Operation is
     * built with FeedbackDTO.class, the element type, because Java cannot write a class literal
     * for List<FeedbackDTO>.
     */
    public static Operation<List<FeedbackDTO>> updateFeedbacks(Integer productionProcessInstanceId,
            List<FeedbackDTO> feedbackDTOs) {

        Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);

        if (productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId", "" + productionProcessInstanceId);

        operation.setMessage(feedbackDTOs);

        return operation;

    }

    /**
     * Builds a DELETE that carries no message, so every input travels as a URI parameter. Each
     * null argument is omitted, so an all-null call yields a bare DELETE on the shared path.
     */
    public static Operation<Object> deactivateFeedback(Integer productionProcessInstanceId, Integer feedbackId,
            String reason) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId", "" + productionProcessInstanceId);

        if (feedbackId != null)
            operation.addUriParam("feedbackId", "" + feedbackId);

        if (reason != null)
            operation.addUriParam("reason", "" + reason);

        return operation;

    }

    /**
     * Matches updateFeedbacks except for the PATCH method, so setup changes to one usually belong
     * in both.
     */
    public static Operation<List<FeedbackDTO>> patchFeedbacks(Integer productionProcessInstanceId,
            List<FeedbackDTO> feedbackDTOs) {

        Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);

        if (productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId", "" + productionProcessInstanceId);

        operation.setMessage(feedbackDTOs);

        return operation;

    }

    /**
     * Every filter is optional and only non-null ones are added. For example,
     * productionProcessInstanceId 5, start 0 and range 20 with the rest null adds three
     * parameters: "5", "0" and "20".
     */
    public static Operation<List<FeedbackDTO>> getFeedback(Integer productionProcessInstanceId, String criteria,
            Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        if (productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId", "" + productionProcessInstanceId);

        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);

        if (start != null)
            operation.addUriParam("start", "" + start);

        if (range != null)
            operation.addUriParam("range", "" + range);

        // The array's elements are joined with commas before they are added.
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        // An empty array still adds the parameter, because joining no elements gives "". A null
        // array adds nothing, and {"id","title"} becomes "id,title".
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        return operation;

    }

    /**
     * GETs the icon picture of one feedback on the /iconpic path. The id is sent under the key
     * "id", not "feedbackId".
     */
    public static Operation<Object> getIconpic(Number feedbackId, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        // feedbackId is a Number, so "" + feedbackId uses its toString: Integer 7 gives "7", but
        // Double 7.0 gives "7.0".
        if (feedbackId != null)
            operation.addUriParam("id", "" + feedbackId);

        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);

        return operation;

    }

    /**
     * Unlike the other methods here, this PUT fills its entries with addParam rather than
     * addUriParam, and it passes the File object itself rather than text.
     */
    public static Operation<Object> setIconpic(File file, Number feedbackId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is added without a null check, whereas the id below is skipped when null.
        operation.addParam("file", file);

        if (feedbackId != null)
            operation.addParam("id", "" + feedbackId);

        return operation;

    }

    /**
     * Shares the /iconpic path with getIconpic and setIconpic and differs only by DELETE. A null
     * feedbackId gives a DELETE with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number feedbackId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocessinstance/feedback/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (feedbackId != null)
            operation.addUriParam("id", "" + feedbackId);

        return operation;

    }

    /**
     * Typed to CMSBaseMetadataObject rather than Object, and uses its own /iconpicbasemetadata
     * path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number feedbackId) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/productionprocessinstance/feedback/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (feedbackId != null)
            operation.addUriParam("id", "" + feedbackId);

        return operation;

    }

}
