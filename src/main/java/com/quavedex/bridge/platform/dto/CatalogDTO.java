/*
 * Describes a catalog owned by a tenant: a name, a TenantRefDataDTO type and a list of
 * CatalogLineItemDTO entries, each of which refers to a tenant and a product SKU. Fields are plain
 * references set and read through getter/setter pairs with no validation.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CatalogDTO extends BaseDTO implements Serializable{


	private static final long serialVersionUID = 1L;

	private Integer id;
	
	private CustomTenantDTO tenant;
	
	private String catalogName;
	
	private TenantRefDataDTO catalogType;
	
	/**
	 * Held and returned by reference with no copy. A null list and an empty list are both
	 * accepted, and toString prints them differently: null versus [] for a standard list.
	 */
	private List<CatalogLineItemDTO> catalogLineItemList;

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

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public List<CatalogLineItemDTO> getCatalogLineItemList() {
		return catalogLineItemList;
	}

	public void setCatalogLineItemList(List<CatalogLineItemDTO> catalogLineItemList) {
		this.catalogLineItemList = catalogLineItemList;
	}
	
	
	public TenantRefDataDTO getCatalogType() {
		return catalogType;
	}

	public void setCatalogType(TenantRefDataDTO catalogType) {
		this.catalogType = catalogType;
	}


	@Override
	public String toString() {
		// Labels the output "Catalog" rather than the class name. Each line item prints through
		// CatalogLineItemDTO.toString, so a catalog with two items shows the tenant once at the
		// top and again inside each item.
		return "Catalog{" +
				"id=" + id +
				", tenant=" + tenant +
				", catalogName=" + catalogName +
				", catalogType=" + catalogType +
				", catalogLineItemList=" + catalogLineItemList +
				'}';
	}
}
