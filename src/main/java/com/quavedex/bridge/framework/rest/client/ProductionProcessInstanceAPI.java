package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductionProcessInstanceDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory for ProductionProcessInstance REST operations. Every method builds a new
 * Operation with its own random identifier and leaves sending to the caller.
 */
public class ProductionProcessInstanceAPI {

     /** 
      * Create Production Process Instance 
      * 
      * Create Production Process Instance 
      * 
      * @param productionProcessInstanceDTO productionProcessInstanceDTO. 
      * 
      * @return the operation. 
      */    
    public static Operation<ProductionProcessInstanceDTO> createProductionProcessInstance(ProductionProcessInstanceDTO productionProcessInstanceDTO) {
        /* Initiate the Operation Class */
        Operation<ProductionProcessInstanceDTO> operation = new Operation<ProductionProcessInstanceDTO>(ProductionProcessInstanceDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1");
        operation.setMethod(HttpRequestMethod.POST);
        // Create takes one DTO, so the list flag is false; update and patch below take lists and
        // set it true.
        operation.setIsListMessage(false);
        operation.setMessage(productionProcessInstanceDTO);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Update ProductionProcessInstance. 
      * 
      * Update ProductionProcessInstance. 
      * 
      * @param productionProcessInstanceDTO productionProcessInstanceDTO. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessInstanceDTO>> updateProductionProcessInstances(List<ProductionProcessInstanceDTO> productionProcessInstanceDTO) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessInstanceDTO>> operation = new Operation<List<ProductionProcessInstanceDTO>>(ProductionProcessInstanceDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        // The Operation is built with the element class while the message is a List; the true list
        // flag marks that difference.
        operation.setIsListMessage(true);
        operation.setMessage(productionProcessInstanceDTO);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get ProductionProcessInstance(s) 
      * 
      * Get ProductionProcessInstance(s) 
      * 
      * @param criteria data filter criteria. operators are like, in, and, or, >, >=, <, <= 
      * 
      * @param start offset. 
      * 
      * @param range data range for pagination. 
      * 
      * @param excludeAttributes exclude attributes of the based object. 
      * 
      * @param includeAttributes include attributes of the based object. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessInstanceDTO>> getProductionProcessInstance(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessInstanceDTO>> operation = new Operation<List<ProductionProcessInstanceDTO>>(ProductionProcessInstanceDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        
        // Null arguments are omitted from the query, so a call with all nulls sends no filter or
        // paging parameters.
        if(criteria != null)
            operation.addUriParam("criteria",""+criteria);
        if(start != null)
            operation.addUriParam("start",""+start);
        if(range != null)
            operation.addUriParam("range",""+range);
        // Attribute arrays are comma-joined, e.g. {"a","b"} gives "a,b"; an empty array still adds
        // the parameter with an empty value.
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Deactivate Production Process Instance 
      * 
      * Deactivate Production Process Instance 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param reason reason. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> deactivateProductionProcessInstance(Integer productionProcessInstanceId,String reason) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        
        // The instance id travels as a query parameter on DELETE; a null id means the request
        // carries no id.
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(reason != null)
            operation.addUriParam("reason",""+reason);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Patch ProductionProcessInstance 
      * 
      * Patch ProductionProcessInstance 
      * 
      * @param productionProcessInstanceDTO 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessInstanceDTO>> patchProductionProcessInstances(List<ProductionProcessInstanceDTO> productionProcessInstanceDTO) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessInstanceDTO>> operation = new Operation<List<ProductionProcessInstanceDTO>>(ProductionProcessInstanceDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(productionProcessInstanceDTO);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Custom Patch ProductionProcessInstance 
      * 
      * Custom Patch ProductionProcessInstance 
      * 
      * @param criteria criteria. 
      * 
      * @param supervisorId supervisorId. 
      * 
      * @param successiveSupervisorDateTime successiveSupervisorDateTime. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessInstanceDTO>> customPatchProductionProcessInstances(String criteria,Integer supervisorId,String successiveSupervisorDateTime) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessInstanceDTO>> operation = new Operation<List<ProductionProcessInstanceDTO>>(ProductionProcessInstanceDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // This custom patch has no body; the target records and new values are carried only in
        // query parameters, so a null criteria leaves the selection to the server.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1/custompatchupdatesupervisor");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        
        if(criteria != null)
            operation.addUriParam("criteria",""+criteria);
        if(supervisorId != null)
            operation.addUriParam("supervisorId",""+supervisorId);
        // The date-time is passed as the caller's string unchanged; no format is applied or
        // checked here.
        if(successiveSupervisorDateTime != null)
            operation.addUriParam("successiveSupervisorDateTime",""+successiveSupervisorDateTime);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Iconpic. 
      * 
      * Get Iconpic. 
      * 
      * @param id File Id. 
      * 
      * @param encodingType encodingType. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> getIconpic(Number id,String encodingType) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        // Icon endpoints mirror those in ProductionProcessAPI but under the instance path.
        if(id != null)
            operation.addUriParam("id",""+id);
        if(encodingType != null)
            operation.addUriParam("encodingType",""+encodingType);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * setIconpic 
      * 
      * setIconpic 
      * 
      * @param file file. 
      * 
      * @param id id. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> setIconpic(File file,Number id) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file is added without a null check, while id is skipped when null.
        operation.addParam("file",file);
        if(id != null)
            operation.addParam("id", ""+id);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Delete Icon Pic. 
      * 
      * Delete Icon Pic. 
      * 
      * @param id id. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> deleteIconPic(Number id) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Base metadata iconpic. 
      * 
      * Get Base metadata iconpic. 
      * 
      * @param id File Id. 
      * 
      * @return the operation. 
      */    
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        /* Initiate the Operation Class */
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Fetches metadata about the icon rather than its content.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        
        /* Return the operation */
        return operation;
    }

}
