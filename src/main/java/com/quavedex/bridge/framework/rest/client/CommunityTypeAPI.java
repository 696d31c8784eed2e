package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CommunityTypeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 *  API wrapper for REST Interface of CommunityType
 */
public class CommunityTypeAPI {

    /**
     * This operation is used for storing CommunityType .
     * @param communityTypeDTO 
     */
    public static Operation<CommunityTypeDTO> createCommunityType(CommunityTypeDTO communityTypeDTO) {
        // The community type has its own top-level path, not one nested under the community path.
        Operation<CommunityTypeDTO> operation = new Operation<CommunityTypeDTO>(CommunityTypeDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // A single DTO is the body. The list flag below is false to match.
        operation.setMessage(communityTypeDTO);
        return operation;
    }

    /**
     * This operation is used for updating CommunityType .
     * @param communityTypeDTOList 
     */
    public static Operation<List<CommunityTypeDTO>> updateCommunityTypes(List<CommunityTypeDTO> communityTypeDTOList) {
        // The operation is raw-typed with the element class, and the list flag below tells it the
        // body is a list.
        Operation operation = new Operation<>(CommunityTypeDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(communityTypeDTOList);
        return operation;
    }

    /**
     * This operation is used for retrieving CommunityType .
     * @param criteria 
     *         criteria for the search operation
     * @param start 
     *         start index for pagination
     * @param range 
     *         range for pagination
     */
    public static Operation<List<CommunityTypeDTO>> getCommunityType(String criteria, Integer start,
            Integer range) {
        Operation operation = new Operation<>(CommunityTypeDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        // Null filters are skipped, so calling with all nulls builds a plain GET on the collection
        // URL.
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        return operation;
    }

    /**
     * This operation is used for deactivating CommunityType .
     * @param communityTypeId The id of the community type to be deactivated
     * @param reason The reason for deactivating the community type
     */
    public static Operation<Object> deactivateCommunityType(Integer communityTypeId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        // The id parameter is named communityTypeId, which differs from communityId in
        // CommunityAPI.
        if (communityTypeId != null) {
            operation.addUriParam("communityTypeId", "" + communityTypeId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * This operation is used for partially updating CommunityType . Can be used for any lifecycle operations on CommunityType entity
     * @param communityTypeDTOList 
     */
    public static Operation<List<CommunityTypeDTO>> patchCommunityTypes(List<CommunityTypeDTO> communityTypeDTOList) {
        // PATCH shares the URL and the list body with the PUT update. Only the method separates
        // them.
        Operation operation = new Operation<>(CommunityTypeDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(communityTypeDTOList);
        return operation;
    }

    /**
     * This api method will retrieve the icon pic.
     * @param id
     * @param encodingType
     *         Byte to encode the returned content in. Possible values the list of Strings defined in {@link org.apache.commons.codec.binary.BaseNCodec BaseNCodec} class, followed by String occurences. For example, Base64String can be written as {@code Base64} or {@code Base64String} or {@code base64} or {@code base64string} or {@code BASE64STRING}
     * @return Returns response as encoded or as string or as inputstream
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Icon paths add a suffix to the type URL, so they do not clash with the collection calls.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1/iconpic");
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
     * This api method will upload the icon pic.
     * @param file
     * @param id
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is added without a null check. The id is added only when present, through
        // addParam.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    /**
     * This api method will delete the icon pic.
     * @param id
     */
    public static Operation<Object> deleteIconPic(Number id) {
        // DELETE on the icon path removes the icon itself, not the community type, which is
        // deactivated through the base URL.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

    /**
     * This api method will retrieve the icon pic metadata.
     * @param id
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        // The metadata result is typed as CMSBaseMetadataObject rather than as the DTO.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/communitytype/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

}
