/*
 * Builds request descriptions for the products of a market-site seller, following the same steps
 * as the seller client. Each static method creates a new Operation with a random identifier, the
 * common prefix plus a fixed lowercase path, an HTTP method and a list flag. It then adds the
 * non-null arguments as named parameters and sets any body. Each product record call can carry
 * both the market-site id and the seller id as parameters, while the icon picture calls take only
 * a numeric id. No state is shared between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteSellerProductDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MarketSiteSellerProductAPI {

    /**
     * POST with one product DTO as body. The two ids are checked independently: with marketSiteId
     * 3 and a null marketSiteSellerId, only marketSiteId=3 is sent.
     */
    public static Operation<MarketSiteSellerProductDTO> createMarketSiteSellerProduct(Integer marketSiteId,Integer marketSiteSellerId,MarketSiteSellerProductDTO marketSiteSellerProductDTO) {
        Operation<MarketSiteSellerProductDTO> operation =  new Operation<MarketSiteSellerProductDTO>(MarketSiteSellerProductDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
        }
        operation.setMessage(marketSiteSellerProductDTO);
        return operation;
    }

    /**
     * Built with the element class and held as a raw type so it fits the list-typed return, with
     * the list flag marking the body as a list of products. It differs from
     * updateMarketSiteSellerProducts only in using PATCH.
     */
    public static Operation<List<MarketSiteSellerProductDTO>> patchMarketSiteSellerProducts(Integer marketSiteId,Integer marketSiteSellerId,List<MarketSiteSellerProductDTO> marketSiteSellerProductDTO) {
        Operation operation =  new Operation<MarketSiteSellerProductDTO>(MarketSiteSellerProductDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
        }
        operation.setMessage(marketSiteSellerProductDTO);
        return operation;
    }

    /**
     * PUT counterpart of patchMarketSiteSellerProducts, setting the same two optional ids and the
     * list body.
     */
    public static Operation<List<MarketSiteSellerProductDTO>> updateMarketSiteSellerProducts(Integer marketSiteId,Integer marketSiteSellerId,List<MarketSiteSellerProductDTO> marketSiteSellerProductDTO) {
        Operation operation =  new Operation<MarketSiteSellerProductDTO>(MarketSiteSellerProductDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
        }
        operation.setMessage(marketSiteSellerProductDTO);
        return operation;
    }

    /**
     * GET with up to seven parameters and no body. A null argument skips its key, so with only
     * marketSiteSellerId 5 and range 10 set, the operation carries just marketSiteSellerId=5 and
     * range=10.
     */
    public static Operation<List<MarketSiteSellerProductDTO>> getMarketSiteSellerProduct (Integer marketSiteId,Integer marketSiteSellerId,String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
        Operation operation =  new Operation<MarketSiteSellerProductDTO>(MarketSiteSellerProductDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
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
            // For example, {"name","price"} becomes "name,price", and an empty array still sends
            // the key with an empty value.
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        }
        if(includeAttributes != null ) {
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * DELETE naming the product by its own id plus the market-site and seller ids. The reason is
     * optional and is sent as a parameter, not a body. The result is typed Object, so no product
     * DTO is named for the response.
     */
    public static Operation<Object> deactivateMarketSiteSellerProduct (Integer marketSiteId,Integer marketSiteSellerId,Integer marketSiteSellerProductId,String reason){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(marketSiteId != null ) {
            operation.addUriParam("marketSiteId","" + marketSiteId);
        }
        if(marketSiteSellerId != null ) {
            operation.addUriParam("marketSiteSellerId","" + marketSiteSellerId);
        }
        if(marketSiteSellerProductId != null ) {
            operation.addUriParam("marketSiteSellerProductId","" + marketSiteSellerProductId);
        }
        if(reason != null ) {
            operation.addUriParam("reason","" + reason);
        }
        return operation;
    }

    /**
     * Reads from the iconpic sub-path of the product path. The Number id is turned into its
     * toString form, so a Long 12 gives "12", and the optional encoding type is passed as given.
     */
    public static Operation<Object> getIconpic (Number id,String encodingType){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1/iconpic");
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
     * The file goes in through addParam unconditionally, even when null. The id also goes through
     * addParam rather than addUriParam, and only when non-null.
     */
    public static Operation<Object> setIconpic (File file,Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file",file);
        if(id != null ) {
            operation.addParam("id","" + id);
        }
        return operation;
    }

    /**
     * DELETE on iconpic keyed only by id. Unlike deactivateMarketSiteSellerProduct, it takes
     * neither the market-site id nor the seller id.
     */
    public static Operation<Object> deleteIconPic (Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }
        return operation;
    }

    /**
     * The only method in this class typed with CMSBaseMetadataObject; it targets the
     * iconpicbasemetadata sub-path with the same optional id as the other icon calls.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata (Number id){
        Operation<CMSBaseMetadataObject> operation =  new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/marketsiteseller/marketsitesellerproduct/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }
        return operation;
    }

}
