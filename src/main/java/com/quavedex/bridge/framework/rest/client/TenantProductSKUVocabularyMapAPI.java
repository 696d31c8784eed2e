/*
 * Builds request descriptors for the tenant product SKU vocabulary map REST endpoints and returns
 * them without sending them. Each static method creates a new Operation, gives it a random UUID
 * identifier, and sets a URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP
 * method and a list flag. It then adds a body, URI parameters, params or a header before returning
 * the Operation. The methods share no fields, so their results do not depend on call order, and
 * null optional arguments are left off the request rather than sent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TenantProductSKUVocabularyMapDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class TenantProductSKUVocabularyMapAPI {
	/**
	 * This API creates a new Tenant Product SKU Vocabulary Map from the object passed in.
	 * 
	 * @param dto
	 *            - DTO with information about created TPSVM.
	 * @return TenantProductSKUVocabularyMapDTO
	 */
	public static Operation<TenantProductSKUVocabularyMapDTO> createTenantProductSKUVocabularyMap(
			TenantProductSKUVocabularyMapDTO dto) {
		// The DTO class also serves as the expected response type, and the flag below marks a
		// single-object message.
		Operation<TenantProductSKUVocabularyMapDTO> operation = new Operation<TenantProductSKUVocabularyMapDTO>(
				TenantProductSKUVocabularyMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// The DTO is set as the request body exactly as given; this method does not check a null
		// dto.
		operation.setMessage(dto);
		return operation;
	}

	/**
	 * This API updates existing Tenant Product SKU Vocabulary Map(s) from the objects passed in.
	 * 
	 * @param list
	 *            - DTO(s) with information about updated TPSVM(s).
	 * @return List<TenantProductSKUVocabularyMapDTO> - persisted TPSVM.
	 */
	public static Operation<List<TenantProductSKUVocabularyMapDTO>> updateTenantProductSKUVocabularyMaps(
			List<TenantProductSKUVocabularyMapDTO> list) {
		// The constructor gets the element class, not List.class; only setIsListMessage(TRUE)
		// below signals that the reply is a list.
		Operation<List<TenantProductSKUVocabularyMapDTO>> operation = new Operation<List<TenantProductSKUVocabularyMapDTO>>(
				TenantProductSKUVocabularyMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1");
		// This is a PUT on the same base path as create. patchTenantProductSKUVocabularyMaps sends
		// the same list shape with PATCH, so only the HTTP method tells the two apart.
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(list);
		return operation;
	}

	 /**
	 * This API retrieves tenant product sku vocabulary maps by criteria.
	 * 
	 * @param criteria
	 * @param start
	 * @param range
	 * @param excludeAttributes
	 * @param includeAttributes
	 * @param features
	 *            - sent in the X-FEATURES request header
	 * @return 
	 */	
	 public static Operation<List<TenantProductSKUVocabularyMapDTO>> getTenantProductSKUVocabularyMap (String criteria,
					Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes, String[] features)  {
		Operation<List<TenantProductSKUVocabularyMapDTO>> operation = new Operation<List<TenantProductSKUVocabularyMapDTO>>(TenantProductSKUVocabularyMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
        // Each optional query value is added only when non-null, so an omitted argument leaves its
        // parameter out instead of sending the text "null". For example, start=0 and range=50 are
        // sent as "0" and "50".
        if (criteria != null) {
                        operation.addUriParam("criteria", criteria + "");
        }
		if (start != null) {
				   operation.addUriParam("start", start + "");
		}
		if (range != null) {
				    operation.addUriParam("range", range + "");
		}
		// Each array becomes one comma-separated value, e.g. {"id","name"} becomes "id,name". An
		// element that itself contains a comma cannot be told apart from two elements.
		if (excludeAttributes != null) {
					operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		} 
		if (includeAttributes != null) {
					operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		} 
		// Features go in the X-FEATURES request header rather than the query, joined with commas
		// like the attribute lists.
		if (features != null) {
					operation.addRequestHeader("X-FEATURES", String.join(",", features));
		} 	
		return operation;
	 }
	
	 /**
	 * This API deactivates tenant product sku vocabulary map.
	 * 
	 * @param tenantProductSKUVocabularyMapId
	 *            - tenant sku vocabulary map id
	 * @param reason
	 * @return 
	 */	
	public static Operation<Object> deactivateTenantProductSKUVocabularyMap(Integer tenantProductSKUVocabularyMapId, String reason)  {

					// Object is the response type because deactivation declares no specific result
					// DTO.
					Operation<Object> operation = new Operation<Object>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1");
					// Deactivation is a DELETE that carries the id and reason as URI parameters
					// and has no body.
					operation.setMethod(HttpRequestMethod.DELETE);
					operation.setIsListMessage(Boolean.FALSE);

                    if(tenantProductSKUVocabularyMapId != null){
						operation.addUriParam("tenantProductSKUVocabularyMapId", tenantProductSKUVocabularyMapId + "");
					}
						
					if(reason != null){
						operation.addUriParam("reason", reason);
					}
                    return operation;
    }
	/**
	 * This API updates existing Tenant Product SKU Vocabulary Maps with HTTP PATCH from the objects passed in.
	 * 
	 * @param list
	 *            - object(s) with information about updated TPSVM(s).
	 * @return List<TenantProductSKUVocabularyMapDTO> - persisted TPSVM.
	 */
	public static Operation<List<TenantProductSKUVocabularyMapDTO>> patchTenantProductSKUVocabularyMaps(
			List<TenantProductSKUVocabularyMapDTO> list) {
		Operation<List<TenantProductSKUVocabularyMapDTO>> operation = new Operation<List<TenantProductSKUVocabularyMapDTO>>(
				TenantProductSKUVocabularyMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(list);
		return operation;
	}
	
	  /**
     * Get count by criteria
     * @param criteria
     * @return
     */
    public static Operation<Integer> getTenantProductSKUVocabularyMapCountByCriteria(String criteria){
    	// Integer.class makes the expected response a single number. The count endpoint takes only
    	// criteria, with no paging or attribute filters.
    	Operation<Integer> operation = new Operation<Integer>(Integer.class);
    	operation.setOperationIdentifier(UUID.randomUUID().toString());
    	operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1/count");
    	operation.setMethod(HttpRequestMethod.GET);
    	operation.setIsListMessage(Boolean.FALSE);
    	
    	if(criteria != null){
    		operation.addUriParam("criteria", criteria + "");
    	}
    	
    	return operation;
    	
    }

	/**
	 * The four icon methods below add /iconpic or /iconpicbasemetadata to the same base path the
	 * map methods use.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			operation.addUriParam("id", id + "");
		}
		
		if(encodingType != null){
			operation.addUriParam("encodingType", encodingType);
		}
		return operation;
	}

	public static Operation<Object> setIconpic(File file, Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		
		// Unlike the other icon calls, this one sends file and id through addParam rather than
		// addUriParam. The file is added even when null, while id is added only when non-null and
		// is turned into text, e.g. 42 becomes "42".
		operation.addParam("file", file);
		
		if(id != null){
			operation.addParam("id", id + "");
		}
		
		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1" + "/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			operation.addUriParam("id", id + "");
		}		
		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		// The response type is CMSBaseMetadataObject, so metadata comes back as a typed object,
		// while getIconpic returns an untyped Object.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/tenantproductskuvocabularymap/v1" + "/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		
		if(id != null){
			operation.addUriParam("id", id + "");
		}
		
		return operation;
	}

}
