/*
 * Assembles Operation descriptors for payout plans under the common prefix plus
 * "/api/payout/ie/iepayoutplan/v1". They cover single create by POST, list update and patch by PUT
 * and PATCH, a filtered and paged read by GET, deactivation by DELETE with an id and a reason, and
 * four icon-picture calls on "/iconpic" and "/iconpicbasemetadata" sub-paths. Every method starts
 * from a new Operation with a random UUID identifier and fetches the prefix on each call. No
 * fields are kept, so results from separate calls never share state. Null optional arguments
 * simply produce no parameter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IEPayoutPlanDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class IEPayoutPlanManagementAPI {
    /**
     * POST of one plan. The message is the DTO exactly as given, with the list flag false.
     */
    public static Operation<IEPayoutPlanDTO> createIEPayoutPlan(IEPayoutPlanDTO operationInput) {
        Operation<IEPayoutPlanDTO> operation =
                new Operation<IEPayoutPlanDTO>(IEPayoutPlanDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie"
                + "/iepayoutplan/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Sends the list as a single PUT message. The element class is passed to the constructor
     * because Java has no class literal for List<IEPayoutPlanDTO>, and setIsListMessage(true)
     * marks the list payload.
     */
    public static Operation<List<IEPayoutPlanDTO>> updateIEPayoutPlans(List<IEPayoutPlanDTO> operationInput) {
        Operation<List<IEPayoutPlanDTO>> operation =
                new Operation<List<IEPayoutPlanDTO>>(IEPayoutPlanDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie" + "/iepayoutplan/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Read counterpart of the list writers. It uses the same URL, and its optional arguments
     * become URI parameters instead of a message body.
     */
    public static Operation<List<IEPayoutPlanDTO>> getIEPayoutPlan(String criteria, Integer start, Integer range,
                                                                   String[] excludeAttributes, String[] includeAttributes) {
        Operation<List<IEPayoutPlanDTO>> operation = new Operation<List<IEPayoutPlanDTO>>(IEPayoutPlanDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie" + "/iepayoutplan/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        // Strings and Integers are turned into text with "" +, so start 5 becomes "5". Each check
        // guards against sending the literal text "null" for an absent value.
        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if (start != null)
            operation.addUriParam("start", "" + start);
        if (range != null)
            operation.addUriParam("range", "" + range);
        // Attribute arrays go out comma-separated, so {"a","b"} becomes "a,b". An empty array
        // still produces the parameter, with the value "".
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }


    /**
     * The plan id and reason are both optional URI parameters on the collection URL. Only non-null
     * ones are attached to the DELETE.
     */
    public static Operation<Object> deactivateIEPayoutPlan(Integer iEPayoutPlanId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie"
                + "/iepayoutplan/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iEPayoutPlanId != null)
            operation.addUriParam("iEPayoutPlanId", "" + iEPayoutPlanId);
        if (reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }


    /**
     * Identical to updateIEPayoutPlans except for the PATCH verb. The list flag and element class
     * are set the same way.
     */
    public static Operation<List<IEPayoutPlanDTO>> patchIEPayoutPlans(List<IEPayoutPlanDTO> operationInput) {
        Operation<List<IEPayoutPlanDTO>> operation =
                new Operation<List<IEPayoutPlanDTO>>(IEPayoutPlanDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie"
                + "/iepayoutplan/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // "/api/payout" + "/ie/iepayoutplan/v1/iconpic" joins to the plan base path plus
        // "/iconpic", shared by the get, set and delete icon methods.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout"
                + "/ie/iepayoutplan/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }


    /**
     * The upload file is added through addParam even when it is null, and a non-null id is sent
     * through addParam too, unlike the URI parameters of the GET and DELETE icon methods.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout"
                + "/ie/iepayoutplan/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if (id != null)
            operation.addParam("id", "" + id);
        return operation;
    }


    /**
     * Removes the icon by DELETE. The id is the only argument and is left out when it is null.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout"
                + "/ie/iepayoutplan/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }


    /**
     * Metadata lookup on "/iconpicbasemetadata", typed to CMSBaseMetadataObject rather than
     * Object. The id is optional, as in the other icon methods.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation =
                new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout"
                + "/ie/iepayoutplan/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
