/*
 * Trims an order down to its id, its id as a string and a list of work-package line items, as a
 * Serializable value that does not extend BaseDTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CustomBridgeOrderWPDTO  implements Serializable {

	private static final long serialVersionUID = 1L;
	private BigDecimal id;
	private String idString;
	/**
	 * Package-private, unlike the other fields, so classes in this package can read or replace it
	 * without the setter.
	 */
	List<CustomOliWPDTO> orderLineItemList;	
	
	
	
	public BigDecimal getId() {
		return id;
	}
	public void setId(BigDecimal id) {
		this.id = id;
	}
	public List<CustomOliWPDTO> getOrderLineItemList() {
		return orderLineItemList;
	}
	public void setOrderLineItemList(List<CustomOliWPDTO> orderLineItemList) {
		this.orderLineItemList = orderLineItemList;
	}
	public String getIdString() {
		return idString;
	}
	public void setIdString(String idString) {
		this.idString = idString;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
