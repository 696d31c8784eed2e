/*
 * Pairs a tax category, split into a global major type and a tenant minor type, with its
 * TaxInformationDTO and an id. It only stores values and declares no equals or hashCode of its
 * own, so comparisons use whatever BaseDTO or Object provides.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CustomProductTaxInformationDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private GlobalRefDataDTO categoryMajorType;
	private TenantRefDataDTO categoryMinorType;
	private TaxInformationDTO taxInformation;
	private Integer id;


	public GlobalRefDataDTO getCategoryMajorType() {
		return categoryMajorType;
	}

	public void setCategoryMajorType(GlobalRefDataDTO categoryMajorType) {
		this.categoryMajorType = categoryMajorType;
	}

	public TenantRefDataDTO getCategoryMinorType() {
		return categoryMinorType;
	}

	public void setCategoryMinorType(TenantRefDataDTO categoryMinorType) {
		this.categoryMinorType = categoryMinorType;
	}

	public TaxInformationDTO getTaxInformation() {
		return taxInformation;
	}

	public void setTaxInformation(TaxInformationDTO taxInformation) {
		this.taxInformation = taxInformation;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}


	@Override
	public String toString() {
		// Output lists the four fields in declaration order, with the nested tax information
		// rendered by its own toString.
		return "ProductTaxInformation{" +
				", categoryMajorType=" + categoryMajorType +
				", categoryMinorType=" + categoryMinorType +
				", taxInformation=" + taxInformation +
				", id=" + id +
				'}';
	}
}
