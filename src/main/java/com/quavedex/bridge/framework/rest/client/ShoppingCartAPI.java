/*
 * Builds Operations for the market-site shopping cart endpoints, one static method per request,
 * each with a new UUID identifier. The URLs come from CommonTLDPrefixUtil.getTLDPrefix(), not the
 * BRBASEPrefixUtil prefix used by the security and skill builders. The listing method declares a
 * list result and sets the list flag TRUE. The icon methods target the /iconpic and
 * /iconpicbasemetadata subpaths with single results. Every argument except the upload file is
 * added only when non-null, and nothing is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteShoppingCartDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ShoppingCartAPI{
    /**
     * Paging uses start and range, both passed as URI parameters; with both null the request
     * carries no paging values at all.
     */
    public static Operation<List<MarketSiteShoppingCartDTO>> getShoppingCart(Integer marketSiteId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
        // list operations carry the element type; the raw constructor lets it fit the list-typed result
        Operation<List<MarketSiteShoppingCartDTO>> operation = new Operation(MarketSiteShoppingCartDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/shoppingCart/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(marketSiteId != null) {
            operation.addUriParam("marketSiteId", "" + marketSiteId);
        }
        if(criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if(start != null) {
            operation.addUriParam("start", "" + start);
        }
        if(range != null) {
            operation.addUriParam("range", "" + range);
        }
        // Each attribute array is joined with commas into one parameter, so {"name","price"}
        // becomes "name,price". An empty array still adds the parameter with an empty value, and a
        // null element becomes the text "null".
        if(excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if(includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }
    /**
     * Same request shape as the security icon getter, only under the shopping cart path and
     * prefix.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/shoppingCart/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        if(encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }
        return operation;
    }
    public static Operation<Object> setIconpic(File file, Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/shoppingCart/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // file is added unconditionally through addParam, and id also goes through addParam rather
        // than addUriParam.
        operation.addParam("file", file);
        if(id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }
    /**
     * DELETE on the same /iconpic path used by the getter and setter, with id as a URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/shoppingCart/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
    /**
     * Declares CMSBaseMetadataObject as the result class rather than Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/shoppingCart/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
