package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductionProcessDTO;
import com.quavedex.bridge.platform.dto.ProductionServiceOutputDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory for ProductionProcess REST operations. Each method only builds and returns an
 * Operation with a fresh random identifier, URL, HTTP method and parameters; nothing is sent here,
 * so the caller owns execution and each call yields an independent Operation.
 */
public class ProductionProcessAPI {

     /** 
      * Create ProductionProcess(s) 
      * 
      * Create ProductionProcess(s) 
      * 
      * @param productionProcessDTO 
      * 
      * @return the operation. 
      */    
    public static Operation<ProductionProcessDTO> createProductionProcess(ProductionProcessDTO productionProcessDTO) {
        /* Initiate the Operation Class */
        Operation<ProductionProcessDTO> operation = new Operation<ProductionProcessDTO>(ProductionProcessDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The URL is the result of CommonTLDPrefixUtil.getTLDPrefix() followed by the resource
        // path, read fresh on every call, so a changed prefix applies to operations built
        // afterwards but not to ones already built.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1");
        operation.setMethod(HttpRequestMethod.POST);
        // A single DTO is sent, so the list flag stays false; setting it true would not match the
        // non-list message type of this operation.
        operation.setIsListMessage(false);
        // The DTO is attached as given; a null argument is not checked here and is passed on as
        // the message.
        operation.setMessage(productionProcessDTO);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Update ProductionProcess. 
      * 
      * Update ProductionProcess. 
      * 
      * @param productionProcessDTO productionProcessDTO. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessDTO>> updateProductionProcesss(List<ProductionProcessDTO> productionProcessDTO) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessDTO>> operation = new Operation<List<ProductionProcessDTO>>(ProductionProcessDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        // The list flag is true because the message is a List, even though the Operation is
        // constructed with the element class ProductionProcessDTO rather than List.
        operation.setIsListMessage(true);
        operation.setMessage(productionProcessDTO);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * getProductionProcess ProductionProcess(s) based on the provided query params 
      * 
      * getProductionProcess ProductionProcess(s) based on the provided query params 
      * 
      * @param criteria data filter criteria. operators are like, in, and, or, >, >=, <, <= 
      * 
      * @param start offset 
      * 
      * @param range data range for pagination. 
      * 
      * @param excludeAttributes exclude attributes of the based object. ex., feeds.marketId,feeds.sellerId. if all feed need to find exclude based object attr comma separator string i.e, "feeds" 
      * 
      * @param includeAttributes include attributes of the based object. ex., feeds.marketId,feeds.sellerId. if all feed need to find include based object attr comma separator string i.e, "feeds" 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessDTO>> getProductionProcess(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessDTO>> operation = new Operation<List<ProductionProcessDTO>>(ProductionProcessDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        
        // Each query parameter is added only when non-null, so a null argument leaves the
        // parameter out entirely rather than sending an empty value.
        if(criteria != null)
            operation.addUriParam("criteria",""+criteria);
        if(start != null)
            operation.addUriParam("start",""+start);
        if(range != null)
            operation.addUriParam("range",""+range);
        // The arrays are joined with commas, e.g. {"feeds.marketId","feeds.sellerId"} becomes
        // "feeds.marketId,feeds.sellerId"; an empty array joins to an empty string and is still
        // added, while a null element becomes the text "null".
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * getProductionProcess for Market. 
      * 
      * getProductionProcess for Market. 
      * 
      * @param criteria data filter criteria. operators are like, in, and, or, >, >=, <, <= 
      * 
      * @param start offset. 
      * 
      * @param range data range for pagination. 
      * 
      * @param excludeAttributes exclude attributes of the based object. ex., feeds.marketId,feeds.sellerId. if all feed need to find exclude based object attr comma separator string i.e, "feeds". 
      * 
      * @param includeAttributes include attributes of the based object. ex., feeds.marketId,feeds.sellerId. if all feed need to find include based object attr comma separator string i.e, "feeds". 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessDTO>> getProductionProcessForMarket(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessDTO>> operation = new Operation<List<ProductionProcessDTO>>(ProductionProcessDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Same query parameters as getProductionProcess, but sent to the market-scoped path.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/market/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        
        if(criteria != null)
            operation.addUriParam("criteria",""+criteria);
        if(start != null)
            operation.addUriParam("start",""+start);
        if(range != null)
            operation.addUriParam("range",""+range);
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Deactivate ProductionProcess. 
      * 
      * Deactivate ProductionProcess. 
      * 
      * @param productionProcessId productionProcessId. 
      * 
      * @param reason reason. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> deactivateProductionProcess(Integer productionProcessId,String reason) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Deactivation uses DELETE on the base path and identifies the record only through query
        // parameters; if productionProcessId is null no id is sent at all.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        
        if(productionProcessId != null)
            operation.addUriParam("productionProcessId",""+productionProcessId);
        if(reason != null)
            operation.addUriParam("reason",""+reason);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Patch ProductionProcesss 
      * 
      * Patch ProductionProcesss 
      * 
      * @param productionProcess productionProcess. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionProcessDTO>> patchProductionProcesss(List<ProductionProcessDTO> productionProcess) {
        /* Initiate the Operation Class */
        Operation<List<ProductionProcessDTO>> operation = new Operation<List<ProductionProcessDTO>>(ProductionProcessDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        // PATCH sends the whole list as the message, as the PUT update does; the two differ only
        // in HTTP method.
        operation.setIsListMessage(true);
        operation.setMessage(productionProcess);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * getProductionServiceSKUList 
      * 
      * getProductionServiceSKUList 
      * 
      * @param serviceResultTypeList serviceResultTypeList. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<ProductionServiceOutputDTO>> getProductionServiceSKUList(String serviceResultTypeList) {
        /* Initiate the Operation Class */
        Operation<List<ProductionServiceOutputDTO>> operation = new Operation<List<ProductionServiceOutputDTO>>(ProductionServiceOutputDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/step/supportedsku/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        
        // serviceResultTypeList is a single String sent as is; any list separator must already be
        // in the caller's text.
        if(serviceResultTypeList != null)
            operation.addUriParam("serviceResultTypeList",""+serviceResultTypeList);
        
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        // Number lets any numeric type be passed; ""+id uses its toString, so 5 and 5.0 give "5"
        // and "5.0".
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file goes in as a request parameter rather than a URI parameter and is added even
        // when null, unlike id, which is skipped when null.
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1/iconpic");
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
        // Returns a single CMSBaseMetadataObject describing the icon, not the icon content that
        // getIconpic returns.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocess/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        
        /* Return the operation */
        return operation;
    }

}
