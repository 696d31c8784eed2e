/*
 * Attaches one specification, taken from a specification master, to a product classification for a
 * tenant, with a description and a list of allowed or given values.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class ProductClassificationSpecDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	private Integer id;
	private SpecificationMasterDTO specificationMaster;
	private CustomTenantDTO tenant;
	/**
	 * The value entries are kept as full DTOs and stored by reference, with no copy and no null
	 * check.
	 */
	private List<ProductClassificationSpecValueDTO> valueList;
	/**
	 * The owning classification is held only as a LinkedDTO reference, not as a full
	 * ProductClassificationDTO as in ProductClassificationMapDTO. A spec therefore does not carry
	 * the classification's own fields.
	 */
	private LinkedDTO productClassification;
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public LinkedDTO getProductClassification() {
		return productClassification;
	}

	public void setProductClassification(LinkedDTO productClassification) {
		this.productClassification = productClassification;
	}

	public SpecificationMasterDTO getSpecificationMaster() {
		return specificationMaster;
	}
	public void setSpecificationMaster(
			SpecificationMasterDTO specificationMaster) {
		this.specificationMaster = specificationMaster;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public List<ProductClassificationSpecValueDTO> getValueList() {
		return valueList;
	}
	public void setValueList(
			List<ProductClassificationSpecValueDTO> valueList) {
		this.valueList = valueList;
	}

	@Override
	public String toString() {
		// Prints every value entry through its own toString, so long value lists give long output.
		return "ProductClassificationSpec{" +
				"description=" + description +
				", id=" + id +
				", specificationMaster=" + specificationMaster +
				", tenant=" + tenant +
				", valueList=" + valueList +
				", productClassification=" + productClassification +
				'}';
	}
}
