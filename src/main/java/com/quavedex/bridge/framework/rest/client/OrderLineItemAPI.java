/*
 * Builds request descriptions for the order line item REST endpoints without sending anything.
 * Each static method creates a new Operation, gives it a fresh random UUID identifier, and sets a
 * URL made from CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path. It then picks the HTTP
 * method, marks whether the message is a list, and attaches a body or named parameters. No state
 * is kept between calls, so the methods can be called in any order and each returned Operation
 * stands alone. Create, update, patch, read and deactivate share one path; stock validation and
 * the icon picture calls use their own paths.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.BridgeOrderWrapperDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class OrderLineItemAPI  {

      /**
       * The list is handed to setMessage as given, with no check here for a null or empty list.
       */
      public static Operation<List<OrderLineItemDTO>> createOrderLineItem(List<OrderLineItemDTO> data) {
        // The constructor gets the element class rather than List; the TRUE list flag below
        // records that the message holds several OrderLineItemDTO objects.
        Operation<List<OrderLineItemDTO>> operation = new Operation<>(OrderLineItemDTO.class);
        // A new random UUID is drawn on every call, so each built Operation carries its own
        // identifier.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(data);
        return operation;
      }

      /**
       * Same URL and body shape as createOrderLineItem, so the PUT method is the only thing that
       * tells the two requests apart.
       */
      public static Operation<List<OrderLineItemDTO>> updateOrderLineItems(List<OrderLineItemDTO> data) {
        Operation<List<OrderLineItemDTO>> operation = new Operation<>(OrderLineItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(data);
        return operation;
      }

      /**
       * Every filter is optional: a null argument adds no parameter at all rather than an empty
       * one, so a call with all nulls yields a bare GET of the collection path.
       */
      public static Operation<List<OrderLineItemDTO>> getOrderLineItem(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
        Operation<List<OrderLineItemDTO>> operation = new Operation<>(OrderLineItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (criteria != null) {
          operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
          // Numbers become decimal strings through concatenation; for example, start=20 and
          // range=10 give "20" and "10".
          operation.addUriParam("start", "" + start);
        }
        if (range != null) {
          operation.addUriParam("range", "" + range);
        }
        // The attribute arrays are sent as their names joined with commas.
        if (excludeAttributes != null) {
          // For {"id","quantity"} the value is "id,quantity". An empty array is still non-null, so
          // it adds the parameter with an empty string value.
          operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
          operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
      }

      /**
       * Deactivation is a DELETE on the shared path with no body. The id travels as the
       * orderLineItemId parameter, and the result is typed only as Object.
       */
      public static Operation<Object> deactivateOrderLineItem(Integer id, String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("orderLineItemId", "" + id);
        }
        if (reason != null) {
          operation.addUriParam("reason", "" + reason);
        }
        return operation;
      }

      public static Operation<List<OrderLineItemDTO>> patchOrderLineItems(List<OrderLineItemDTO> data) {
        Operation<List<OrderLineItemDTO>> operation = new Operation<>(OrderLineItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(data);
        return operation;
      }

      /**
       * Posts the wrapper to its own validatestock path. The id argument is sent under the name
       * inventoryId and is left out when null.
       */
      public static Operation<BridgeOrderWrapperDTO> validateAndCreateBridgeOrder(Integer id, BridgeOrderWrapperDTO bridgeOrderWrapperDTO) {
        Operation<BridgeOrderWrapperDTO> operation = new Operation<>(BridgeOrderWrapperDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/validatestock/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("inventoryId", "" + id);
        }
        operation.setMessage(bridgeOrderWrapperDTO);
        return operation;
      }

      /**
       * The id is a Number, so its text depends on the runtime type: Integer 7 and Long 7L give
       * "7", while Double 7.0 gives "7.0".
       */
      public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        if (encodingType != null) {
          operation.addUriParam("encodingType", "" + encodingType);
        }
        return operation;
      }

      /**
       * Both the file and the id go through addParam rather than addUriParam. The file is added
       * even when null, while a null id is skipped.
       */
      public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
          operation.addParam("id", "" + id);
        }
        return operation;
      }

      /**
       * This uses the same iconpic path as getIconpic and setIconpic; only the HTTP method chooses
       * among the three.
       */
      public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

      public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

}
