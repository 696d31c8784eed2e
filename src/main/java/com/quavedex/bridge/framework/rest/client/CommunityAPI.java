package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CommunityDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 *  API wrapper for REST Interface of Community
 */
public class CommunityAPI {

    /**
     * This operation is used for storing Community .
     * @param communityDTO 
     */
    public static Operation<CommunityDTO> createCommunity(CommunityDTO communityDTO) {
        Operation<CommunityDTO> operation = new Operation<CommunityDTO>(CommunityDTO.class);
        // Each call gets a fresh random identifier, so two operations built from the same
        // arguments can still be told apart.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The URL is read from the prefix utility on every call, so a change to the prefix applies
        // to operations built afterwards but not to ones already built.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1");
        operation.setMethod(HttpRequestMethod.POST);
        // The body here is a single object, unlike the update and patch methods, which send lists
        // to the same URL.
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(communityDTO);
        return operation;
    }

    /**
     * This operation is used for updating Community .
     * @param communityDTOList 
     */
    public static Operation<List<CommunityDTO>> updateCommunitys(List<CommunityDTO> communityDTOList) {
        // The operation is built as a raw type with the element class, not List, and the list flag
        // below tells it the body is a collection of that element type.
        Operation operation = new Operation<>(CommunityDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        // The flag must agree with the message type. The body is the whole list, and the element
        // type comes from the class given to the constructor.
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(communityDTOList);
        return operation;
    }

    /**
     * This operation is used for retrieving Community .
     * @param criteria 
     *     criteria for the search operation
     * @param start 
     *     start index for pagination
     * @param range 
     *     range for pagination
     */
    public static Operation<List<CommunityDTO>> getCommunity(String criteria, Integer start, Integer range) {
        Operation operation = new Operation<>(CommunityDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        // Null arguments are left out of the request rather than sent. The guard also stops the
        // concatenation from producing the text "null".
        if (criteria != null) {
            // The empty-string concatenation turns the value into its text form. An empty criteria
            // is still sent, as an empty value.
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
     * This operation is used for deactivating Community .
     * @param communityId The id of the community to be deactivated
     * @param reason The reason for deactivating the community
     */
    public static Operation<Object> deactivateCommunity(Integer communityId, String reason) {
        // The response is typed as Object because this call expects no DTO back.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1");
        // Deactivation uses DELETE on the same URL as create and update. The id travels as a URI
        // parameter, not in a body.
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        // With a null id, no id parameter is added and the request goes to the bare collection
        // URL.
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * This operation is used for partially updating Community . Can be used for any lifecycle operations on Community entity
     * @param communityDTOList 
     */
    public static Operation<List<CommunityDTO>> patchCommunitys(List<CommunityDTO> communityDTOList) {
        // PATCH uses the same URL and list body as PUT. Only the method tells the two apart.
        Operation operation = new Operation<>(CommunityDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(communityDTOList);
        return operation;
    }

    /**
     * This api method will retrieve the icon pic.
     * @param id
     * @param encodingType
     *     Byte to encode the returned content in. Possible values the list of Strings defined in {@link org.apache.commons.codec.binary.BaseNCodec BaseNCodec} class, followed by String occurences. For example, Base64String can be written as {@code Base64} or {@code Base64String} or {@code base64} or {@code base64string} or {@code BASE64STRING}
     * @return Returns response as encoded or as string or as inputstream
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        // The result type is Object because the payload can come back encoded, as a string or as a
        // stream, depending on encodingType.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        // With no encodingType, no such parameter is sent and the encoding is left to the other
        // side.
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is added unconditionally, even when null. Unlike the id guards elsewhere, there
        // is no null check here.
        operation.addParam("file", file);
        if (id != null) {
            // The id here goes through addParam, like the file, rather than addUriParam as in the
            // get and delete icon calls.
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    /**
     * This api method will delete the icon pic.
     * @param id
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1/iconpic");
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
        // Metadata has its own URL and its own result type, separate from the icon content.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

}
