/*
 * Builds request descriptions for the market-order endpoints the same way the other classes in
 * this package do. Each method makes a new Operation with a random UUID and a URL made of the
 * current getTLDPrefix() plus /api/market/order/v1 or a sub-path. It then sets an HTTP method and
 * list flag and adds only the non-null arguments as parameters. The methods are independent and
 * share no state, and the returned Operation is not sent here. The icon picture methods mirror
 * those of the grids class against this path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomMarketOrderAPI {
    /**
     * A paged list query in which start and range are forwarded as given, with no bounds checks
     * here. For example, start 20 and range 10 add the parameter values "20" and "10". sortDesc
     * becomes "true" or "false" and is left out when null.
     */
    public static Operation<List<OrderLineItemDTO>> getOrderLineItemList(
            java.lang.Integer traderCenterId, java.lang.String criteria,
            java.lang.Integer start, java.lang.Integer range,
            java.lang.Boolean sortDesc, java.lang.String[] excludeAttributes,
            java.lang.String[] includeAttributes) {
        // Only the element class OrderLineItemDTO is passed in; the TRUE list flag below goes with
        // the List<OrderLineItemDTO> return type.
        Operation<List<OrderLineItemDTO>> operation = new Operation(OrderLineItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/market/order/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        // traderCenterId is optional like every other argument, so a null value drops the
        // parameter instead of sending it empty.
        if (traderCenterId != null) {
            operation.addUriParam("traderCenterId", traderCenterId + "");
        }

        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }

        if (start != null) {
            operation.addUriParam("start", start + "");
        }

        if (range != null) {
            operation.addUriParam("range", range + "");
        }

        if (sortDesc != null) {
            operation.addUriParam("sortDesc", sortDesc + "");
        }

        // The attribute names are joined with commas, so {"price"} stays "price" and {"a","b"}
        // becomes "a,b".
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }

        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }

        return operation;
    }

    public static Operation<java.lang.Object> getIconpic(
            java.lang.Number id, java.lang.String encodingType) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/market/order/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }

        return operation;
    }

    /**
     * file and id go through addParam, not addUriParam, and file is added without a null check.
     * The PUT on the shared /iconpic path is what separates this call from the read and delete
     * calls.
     */
    public static Operation<java.lang.Object> setIconpic(
            File file, java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/market/order/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }

        return operation;
    }

    /**
     * A null id attaches no id parameter to the DELETE.
     */
    public static Operation<java.lang.Object> deleteIconPic(
            java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/market/order/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }

    /**
     * Reads from the separate iconpicbasemetadata path, and its result is typed as
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            java.lang.Number id) {
        Operation<CMSBaseMetadataObject> operation =
            new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/market/order/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }
}
