/*
 * Links one product SKU to a catalog line for a tenant under a numeric id. It is the element type
 * of CatalogDTO's line item list and is otherwise a plain serializable bean.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CatalogLineItemDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private CustomTenantDTO tenant;
	
	private Integer id;
	
	private ProductSKUDTO productSKU;

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public ProductSKUDTO getProductSKU() {
		return productSKU;
	}

	public void setProductSKU(ProductSKUDTO productSKU) {
		this.productSKU = productSKU;
	}

	@Override
	public String toString() {
		// Prints the tenant in full on every line item, so a CatalogDTO with three items shows the
		// tenant four times in its output.
		return "CatalogLineItemDTO{" +
				"tenant=" + tenant +
				", id=" + id +
				", productSKU=" + productSKU +
				'}';
	}
}
