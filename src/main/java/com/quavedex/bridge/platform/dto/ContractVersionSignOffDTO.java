/*
 * Carries one sign-off record of a contract version: its numeric id, a designation, the sign-off
 * date, the handler involved and the owning tenant, with getters and setters over plain fields.
 * Equality and hashing use only the id, so two instances with different dates or handlers still
 * compare equal when their ids match.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class ContractVersionSignOffDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String designation;

	private Date signOffDate;

	private ContractHandlerDTO contractHandler;

	private CustomTenantDTO tenant;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public Date getSignOffDate() {
		return signOffDate;
	}

	public void setSignOffDate(Date signOffDate) {
		this.signOffDate = signOffDate;
	}

	public ContractHandlerDTO getContractHandler() {
		return contractHandler;
	}

	public void setContractHandler(ContractHandlerDTO contractHandler) {
		this.contractHandler = contractHandler;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	/**
	 * Hashes only id to match equals; a null id gives 31*1+0 = 31, and id 5 gives 31+5 = 36.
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
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContractVersionSignOffDTO other = (ContractVersionSignOffDTO) obj;
		// Two instances whose ids are both null count as equal here, whatever their other fields
		// hold.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ContractVersionSignOffDTO [id=" + id + ", designation=" + designation + ", signOffDate=" + signOffDate
				+ ", contractHandler=" + contractHandler + ", tenant=" + tenant + "]";
	}

}
