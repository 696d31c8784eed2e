/*
 * Builds request descriptors for the user-department endpoints and sends nothing itself. Each
 * static method creates a fresh Operation and stamps it with a random identifier. It then points
 * the operation at the getTLDPrefix result plus a fixed path, sets the HTTP method and list flag,
 * and attaches a body or parameters before returning it. The methods keep no state between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserDepartmentDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserDepartmentAPI {

    /**
     * Wraps a single DTO as the POST body, and the list flag is FALSE because the body is one
     * object rather than a collection.
     */
    public static Operation<UserDepartmentDTO> createUserDepartment(
            UserDepartmentDTO userDepartmentDTO) {
        Operation<UserDepartmentDTO> operation = new Operation<UserDepartmentDTO>(UserDepartmentDTO.class);
        // A new random UUID is made on every call, so two operations built from identical
        // arguments still carry different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read on each call and concatenated into an immutable String, so a later
        // change in what getTLDPrefix returns affects only operations built afterwards.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(userDepartmentDTO);
        return operation;
    }

    public static Operation<List<UserDepartmentDTO>> updateUserDepartments(
            List<UserDepartmentDTO> userDepartments) {
        // The constructor gets the element class because List.class cannot express an element type
        // after erasure, and every List-typed operation in this class pairs it with a TRUE list
        // flag.
        Operation<List<UserDepartmentDTO>> operation = new Operation<List<UserDepartmentDTO>>(UserDepartmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(userDepartments);
        return operation;
    }

    /**
     * Criteria, start and range each become a URI parameter only when non-null, so passing all
     * three as null requests the bare path.
     */
    public static Operation<List<UserDepartmentDTO>> getUserDepartment(
            String criteria, Integer start, Integer range) {
        Operation<List<UserDepartmentDTO>> operation = new Operation<List<UserDepartmentDTO>>(UserDepartmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        // Values are turned into text by concatenation, so start 20 gives start=20. Without the
        // null guard, a missing value would become the literal text null.
        if (start != null) {
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        return operation;
    }

    /**
     * Uses DELETE with the id and the free-text reason carried as URI parameters instead of a
     * body, and the operation is typed as Object rather than a DTO.
     */
    public static Operation<Object> deactivateUserDepartment(
            Integer userDepartmentId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (userDepartmentId != null) {
            operation.addUriParam("userDepartmentId", "" + userDepartmentId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    public static Operation<List<UserDepartmentDTO>> patchUserDepartments(
            List<UserDepartmentDTO> userDepartmentDTO) {
        Operation<List<UserDepartmentDTO>> operation = new Operation<List<UserDepartmentDTO>>(UserDepartmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(userDepartmentDTO);
        return operation;
    }

    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            // The id is a Number, so its text comes from its own toString: an Integer 7 gives "7",
            // while a Double 7.0 gives "7.0".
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // This is the only method in this class that uses addParam instead of addUriParam. The
        // file is added as given, while the id is added only when non-null.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

    /**
     * Requests the icon's metadata from a separate sub-path, typed as CMSBaseMetadataObject
     * instead of Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userdepartment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
