/*
 * Serializable bean mapping a lead contact person to a type: an id, a global contact-person type
 * and a tenant-level minor type, all stored and returned directly with no checks.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class LeadContactPersonTypeMapDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

   private Integer id;

   /**
    * The major type is global reference data and the minor type is tenant reference data, the same
    * split the invoice status DTOs use; the two are set independently and either may be null.
    */
   private GlobalRefDataDTO leadContactPersonType;

   private TenantRefDataDTO leadContactPersonMinorType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getLeadContactPersonType() {
		return leadContactPersonType;
	}

	public void setLeadContactPersonType(GlobalRefDataDTO leadContactPersonType) {
		this.leadContactPersonType = leadContactPersonType;
	}

	public TenantRefDataDTO getLeadContactPersonMinorType() {
		return leadContactPersonMinorType;
	}

	public void setLeadContactPersonMinorType(TenantRefDataDTO leadContactPersonMinorType) {
		this.leadContactPersonMinorType = leadContactPersonMinorType;
	}

	@Override
	public String toString() {
		return "LeadContactPersonTypeMapDTO [id=" + id + ", leadContactPersonType=" + leadContactPersonType
				+ ", leadContactPersonMinorType=" + leadContactPersonMinorType + "]";
	}

   
}
