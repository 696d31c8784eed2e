package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * Ties a register entry to a tenant and a product; carries no equality override of its own.
 */
public class CustomerIssueRegisterDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private LinkedDTO product;
	private RegisterDTO register;
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return the tenant
	 */
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	/**
	 * @param tenant the tenant to set
	 */
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	/**
	 * @return the product
	 */
	public LinkedDTO getProduct() {
		return product;
	}
	/**
	 * @param product the product to set
	 */
	public void setProduct(LinkedDTO product) {
		this.product = product;
	}
	/**
	 * @return the register
	 */
	public RegisterDTO getRegister() {
		return register;
	}
	/**
	 * @param register the register to set
	 */
	public void setRegister(RegisterDTO register) {
		this.register = register;
	}
	/**
	 * A null register or product prints as "null" rather than failing.
	 */
	@Override
	public String toString() {
		return "CustomerIssueRegisterDTO [id=" + id + ", tenant=" + tenant + ", product=" + product + ", register="
				+ register + "]";
	}

}
