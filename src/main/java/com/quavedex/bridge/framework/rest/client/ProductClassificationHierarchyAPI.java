/*
 * Builds request descriptions for product classification hierarchy records under
 * /api/productclassificationhierarchy/v1. Each static method returns a new Operation with a fresh
 * random UUID, a URL from the current CommonTLDPrefixUtil prefix plus a fixed path, an HTTP verb,
 * a list flag and any body or parameters. Create sends one DTO, update and patch send lists, the
 * plain GET expects a list, and /count expects one Integer. The class holds no state, and null
 * arguments are left out rather than sent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductClassificationHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProductClassificationHierarchyAPI {

    /**
     * The single DTO becomes the body unchanged, so the list flag stays false.
     */
    public static Operation<ProductClassificationHierarchyDTO> createProductClassificationHierarchy(ProductClassificationHierarchyDTO message ) {
        Operation<ProductClassificationHierarchyDTO> operation = new Operation<>(ProductClassificationHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is fetched on each call, so every Operation keeps the value current at its
        // creation.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(message);
        return operation;
     }

    public static Operation<List<ProductClassificationHierarchyDTO>> updateProductClassificationHierarchys(List<ProductClassificationHierarchyDTO> message ) {
        // The element class is passed because List<ProductClassificationHierarchyDTO>.class cannot
        // be written; the list flag set to true is what marks the payload as a list.
        Operation<List<ProductClassificationHierarchyDTO>> operation = new Operation<>(ProductClassificationHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(message);
        return operation;
     }

    /**
     * Each filter is added only when non-null. Numbers become text through concatenation, so start
     * 100 is sent as "100", and {"id","parentId"} in an attribute array becomes "id,parentId".
     */
    public static Operation<List<ProductClassificationHierarchyDTO>> getProductClassificationHierarchy(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes ) {
        Operation<List<ProductClassificationHierarchyDTO>> operation = new Operation<>(ProductClassificationHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if(criteria != null)
        	operation.addUriParam("criteria", criteria + "");
        if(start != null)
        	operation.addUriParam("start", start + "");
        if(range != null)
        	operation.addUriParam("range", range + "");
        // An empty attribute array is still added, as an empty string; only null leaves the
        // parameter out.
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * Uses DELETE on the base path and names the record only through
     * productClassificationHierarchyId. A null id adds no id parameter, and reason is sent only
     * when given.
     */
    public static Operation<Object> deactivateProductClassificationHierarchy(Integer productClassificationHierarchyId, String reason ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(productClassificationHierarchyId != null)
        	operation.addUriParam("productClassificationHierarchyId", productClassificationHierarchyId + "");
        if(reason != null)
        	operation.addUriParam("reason", reason + "");
        return operation;
     }

    /**
     * Mirrors updateProductClassificationHierarchys, with PATCH in place of PUT.
     */
    public static Operation<List<ProductClassificationHierarchyDTO>> patchProductClassificationHierarchys(List<ProductClassificationHierarchyDTO> message ) {
        Operation<List<ProductClassificationHierarchyDTO>> operation = new Operation<>(ProductClassificationHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(message);
        return operation;
     }

    /**
     * Targets /count and expects a single Integer, so the list flag is false; criteria is
     * optional.
     */
    public static Operation<Integer> getProductClassificationHierarchyCountByCriteria(String criteria ) {
        Operation<Integer> operation = new Operation<>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(criteria != null)
        	operation.addUriParam("criteria", criteria + "");
        return operation;
     }

    /**
     * id is a Number, so an Integer 12 is sent as "12" and a Double 12.0 as "12.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        if(encodingType != null)
        	operation.addUriParam("encodingType", encodingType + "");
        return operation;
     }

    /**
     * The file and id go through addParam, not addUriParam. The file is added even when null, and
     * id only when present.
     */
    public static Operation<Object> setIconpic(File file, Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if(id != null)
        	operation.addParam("id", id + "");
        return operation;
     }

    /**
     * Uses the same /iconpic path as get and set; the DELETE verb is the only difference.
     */
    public static Operation<Object> deleteIconPic(Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

    /**
     * Reads from the iconpicbasemetadata sub-path and is typed to CMSBaseMetadataObject, unlike
     * the Object-typed getIconpic.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id ) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationhierarchy/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

}
