/*
 * Builds unsent request descriptions for the custom-grids endpoints. Each static method creates a
 * new Operation typed to its expected response and gives it a fresh random UUID as identifier. It
 * sets the URL to CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, then the HTTP method and
 * the list flag, and attaches only the arguments that are not null. The methods share no state and
 * nothing is sent here; the caller runs the returned Operation. Three methods share the /iconpic
 * path and differ only by HTTP method, while metadata has its own path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.unadopted.dto.UnadoptedGridsDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class CustomGridsAPI {
    /**
     * Every argument is optional, and a null one leaves its query parameter out entirely rather
     * than sending an empty value. The response is described as a single UnadoptedGridsDTO, so the
     * list flag is FALSE.
     */
    public static Operation<UnadoptedGridsDTO> getAllUnadoptedGrids(
            java.lang.String criteria, java.lang.Double positionLat,
            java.lang.Double positionLong, java.lang.Double radius,
            java.lang.Boolean nullRegionalCoordinate,
            java.lang.Integer responseCount, java.lang.String gridSystemCode,
            java.lang.Boolean onlyUnadoptedGrids,
            java.lang.String[] excludeAttributes,
            java.lang.String[] includeAttributes) {
        Operation<UnadoptedGridsDTO> operation = new Operation(UnadoptedGridsDTO.class);
        // A new random UUID is drawn on every call, so Operations built from identical arguments
        // still get distinct identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read and concatenated when the Operation is built, so an Operation keeps
        // the prefix it got at that moment even if the prefix later changes.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customgrids/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }

        if (positionLat != null) {
            // Appending "" turns the Double into its decimal text, so 51.5 becomes "51.5". The
            // Boolean and Integer arguments below are converted the same way, for example true
            // becomes "true".
            operation.addUriParam("positionLat", positionLat + "");
        }

        if (positionLong != null) {
            operation.addUriParam("positionLong", positionLong + "");
        }

        if (radius != null) {
            operation.addUriParam("radius", radius + "");
        }

        if (nullRegionalCoordinate != null) {
            operation.addUriParam("nullRegionalCoordinate",
                nullRegionalCoordinate + "");
        }

        if (responseCount != null) {
            operation.addUriParam("responseCount", responseCount + "");
        }

        if (gridSystemCode != null) {
            operation.addUriParam("gridSystemCode", gridSystemCode + "");
        }

        if (onlyUnadoptedGrids != null) {
            operation.addUriParam("onlyUnadoptedGrids",
                onlyUnadoptedGrids + "");
        }

        // An array is sent as one comma-joined value, so {"name","code"} becomes "name,code". A
        // null array omits the parameter, but an empty array still adds the key with an empty
        // joined value.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }

        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }

        return operation;
    }

    /**
     * The response type is left as Object, so the caller must interpret the body. encodingType is
     * passed through unchanged when it is non-null.
     */
    public static Operation<java.lang.Object> getIconpic(
            java.lang.Number id, java.lang.String encodingType) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customgrids/v1/iconpic");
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
     * Uses the same path as getIconpic and deleteIconPic, and only PUT selects the upload. Unlike
     * the other methods, file and id go through addParam rather than addUriParam, and file is
     * added even when it is null.
     */
    public static Operation<java.lang.Object> setIconpic(
            File file, java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customgrids/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }

        return operation;
    }

    /**
     * When id is null, no id parameter is attached and the DELETE goes to the bare path.
     */
    public static Operation<java.lang.Object> deleteIconPic(
            java.lang.Number id) {
        Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customgrids/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }

    /**
     * Reads from its own path, and its result is typed as CMSBaseMetadataObject instead of Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            java.lang.Number id) {
        Operation<CMSBaseMetadataObject> operation =
            new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +
            "/api/customgrids/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }

        return operation;
    }
}
