/*
 * Builds, without sending, Operation objects for the market inventory endpoints: starting and
 * finishing stock processing, patching an inventory record, creating and patching a bridge order
 * wrapper, and the icon picture calls. Each static method makes a new Operation with a fresh UUID
 * identifier, a URL from CommonTLDPrefixUtil's prefix plus a fixed path, a verb and a FALSE list
 * flag, then adds either a single DTO body or the icon parameters. Nothing is shared between
 * calls, but the start, update and finish stock processing calls are separate requests, so the
 * caller decides their order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.BridgeOrderWrapperDTO;
import com.quavedex.bridge.platform.dto.MarketInventoryDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

/**
 * Holds only static builders; no method here keeps or reads state between calls.
 */
public class MarketInventoryAPI {

    /**
     * POST of one MarketInventoryDTO to the start stockprocessing path; the same DTO type is
     * expected back.
     */
    public static Operation<MarketInventoryDTO> startStockProcessing(MarketInventoryDTO marketInventoryDTOInputPayload) {
       Operation<MarketInventoryDTO>  marketInventoryOperation = new Operation<MarketInventoryDTO>(MarketInventoryDTO.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/start/stockprocessing/v1");
       marketInventoryOperation.setMethod(HttpRequestMethod.POST);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
        // The DTO is set as the message body unchanged, without a null check.
        marketInventoryOperation.setMessage(marketInventoryDTOInputPayload);
        return marketInventoryOperation;
    }

    /**
     * PATCH of one inventory record on the base inventory path, with the DTO as the body.
     */
    public static Operation<MarketInventoryDTO> updateMarketInventory(MarketInventoryDTO marketInventoryDTOInputPayload) {
       Operation<MarketInventoryDTO>  marketInventoryOperation = new Operation<MarketInventoryDTO>(MarketInventoryDTO.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1");
       marketInventoryOperation.setMethod(HttpRequestMethod.PATCH);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
        marketInventoryOperation.setMessage(marketInventoryDTOInputPayload);
        return marketInventoryOperation;
    }

    /**
     * Same verb and payload type as the update, but sent to the finish stockprocessing path.
     */
    public static Operation<MarketInventoryDTO> finishStockProcessing(MarketInventoryDTO marketInventoryDTOInputPayload) {
       Operation<MarketInventoryDTO>  marketInventoryOperation = new Operation<MarketInventoryDTO>(MarketInventoryDTO.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/finish/stockprocessing/v1");
       marketInventoryOperation.setMethod(HttpRequestMethod.PATCH);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
        marketInventoryOperation.setMessage(marketInventoryDTOInputPayload);
        return marketInventoryOperation;
    }

    /**
     * POST of a BridgeOrderWrapperDTO to the bridgeorderwrapper sub-path of the inventory URL; the
     * response is read as the same type.
     */
    public static Operation<BridgeOrderWrapperDTO> createBridgeOrderWrapper(BridgeOrderWrapperDTO bridgeOrderWrapperDTOInputPayload) {
       Operation<BridgeOrderWrapperDTO>  marketInventoryOperation = new Operation<BridgeOrderWrapperDTO>(BridgeOrderWrapperDTO.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/bridgeorderwrapper");
       marketInventoryOperation.setMethod(HttpRequestMethod.POST);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
        marketInventoryOperation.setMessage(bridgeOrderWrapperDTOInputPayload);
        return marketInventoryOperation;
    }

    /**
     * Same path as the create call but with PATCH, so the only difference between the two
     * operations is the verb.
     */
    public static Operation<BridgeOrderWrapperDTO> patchUpdateBridgeOrderWrapper(BridgeOrderWrapperDTO bridgeOrderWrapperDTOInputPayload) {
       Operation<BridgeOrderWrapperDTO>  marketInventoryOperation = new Operation<BridgeOrderWrapperDTO>(BridgeOrderWrapperDTO.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/bridgeorderwrapper");
       marketInventoryOperation.setMethod(HttpRequestMethod.PATCH);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
        marketInventoryOperation.setMessage(bridgeOrderWrapperDTOInputPayload);
        return marketInventoryOperation;
    }

    /**
     * GET of an icon picture; id is a Number, so an Integer 3 is sent as "3" and a Double 3.0 as
     * "3.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
       Operation<Object>  marketInventoryOperation = new Operation<Object>(Object.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/iconpic");
       marketInventoryOperation.setMethod(HttpRequestMethod.GET);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   marketInventoryOperation.addUriParam("id", id+ "");
	   }
       // The encoding type is added only when it is not null.
       if (encodingType!= null) {
		   marketInventoryOperation.addUriParam("encodingType", encodingType+ "");
	   }
        return marketInventoryOperation;
    }

    /**
     * PUT that uploads an icon file; the id is added with addParam beside the file rather than as
     * a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
       Operation<Object>  marketInventoryOperation = new Operation<Object>(Object.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/iconpic");
       marketInventoryOperation.setMethod(HttpRequestMethod.PUT);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
       // The file is added without a null check, before the optional id.
       marketInventoryOperation.addParam("file", file);
       if (id!= null) {
		   marketInventoryOperation.addParam("id", id+ "");
	   }
        return marketInventoryOperation;
    }

    /**
     * DELETE of an icon picture, selected by the optional id URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
       Operation<Object>  marketInventoryOperation = new Operation<Object>(Object.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/iconpic");
       marketInventoryOperation.setMethod(HttpRequestMethod.DELETE);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   marketInventoryOperation.addUriParam("id", id+ "");
	   }
        return marketInventoryOperation;
    }

    /**
     * GET of icon metadata from the iconpicbasemetadata path, typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
       Operation<CMSBaseMetadataObject>  marketInventoryOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
       marketInventoryOperation.setOperationIdentifier(UUID.randomUUID().toString());
       marketInventoryOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/inventory/v1/iconpicbasemetadata");
       marketInventoryOperation.setMethod(HttpRequestMethod.GET);
       marketInventoryOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   marketInventoryOperation.addUriParam("id", id+ "");
	   }
        return marketInventoryOperation;
    }

}
