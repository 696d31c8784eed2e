/*
 * Builds request descriptions for the market-site seller endpoints. Each static method creates a
 * new Operation and gives it a fresh random identifier, the common prefix plus a fixed path, an
 * HTTP method and a list-or-single flag. It then adds each non-null argument as a named parameter,
 * attaches any body and returns the Operation. The methods share no state, so they can be called
 * in any order, and nothing in this class sends a request. Seller records use one base path, and
 * the icon picture calls use its iconpic and iconpicbasemetadata sub-paths.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteSellerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MarketSiteSellerAPI {

    /**
     * POST with a single DTO body and the list flag off. A null marketSiteId leaves that parameter
     * out but still attaches the body, while 42 would be sent as the string "42".
     */
    public static Operation<MarketSiteSellerDTO> createMarketSiteSeller(Integer marketSiteId,MarketSiteSellerDTO marketSiteSellerDTO) {
        Operation<MarketSiteSellerDTO> operation =  new Operation<MarketSiteSellerDTO>(MarketSiteSellerDTO.class);
        // Each call draws a new UUID, so two operations built from the same arguments still carry
        // different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        operation.setMessage(marketSiteSellerDTO);
        return operation;
    }

    /**
     * The Operation is built with the element class and held as a raw type so it can be returned
     * as a list-typed Operation. The list flag tells it the body is a list. Only the PUT method
     * separates this from patchMarketSiteSellers.
     */
    public static Operation<List<MarketSiteSellerDTO>> updateMarketSiteSellers(Integer marketSiteId,List<MarketSiteSellerDTO> marketSiteSellerDTO) {
        Operation operation =  new Operation<MarketSiteSellerDTO>(MarketSiteSellerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        operation.setMessage(marketSiteSellerDTO);
        return operation;
    }

    /**
     * GET with no body that returns a list. Each filter is added only when non-null, so passing
     * start 0 and range 20 with every other argument null yields just start=0 and range=20.
     */
    public static Operation<List<MarketSiteSellerDTO>> getMarketSiteSeller (Integer marketSiteId,String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
        Operation operation =  new Operation<MarketSiteSellerDTO>(MarketSiteSellerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(criteria != null ) {
            operation.addUriParam("criteria","" + criteria);
        }
        if(start != null ) {
            operation.addUriParam("start","" + start);
        }
        if(range != null ) {
            operation.addUriParam("range","" + range);
        }
        // The attribute arrays are sent as their names joined with commas.
        if(excludeAttributes != null ) {
            // An empty array joins to the empty string, so the key is still sent with no value;
            // only null leaves it out.
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        }
        if(includeAttributes != null ) {
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * DELETE typed with Object.class, so no seller DTO is named for the response. The seller id
     * and an optional reason travel as parameters, not as a body.
     */
    public static Operation<Object> deactivateMarketSiteSeller (Integer marketSiteId,Integer marketSiteSellerId,String reason){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
        }
        if(reason != null ) {
            operation.addUriParam("reason","" + reason);
        }
        return operation;
    }

    /**
     * Built the same way as updateMarketSiteSellers, with PATCH in place of PUT.
     */
    public static Operation<List<MarketSiteSellerDTO>> patchMarketSiteSellers(Integer marketSiteId,List<MarketSiteSellerDTO> marketSiteSellerDTO) {
        Operation operation =  new Operation<MarketSiteSellerDTO>(MarketSiteSellerDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        operation.setMessage(marketSiteSellerDTO);
        return operation;
    }

    /**
     * The id is a Number, so "" + id uses its toString form: a Long 7 gives "7" but a Double 7.0
     * gives "7.0".
     */
    public static Operation<Object> getIconpic (Number id,String encodingType){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }
        if(encodingType != null ) {
            operation.addUriParam("encodingType","" + encodingType);
        }
        return operation;
    }

    /**
     * Unlike the other methods, both values go through addParam rather than addUriParam. The file
     * is added even when null, while id is added only when present.
     */
    public static Operation<Object> setIconpic (File file,Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file",file);
        if(id != null ) {
            operation.addParam("id","" + id);
        }
        return operation;
    }

    /**
     * DELETE on the iconpic sub-path keyed only by id; with a null id the operation carries no
     * parameters at all.
     */
    public static Operation<Object> deleteIconPic (Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }
        return operation;
    }

    /**
     * Typed with CMSBaseMetadataObject.class, making this the only method in the class whose
     * result type is that metadata class.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata (Number id){
        Operation<CMSBaseMetadataObject> operation =  new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/MarketSite/MarketSiteSeller/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }
        return operation;
    }

}
