/*
 * Builds Operation descriptors for the /api/defaultcontract/v1 resource and its iconpic sub-paths.
 * No parent id is taken, so create, update and patch carry only the message. Each static method
 * makes a fresh Operation with a random UUID identifier, the TLD prefix joined with a fixed path,
 * an HTTP method and a list flag. It adds the non-null arguments and returns the Operation. No
 * state is shared, so calls need no particular order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Class provides APIs to build operations on DefaultContract resource. The
 * TLD prefix from CommonTLDPrefixUtil is pre-pended to the resource path for
 * the url.
 */
public class DefaultContractAPI {
    /**
     * POSTs a single DTO and returns the Operation without a cast because its type already
     * matches. With no URI parameters, the message is set exactly as passed, even when null.
     */
    public static Operation<DefaultContractDTO> createDefaultContract(
            DefaultContractDTO message) {
        Operation<DefaultContractDTO> operation = new Operation<DefaultContractDTO>(
                DefaultContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(message);
        return operation;
    }

    /**
     * Sends a whole list of contracts with PUT. The Operation is built for DefaultContractDTO with
     * the list flag TRUE and cast through the raw type to match the List return type.
     */
    public static Operation<List<DefaultContractDTO>> updateDefaultContracts(
            List<DefaultContractDTO> message) {
        Operation<DefaultContractDTO> operation = new Operation<DefaultContractDTO>(
                DefaultContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * Each query argument is added only when non-null, so getDefaultContract(null, null, null,
     * null, null) returns a GET with no URI parameters. For start 100 and range 20 the parameters
     * are "100" and "20".
     */
    public static Operation<List<DefaultContractDTO>> getDefaultContract(
            String criteria, Integer start, Integer range,
            String excludeAttributes[], String includeAttributes[]) {
        Operation<DefaultContractDTO> operation = new Operation<DefaultContractDTO>(
                DefaultContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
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
            // For {"id","name"} the value is "id,name". An empty array still adds the parameter
            // with an empty string, and a null element is written as null.
            operation.addUriParam("excludeAttributes",
                    String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes",
                    String.join(",", includeAttributes));
        }
        return (Operation) operation;
    }

    /**
     * Uses DELETE with an Object response. A defaultContractId of 3 adds "3", and the reason is
     * passed as its own URI parameter when given.
     */
    public static Operation<Object> deactivateDefaultContract(
            Integer defaultContractId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (defaultContractId != null) {
            operation.addUriParam("defaultContractId", ""
                    + defaultContractId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return (Operation) operation;
    }

    /**
     * Differs from updateDefaultContracts only in using PATCH.
     */
    public static Operation<List<DefaultContractDTO>> patchDefaultContracts(
            List<DefaultContractDTO> message) {
        Operation<DefaultContractDTO> operation = new Operation<DefaultContractDTO>(
                DefaultContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * The id arrives as a Number and is turned into text by concatenation, so a Long 9 gives "9".
     * The encodingType is forwarded unchanged when non-null.
     */
    public static Operation<Object> getIconpic(Number id,
                                                       String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1/iconpic");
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
     * Uses addParam rather than addUriParam for both values. The file is always added, even if
     * null, while id is added only when non-null.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * Uses DELETE on the iconpic path, with id as the sole optional URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * Returns an Operation typed to CMSBaseMetadataObject for the iconpicbasemetadata path, adding
     * id only when non-null.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
                CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/defaultcontract/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }

}
