/*
 * Links a tenant to one payment mode, keyed by id; unlike the coupon holders nearby it refers to a
 * TenantDTO rather than a CustomTenantDTO, so the two tenant types are not interchangeable here.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantPaymentModeDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private TenantDTO tenant;
	private PaymentModeDTO paymentMode;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public TenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(TenantDTO tenant) {
		this.tenant = tenant;
	}
	public PaymentModeDTO getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(PaymentModeDTO paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Nested tenant and payment mode are rendered through their own toString; null fields appear
	 * as "null".
	 */
	@Override
	public String toString() {
		return "TenantPaymentModeDTO [id=" + id + ", tenant=" + tenant
				+ ", paymentMode=" + paymentMode + "]";
	}
	
}
