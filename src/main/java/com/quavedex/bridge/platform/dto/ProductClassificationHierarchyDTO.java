/*
 * Records one edge of a tenant's product classification tree, linking a classification type to its
 * parent type under a category from global reference data.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ProductClassificationHierarchyDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO productClassificationCategory;
	private ProductClassificationDTO classificationType;
	/**
	 * The parent is not checked, so a caller can set it to the same object as classificationType,
	 * and nothing here rejects the loop.
	 */
	private ProductClassificationDTO parentClassificationType;
	/**
	 * Uses CustomTenantDTO, so hierarchy entries are scoped per tenant in the same way as
	 * organizations.
	 */
	private CustomTenantDTO tenant;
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
	public GlobalRefDataDTO getProductClassificationCategory() {
		return productClassificationCategory;
	}
	public void setProductClassificationCategory(GlobalRefDataDTO productClassificationCategory) {
		this.productClassificationCategory = productClassificationCategory;
	}

	public ProductClassificationDTO getClassificationType() {
		return classificationType;
	}
	public void setClassificationType(ProductClassificationDTO classificationType) {
		this.classificationType = classificationType;
	}
	public ProductClassificationDTO getParentClassificationType() {
		return parentClassificationType;
	}
	public void setParentClassificationType(ProductClassificationDTO parentClassificationType) {
		this.parentClassificationType = parentClassificationType;
	}
	
	@Override
	public String toString() {
		// Starts with the tenant rather than the id, and the label omits the DTO suffix.
		return "ProductClassificationHierarchy{" +
				"tenant=" + tenant +
				", id=" + id +
				", productClassificationCategory=" + productClassificationCategory +
				", classificationType=" + classificationType +
				", parentClassificationType=" + parentClassificationType +
				'}';
	}
}
