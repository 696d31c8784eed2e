/*
 * Builds request descriptions for the product classification endpoints under
 * /api/productclassification/v1. Each static method creates a new Operation and gives it a fresh
 * random UUID, a URL made from the current CommonTLDPrefixUtil prefix plus a fixed path, an HTTP
 * verb and a list flag. It then attaches a body, URI parameters or addParam values and returns the
 * Operation without sending it. The class keeps no state, so calls are independent and can come in
 * any order. Optional arguments left null are not added to the Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductClassificationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProductClassificationAPI {

    /**
     * The DTO is passed as the body as it is, and the list flag is false because a single object
     * is sent.
     */
    public static Operation<ProductClassificationDTO> createProductClassification(ProductClassificationDTO message ) {
        Operation<ProductClassificationDTO> operation = new Operation<>(ProductClassificationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read on every call, so each Operation keeps whatever getTLDPrefix returns
        // at the moment it is built.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(message);
        return operation;
     }

    public static Operation<List<ProductClassificationDTO>> updateProductClassifications(List<ProductClassificationDTO> message ) {
        // The constructor gets the element class, not List, because a class literal cannot carry
        // List's type argument; setIsListMessage(true) is what marks the payload as a list.
        Operation<List<ProductClassificationDTO>> operation = new Operation<>(ProductClassificationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(message);
        return operation;
     }

    /**
     * Each argument becomes a URI parameter only when it is non-null, and numbers become text by
     * string concatenation, so start 0 and range 50 are sent as "0" and "50".
     */
    public static Operation<List<ProductClassificationDTO>> getProductClassification(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes ) {
        Operation<List<ProductClassificationDTO>> operation = new Operation<>(ProductClassificationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if(criteria != null)
        	operation.addUriParam("criteria", criteria + "");
        if(start != null)
        	operation.addUriParam("start", start + "");
        if(range != null)
        	operation.addUriParam("range", range + "");
        // An attribute array is sent as one comma-joined value, so {"name","code"} becomes
        // "name,code"; an empty array is still added, as an empty string.
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * Uses DELETE on the same base path as create and update and names the record only through the
     * productClassificationId URI parameter; with a null id, no id parameter is added.
     */
    public static Operation<Object> deactivateProductClassification(Integer productClassificationId, String reason ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(reason != null)
        	operation.addUriParam("reason", reason + "");
        return operation;
     }

    /**
     * Has the same shape as updateProductClassifications; only the PATCH verb differs.
     */
    public static Operation<List<ProductClassificationDTO>> patchProductClassifications(List<ProductClassificationDTO> message ) {
        Operation<List<ProductClassificationDTO>> operation = new Operation<>(ProductClassificationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(message);
        return operation;
     }

    /**
     * Targets the /count sub-path and expects one Integer, so the list flag is false.
     */
    public static Operation<Integer> getProductClassificationCountByCriteria(String criteria ) {
        Operation<Integer> operation = new Operation<>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(criteria != null)
        	operation.addUriParam("criteria", criteria + "");
        return operation;
     }

    /**
     * id is a Number, so its text follows that type's toString: an Integer 7 gives "7", but a
     * Double 7.0 gives "7.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        if(encodingType != null)
        	operation.addUriParam("encodingType", encodingType + "");
        return operation;
     }

    /**
     * Unlike the other methods, this one puts its values through addParam instead of addUriParam.
     * The file is added even when null, while id is added only when present.
     */
    public static Operation<Object> setIconpic(File file, Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if(id != null)
        	operation.addParam("id", id + "");
        return operation;
     }

    /**
     * Uses the same /iconpic path as the get and set methods; only the DELETE verb tells it apart.
     */
    public static Operation<Object> deleteIconPic(Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

    /**
     * Reads from the separate iconpicbasemetadata sub-path and is typed to CMSBaseMetadataObject,
     * whereas getIconpic is typed to Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id ) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

}
