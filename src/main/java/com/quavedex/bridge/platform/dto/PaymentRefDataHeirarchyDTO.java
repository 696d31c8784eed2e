/*
 * Places one payment reference-data entry under a parent entry for a given tenant. A set of these
 * records therefore forms a tree of payment reference values.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class PaymentRefDataHeirarchyDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private PaymentRefDataDTO refData;
	/**
	 * A null parent is not rejected here. Whether it marks a top-level entry depends on the code
	 * that reads these records.
	 */
	private PaymentRefDataDTO parentRefData;
	/**
	 * The tenant is a TenantDTO here, whereas several sibling DTOs use CustomTenantDTO.
	 */
	private TenantDTO tenant;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public PaymentRefDataDTO getRefData() {
		return refData;
	}
	public void setRefData(PaymentRefDataDTO refData) {
		this.refData = refData;
	}
	public PaymentRefDataDTO getParentRefData() {
		return parentRefData;
	}
	public void setParentRefData(PaymentRefDataDTO parentRefData) {
		this.parentRefData = parentRefData;
	}
	public TenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(TenantDTO tenant) {
		this.tenant = tenant;
	}
	
	@Override
	public String toString() {
		return "PaymentRefDataHeirarchyDTO [id=" + id + ", refData=" + refData + ", parentRefData=" + parentRefData
				+ ", tenant=" + tenant + "]";
	}
	
}
