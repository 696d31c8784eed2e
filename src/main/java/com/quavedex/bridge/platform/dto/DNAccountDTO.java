/*
 * Carries an id, a tenant and an account in serializable form. Its identity rests on the id alone:
 * equals and hashCode read only id, while toString prints all three fields.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class DNAccountDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private AccountDTO account;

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
	 * @return the account
	 */
	public AccountDTO getAccount() {
		return account;
	}
	/**
	 * @param account the account to set
	 */
	public void setAccount(AccountDTO account) {
		this.account = account;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null id the result is 31*1+0 = 31, and with id 7 it is 31+7 = 38, so equal ids
		// always give equal hashes, as equals requires.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match, so a subclass instance never equals this one, even with
		// the same id.
		if (getClass() != obj.getClass())
			return false;
		DNAccountDTO other = (DNAccountDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "DNAccountDTO [id=" + id + ", tenant=" + tenant + ", account=" + account + "]";
	}

}
