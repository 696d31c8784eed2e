/*
 * Ties a record id to one product classification, holding the classification as a full DTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ProductClassificationMapDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private ProductClassificationDTO productClassification;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ProductClassificationDTO getProductClassification() {
		return productClassification;
	}
	public void setProductClassification(ProductClassificationDTO productClassification) {
		this.productClassification = productClassification;
	}
	
	@Override
	public String toString() {
		// The label omits the DTO suffix, matching the sibling classification DTOs.
		return "ProductClassificationMap{" +
				"id=" + id +
				", productClassification=" + productClassification +
				'}';
	}
}
