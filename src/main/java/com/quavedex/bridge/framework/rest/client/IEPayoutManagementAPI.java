/*
 * Produces Operation objects for the payout resource, whose base path is the common prefix plus
 * "/api/payout/ie/iepayout/v1". Create sends one IEPayoutDTO by POST. Update (PUT) and patch
 * (PATCH) send lists. getIEPayout turns its optional filter and paging arguments into URI
 * parameters. Deactivate issues a DELETE with an id and a reason. The icon methods use the same
 * base with "/iconpic" or "/iconpicbasemetadata" appended. Each call is independent: a new
 * Operation, a new random identifier and the current prefix, returned to the caller.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IEPayoutDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class IEPayoutManagementAPI {
    /**
     * PATCH of a whole list in one request. The constructor takes IEPayoutDTO.class because a
     * parameterised List has no class literal, and the true list flag marks the message as a list.
     */
    public static Operation<List<IEPayoutDTO>> patchIEPayouts(List<IEPayoutDTO> operationInput) {
        Operation<List<IEPayoutDTO>> operation =
                new Operation<List<IEPayoutDTO>>(IEPayoutDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // "/api/payout/ie" + "/iepayout/v1" concatenates to "/api/payout/ie/iepayout/v1", the same
        // path the other payout methods build with different line splits.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie" + "/iepayout/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Single-object create. The DTO is set as the message unchanged, and the list flag stays
     * false.
     */
    public static Operation<IEPayoutDTO> createIEPayout(IEPayoutDTO operationInput) {
        Operation<IEPayoutDTO> operation = new Operation<IEPayoutDTO>(IEPayoutDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie"
                + "/iepayout/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * PUT counterpart of patchIEPayouts, with the same URL, element class and list flag.
     */
    public static Operation<List<IEPayoutDTO>> updateIEPayouts(List<IEPayoutDTO> operationInput) {
        Operation<List<IEPayoutDTO>> operation =
                new Operation<List<IEPayoutDTO>>(IEPayoutDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie" + "/iepayout/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * Builds a list query where every argument is optional and null ones are omitted. For example,
     * criteria "x", start 0 and range 50 give three URI parameters, "x", "0" and "50", and no
     * attribute parameters.
     */
    public static Operation<List<IEPayoutDTO>> getIEPayout(String criteria, Integer start, Integer range,
                                                           String[] excludeAttributes, String[] includeAttributes) {
        Operation<List<IEPayoutDTO>> operation = new Operation<List<IEPayoutDTO>>(IEPayoutDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie" + "/iepayout/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if (start != null)
            operation.addUriParam("start", "" + start);
        if (range != null)
            operation.addUriParam("range", "" + range);
        // Attribute names are comma-joined into one parameter value. An empty array yields an
        // empty-string value rather than omitting the parameter.
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }



    /**
     * The payout to deactivate is identified by the iEPayoutId URI parameter on the collection
     * URL. If the id is null, the DELETE is sent without an id parameter.
     */
    public static Operation<Object> deactivateIEPayout(Integer iEPayoutId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout/ie"
                + "/iepayout/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iEPayoutId != null)
            operation.addUriParam("iEPayoutId", "" + iEPayoutId);
        if (reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }


    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The split differs from the CRUD methods, but "/api/payout" + "/ie/iepayout/v1/iconpic"
        // still resolves under the same "/api/payout/ie/iepayout/v1" base.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout" + "/ie/iepayout/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }


    /**
     * PUT upload. The file is always added through addParam, null or not, and the id is added only
     * when it is non-null, also through addParam rather than as a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout" + "/ie/iepayout/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if (id != null)
            operation.addParam("id", "" + id);
        return operation;
    }


    /**
     * DELETE on the icon path, with the id as an optional URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout" + "/ie/iepayout/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }


    /**
     * Returns an Operation typed to CMSBaseMetadataObject for the icon's metadata path. The id is
     * the only, optional, parameter.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation =
                new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/payout" + "/ie/iepayout/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
