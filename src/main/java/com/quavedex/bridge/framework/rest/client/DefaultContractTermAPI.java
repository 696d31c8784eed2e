/*
 * Builds request descriptors for the default contract term endpoints but never sends them. Each
 * static method creates a fresh Operation and tags it with a random UUID. It then sets the URL
 * from CommonTLDPrefixUtil's prefix plus a fixed path, picks the HTTP method and list flag, and
 * attaches only non-null arguments as URI parameters or a message. Methods share no state, so they
 * can be called in any order. The five term methods share one path and differ only by HTTP method,
 * and the three icon methods share another path in the same way.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods and no fields.
 */
public class DefaultContractTermAPI {

    /**
     * POSTs a single term as the message. A defaultContractId of 12 becomes the URI parameter
     * string "12", while a null id leaves the parameter out entirely rather than sending the text
     * null.
     */
    public static Operation<DefaultContractTermDTO> createDefaultContractTerm(Integer defaultContractId , DefaultContractTermDTO defaultContractTerm) {
        Operation<DefaultContractTermDTO> operation = new Operation<>(DefaultContractTermDTO.class);
        // A new random UUID per call, so two builds of the same request still carry distinct
        // identifiers.
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      operation.setMessage (defaultContractTerm);
        return operation;
    }

    /**
     * The Operation is built with the element class DefaultContractTermDTO.class, since no class
     * literal can express List<DefaultContractTermDTO>. setIsListMessage(true) marks the payload
     * as a list, and the raw cast at the return converts it to the declared list type without a
     * compile-time check.
     */
    public static Operation<List<DefaultContractTermDTO>> updateDefaultContractTerms(Integer defaultContractId , List<DefaultContractTermDTO> defaultContractTerm) {
        Operation<DefaultContractTermDTO> operation = new Operation<>(DefaultContractTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      // The whole list is set as one message, not one operation per element.
      operation.setMessage (defaultContractTerm);
        return (Operation)operation;
    }

    /**
     * Only non-null filters are sent. For example, (7, null, 0, 50, null, {"id","name"}) yields
     * defaultContractId=7, start=0, range=50 and includeAttributes=id,name, with no criteria or
     * excludeAttributes parameter.
     */
    public static Operation<List<DefaultContractTermDTO>> getDefaultContractTerm(Integer defaultContractId , String criteria , Integer start , Integer range , String[] excludeAttributes , String[] includeAttributes) {
        Operation<DefaultContractTermDTO> operation = new Operation<>(DefaultContractTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
        if (criteria != null) operation.addUriParam("criteria" , "" + criteria);
        if (start != null) operation.addUriParam("start" , "" + start);
        if (range != null) operation.addUriParam("range" , "" + range);
        // Attribute arrays are flattened into one comma-separated value with String.join, and an
        // empty array still adds the parameter.
        if (excludeAttributes != null) operation.addUriParam("excludeAttributes" , String.join(",", excludeAttributes));
        if (includeAttributes != null) operation.addUriParam("includeAttributes" , String.join(",", includeAttributes));
        return (Operation)operation;
    }

    /**
     * Uses DELETE on the same path as create and update. The term id and the optional reason
     * travel as URI parameters with no message, and the response is typed only as Object.
     */
    public static Operation<Object> deactivateDefaultContractTerm(Integer defaultContractId , Integer defaultContractTermId , String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
        if (defaultContractTermId != null) operation.addUriParam("defaultContractTermId" , "" + defaultContractTermId);
        if (reason != null) operation.addUriParam("reason" , "" + reason);
        return operation;
    }

    /**
     * Same shape as updateDefaultContractTerms but with PATCH, so the two differ only in the HTTP
     * method.
     */
    public static Operation<List<DefaultContractTermDTO>> patchDefaultContractTerms(Integer defaultContractId , List<DefaultContractTermDTO> defaultContractTerm) {
        Operation<DefaultContractTermDTO> operation = new Operation<>(DefaultContractTermDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        if (defaultContractId != null) operation.addUriParam("defaultContractId" , "" + defaultContractId);
      operation.setMessage (defaultContractTerm);
        return (Operation)operation;
    }

    /**
     * Icon read, write and delete share the /iconpic path and are told apart only by GET, PUT and
     * DELETE. Because id is a Number, its text follows that type's toString: Integer 5 gives "5"
     * but Double 5.0 gives "5.0".
     */
    public static Operation<Object> getIconpic(Number id , String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        if (encodingType != null) operation.addUriParam("encodingType" , "" + encodingType);
        return operation;
    }

    /**
     * Unlike the other builders, file and id are registered through addParam instead of
     * addUriParam. The file is added without a null check, while id is added only when non-null.
     */
    public static Operation<Object> setIconpic(File file , Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file" , file);
        if (id != null) operation.addParam("id" , "" + id);
        return operation;
    }

    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

    /**
     * Reads the icon's metadata from a separate iconpicbasemetadata path, typed as
     * CMSBaseMetadataObject instead of Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/defaultcontract/defaultcontractterm/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

}
