/*
 * Assigns a manager, given as a user-role mapping, to a customer account within a tenant. It
 * declares no equals or hashCode of its own, and its toString nests the customer account's output,
 * which in turn includes that account's tenant and account.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CustomerAccountManagerDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;

	private CustomerAccountDTO customerAccount;

	private CustomTenantDTO tenant;

	private UserRoleMapDTO manager;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CustomerAccountDTO getCustomerAccount() {
		return customerAccount;
	}

	public void setCustomerAccount(CustomerAccountDTO customerAccount) {
		this.customerAccount = customerAccount;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public UserRoleMapDTO getManager() {
		return manager;
	}

	public void setManager(UserRoleMapDTO manager) {
		this.manager = manager;
	}

	@Override
	public String toString() {
		return "CustomerAccountManagerDTO [id=" + id + ", customerAccount=" + customerAccount + ", tenant=" + tenant
				+ ", manager=" + manager + "]";
	}
}
