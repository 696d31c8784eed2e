/*
 * Ties an AccountTransactionDTO to a tenant under its own id. Accessors pass values through
 * unchanged; equality and hashing use only id, so the transaction's contents play no part in
 * comparing two records.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CustomerAccountTransactionDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;

	private CustomTenantDTO tenant;

	private AccountTransactionDTO accountTransaction;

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

	public AccountTransactionDTO getAccountTransaction() {
		return accountTransaction;
	}

	public void setAccountTransaction(AccountTransactionDTO accountTransaction) {
		this.accountTransaction = accountTransaction;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For id 100 the hash is 31 + 100 = 131; a null id gives 31, the same as every other
		// record without an id.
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		CustomerAccountTransactionDTO other = (CustomerAccountTransactionDTO) obj;
		// Null ids on both sides count as equal, so records built before an id is assigned cannot
		// be told apart by equals.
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
		return "CustomerAccountTransactionDTO [id=" + id + ", tenant=" + tenant + ", accountTransaction="
				+ accountTransaction + "]";
	}
}
