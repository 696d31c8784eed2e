package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CommunityCalendarItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 *  API wrapper for REST Interface of CommunityCalendarItem
 */
public class CommunityCalendarItemAPI {

    /**
     * This operation is used for storing CommunityCalendarItem .
     * @param communityId The communityId in context for which the operation has to be performed
     * @param communityCalendarItemDTO 
     */
    public static Operation<CommunityCalendarItemDTO> createCommunityCalendarItem(Integer communityId, CommunityCalendarItemDTO communityCalendarItemDTO) {
        // Calendar items are reached under the community path, and the owning community is passed
        // as a URI parameter.
        Operation<CommunityCalendarItemDTO> operation = new Operation<CommunityCalendarItemDTO>(CommunityCalendarItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // When communityId is null, no community parameter is added and the request carries only
        // the body.
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        operation.setMessage(communityCalendarItemDTO);
        return operation;
    }

    /**
     * This operation is used for updating CommunityCalendarItem .
     * @param communityId The communityId in context for which the operation has to be performed
     * @param communityCalendarItemDTOList 
     */
    public static Operation<List<CommunityCalendarItemDTO>> updateCommunityCalendarItems(Integer communityId, List<CommunityCalendarItemDTO> communityCalendarItemDTOList) {
        // The operation is raw-typed with the element class, and the list flag below makes the
        // body a list of calendar items.
        Operation operation = new Operation<>(CommunityCalendarItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        // The community id goes on the URI while the items go in the body, so every item in one
        // call is sent under the same community.
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        operation.setMessage(communityCalendarItemDTOList);
        return operation;
    }

    /**
     * This operation is used for retrieving CommunityCalendarItem .
     * @param communityId The communityId in context for which the operation has to be performed
     * @param criteria criteria for the search operation
     * @param start start index for pagination
     * @param range range for pagination
     */
    public static Operation<List<CommunityCalendarItemDTO>> getCommunityCalendarItem(Integer communityId, String criteria, Integer start, Integer range) {
        Operation operation = new Operation<>(CommunityCalendarItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        // Parameters are only added when not null, so any mix of community, criteria and paging
        // can be omitted.
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            // Start and range are sent exactly as given, with no bounds checks. A negative or zero
            // value is passed through unchanged.
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        return operation;
    }

    /**
     * Deactivates a community calendar item
     * @param communityId
     * @param communityCalendarItemId
     * @param reason
     */
    public static Operation<Object> deactivateCommunityCalendarItem(Integer communityId, Integer communityCalendarItemId, String reason) {
        // Item deactivation takes both ids as URI parameters, because the DELETE request carries
        // no body.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        // If the item id is null but the community id is set, only the community parameter is
        // sent.
        if (communityCalendarItemId != null) {
            operation.addUriParam("communityCalendarItemId", "" + communityCalendarItemId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * This operation is used for partially updating CommunityCalendarItem . Can be used for any lifecycle operations on CommunityCalendarItem entity
     * @param communityId The communityId in context for which the operation has to be performed
     * @param communityCalendarItemDTOList 
     * @return Updated CommunityCalendarItem 
     */
    public static Operation<List<CommunityCalendarItemDTO>> patchCommunityCalendarItems(Integer communityId, List<CommunityCalendarItemDTO> communityCalendarItemDTOList) {
        // PATCH differs from the PUT update only in the method. The URL, the community parameter
        // and the list body are the same.
        Operation operation = new Operation<>(CommunityCalendarItemDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (communityId != null) {
            operation.addUriParam("communityId", "" + communityId);
        }
        operation.setMessage(communityCalendarItemDTOList);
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
        // Icon calls use id alone, with no communityId parameter, unlike the other calendar item
        // calls.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1/iconpic");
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is attached even when it is null, and only the id is guarded.
        operation.addParam("file", file);
        if (id != null) {
            // The id is sent through addParam alongside the file, not as a URI parameter.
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1/iconpic");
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
        // This metadata call returns a CMSBaseMetadataObject, not the item DTO.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/community/calendaritem/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

}
