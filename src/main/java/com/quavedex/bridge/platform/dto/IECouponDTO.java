/*
 * Pairs a coupon count with the TenantCouponDenominationDTO it applies to, plus a record id; every
 * field has a getter and a setter.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Coupons of one denomination issued to a member, with their count.
 */
public class IECouponDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Boxed, so a missing count reads as null rather than 0; code that unboxes it must handle
	 * that.
	 */
	private Integer count;
	private TenantCouponDenominationDTO denomination;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public TenantCouponDenominationDTO getDenomination() {
		return denomination;
	}
	public void setDenomination(TenantCouponDenominationDTO denomination) {
		this.denomination = denomination;
	}
	@Override
	public String toString() {
		return "IECouponDTO [id=" + id + ", count=" + count + ", denomination=" + denomination + "]";
	}
}
