/*
 * Represents one entry of a DistributionNodeDTO's serving-grid list: a GridDTO for a tenant, with
 * a BoundaryDTO list and LinkedDTO references to order line items. As in the node itself, identity
 * rests only on the Integer id.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class DistributionNodeServingGridDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private GridDTO grid;
	/**
	 * Both lists are stored and returned by reference with no copy, and they stay null until a
	 * setter is called.
	 */
	private List<BoundaryDTO> boundaryList;
	private List<LinkedDTO> orderLineItemList;

public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public GridDTO getGrid() {
		return grid;
	}
	public void setGrid(GridDTO grid) {
		this.grid = grid;
	}
	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}
	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}
	public List<LinkedDTO> getOrderLineItemList() {
		return orderLineItemList;
	}
	public void setOrderLineItemList(List<LinkedDTO> orderLineItemList) {
		this.orderLineItemList = orderLineItemList;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For example, id 3 yields 31 + 3 = 34, and a null id yields 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DistributionNodeServingGridDTO other = (DistributionNodeServingGridDTO) obj;
		// Null ids on both sides compare equal, which matches their shared hash of 31.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints grid before tenant, which differs from the order in which the fields are
		// declared.
		return "DistributionNodeServingGridDTO [id=" + id + ", grid=" + grid
				+ ", tenant=" + tenant + ", boundaryList=" + boundaryList
				+ ", orderLineItemList=" + orderLineItemList + "]";
	}
}
