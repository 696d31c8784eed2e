/*
 * Builds request descriptions for the inventory REST resource without sending them. Each static
 * method creates a new Operation and gives it a random identifier, a URL made of the
 * CommonTLDPrefixUtil prefix plus a fixed path, an HTTP method and a list flag, then returns it.
 * Bodies go in through setMessage. Optional arguments become named parameters only when they are
 * non-null, so a null argument drops that parameter instead of adding an empty value. The methods
 * share no state and can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InventoryDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class InventoryAPI {

	public static Operation<InventoryDTO> createInventory(InventoryDTO data) {
		Operation<InventoryDTO> operation = new Operation<InventoryDTO>(InventoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(data);
		return operation;
	}
	
	/**
	 * Uses PUT on the same path that createInventory POSTs to. The whole list is set as one
	 * message, so an empty list is still set as the body rather than skipped.
	 */
	public static Operation<List<InventoryDTO>> updateInventorys(List<InventoryDTO> data) {
		// The constructor gets the element class InventoryDTO.class even though the Operation is
		// typed as a List. The TRUE list flag set below goes with it to mark a list message.
		Operation<List<InventoryDTO>> operation = new Operation<List<InventoryDTO>>(
		        InventoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(data);
		return operation;
	}

	public static Operation<List<InventoryDTO>> getInventory(String searchCriteria, Integer offset, Integer range,
			String[] excludes, String[] includes) {
		Operation<List<InventoryDTO>> operation = new Operation<List<InventoryDTO>>(InventoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// Each filter is added only when it is non-null. For example, offset 20 and range 50
		// become parameters start "20" and range "50", while a null offset leaves start out
		// entirely.
		if(searchCriteria != null) operation.addUriParam("criteria",""+searchCriteria);
		if(offset != null) operation.addUriParam("start",""+offset);
		if(range != null) operation.addUriParam("range",""+range);
		// String.join turns {"name","status"} into "name,status". An empty array still adds the
		// parameter with an empty value, unlike null, which skips it.
		if(excludes != null) operation.addUriParam("excludeAttributes",String.join(",", excludes));
		if(includes != null) operation.addUriParam("includeAttributes",String.join(",", includes));
		return operation;
	}

	/**
	 * Deactivation is a DELETE with no body. The target is named only by the inventoryId
	 * parameter, so a null id builds a DELETE that carries no id at all.
	 */
	public static Operation<Object> deactivateInventory(Integer inventoryId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(reason != null) operation.addUriParam("reason",""+reason);
		return operation;
	}
	
	public static Operation<List<InventoryDTO>> patchInventorys(List<InventoryDTO> inventoryDTO) {
		Operation<List<InventoryDTO>> operation = new Operation<List<InventoryDTO>>(
		        InventoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(inventoryDTO);
		return operation;
	}
	
	public static Operation<Integer> getInventoryCountByCriteria(String criteria) {
		Operation<Integer> operation = new Operation<Integer>(
		        Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		// Count queries go to the /count sub-path, expect an Integer and keep the list flag off.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(criteria != null) operation.addUriParam("criteria",""+criteria);
		return operation;
	}

	/**
	 * Get icon pic associated with this entity
	 */
	 public static Operation<Object> getIconpic(Number id, String encodingType) {
		 Operation<Object> operation = new Operation<>(Object.class);
		 operation.setOperationIdentifier(UUID.randomUUID().toString());
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 // id is a Number, so its text follows its runtime type: Integer 7 gives "7", but Double
		 // 7.0 gives "7.0".
		 if(id != null) operation.addUriParam("id", ""+id);
		 if(encodingType != null) operation.addUriParam("encodingType", ""+encodingType);
		 return operation;
	}
		
	 /**
	 * Set pic for an entity
	 */
	 public static Operation<Object> setIconpic(File file, Number id) {
		 Operation<Object> operation = new Operation<>(Object.class);
		 operation.setOperationIdentifier(UUID.randomUUID().toString());
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.PUT);
		 operation.setIsListMessage(false);
		 // Unlike the other builders, the file and the id go through addParam rather than
		 // addUriParam. The file is added even when it is null, while the id is added only when
		 // non-null and is turned into text first.
		 operation.addParam("file", file);
			 if(id != null) operation.addParam("id",id+"");
		 return operation;
	}
		
	 /**
	 * Delete pic associated with this entity
	 */
	 public static Operation<Object> deleteIconPic(Number id) {
		 Operation<Object> operation = new Operation<>(Object.class);
		 operation.setOperationIdentifier(UUID.randomUUID().toString());
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.DELETE);
		 operation.setIsListMessage(false);
		 if(id != null) operation.addUriParam("id", ""+id);
		 return operation;
	}
		
	 /**
	 * Get Base Metadata Info.
	 */
	 public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		 Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		 operation.setOperationIdentifier(UUID.randomUUID().toString());
		 // Metadata has its own iconpicbasemetadata path and is typed CMSBaseMetadataObject rather
		 // than Object.
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/v1/iconpicbasemetadata");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 if(id != null) operation.addUriParam("id", ""+id);
		 return operation;
	} 
}
