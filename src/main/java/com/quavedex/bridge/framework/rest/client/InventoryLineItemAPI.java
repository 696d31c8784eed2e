/*
 * Builds Operation objects for inventory line items, which sit under one inventory. Every method
 * starts a new Operation with a random identifier and a URL formed from the CommonTLDPrefixUtil
 * prefix and a fixed path, then sets the HTTP method, the list flag and, where needed, a body. The
 * parent inventory is never part of the path: it travels as an inventoryId parameter that is added
 * only when the argument is non-null. The remaining arguments follow the same rule. Nothing is
 * sent here, and the methods share no state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.InventoryLineItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class InventoryLineItemAPI {

	/**
	 * The path carries no id, so this one path serves every inventory. Only the inventoryId
	 * parameter scopes the PUT, and with a null inventoryId no such parameter is added.
	 */
	public static Operation<List<InventoryLineItemDTO>> updateInventoryLineItems(Integer inventoryId, List<InventoryLineItemDTO> data) {
		Operation<List<InventoryLineItemDTO>> operation = new Operation<List<InventoryLineItemDTO>>(
		        InventoryLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * This read combines the parent inventoryId with paging and attribute filters. For example,
	 * offset 0 and range 25 add start "0" and range "25", whereas a null value leaves that
	 * parameter out.
	 */
	public static Operation<List<InventoryLineItemDTO>> getInventoryLineItem(Integer inventoryId, String searchCriteria, Integer offset, Integer range,
			String[] excludes, String[] includes) {
		Operation<List<InventoryLineItemDTO>> operation = new Operation<List<InventoryLineItemDTO>>(InventoryLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(searchCriteria != null) operation.addUriParam("criteria",""+searchCriteria);
		if(offset != null) operation.addUriParam("start",""+offset);
		if(range != null) operation.addUriParam("range",""+range);
		// An includes array of {"sku","status"} is joined into "sku,status". An empty array adds
		// includeAttributes with an empty value rather than omitting it.
		if(excludes != null) operation.addUriParam("excludeAttributes",String.join(",", excludes));
		if(includes != null) operation.addUriParam("includeAttributes",String.join(",", includes));
		return operation;
	}

	/**
	 * Naming one line item takes both ids, but each is added on its own. Passing only inventoryId
	 * therefore leaves inventoryLineItemId out of the DELETE.
	 */
	public static Operation<Object> deactivateInventoryLineItem(Integer inventoryId, Integer inventoryLineItemId,
			String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(inventoryLineItemId != null) operation.addUriParam("inventoryLineItemId",""+inventoryLineItemId);
		if(reason != null) operation.addUriParam("reason",""+reason);
		return operation;
	}
	
	/**
	 * This builder matches updateInventoryLineItems except that it uses PATCH, with the same
	 * inventoryId scoping and the same list message.
	 */
	public static Operation<List<InventoryLineItemDTO>> patchInventoryLineItems(Integer inventoryId, List<InventoryLineItemDTO> inventoryLineItemDTO) {
		Operation<List<InventoryLineItemDTO>> operation = new Operation<List<InventoryLineItemDTO>>(
		        InventoryLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		operation.setMessage(inventoryLineItemDTO);
		return operation;
	}
	
	/**
	 * Unlike the count builder in InventoryLogAPI, this one also takes the parent inventoryId,
	 * which is added when non-null alongside criteria.
	 */
	public static Operation<Integer> getInventoryLineItemCountByCriteria(Integer inventoryId, String criteria) {
		Operation<Integer> operation = new Operation<Integer>(
		        Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID()
		        .toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(criteria != null) operation.addUriParam("criteria",""+criteria);
		return operation;
	}

	/**
	 * One template DTO is set as the single message, and a quantity parameter is added next to
	 * inventoryId. The result is typed Integer rather than a DTO. For example, inventoryId 3 and
	 * quantity 10 add inventoryId "3" and quantity "10".
	 */
	public static Operation<Integer> createInventoryLineItemForQuantity(Integer inventoryId, Integer quantity,
			InventoryLineItemDTO data) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This path differs from the single-item create path only by the bulk segment before the
		// version.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/bulk/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		if(quantity != null) operation.addUriParam("quantity",""+quantity);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * The single-item create returns an InventoryLineItemDTO, keeps the list flag FALSE and takes
	 * one DTO as its body, unlike the bulk variant above.
	 */
	public static Operation<InventoryLineItemDTO> createInventoryLineItem(Integer inventoryId,
			InventoryLineItemDTO data) {
		Operation<InventoryLineItemDTO> operation = new Operation<InventoryLineItemDTO>(InventoryLineItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(inventoryId != null) operation.addUriParam("inventoryId",""+inventoryId);
		operation.setMessage(data);
		return operation;
	}

	/**
	 * Get icon pic associated with this entity
	 */
	 public static Operation<Object> getIconpic(Number id, String encodingType) {
		 Operation<Object> operation = new Operation<>(Object.class);
		 operation.setOperationIdentifier(UUID.randomUUID().toString());
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 // Number ids turn into text by their runtime type, so Long 12 gives "12" and Double 12.0
		 // gives "12.0".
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
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1/iconpic");
		 operation.setMethod(HttpRequestMethod.PUT);
		 operation.setIsListMessage(false);
		 // The file goes in through addParam without a null check, and the id is also added
		 // through addParam, as text, only when non-null. The getIconpic and deleteIconPic
		 // builders use addUriParam instead.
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
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1/iconpic");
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
		 // Base metadata uses its own path and is typed CMSBaseMetadataObject.
		 operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/inventory/inventorylineitem/v1/iconpicbasemetadata");
		 operation.setMethod(HttpRequestMethod.GET);
		 operation.setIsListMessage(false);
		 if(id != null) operation.addUriParam("id", ""+id);
		 return operation;
	} 
}
