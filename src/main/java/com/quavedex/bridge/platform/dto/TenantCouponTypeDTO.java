/*
 * Holds a coupon type for a tenant as two global reference entries plus the owning tenant. The
 * setters store the given references as they are, so a nested object shared with other holders is
 * changed for all of them when edited through one.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantCouponTypeDTO extends BaseDTO implements Serializable {
	
	/**
	 * Java serialization compares this value when reading a stream; changing it makes earlier
	 * serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO denominationType ;
	private GlobalRefDataDTO couponType ;
	private CustomTenantDTO tenant;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getDenominationType() {
		return denominationType;
	}
	public void setDenominationType(GlobalRefDataDTO denominationType) {
		this.denominationType = denominationType;
	}
	public GlobalRefDataDTO getCouponType() {
		return couponType;
	}
	public void setCouponType(GlobalRefDataDTO couponType) {
		this.couponType = couponType;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	
	/**
	 * Output nests the toString of both reference entries and of the tenant.
	 */
	@Override
	public String toString() {
		return "TenantCouponTypeDTO [id=" + id + ", denominationType="
				+ denominationType + ", couponType=" + couponType + ", tenant="
				+ tenant + "]";
	}
	
	
}
