/*
 * Builds Operation objects for user groups and their members, covering reads, creation, updates,
 * deactivation and icon handling. Each method creates a fresh Operation with a random identifier
 * and sets a URL from the getTLDPrefix result plus a fixed path. It then sets the HTTP method and
 * list flag, adds non-null arguments as parameters or the DTO as body, and returns the operation
 * unsent. Group-level calls use /usergroup/v1 and member-level calls use /usergroup/user/v1. The
 * /all variant of each path backs the methods that return lists.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserGroupDTO;
import com.quavedex.bridge.platform.dto.UserGroupMemberDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserGroupAPI {

    /**
     * Fetches one group by an id sent as a URI parameter, and with a null id no parameter is added
     * and the request goes to the bare path.
     */
    public static Operation<UserGroupDTO> getUserGroup(Integer userGroupId) {
        Operation<UserGroupDTO> operation = new Operation<UserGroupDTO>(UserGroupDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        return operation;
    }

    /**
     * The single DTO becomes the POST body. addUserGroup and updateUserGroup differ only in POST
     * versus PUT on the same path.
     */
    public static Operation<UserGroupDTO> addUserGroup(
            UserGroupDTO userGroupDTOs) {
        Operation<UserGroupDTO> operation = new Operation<UserGroupDTO>(UserGroupDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(userGroupDTOs);
        return operation;
    }

    public static Operation<UserGroupDTO> updateUserGroup(
            UserGroupDTO userGroupDTO) {
        Operation<UserGroupDTO> operation = new Operation<UserGroupDTO>(UserGroupDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(userGroupDTO);
        return operation;
    }

    /**
     * Deactivation is a DELETE on the group path with the id and free-text reason as URI
     * parameters, so no body is attached.
     */
    public static Operation<Object> deactivateUserGroup(Integer userGroupId,
            String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * Takes no parameters: the list comes from the /all path, with a TRUE list flag and
     * UserGroupDTO.class as the element type.
     */
    public static Operation<List<UserGroupDTO>> getAllUserGroups() {
        Operation<List<UserGroupDTO>> operation = new Operation<List<UserGroupDTO>>(UserGroupDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        return operation;
    }

    /**
     * Looks up one membership. The group id, user id and login are each optional, so a caller can
     * pass only the ones it has and the rest are left out of the request.
     */
    public static Operation<UserGroupMemberDTO> getUserOfAUserGroup(
            Integer userGroupId, Integer userId, String userLogin) {
        Operation<UserGroupMemberDTO> operation = new Operation<UserGroupMemberDTO>(UserGroupMemberDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/user/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        if (userId != null) {
            operation.addUriParam("userId", "" + userId);
        }
        if (userLogin != null) {
            operation.addUriParam("userLogin", "" + userLogin);
        }
        return operation;
    }

    /**
     * Mixes both kinds of input: the group id goes into the URI while the member DTO is the POST
     * body, so the group is named outside the DTO.
     */
    public static Operation<UserGroupMemberDTO> addMemberToUserGroup(
            Integer userGroupId, UserGroupMemberDTO userGroupMemberDTO) {
        Operation<UserGroupMemberDTO> operation = new Operation<UserGroupMemberDTO>(UserGroupMemberDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/user/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // Group 5 with a member DTO yields userGroupId=5 as a URI parameter plus the DTO as
        // message, while a null group id leaves only the body.
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        operation.setMessage(userGroupMemberDTO);
        return operation;
    }

    /**
     * Takes the same inputs as addMemberToUserGroup but sends them with PUT, so only the HTTP
     * method separates adding a member from updating its type.
     */
    public static Operation<UserGroupMemberDTO> updateUserGroupMemberType(
            Integer userGroupId, UserGroupMemberDTO userGroupMemberDTO) {
        Operation<UserGroupMemberDTO> operation = new Operation<UserGroupMemberDTO>(UserGroupMemberDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/user/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        operation.setMessage(userGroupMemberDTO);
        return operation;
    }

    /**
     * With userGroupId 5, userId 9 and reason null, only userGroupId=5 and userId=9 are added.
     */
    public static Operation<Object> deactivateUserGroupMember(
            Integer userGroupId, Integer userId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/user/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        if (userId != null) {
            operation.addUriParam("userId", "" + userId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * Lists the members of one group from /usergroup/user/v1/all, and the TRUE flag with
     * UserGroupMemberDTO.class describes a list of members.
     */
    public static Operation<List<UserGroupMemberDTO>> getAllUsersOfUserGroup(
            Integer userGroupId) {
        Operation<List<UserGroupMemberDTO>> operation = new Operation<List<UserGroupMemberDTO>>(UserGroupMemberDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/user/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (userGroupId != null) {
            operation.addUriParam("userGroupId", "" + userGroupId);
        }
        return operation;
    }

    /**
     * The encodingType is passed through as text when non-null, and the operation is typed as
     * Object rather than a DTO.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1/iconpic");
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

    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // Unlike the other methods in this class, these two parameters are added with addParam.
        // The file has no null check, and the id is turned into text only when present.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    /**
     * Removing the icon uses the same /iconpic path as reading and uploading it, distinguished
     * only by DELETE.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

    /**
     * Metadata about the icon comes from its own path and is typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/usergroup/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
