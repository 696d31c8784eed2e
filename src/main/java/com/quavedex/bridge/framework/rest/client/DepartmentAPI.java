/*
 * Builds request descriptors for tenant department endpoints, department role links and department
 * icons without executing them. Each static method creates a new Operation tagged with a random
 * UUID and sets the URL from BRBASEPrefixUtil's prefix plus a fixed path. It then sets the HTTP
 * method and whether the response is a list, and adds only the non-null arguments. Department
 * calls use /api/tenant/department/v1, with list queries adding /criteria or /all, roles use
 * /department/role/v1, and icons use /iconpic. No state is shared, so the builders can be called
 * in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DepartmentDTO;
import com.quavedex.bridge.platform.dto.RoleDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only static builders and no fields.
 */
public class DepartmentAPI {

    /**
     * Fetches a single department by id as a non-list response. If departmentId is null, the
     * request carries no id at all.
     */
    public static Operation<DepartmentDTO> getDepartment(Integer departmentId) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        return operation;
    }

    /**
     * This overload has no id, searches via the /criteria path and returns a list. So
     * getDepartment(5) and getDepartment(null, 0, 10) hit different URLs and expect different
     * response shapes.
     */
    public static Operation<List<DepartmentDTO>> getDepartment(String criteria , Integer start , Integer range) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/criteria");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        // Paging values are stringified, so start 0 and range 10 become "0" and "10". A null
        // criteria is left out.
        if (criteria != null) operation.addUriParam("criteria" , "" + criteria);
        if (start != null) operation.addUriParam("start" , "" + start);
        if (range != null) operation.addUriParam("range" , "" + range);
        // The Operation is built with DepartmentDTO.class and the list flag, then raw-cast to the
        // list type, because Java offers no class literal for List<DepartmentDTO>. The cast is
        // unchecked.
        return (Operation)operation;
    }

    /**
     * POST that sends the DTO as the message, with the parent id as a URI parameter. A null parent
     * simply omits that parameter.
     */
    public static Operation<DepartmentDTO> addDepartment(Integer parentDepartmentId , DepartmentDTO department) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if (parentDepartmentId != null) operation.addUriParam("parentDepartmentId" , "" + parentDepartmentId);
      operation.setMessage (department);
        return operation;
    }

    /**
     * Same path and parameters as addDepartment but with PUT, so only the HTTP method separates
     * the two requests.
     */
    public static Operation<DepartmentDTO> updateDepartment(Integer parentDepartmentId , DepartmentDTO department) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        if (parentDepartmentId != null) operation.addUriParam("parentDepartmentId" , "" + parentDepartmentId);
      operation.setMessage (department);
        return operation;
    }

    /**
     * DELETE with the department id and optional reason as URI parameters. Unlike role
     * deactivation, the response is typed as DepartmentDTO.
     */
    public static Operation<DepartmentDTO> deactivateDepartment(Integer departmentId , String reason) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        if (reason != null) operation.addUriParam("reason" , "" + reason);
        return operation;
    }

    /**
     * Lists departments from the /all path. includeInactive is sent as "true" or "false" only when
     * non-null, and a null Boolean leaves it out.
     */
    public static Operation<List<DepartmentDTO>> getAllDepartments(Integer parentDepartmentId , Boolean includeInactive) {
        Operation<DepartmentDTO> operation = new Operation<>(DepartmentDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (parentDepartmentId != null) operation.addUriParam("parentDepartmentId" , "" + parentDepartmentId);
        if (includeInactive != null) operation.addUriParam("includeInactive" , "" + includeInactive);
        return (Operation)operation;
    }

    /**
     * Role lists come from the separate /department/role/v1/all path and are typed by RoleDTO.
     * They use the same element-class, list-flag and raw-cast pattern.
     */
    public static Operation<List<RoleDTO>> getDepartmentRoles(Integer departmentId) {
        Operation<RoleDTO> operation = new Operation<>(RoleDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/role/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        return (Operation)operation;
    }

    /**
     * Looks up one role by code within a department. Both keys are optional URI parameters.
     */
    public static Operation<RoleDTO> getDepartmentRole(String roleCode , Integer departmentId) {
        Operation<RoleDTO> operation = new Operation<>(RoleDTO.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/role/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (roleCode != null) operation.addUriParam("roleCode" , "" + roleCode);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        return operation;
    }

    /**
     * POST to the role path with the department id and role code as URI parameters and no message.
     * The response is typed as Object.
     */
    public static Operation<Object> addDepartmentRole(Integer departmentId , String roleCode) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/role/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        if (roleCode != null) operation.addUriParam("roleCode" , "" + roleCode);
        return operation;
    }

    /**
     * Uses DELETE on the same role path as addDepartmentRole, adding an optional reason parameter.
     */
    public static Operation<Object> deactivateDepartmentRole(Integer departmentId , String roleCode , String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/role/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (departmentId != null) operation.addUriParam("departmentId" , "" + departmentId);
        if (roleCode != null) operation.addUriParam("roleCode" , "" + roleCode);
        if (reason != null) operation.addUriParam("reason" , "" + reason);
        return operation;
    }

    /**
     * GET on /iconpic, the same path the other icon builders use with PUT and DELETE.
     */
    public static Operation<Object> getIconpic(Number id , String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        if (encodingType != null) operation.addUriParam("encodingType" , "" + encodingType);
        return operation;
    }

    /**
     * file and id are added with addParam rather than addUriParam. The file goes in as the File
     * object without a null check, and id goes in as its string form.
     */
    public static Operation<Object> setIconpic(File file , Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file" , file);
        if (id != null) operation.addParam("id" , "" + id);
        return operation;
    }

    /**
     * Removes by id through DELETE. A null id sends no id parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

    /**
     * Icon metadata comes from /iconpicbasemetadata and is typed as CMSBaseMetadataObject, unlike
     * the Object-typed icon calls.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier (UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/department/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null) operation.addUriParam("id" , "" + id);
        return operation;
    }

}
