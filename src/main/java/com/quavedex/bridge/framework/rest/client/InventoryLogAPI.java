/*
 * Builds Operation objects for inventory log entries, whose path sits under inventoryproduct
 * within inventory. Each method makes a fresh Operation with a random identifier and a URL from
 * the CommonTLDPrefixUtil prefix plus a fixed path. It then sets the HTTP method and list flag,
 * the parent ids as parameters and, for writes, a body. Parent ids are passed as inventoryId and
 * inventoryProductId parameters only when non-null, and the builders differ in which of them they
 * accept. No request is sent here, and no state is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InventoryLogDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class InventoryLogAPI {

	/**
	 * The batch create goes to the /multiple sub-path as a POST with the list flag TRUE. Unlike
	 * createInventoryLog, it takes no inventoryProductId, so only inventoryId scopes the batch.
	 */
	public static Operation<List<InventoryLogDTO>> createInventoryLogs(Integer inventoryId, List<InventoryLogDTO> data) {
		Operation<List<InventoryLogDTO>> operation = new Operation<List<InventoryLogDTO>>(InventoryLogDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/multiple");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * Both parent ids are optional, and each is dropped on its own when null. A call with only
	 * inventoryId set adds inventoryId but not inventoryProductId.
	 */
	public static Operation<List<InventoryLogDTO>> getInventoryLog(Integer inventoryId, Integer inventoryProductId, String searchCriteria, Integer offset, Integer range,
			String[] excludes, String[] includes) {
		Operation<List<InventoryLogDTO>> operation = new Operation<List<InventoryLogDTO>>(InventoryLogDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryProductId != null) operation.addUriParam("inventoryProductId",""+inventoryProductId);
		if(searchCriteria != null) operation.addUriParam("criteria",""+searchCriteria);
		// Paging values are turned into text as they are. For example, offset 40 and range 20 add
		// start "40" and range "20", and a null leaves the parameter out.
		if(offset != null) operation.addUriParam("start",""+offset);
		if(range != null) operation.addUriParam("range",""+range);
		// Attribute arrays are joined with commas, so {"note","quantity"} becomes "note,quantity".
		// An empty array still adds the parameter with an empty value.
		if(excludes != null) operation.addUriParam("excludeAttributes",String.join(",", excludes));
		if(includes != null) operation.addUriParam("includeAttributes",String.join(",", includes));
		return operation;
	}
	
	/**
	 * The single create uses the base path rather than /multiple, takes both parent ids and
	 * carries one DTO with the list flag FALSE.
	 */
	public static Operation<InventoryLogDTO> createInventoryLog(Integer inventoryId, Integer inventoryProductId, InventoryLogDTO data) {
		Operation<InventoryLogDTO> operation = new Operation<InventoryLogDTO>(InventoryLogDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryProductId != null) operation.addUriParam("inventoryProductId",""+inventoryProductId);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * The list update is a PUT on the base path, while the batch create POSTs to /multiple. Both
	 * parent ids are accepted here.
	 */
	public static Operation<List<InventoryLogDTO>> updateInventoryLogs(Integer inventoryId, Integer inventoryProductId, List<InventoryLogDTO> data) {
		Operation<List<InventoryLogDTO>> operation = new Operation<List<InventoryLogDTO>>(
		        InventoryLogDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryProductId != null) operation.addUriParam("inventoryProductId",""+inventoryProductId);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * Up to three ids and a reason are added, each only when non-null. A reason such as "duplicate
	 * entry" is added as that text, and a null inventoryLogId leaves the DELETE without a log id.
	 */
	public static Operation<Object> deactivateInventoryLog(Integer inventoryId, Integer inventoryProductId, Integer inventoryLogId,
			String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryProductId != null) operation.addUriParam("inventoryProductId",""+inventoryProductId);
		if(inventoryLogId != null) operation.addUriParam("inventoryLogId",""+inventoryLogId);
		if(reason != null) operation.addUriParam("reason",""+reason);
		return operation;
	}
	
	/**
	 * This builder matches updateInventoryLogs except that it uses PATCH, with both parent ids and
	 * a list body.
	 */
	public static Operation<List<InventoryLogDTO>> patchInventoryLogs(Integer inventoryId, Integer inventoryProductId, List<InventoryLogDTO> inventoryLogDTO) {
		Operation<List<InventoryLogDTO>> operation = new Operation<List<InventoryLogDTO>>(
		        InventoryLogDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryProductId != null) operation.addUriParam("inventoryProductId",""+inventoryProductId);
		operation.setMessage(inventoryLogDTO);
		return operation;
	}
	
	/**
	 * This count takes only criteria and adds no parent id parameters, unlike the line-item count
	 * builder, which also adds inventoryId.
	 */
	public static Operation<Integer> getInventoryLogCountByCriteria(String criteria) {
		Operation<Integer> operation = new Operation<Integer>(
		        Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/count");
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
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 // Number ids turn into text by their runtime type, so Integer 5 gives "5" and Double 5.0
		 // gives "5.0".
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
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.PUT);
		 operation.setIsListMessage(false);
		 // The file is added through addParam even when null, and the id is added through addParam
		 // as text only when non-null. The other icon builders put the id in with addUriParam
		 // instead.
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
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/iconpic");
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
		 // Metadata for the icon has its own iconpicbasemetadata path and is typed
		 // CMSBaseMetadataObject.
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventoryproduct/inventorylog/v1/iconpicbasemetadata");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 if(id != null) operation.addUriParam("id", ""+id);
		 return operation;
	} 
}
