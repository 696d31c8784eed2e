/*
 * Builds request descriptors for a market site's wishlist and its icon picture. Unlike the sibling
 * builders, URLs here start from the prefix CommonTLDPrefixUtil returns, under
 * /api/marketsite/wishlist/v1. Every method creates a new Operation with a random identifier and
 * adds only the non-null arguments. The calls therefore share no state and can be made in any
 * order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MarketSiteWishListDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class WishlistAPI{
/**
 * A read-only paged query. marketSiteId, criteria, start and range are stringified, so
 * marketSiteId 5 with start 0 and range 10 sends "5", "0" and "10". The element class
 * MarketSiteWishListDTO, paired with a TRUE list flag, describes a list reply.
 */
public static  Operation < List < MarketSiteWishListDTO > > getWishlist(Integer marketSiteId ,String criteria ,Integer start ,Integer range ,String[] excludeAttributes ,String[] includeAttributes)

	{

        Operation < List < MarketSiteWishListDTO > > operation = new Operation < List < MarketSiteWishListDTO > >(MarketSiteWishListDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/marketsite/wishlist"+"/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(marketSiteId != null)
        	operation.addUriParam("marketSiteId", ""+marketSiteId);
		if(criteria != null)
        	operation.addUriParam("criteria", ""+criteria);
		if(start != null)
        	operation.addUriParam("start", ""+start);
		if(range != null)
        	operation.addUriParam("range", ""+range);
		// Arrays are comma-joined, so {"a","b"} is sent as "a,b". An empty array still adds the
		// parameter with an empty value.
		if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }
public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon path is the wishlist base plus /v1/iconpic.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/wishlist" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		if(encodingType != null)
			operation.addUriParam("encodingType", ""+encodingType);
		return operation;
	}

/**
 * file is added through addParam unconditionally, and id only when present. Both go as plain
 * parameters rather than URI parameters.
 */
public static Operation<Object> setIconpic(File file,Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/wishlist" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", ""+id);
		return operation;
	}

/**
 * A DELETE whose only input is the optional id; when id is null the request carries no parameters
 * at all.
 */
public static Operation<Object> deleteIconPic(Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/wishlist" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}

/**
 * Same optional id as the other icon calls, but typed to CMSBaseMetadataObject and aimed at the
 * iconpicbasemetadata path.
 */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation <CMSBaseMetadataObject> operation = new Operation <CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/marketsite/wishlist" + "/v1/" + "iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}
}
