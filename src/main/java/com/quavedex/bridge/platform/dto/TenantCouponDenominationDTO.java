/*
 * Carries one coupon denomination amount tied to a tenant and a coupon type as a mutable bean.
 * Callers fill it through setters and read it through getters, with no checks or defaults, so
 * every field stays null until set.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantCouponDenominationDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Boxed Double, so an unset amount reads as null rather than 0.0.
	 */
	private Double denomination; 
	private CustomTenantDTO tenant;
	private TenantCouponTypeDTO tenantCouponType;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Double getDenomination() {
		return denomination;
	}
	public void setDenomination(Double denomination) {
		this.denomination = denomination;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public TenantCouponTypeDTO getTenantCouponType() {
		return tenantCouponType;
	}
	public void setTenantCouponType(TenantCouponTypeDTO tenantCouponType) {
		this.tenantCouponType = tenantCouponType;
	}
	/**
	 * Builds the text by concatenation, which calls toString on the nested tenant and coupon type
	 * and prints "null" for unset fields.
	 */
	@Override
	public String toString() {
		return "TenantCouponDenominationDTO [id=" + id + ", denomination="
				+ denomination + ", tenant=" + tenant + ", tenantCouponType="
				+ tenantCouponType + "]";
	}
	
	
}
