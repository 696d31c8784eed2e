/*
 * Builds request descriptors for the tenant reference-data hierarchy REST endpoints but never
 * sends them. Each static method creates a new Operation typed by the expected reply and stamps it
 * with a random UUID identifier. It then sets a URL made of BRBASEPrefixUtil.getTLDPrefix() and a
 * fixed path, picks the HTTP verb and the list flag, and attaches a body or parameters. The caller
 * runs the returned Operation. The methods share no state, so they can be called in any order, and
 * a null-checked argument that is null is left out of the request.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantRefDataHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

/**
 * Holds only static factory methods and no fields, so calls share no state.
 */
public class TenantRefDataHierachyManagementAPI {

    /**
     * POST with the single DTO as the message body and the list flag FALSE; the reply is typed by
     * TenantRefDataHierarchyDTO.class.
     */
    public static Operation<TenantRefDataHierarchyDTO> createTenantRefDataHierarchy(TenantRefDataHierarchyDTO tenantRefDataHierarchyDTO) {
        Operation<TenantRefDataHierarchyDTO> operation = new Operation<TenantRefDataHierarchyDTO>(TenantRefDataHierarchyDTO.class);
        // Each call draws a new random UUID, so two operations built from identical arguments
        // still carry different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read and concatenated into the URL string at the moment the operation is
        // built.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(tenantRefDataHierarchyDTO);
        return operation;
    }

    /**
     * PUT of a whole list as the body. The Operation is constructed with the element class while
     * the list flag is TRUE, and the raw Operation variable lets it be returned as
     * Operation<List<TenantRefDataHierarchyDTO>>.
     */
    public static Operation<List<TenantRefDataHierarchyDTO>> updateTenantRefDataHierarchys(List<TenantRefDataHierarchyDTO> tenantRefDataHierarchyDTOs) {
        Operation operation = new Operation<TenantRefDataHierarchyDTO>(TenantRefDataHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(tenantRefDataHierarchyDTOs);
        return operation;
    }

    /**
     * GET of hierarchies, where each non-null argument becomes one query parameter. For example,
     * criteria "abc", start 20, range 10 and both arrays null yield only criteria=abc, start=20
     * and range=10.
     */
    public static Operation<List<TenantRefDataHierarchyDTO>> getTenantRefDataHierarchy(String searchCriteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<TenantRefDataHierarchyDTO>(TenantRefDataHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (searchCriteria != null){
            operation.addUriParam("criteria","" +  searchCriteria);
        }
        if (start != null){
            // Concatenating with "" yields the value's string form, so the Integer 20 becomes
            // "20".
            operation.addUriParam("start","" +  start);
        }
        if (range != null){
            operation.addUriParam("range","" +  range);
        }
        // Array arguments are sent as their elements joined with commas.
        if (excludeAttributes != null){
            // An empty array joins to "", so the parameter is still added with an empty value;
            // only null omits it.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null){
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * DELETE with no body. The target id travels under the key tenantRefDataHierarchyId and the
     * reason as a second query parameter, and the reply is an untyped Object.
     */
    public static Operation<Object> deactivateTenantRefDataHierarchy(Integer trdhId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (trdhId != null){
            operation.addUriParam("tenantRefDataHierarchyId","" +  trdhId);
        }
        if (reason != null){
            operation.addUriParam("reason","" +  reason);
        }
        return operation;
    }

    /**
     * Same URL, list body and list flag as the PUT update; only the verb differs, PATCH.
     */
    public static Operation<List<TenantRefDataHierarchyDTO>> patchTenantRefDataHierarchys(List<TenantRefDataHierarchyDTO> tenantRefDataHierarchyDTOs) {
        Operation operation = new Operation<TenantRefDataHierarchyDTO>(TenantRefDataHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(tenantRefDataHierarchyDTOs);
        return operation;
    }

    /**
     * Replies with one Integer from the /count sub-path, so the list flag is FALSE; a null
     * searchCriteria sends no criteria parameter.
     */
    public static Operation<Integer> getTenantRefDataHierarchyCountByCriteria(String searchCriteria) {
        Operation<Integer> operation = new Operation<Integer>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (searchCriteria != null){
            operation.addUriParam("criteria","" +  searchCriteria);
        }
        return operation;
    }

    /**
     * The icon-picture methods share the /iconpic sub-path and differ by verb. Because id is a
     * Number, any numeric type is sent via its own toString, so 5L gives "5".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1/iconpic");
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
     * Only this method uses addParam instead of addUriParam. The file is added without a null
     * check, while id is added only when non-null, as its string form.
     */
    public static Operation<Object> setIconpic(java.io.File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null){
            operation.addParam("id","" +  id);
        }
        return operation;
    }

    /**
     * DELETE on the same /iconpic path; a null id produces a request with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }

    /**
     * Typed by CMSBaseMetadataObject rather than Object and sent to iconpicbasemetadata instead of
     * iconpic.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenantrefdatahierarchy/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null){
            operation.addUriParam("id","" +  id);
        }
        return operation;
    }
}
