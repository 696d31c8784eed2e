/*
 * Ties a tax category, given as a global major type and a tenant-level minor type, to its
 * TaxInformationDTO. ProductDTO keeps a list of these. All four fields are plain references that
 * start as null.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ProductTaxInformationDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The major type comes from global reference data and the minor type from tenant reference
	 * data, so one entry draws on two scopes of reference data.
	 */
	private GlobalRefDataDTO categoryMajorType;
	private TenantRefDataDTO categoryMinorType;
	private TaxInformationDTO taxInformation;
	/**
	 * The id is an Integer wrapper and stays null until it is set.
	 */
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
		return "ProductTaxInformation{" +
				", categoryMajorType=" + categoryMajorType +
				", categoryMinorType=" + categoryMinorType +
				", taxInformation=" + taxInformation +
				", id=" + id +
				'}';
	}
}
