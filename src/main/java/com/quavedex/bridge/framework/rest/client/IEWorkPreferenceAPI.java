/*
 * Builds request descriptions for the ieworkpreference REST endpoints. Each static method creates
 * an Operation and gives it a fresh random UUID string as its identifier. It sets the URL from
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, then the HTTP method and whether the message
 * is a list. It then adds optional URI parameters, form parameters or a body message, and returns
 * the Operation. Nothing here sends the request: the caller gets the configured Operation, and
 * since the methods share no state they can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IEWorkPreferenceDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods and no fields, so every returned Operation is independent of
 * earlier calls.
 */
public class IEWorkPreferenceAPI {

    /**
     * This API is used to get IEWorkPreference details.
     */
    public static Operation<List<IEWorkPreferenceDTO>> getIEWorkPreferenceByPostMethod(String[] excludeAttributes, String[] includeAttributes,
                                                                                       String searchCriteria) {
        // A raw Operation is built from the element class IEWorkPreferenceDTO and returned as
        // Operation<List<IEWorkPreferenceDTO>>. The raw type lets this compile with only an
        // unchecked warning, and the list shape is carried by setIsListMessage(true) below.
        Operation operation = new Operation<>(IEWorkPreferenceDTO.class);
        // A new random UUID is drawn per call, so two operations built from identical arguments
        // still carry different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read on each call, so operations built after it changes pick up the new
        // value. This is the only method in the file that targets the v2 path.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v2");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(true);
        // A null array skips the parameter entirely. An empty array still adds it, because
        // String.join over no elements yields an empty string. For example, {"name","code"}
        // becomes "name,code".
        if(excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if(includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        // Search criteria travel as the POST body here, not as a criteria URI parameter as in
        // getIEWorkPreference. A null criteria string is set as the message unchanged.
        operation.setMessage(searchCriteria);
        return operation;
    }

    /**
     * This API is used to update IEWorkPreference details.
     */
    public static Operation<List<IEWorkPreferenceDTO>> updateIEWorkPreferences(List<IEWorkPreferenceDTO> ieWorkPreferenceDTOList) {
        Operation operation = new Operation<>(IEWorkPreferenceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        // The whole list is the body. This PUT and the PATCH in patchIEWorkPreferences target the
        // same v1 URL and differ only in the HTTP method.
        operation.setMessage(ieWorkPreferenceDTOList);
        return operation;
    }

    /**
     * This API is used to get IEWorkPreference details.
     */
    public static Operation<List<IEWorkPreferenceDTO>> getIEWorkPreference(String searchCriteria, Integer startIndex, Integer rowCount, String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<>(IEWorkPreferenceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        // Each paging and filter argument is optional and added only when non-null. Integer values
        // become text by concatenation, so startIndex 20 and rowCount 50 give start=20 and
        // range=50.
        if (searchCriteria != null) {
            operation.addUriParam("criteria", searchCriteria + "");
        }
        if (startIndex != null) {
            operation.addUriParam("start", startIndex + "");
        }
        if (rowCount != null) {
            operation.addUriParam("range", rowCount + "");
        }
        if(excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if(includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        // No message is set, so everything the server receives comes from the URI parameters added
        // above.
        return operation;
    }

    /**
     * This API is used to deactivate/delete IEWorkPreference.
     */
    public static Operation<Object> deactivateIEWorkPreference(Integer iEWorkPreferenceId, String deactivationReason) {
        // The response class is Object, so no DTO type is attached to the result of the delete.
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        // Both the id and the reason are optional. With both null, the DELETE goes to the bare v1
        // URL with no parameters.
        if(iEWorkPreferenceId != null) {
            operation.addUriParam("iEWorkPreferenceId", iEWorkPreferenceId + "");
        }
        if(deactivationReason != null) {
            operation.addUriParam("reason", deactivationReason + "");
        }
        return operation;
    }

    /**
     * This API is used to patch IEWorkPreference details.
     */
    public static Operation<List<IEWorkPreferenceDTO>> patchIEWorkPreferences(List<IEWorkPreferenceDTO> iEWorkPreferenceDTOList) {
        Operation operation = new Operation<>(IEWorkPreferenceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(iEWorkPreferenceDTOList);
        return operation;
    }

    /**
     * This API is used to get IEWorkPreferenceCount.
     */
    public static Operation<Integer> getIEWorkPreferenceCountByCriteria(String searchCriteria) {
        // Builds a single Integer result, hence the list flag is false. The count has its own
        // path, v1/count, rather than a flag on the search URL.
        Operation<Integer> operation = new Operation<>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (searchCriteria != null) {
            // The criteria are added only when non-null, so a null argument asks for the count
            // without any filter parameter.
            operation.addUriParam("criteria", searchCriteria + "");
        }
        return operation;
    }

    /**
     * This API is used to create(single) IEWorkPreference.
     */
    public static Operation<IEWorkPreferenceDTO> createIEWorkPreference(IEWorkPreferenceDTO ieWorkPreferenceDTO) {
        // The single-object create posts to v1, while the list overload below posts to v1/list.
        // Both use POST, so the path is what separates them.
        Operation<IEWorkPreferenceDTO> operation = new Operation<>(IEWorkPreferenceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        operation.setMessage(ieWorkPreferenceDTO);
        return operation;
    }

    /**
     * This API is used to create(list) IEWorkPreference.
     */
    public static Operation<List<IEWorkPreferenceDTO>> createIEWorkPreference(List<IEWorkPreferenceDTO> ieWorkPreferenceDTOList) {
        Operation operation = new Operation<>(IEWorkPreferenceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/list");
        operation.setMethod(HttpRequestMethod.POST);
        // The list flag is true here and false in the single overload, matching whether the body
        // is a list or one DTO.
        operation.setIsListMessage(true);
        operation.setMessage(ieWorkPreferenceDTOList);
        return operation;
    }

    /**
     * Reads the icon picture of a document node. The id becomes text through Number.toString, so a
     * Long 42 gives "42" but a Double 42.0 gives "42.0".
     */
    public static Operation<Object> getIconpic(Number iconPicDocumentNodeId, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (iconPicDocumentNodeId != null) {
            operation.addUriParam("id", iconPicDocumentNodeId + "");
        }
        if (encodingType != null) {
            // encodingType is optional and is sent only when non-null.
            operation.addUriParam("encodingType", encodingType + "");
        }
        return operation;
    }

    public static Operation<Object> setIconpic(File file, Number iconPicDocumentNodeId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file is added without a null check, so a null File is passed on to addParam as is.
        operation.addParam("file", file);
        if (iconPicDocumentNodeId != null) {
            // Unlike getIconpic and deleteIconPic, the id goes in through addParam next to the
            // file rather than as a URI parameter.
            operation.addParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Uses the same URL as getIconpic and setIconpic; only the DELETE method selects removal.
     */
    public static Operation<Object> deleteIconPic(Number iconPicDocumentNodeId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (iconPicDocumentNodeId != null) {
            operation.addUriParam("id", iconPicDocumentNodeId + "");
        }
        return operation;
    }

    /**
     * Returns a CMSBaseMetadataObject for the node instead of the picture content, using the
     * separate iconpicbasemetadata path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number iconpicDocumentNodeId) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ieworkpreference/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (iconpicDocumentNodeId != null) {
            operation.addUriParam("id", iconpicDocumentNodeId + "");
        }
        return operation;
    }
}
