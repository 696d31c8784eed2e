/*
 * Describes a tenant's commission scheme: a GlobalRefDataDTO major type refined by a
 * TenantRefDataDTO minor type, a percentage, a product SKU given as a LinkedDTO and a list of
 * BoundaryDTO entries. All are mutable references with plain getter/setter pairs and no
 * validation.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class CommissionSchemeDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;	
	
	private GlobalRefDataDTO majorType;
	private TenantRefDataDTO minorType;
	/**
	 * No range or sign check is made, so negative values or values above 100 are kept exactly as
	 * set. An unset percentage is null rather than 0.0.
	 */
	private Double percentage;
	private Integer id;
	private CustomTenantDTO tenant;
	/**
	 * Typed as LinkedDTO rather than the ProductSKUDTO used by CatalogLineItemDTO, so how it
	 * prints in toString depends on that class.
	 */
	private LinkedDTO productSKU;
	/**
	 * The boundary list is kept and returned by reference, so changes made through the list the
	 * getter returns affect this scheme directly.
	 */
	private List<BoundaryDTO> boundaryList;
	
	public GlobalRefDataDTO getMajorType() {
		return majorType;
	}
	public void setMajorType(GlobalRefDataDTO majorType) {
		this.majorType = majorType;
	}
	public TenantRefDataDTO getMinorType() {
		return minorType;
	}
	public void setMinorType(TenantRefDataDTO minorType) {
		this.minorType = minorType;
	}
	
	public Double getPercentage() {
		return percentage;
	}
	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}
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
	public LinkedDTO getProductSKU() {
		return productSKU;
	}
	public void setProductSKU(LinkedDTO productSKU) {
		this.productSKU = productSKU;
	}
	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}
	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}
	
	@Override
	public String toString() {
		return "CommissionSchemeDTO{" +
				"majorType=" + majorType +
				", minorType=" + minorType +
				", percentage=" + percentage +
				", id=" + id +
				", tenant=" + tenant +
				", productSKU=" + productSKU +
				", boundaryList=" + boundaryList +
				'}';
	}
}
