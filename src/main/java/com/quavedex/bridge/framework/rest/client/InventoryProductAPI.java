/*
 * Builds request descriptions for the inventory product REST endpoints without sending them. Each
 * static method creates a fresh Operation, stamps it with a random UUID, and points it at the TLD
 * prefix plus a fixed path. It then sets the HTTP method and whether the message is a list, and
 * attaches only the non-null arguments. Create, update and patch carry records as the message,
 * while reads, counts, deletes and icon calls pass everything as parameters. Methods share no
 * state and can be called in any order; the configured Operation is returned to the caller.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InventoryProductDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
public class InventoryProductAPI {

    // Get inventory products
    public static Operation<List<InventoryProductDTO>> getInventoryProduct(Integer inventoryId, String criteria,
            Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
        // The constructor gets the element class InventoryProductDTO, since Java has no class
        // literal for List<InventoryProductDTO>. The setIsListMessage(true) call below pairs that
        // class with the List result type.
        Operation<List<InventoryProductDTO>> operation = new Operation<List<InventoryProductDTO>>(
                InventoryProductDTO.class);

        // Each call draws a new random UUID, so every Operation built here carries its own
        // identifier even when the arguments are identical.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read on every call and concatenated now, so the URL holds whatever
        // getTLDPrefix returns when the Operation is built.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        // Every parameter is optional: a null argument leaves that key out, so passing all nulls
        // queries the endpoint with no filters. Integers become decimal text, e.g. 42 becomes
        // "42".
        if (inventoryId != null) {
            operation.addUriParam("inventoryId", inventoryId + "");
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
        // Attribute arrays are sent as one comma-separated value in the given order; for example
        // {"name", "sku"} becomes "name,sku".
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    // Function to create an inventory product
    public static Operation<InventoryProductDTO> createInventoryProduct(Integer inventoryId, InventoryProductDTO dto) {
        Operation<InventoryProductDTO> operation = new Operation<InventoryProductDTO>(InventoryProductDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        // Only the inventory id travels as a URI parameter; the product goes as the message, and a
        // null dto is still handed to setMessage.
        if (inventoryId != null) {
            operation.addUriParam("inventoryId", inventoryId + "");
        }
        operation.setMessage(dto);
        return operation;
    }

    // Function used to update inventory products
    public static Operation<List<InventoryProductDTO>> updateInventoryProducts(Integer inventoryId,
            List<InventoryProductDTO> list) {
        // Same URL as the GET and POST above, told apart only by PUT; the whole list is the
        // message and the list flag is set to match it.
        Operation<List<InventoryProductDTO>> operation = new Operation<List<InventoryProductDTO>>(
                InventoryProductDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        if (inventoryId != null) {
            operation.addUriParam("inventoryId", inventoryId + "");
        }
        operation.setMessage(list);
        return operation;
    }

    // Function used to delete inventory products
    public static Operation<Object> deactivateInventoryProduct(Integer inventoryId, Integer inventoryProductId,
            String reason) {
        // The result type is Object, so the response is not read into a DTO.
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (inventoryId != null) {
            operation.addUriParam("inventoryId", inventoryId + "");
        }
        // Both ids and the reason go as URI parameters, and this method requires none of them.
        if (inventoryProductId != null) {
            operation.addUriParam("inventoryProductId", inventoryProductId + "");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }
        return operation;

    }

    // Function used to update the inventory products using patch
    public static Operation<List<InventoryProductDTO>> patchInventoryProducts(Integer inventoryId,
            List<InventoryProductDTO> list) {
        // Built exactly like updateInventoryProducts except for the PATCH method.
        Operation<List<InventoryProductDTO>> operation = new Operation<List<InventoryProductDTO>>(
                InventoryProductDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        if (inventoryId != null) {
            operation.addUriParam("inventoryId", inventoryId + "");
        }
        operation.setMessage(list);
        return operation;
    }

    // Get the count of the inventory Products
    public static Operation<Integer> getInventoryProductCountByCriteria(String criteria) {
        // The result is an Integer with the list flag off; only criteria is sent, so start and
        // range from getInventoryProduct have no counterpart here.
        Operation<Integer> operation = new Operation<Integer>(Integer.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        return operation;
    }

    // Function used to get the iconpic
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        // id accepts any Number and is formatted with its toString, so Integer 7 yields "7" but
        // Double 7.0 yields "7.0".
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        return operation;
    }

    // Function to Set the iconpic of an Inventory Product
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // Unlike the other methods, file and id are added with addParam instead of addUriParam.
        // The file is added even when null, while id is skipped when null and otherwise sent as
        // text.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }
        return operation;
    }

    // Delete the iconpic of an Inventory Product
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;

    }

    // Get meta data of an Iconpic of Inventory Product
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        // The /iconpicbasemetadata path is separate from /iconpic, and the response is read as a
        // CMSBaseMetadataObject rather than Object.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation
                .setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

}
