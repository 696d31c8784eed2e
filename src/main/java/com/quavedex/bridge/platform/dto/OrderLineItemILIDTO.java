package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Links an order line item to one inventory line item. It has no equals or hashCode override, so
 * instances compare by reference even when their ids match.
 */
public class OrderLineItemILIDTO extends BaseDTO implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	private Integer id;

	private InventoryLineItemDTO inventoryLineItem;


	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}


	/**
	 * @return the inventoryLineItem
	 */
	public InventoryLineItemDTO getInventoryLineItem() {
		return inventoryLineItem;
	}


	/**
	 * @param inventoryLineItem the inventoryLineItem to set
	 */
	public void setInventoryLineItem(InventoryLineItemDTO inventoryLineItem) {
		this.inventoryLineItem = inventoryLineItem;
	}


	/**
	 * Only the id and the nested inventory item are printed. How much detail appears depends on
	 * InventoryLineItemDTO.toString.
	 */
	@Override
	public String toString() {
		return "OrderLineItemILIDTO{id=" + id + ", inventoryLineItem=" + inventoryLineItem + "}";
	}
	
	
}
