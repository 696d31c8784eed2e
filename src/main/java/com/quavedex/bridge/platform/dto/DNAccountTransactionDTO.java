/*
 * Holds an id, a tenant and an account transaction for serialization, with equality and hashing
 * keyed on id only, so tenant and accounTransaction affect neither.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class DNAccountTransactionDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private AccountTransactionDTO accounTransaction;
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
	 * @return the accounTransaction
	 */
	public AccountTransactionDTO getAccounTransaction() {
		return accounTransaction;
	}
	/**
	 * @param accounTransaction the accounTransaction to set
	 */
	public void setAccounTransaction(AccountTransactionDTO accounTransaction) {
		this.accounTransaction = accounTransaction;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id hashes to 31 and id 12 hashes to 43. Because id has a setter, changing it
		// after the object is stored in a HashSet or used as a HashMap key changes its hash, and
		// lookups then miss it.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DNAccountTransactionDTO other = (DNAccountTransactionDTO) obj;
		// Two objects whose ids are both null count as equal, so instances without an id collapse
		// into one entry in a set.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "DNAccountTransactionDTO [id=" + id + ", tenant=" + tenant + ", accounTransaction=" + accounTransaction
				+ "]";
	}

}
