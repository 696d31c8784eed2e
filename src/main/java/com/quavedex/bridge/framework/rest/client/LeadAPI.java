package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.LeadDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;

/**
 * Reason: This method returns the size of leads managed by the Lead Management service.
 * @param criteria - filter criteria
 * @return - int - An indicator of total number of leads in the system
 * 
 * Reason: This method is responsible for creating a Lead from the Market Campaign.
 * @param forTenantId - numeric Identifier of the tenant for which Lead you are about to create. If you wish to create in your own tenant then skip providing this parameter.
 * @param lead - lead Object
 * @return - LeadDTO - May be a lead with changed Identifier more enriched data
 * 
 * Reason: This method is responsible for creating a Lead from the Public APIs
 * @param lead - lead
 * @return - LeadDTO - May be a lead with changed Identifier more enriched data
 * 
 * Reason: This method used to bulk update the leads managed by the tenant.
 * @param lead - lead List of Objects
 * @return - LeadDTO - List of lead Object that are updated.
 * 
 * Reason: This method returns the list of leads managed by the Lead Management service.
 * @param criteria - can by used to filter leads based on any field of the Lead
 * @param start - this is the start point of the result.
 * @param range - this is max number of leads in the result
 * @param excludeAttributes - this is used to exclude certain attributes of the lead from the result
 * @param includeAttributes - this is used to include certain attributes of the lead from the result
 * @return - List of LeadDTO Objects - list of matching leads
 * 
 * Reason: This method is responsible for deleting a Lead
 * @param leadId - numeric Identifier of the lead that you want to delete
 * @param reason - reason why you want to delete this lead
 * @return - instance of Object Class
 * 
 * Reason: This method used to patch leads.
 * @param lead - lead List of Objects
 * @return - LeadDTO - List of lead Object that are updated.
 * 
 * Reason: Returns the Iconpic attached to this Lead.
 * @param id - Identifier of the lead
 * @param encodingType - type of encoding to be used for content
 * @return - Object Attached to the the lead
 * 
 * Reason: Attaches iconpic to the target lead. If one exists, replace with the new one.
 * @param leadId - target lead Id
 * @param file - file to be attached
 * @return - Status and Uri if any
 * 
 * Reason: Deletes the iconpic attached to the target lead
 * @param id - Identifier of the lead
 * @return - Status and Uri if any
 * 
 * Reason: Returns the metadata of the iconpic attached to the target lead. If no attachment is there target lead then a empty object is returned.
 * @param id - id of the target lead
 * @return - Metadata object
 */
public class LeadAPI {
    /**
     * Builds a GET that asks for the lead count. The Operation is only built and returned here;
     * the request is not sent.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Integer> getLeadSize(java.lang.String criteria){
        com.quavedex.bridge.coreapi.Operation<Integer> operation = new com.quavedex.bridge.coreapi.Operation<Integer>(Integer.class);
        // Each call gets a fresh random UUID, so no two operations built here share an identifier,
        // even for the same request.
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1/size");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        // A null criteria adds no query parameter, so the size covers whatever the server counts
        // without a filter.
        if(criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        return operation;
    }
    /**
     * Builds a POST to the market endpoint. A null forTenantId sends no tenant parameter, so the
     * lead is created in the caller's own tenant.
     */
    public static  com.quavedex.bridge.coreapi.Operation<LeadDTO> createLead(java.lang.Integer forTenantId,com.quavedex.bridge.platform.dto.LeadDTO lead){
        com.quavedex.bridge.coreapi.Operation<LeadDTO> operation = new com.quavedex.bridge.coreapi.Operation<LeadDTO>(LeadDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/market/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if(forTenantId != null)
            operation.addUriParam("forTenantId", "" + forTenantId);
        operation.setMessage(lead);
        return operation;
    }
    /**
     * Builds a POST to the plain lead endpoint with no tenant parameter. This differs from the
     * market overload only by URL.
     */
    public static  com.quavedex.bridge.coreapi.Operation<LeadDTO> createLead(com.quavedex.bridge.platform.dto.LeadDTO lead){
        com.quavedex.bridge.coreapi.Operation<LeadDTO> operation = new com.quavedex.bridge.coreapi.Operation<LeadDTO>(LeadDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(lead);
        return operation;
    }
    public static  com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> updateLeads(java.util.List<LeadDTO> lead){
        // The operation is typed with the element class LeadDTO, not List, and the list flag set
        // below tells the framework to treat the body and the reply as a list of that element
        // type.
        com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LeadDTO>>(LeadDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        // TRUE marks the message as a list. Keep this in step with the List parameter and the
        // element class passed to the constructor.
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(lead);
        return operation;
    }
    /**
     * Builds a GET on the same URL that the PUT, PATCH and DELETE calls use. Only the method tells
     * them apart. Every filter is optional, and a null one leaves its query parameter out, so the
     * server applies its own default for it.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> getLead(java.lang.String criteria, java.lang.Integer start,java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes){
        com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LeadDTO>>(LeadDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if(start != null)
            operation.addUriParam("start", "" + start);
        if(range != null)
            operation.addUriParam("range", "" + range);
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }
    /**
     * Builds a DELETE on the base lead URL. The lead id and the reason go as query parameters, and
     * each is left out when null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deactivateLead(java.lang.Integer leadId,java.lang.String reason){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(leadId != null)
            operation.addUriParam("leadId", "" + leadId);
        if(reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }
    /**
     * Builds a PATCH with a list body. Like updateLeads, it uses the element class and the list
     * flag.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> patchLeads(java.util.List<LeadDTO> lead){
        com.quavedex.bridge.coreapi.Operation<List<LeadDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LeadDTO>>(LeadDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(lead);
        return operation;
    }
    /**
     * Builds a GET for the iconpic content. A null encodingType leaves the choice of encoding to
     * the server.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> getIconpic(java.lang.Number id,java.lang.String encodingType){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        if(encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }
    /**
     * Builds a PUT that replaces the iconpic of a lead. Unlike the other calls, the file and the
     * id go through addParam rather than addUriParam, so they travel as request parameters rather
     * than URI query values.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> setIconpic(java.io.File file,java.lang.Number leadId){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is added even when it is null. Only the id is skipped when absent.
        operation.addParam("file", file);
        if(leadId != null)
            operation.addParam("id", "" + leadId);
        return operation;
    }
    /**
     * Builds a DELETE on the iconpic URL. A null id sends no id at all.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deleteIconPic(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
    /**
     * Builds a GET for the iconpic metadata. The reply is mapped to CMSBaseMetadataObject.
     */
    public static  com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> operation = new com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/lead/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
