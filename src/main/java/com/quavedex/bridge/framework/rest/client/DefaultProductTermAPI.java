/*
 * Builds, but does not send, request descriptors for default product term endpoints scoped by a
 * default contract id. Every static method makes a new Operation with a random UUID and sets a URL
 * of CommonTLDPrefixUtil's prefix plus a fixed path. It then chooses the HTTP method and list flag
 * and attaches the non-null arguments. Nothing is shared between calls, so order does not matter.
 * Create, update, read, deactivate and patch all target one path, told apart by HTTP method, and
 * icon get, set and delete share a second path the same way.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Contains static builders only and keeps no state.
 */
public class DefaultProductTermAPI {

    /**
     * Product terms are keyed here by defaultContractId, not by a product term id. Passing null
     * omits that URI parameter instead of sending null, and the DTO becomes the request message.
     */
    public static Operation<DefaultProductTermDTO> createDefaultProductTerm(Integer defaultContractId , DefaultProductTermDTO defaultProductTerm) {
        Operation<DefaultProductTermDTO> operation = new Operation<>(DefaultProductTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        // getTLDPrefix is called on every build, so the prefix is read per Operation rather than
        // stored in this class.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      operation.setMessage (defaultProductTerm);
        return operation;
    }

    /**
     * Typed by the element class because no class literal exists for List<DefaultProductTermDTO>.
     * The list flag marks the message as a list, and the raw cast on return bridges the generic
     * types without a compile-time check.
     */
    public static Operation<List<DefaultProductTermDTO>> updateDefaultProductTerms(Integer defaultContractId , List<DefaultProductTermDTO> defaultProductTerm) {
        Operation<DefaultProductTermDTO> operation = new Operation<>(DefaultProductTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      // The full list goes out as a single message.
      operation.setMessage (defaultProductTerm);
        return (Operation)operation;
    }

    /**
     * Each filter is optional. For instance (3, "status", null, 20, {"icon"}, null) sends
     * defaultContractId=3, criteria=status, range=20 and excludeAttributes=icon, with no start or
     * includeAttributes.
     */
    public static Operation<List<DefaultProductTermDTO>> getDefaultProductTerm(Integer defaultContractId , String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
        Operation<DefaultProductTermDTO> operation = new Operation<>(DefaultProductTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
        if (criteria != null) operation.addUriParam("criteria" , "" + criteria);
        if (start != null) operation.addUriParam("start" , "" + start);
        if (range != null) operation.addUriParam("range" , "" + range);
        // Joining with commas turns {"a","b"} into the single value a,b.
        if (excludeAttributes != null) operation.addUriParam("excludeAttributes" , String.join(",", excludeAttributes));
        if (includeAttributes != null) operation.addUriParam("includeAttributes" , String.join(",", includeAttributes));
        return (Operation)operation;
    }

    /**
     * Deactivation is a DELETE that carries the contract id, the term id and an optional reason as
     * URI parameters, with no message.
     */
    public static Operation<Object> deactivateDefaultProductTerm(Integer defaultContractId , Integer defaultProductTermId , String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
        if (defaultProductTermId != null) operation.addUriParam("defaultProductTermId" , "" + defaultProductTermId);
        if (reason != null) operation.addUriParam("reason" , "" + reason);
        return operation;
    }

    /**
     * Identical to the update builder apart from PATCH, including the list flag and the raw cast.
     */
    public static Operation<List<DefaultProductTermDTO>> patchDefaultProductTerms(Integer defaultContractId , List<DefaultProductTermDTO> defaultProductTerm) {
        Operation<DefaultProductTermDTO> operation = new Operation<>(DefaultProductTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      operation.setMessage (defaultProductTerm);
        return (Operation)operation;
    }

    /**
     * encodingType is forwarded as given when non-null, and the text for id comes from its
     * Number's toString.
     */
    public static Operation<Object> getIconpic(Number id , String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        if (encodingType != null) operation.addUriParam("encodingType" , "" + encodingType);
        return operation;
    }

    /**
     * file and id go through addParam, not addUriParam as in the other builders. The file is
     * passed as the File object itself, while id is turned into a string.
     */
    public static Operation<Object> setIconpic(File file , Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file" , file);
        if (id != null) operation.addParam("id" , "" + id);
        return operation;
    }

    /**
     * DELETE on the /iconpic path. With a null id, no id parameter is sent.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

    /**
     * Metadata comes from the iconpicbasemetadata path and is typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultproductterm/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

}
