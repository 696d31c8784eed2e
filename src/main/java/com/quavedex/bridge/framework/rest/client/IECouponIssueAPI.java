/*
 * Builds Operation descriptors for the coupon-issue resource at CommonTLDPrefixUtil.getTLDPrefix()
 * + "/api/iecouponissue/v1" and for its icon-picture sub-paths. Create (POST) sends one DTO.
 * Update (PUT) and patch (PATCH) send a list and set the list flag. Get reads a filtered, paged
 * list through query parameters. Deactivate (DELETE) passes an id and a reason. Every method
 * builds a new Operation with its own random UUID, reads the prefix again on each call, and
 * returns the Operation without keeping any of it. Arguments that are null are left out rather
 * than sent as "null".
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class IECouponIssueAPI {
    /**
     * POST with one DTO as the message. The list flag is false, matching the single-object return
     * type.
     */
    public static Operation<IECouponIssueDTO> createIECouponIssue(IECouponIssueDTO operationInput) {
        Operation<IECouponIssueDTO> operation =
                new Operation<IECouponIssueDTO>(IECouponIssueDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Java has no class literal for List<IECouponIssueDTO>, so the constructor receives the
     * element class, and setIsListMessage(true) records that the message is a list. The whole list
     * goes out as one PUT body.
     */
    public static Operation<List<IECouponIssueDTO>> updateIECouponIssues(List<IECouponIssueDTO> operationInput) {
        Operation<List<IECouponIssueDTO>> operation =
                new Operation<List<IECouponIssueDTO>>(IECouponIssueDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Each argument is optional, and only the non-null ones become URI parameters. The numbers go
     * out as decimal text, so start 20 and range 10 are sent as "20" and "10".
     */
    public static Operation<List<IECouponIssueDTO>> getIECouponIssue(String criteria, Integer start,
                                                                     Integer range, String[] excludeAttributes,
                                                                     String[] includeAttributes) {
        Operation<List<IECouponIssueDTO>> operation =
                new Operation<List<IECouponIssueDTO>>(IECouponIssueDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if (start != null)
            operation.addUriParam("start", "" + start);
        if (range != null)
            operation.addUriParam("range", "" + range);
        // The array is joined with commas, so {"name","status"} becomes "name,status". An empty
        // array still adds the parameter, with an empty string as its value. A null element
        // becomes the text "null".
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }



    /**
     * DELETE on the collection path. The record is chosen by the iECouponIssueId URI parameter
     * rather than by a path segment, and the reason travels alongside it as another URI parameter.
     */
    public static Operation<Object> deactivateIECouponIssue(Integer iECouponIssueId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iECouponIssueId != null)
            operation.addUriParam("iECouponIssueId", "" + iECouponIssueId);
        if (reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }


    /**
     * Same payload, URL and list handling as updateIECouponIssues. Only the HTTP verb differs,
     * PATCH here instead of PUT.
     */
    public static Operation<List<IECouponIssueDTO>> patchIECouponIssues(List<IECouponIssueDTO> operationInput) {
        Operation<List<IECouponIssueDTO>> operation =
                new Operation<List<IECouponIssueDTO>>(IECouponIssueDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The two literals join to "/api/iecouponissue/v1/iconpic", which the get, set and delete
        // icon methods all share. Only the HTTP method tells them apart.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue"
                + "/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }


    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue"
                + "/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file goes in through addParam and is added even when it is null. The id uses
        // addParam too, unlike the addUriParam calls in the GET and DELETE icon methods.
        operation.addParam("file", file);
        if (id != null)
            operation.addParam("id", "" + id);
        return operation;
    }


    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue"
                + "/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }


    /**
     * Differs from getIconpic in its path suffix "iconpicbasemetadata" and in its typed
     * CMSBaseMetadataObject response, and it takes no encodingType.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation =
                new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/iecouponissue"
                + "/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
