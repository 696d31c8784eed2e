/*
 * Builds request descriptors for the dnaccount endpoint under /api/distributionnode and for its
 * iconpic and iconpicbasemetadata sub-paths. Each static method creates a new Operation typed to
 * the expected response and tags it with a fresh random UUID. It then sets the URL as the TLD
 * prefix plus a fixed path, the HTTP method and whether the message is a list, adds only the
 * non-null arguments, and returns the Operation. The methods share no state, so they can be called
 * in any order and each call yields an independent Operation. Builders that return lists construct
 * the Operation with the element class, flag it as a list, then cast through the raw type to the
 * declared List type.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DNAccountDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Class provides APIs to build operations on DNAccount resource. The TLD
 * prefix from CommonTLDPrefixUtil is pre-pended to the resource path for the
 * url.
 */
public class DNAccountAPI {
    /**
     * Sends one DTO with POST, so the Operation is built with the same type it returns and needs
     * no cast. For distributionNodeId 7 the URI parameter distributionNodeId is "7". When the id
     * is null the parameter is left out entirely rather than sent as the text null.
     */
    public static Operation<DNAccountDTO> createDNAccount(
            Integer distributionNodeId, DNAccountDTO message) {
        Operation<DNAccountDTO> operation = new Operation<DNAccountDTO>(
                DNAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (distributionNodeId != null) {
            operation.addUriParam("distributionNodeId",
                    "" + distributionNodeId);
        }
        operation.setMessage(message);
        return operation;
    }

    /**
     * Replaces a batch of accounts with PUT, passing the whole list as the message. The list flag
     * is TRUE because the message is a collection of DNAccountDTO, not one object.
     */
    public static Operation<List<DNAccountDTO>> updateDNAccounts(
            Integer distributionNodeId, List<DNAccountDTO> message) {
        Operation<DNAccountDTO> operation = new Operation<DNAccountDTO>(
                DNAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if (distributionNodeId != null) {
            operation.addUriParam("distributionNodeId",
                    "" + distributionNodeId);
        }
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * Every query argument is optional and added only when non-null, so passing all nulls yields a
     * GET carrying no URI parameters. With start 0 and range 25 the parameters become "0" and
     * "25".
     */
    public static Operation<List<DNAccountDTO>> getDNAccount(
            Integer distributionNodeId, String criteria, Integer start,
            Integer range, String excludeAttributes[], String includeAttributes[]) {
        Operation<DNAccountDTO> operation = new Operation<DNAccountDTO>(
                DNAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (distributionNodeId != null) {
            operation.addUriParam("distributionNodeId",
                    "" + distributionNodeId);
        }
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        // The array elements are joined with commas into one value.
        if (excludeAttributes != null) {
            // An empty array still adds the parameter, with an empty string as its value.
            // String.join writes any null element as the text null. For {"name","status"} the
            // value is "name,status".
            operation.addUriParam("excludeAttributes", ""
                    + String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", ""
                    + String.join(",", includeAttributes));
        }
        return (Operation) operation;
    }

    /**
     * Uses DELETE and a response type of Object, and sets no message. The node id, account id and
     * reason travel only as URI parameters, and each is dropped when null.
     */
    public static Operation<Object> deactivateDNAccount(
            Integer distributionNodeId, Integer dNAccountId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (distributionNodeId != null) {
            operation.addUriParam("distributionNodeId",
                    "" + distributionNodeId);
        }
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return (Operation) operation;
    }

    /**
     * Has the same shape as updateDNAccounts but uses PATCH, so the two differ only in the HTTP
     * method.
     */
    public static Operation<List<DNAccountDTO>> patchDNAccounts(
            Integer distributionNodeId, List<DNAccountDTO> message) {
        Operation<DNAccountDTO> operation = new Operation<DNAccountDTO>(
                DNAccountDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (distributionNodeId != null) {
            operation.addUriParam("distributionNodeId",
                    "" + distributionNodeId);
        }
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * Targets the iconpic sub-path. The id is a Number turned into text by string concatenation,
     * so a Long 42 gives "42" while a Double 42.0 gives "42.0".
     */
    public static Operation<Object> getIconpic(Number id,
                                                       String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }
        return (Operation) operation;
    }

    /**
     * Uses addParam instead of addUriParam, which keeps the file and id in the Operation's
     * separate parameter set. The file is added even when it is null, whereas id is added only
     * when non-null.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * Removes through DELETE on the iconpic path, with id as the only URI parameter. A null id
     * produces a DELETE with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * Reads from the iconpicbasemetadata path and types the response as CMSBaseMetadataObject
     * rather than Object. It is the only icon builder here with a specific result type.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
                CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/distributionnode/dnaccount/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }
}
