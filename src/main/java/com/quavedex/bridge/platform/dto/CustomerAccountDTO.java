/*
 * Links a tenant, an account and a customer under one id. Setters store references unchanged, and
 * equals and hashCode depend only on id, so two links to different accounts with the same id are
 * equal.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CustomerAccountDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;

	private CustomTenantDTO tenant;

	private AccountDTO account;

	private CustomCustomerWPDTO customer;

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

	public AccountDTO getAccount() {
		return account;
	}

	public void setAccount(AccountDTO account) {
		this.account = account;
	}

	public CustomCustomerWPDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomCustomerWPDTO customer) {
		this.customer = customer;
	}

	/**
	 * Hash is 31 + id, or 31 when id is null, keeping it consistent with the id-only equals below.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Strict class match: a subclass instance never equals this type.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CustomerAccountDTO other = (CustomerAccountDTO) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CustomerAccountDTO [id=" + id + ", tenant=" + tenant + ", account=" + account + "]";
	}
}
