/*
 * Carries one specification entry of a product: its value as text, together with the specification
 * master and the tenant-level type it belongs to. ProductDTO keeps a list of these. Equality is
 * not overridden in this class, so it comes from BaseDTO or Object.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ProductSpecDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * The value is a String whatever the specification's kind, so readers must parse it themselves
	 * when they need a number.
	 */
	private String value;
	
	private Integer id;
	
	private SpecificationMasterDTO specificationMaster;	
	
	private TenantRefDataDTO specType;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SpecificationMasterDTO getSpecificationMaster() {
		return specificationMaster;
	}

	public void setSpecificationMaster(SpecificationMasterDTO specificationMaster) {
		this.specificationMaster = specificationMaster;
	}
	
	public TenantRefDataDTO getSpecType() {
		return specType;
	}

	public void setSpecType(TenantRefDataDTO specType) {
		this.specType = specType;
	}

	@Override
	public String toString() {
		return "ProductSpecDTO [value=" + value + ", id=" + id
				+ ", specificationMaster=" + specificationMaster
				+ ", specType=" + specType + "]";
	}

}
