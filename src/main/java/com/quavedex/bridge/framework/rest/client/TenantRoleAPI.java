/*
 * Builds Operation descriptors for tenant-scoped role endpoints and for a role icon picture,
 * without sending any request. Each static method makes a new Operation typed by the expected
 * reply and gives it a random UUID identifier. It sets the URL from
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, picks the verb and list flag, and adds the
 * role body or query parameters. Wherever a tenant id is accepted, it is passed as the tenantId
 * query parameter, never inside the body, and is dropped when null.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RoleDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

/**
 * Only static methods and no fields, so each call is independent of every other.
 */
public class TenantRoleAPI {

    /**
     * PUT with one RoleDTO as the body and the tenant given separately in the query; a null
     * tenantId just leaves that parameter out.
     */
    public static Operation<RoleDTO> updateRole(Integer tenantId, RoleDTO roleDTO) {
        Operation<RoleDTO> operation = new Operation<RoleDTO>(RoleDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role//v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        operation.setMessage(roleDTO);
        return operation;
    }

    /**
     * Identifies the role by its roleCode string. roleCode, reason and tenantId are each added
     * only when non-null, so passing all three as null yields a DELETE with no parameters.
     */
    public static Operation<Object> deactivateRole(String roleCode, String reason, Integer tenantId) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role//v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (roleCode != null){
            operation.addUriParam("roleCode","" +  roleCode);
        }
        if (reason != null){
            operation.addUriParam("reason","" +  reason);
        }
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        return operation;
    }

    /**
     * GET on the /all sub-path, built with RoleDTO.class and the list flag TRUE to match the List
     * return type. A Boolean includeInactive is sent as "true" or "false" and omitted when null.
     */
    public static Operation<List<RoleDTO>> getAllRole(Boolean includeInactive, Integer tenantId) {
        Operation operation = new Operation<RoleDTO>(RoleDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role//v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (includeInactive != null){
            operation.addUriParam("includeInactive","" +  includeInactive);
        }
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        return operation;
    }

    /**
     * Shares its path with add, update and deactivate and is told apart only by the GET verb. It
     * returns one RoleDTO, so the list flag is FALSE.
     */
    public static Operation<RoleDTO> getRole(String roleCode, Integer tenantId) {
        Operation<RoleDTO> operation = new Operation<RoleDTO>(RoleDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role//v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (roleCode != null){
            operation.addUriParam("roleCode","" +  roleCode);
        }
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        return operation;
    }

    /**
     * POST with the same parameters as updateRole: tenant in the query, RoleDTO as the body; only
     * the verb differs.
     */
    public static Operation<RoleDTO> addRole(Integer tenantId, RoleDTO roleDTO) {
        Operation<RoleDTO> operation = new Operation<RoleDTO>(RoleDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role//v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (tenantId != null){
            operation.addUriParam("tenantId","" +  tenantId);
        }
        operation.setMessage(roleDTO);
        return operation;
    }

    /**
     * Icon calls take a Number id and no tenant id. For example, id 7 with a null encodingType
     * yields only id=7.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        if (encodingType != null){
            operation.addUriParam("encodingType","" +  encodingType);
        }
        return operation;
    }

    /**
     * The file and id go through addParam instead of addUriParam. The file is added without a null
     * check, and the id only when non-null.
     */
    public static Operation<Object> setIconpic(java.io.File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null){
            operation.addParam("id","" +  id);
        }
        return operation;
    }

    /**
     * DELETE with id as its sole optional query parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }

    /**
     * Reads descriptive metadata typed as CMSBaseMetadataObject from the iconpicbasemetadata
     * sub-path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/role/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }
}
