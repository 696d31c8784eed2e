/*
 * Serializable record tying a product, held as a LinkedDTO, to a tenant, with two quantities
 * stored as UOMValueDTO: a delivery capacity per day and an estimated market size per day. The
 * fields have plain accessors with no validation. Equality and hashing depend only on id, so
 * product, quantities and tenant play no part in set or map membership.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class GridSystemProductDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Integer id;
	private LinkedDTO product;
	/**
	 * Both quantities are whole UOMValueDTO objects stored by reference; any unit handling is left
	 * to that type.
	 */
	private UOMValueDTO deliveryCapacityPerDay;
	private UOMValueDTO estimatedMarketSizePerDay;
	private CustomTenantDTO tenant;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getProduct() {
		return product;
	}
	public void setProduct(LinkedDTO product) {
		this.product = product;
	}
	public UOMValueDTO getDeliveryCapacityPerDay() {
		return deliveryCapacityPerDay;
	}
	public void setDeliveryCapacityPerDay(UOMValueDTO deliveryCapacityPerDay) {
		this.deliveryCapacityPerDay = deliveryCapacityPerDay;
	}
	public UOMValueDTO getEstimatedMarketSizePerDay() {
		return estimatedMarketSizePerDay;
	}
	public void setEstimatedMarketSizePerDay(UOMValueDTO estimatedMarketSizePerDay) {
		this.estimatedMarketSizePerDay = estimatedMarketSizePerDay;
	}
	
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	/**
	 * Hash uses id alone: id 3 gives 31 + 3 = 34, and null gives 31. This keeps equal objects on
	 * equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match is required before ids are compared.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final GridSystemProductDTO other = (GridSystemProductDTO) obj;
		// Two records with null ids are treated as the same record.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}
	/**
	 * Includes every field, calling each nested object's toString in turn.
	 */
	@Override
	public String toString() {
		return "GridSystemProductDTO [id=" + id + ", product=" + product + ", deliveryCapacityPerDay="
				+ deliveryCapacityPerDay + ", estimatedMarketSizePerDay=" + estimatedMarketSizePerDay + ", tenant="
				+ tenant + "]";
	}

	
}
