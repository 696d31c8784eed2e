/*
 * Holds the delivery record for one order line item: a status, a signature as raw bytes, who
 * shipped it and which tenant did, who received it and when, the delivered quantity with its unit,
 * and a list of delivery stages. Every field is set and read through plain accessors with no
 * checks, so any of them may be null. Hashing and equality depend on id alone, while toString
 * renders every field.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OrderLineItemDeliveryDTO extends BaseDTO implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	private Integer id;

	private GlobalRefDataDTO status;

	/**
	 * The setter stores the caller's array reference and the getter hands that same reference
	 * back, so later changes to the array show through this object.
	 */
	private byte[] signature;

	private String shipmentBy;

	private CustomTenantDTO shipmentByTenant;

	private String receivedBy;

	private Date receivedDate;

	private UOMValueDTO deliveredQty;
	
	private List<OrderItemDeliveryStageDTO> orderItemDeliveryStageList;
	

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getStatus() {
		return status;
	}

	public void setStatus(GlobalRefDataDTO status) {
		this.status = status;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public String getShipmentBy() {
		return shipmentBy;
	}

	public void setShipmentBy(String shipmentBy) {
		this.shipmentBy = shipmentBy;
	}

	public CustomTenantDTO getShipmentByTenant() {
		return shipmentByTenant;
	}

	public void setShipmentByTenant(CustomTenantDTO shipmentByTenant) {
		this.shipmentByTenant = shipmentByTenant;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public List<OrderItemDeliveryStageDTO> getOrderItemDeliveryStageList() {
		return orderItemDeliveryStageList;
	}

	/**
	 * @return the deliveredQty
	 */
	public UOMValueDTO getDeliveredQty() {
		return deliveredQty;
	}

	/**
	 * @param deliveredQty the deliveredQty to set
	 */
	public void setDeliveredQty(UOMValueDTO deliveredQty) {
		this.deliveredQty = deliveredQty;
	}

	public void setOrderItemDeliveryStageList(List<OrderItemDeliveryStageDTO> orderItemDeliveryStageList) {
		this.orderItemDeliveryStageList = orderItemDeliveryStageList;
	}

	/**
	 * Only id feeds the hash, which keeps it consistent with equals: an id of 7 gives 31 * 1 + 7 =
	 * 38, and a null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * getClass is used rather than instanceof, so a subclass instance never equals an instance of
	 * this class; two objects with null ids are equal, as are two with equal ids, whatever their
	 * other fields hold.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderLineItemDeliveryDTO other = (OrderLineItemDeliveryDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the signature bytes as a bracketed list, or null when no
		// signature is set, rather than the array's identity string.
		return "OrderLineItemDeliveryDTO{id=" + id + ", status=" + status + ", signature=" + Arrays.toString(signature)
				+ ", shipmentBy='" + shipmentBy + "', shipmentByTenant=" + shipmentByTenant + ", receivedBy='" + receivedBy
				+ "', receivedDate=" + receivedDate + ", deliveredQty=" + deliveredQty + ", orderItemDeliveryStageList="
				+ orderItemDeliveryStageList + "}";
	}

	

}
