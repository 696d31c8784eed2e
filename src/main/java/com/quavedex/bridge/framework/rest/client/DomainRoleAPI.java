/*
 * Builds request descriptors for role-to-domain assignments and for icon pictures under the tenant
 * domain-role path, all rooted at BRBASEPrefixUtil.getTLDPrefix(). Check, assign and remove share
 * one URL and differ only in HTTP method (GET, POST, DELETE). Each of the three carries the role
 * and domain codes as URI parameters rather than a body. Every method returns a fresh Operation
 * with a new UUID and omits null codes, so a call with both null hits the URL with no parameters.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RoleDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class DomainRoleAPI {

    /**
     * Both codes go as URI parameters on a GET, and the reply is typed as a single RoleDTO rather
     * than a list.
     */
    public static Operation<RoleDTO> checkDomainRoleAssignment(String roleCode, String domainCode) {

        Operation<RoleDTO> operation = new Operation<RoleDTO>(RoleDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (roleCode != null) {

            operation.addUriParam("roleCode", "" + roleCode);

        }

        if (domainCode != null) {

            operation.addUriParam("domainCode", "" + domainCode);

        }

        return operation;
    }

    /**
     * Lists roles through the /all subpath, filtered only by the optional domain code, so the list
     * flag is true.
     */
    public static Operation<List<RoleDTO>> getRoleForDomain(String domainCode) {

        Operation<List<RoleDTO>> operation = new Operation<List<RoleDTO>>(RoleDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1/all");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);

        if (domainCode != null) {

            operation.addUriParam("domainCode", "" + domainCode);

        }

        return operation;
    }

    /**
     * A POST with no message: the assignment is expressed entirely through the two URI parameters,
     * e.g. roleCode "R1" and domainCode "D1".
     */
    public static Operation<Object> assignRoleToDomain(String roleCode, String domainCode) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        if (roleCode != null) {

            operation.addUriParam("roleCode", "" + roleCode);

        }

        if (domainCode != null) {

            operation.addUriParam("domainCode", "" + domainCode);

        }

        return operation;
    }

    /**
     * Mirrors assignRoleToDomain on the same URL with the same parameters, swapping POST for
     * DELETE.
     */
    public static Operation<Object> removeDomainRoleAssignment(String roleCode, String domainCode) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (roleCode != null) {

            operation.addUriParam("roleCode", "" + roleCode);

        }

        if (domainCode != null) {

            operation.addUriParam("domainCode", "" + domainCode);

        }

        return operation;
    }

    /**
     * Reads an icon picture by optional id and encoding type; a Number id such as 5 is sent as
     * "5".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1/iconpic");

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
     * Here the file and id are added with addParam rather than addUriParam. The file is attached
     * even if null, while a null id is skipped.
     */
    public static Operation<Object> setIconpic(File file, Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1/iconpic");

        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file", file);

        if (id != null) {

            operation.addParam("id", "" + id);

        }

        return operation;
    }

    /**
     * DELETE keyed by the id URI parameter only; nothing is attached as a body.
     */
    public static Operation<Object> deleteIconPic(Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1/iconpic");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

    /**
     * Same id handling as getIconpic, but on the metadata subpath, with the reply typed as
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/domain/role/v1/iconpicbasemetadata");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

}
