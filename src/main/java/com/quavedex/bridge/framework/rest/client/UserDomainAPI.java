/*
 * Builds Operation objects for the user-domain endpoints and for icon handling under the same base
 * path, and sends nothing itself. Each method returns a new Operation with a random identifier, a
 * URL formed from the getTLDPrefix result plus a fixed path, an HTTP method, the list flag and any
 * non-null arguments as URI parameters. The get and change methods use the plain path. The
 * subscription list, subscribe and unsubscribe methods use the /all path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserDomainAPI {

    /**
     * Takes no arguments, so the operation carries only its URL, method and flag, and the GET
     * result is typed as a single DomainDTO.
     */
    public static Operation<DomainDTO> getCurrentDomainOfUser() {
        Operation<DomainDTO> operation = new Operation<DomainDTO>(DomainDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
    }

    /**
     * Uses PUT but attaches no body: the domain code travels only as a URI parameter and is left
     * out when null.
     */
    public static Operation<DomainDTO> changeCurrentDomainOfUser(String domainCode) {
        Operation<DomainDTO> operation = new Operation<DomainDTO>(DomainDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (domainCode != null) {
            operation.addUriParam("domainCode", "" + domainCode);
        }
        return operation;
    }

    /**
     * Returns a list, so the list flag is TRUE while the constructor receives DomainDTO.class as
     * the element type.
     */
    public static Operation<List<DomainDTO>> getAllSubscribedDomainsOfUser(
            Integer userId) {
        Operation<List<DomainDTO>> operation = new Operation<List<DomainDTO>>(DomainDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (userId != null) {
            operation.addUriParam("userId", "" + userId);
        }
        return operation;
    }

    /**
     * Subscribe and unsubscribe build identical parameters on the same /all path, so only PUT
     * versus DELETE tells the two requests apart.
     */
    public static Operation<Object> subscribeUserToDomain(Integer userId,
            String domainCode) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/all");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (userId != null) {
            // With userId 12 and domainCode null, only userId=12 is added, and the guard keeps the
            // text null out of the request.
            operation.addUriParam("userId", "" + userId);
        }
        if (domainCode != null) {
            operation.addUriParam("domainCode", "" + domainCode);
        }
        return operation;
    }

    public static Operation<Object> unSubscribeUserFromDomain(Integer userId,
            String domainCode) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/all");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (userId != null) {
            operation.addUriParam("userId", "" + userId);
        }
        if (domainCode != null) {
            operation.addUriParam("domainCode", "" + domainCode);
        }
        return operation;
    }

    /**
     * These icon methods match those of the department and group classes, apart from the
     * /tenant/user/domain/v1 base path.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/iconpic");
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
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is attached through addParam without a null check, and the id, when present,
        // also goes through addParam rather than becoming a URI parameter.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

    /**
     * A separate iconpicbasemetadata path returns the icon's metadata, typed as
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/domain/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
