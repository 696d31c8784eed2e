/*
 * Pairs a GlobalRefDataDTO contact person type with a TenantRefDataDTO designation under a numeric
 * id. It is a plain serializable bean with a getter/setter pair for each field.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ContactPersonTypeMapDTO extends BaseDTO implements Serializable{

	
	private static final long serialVersionUID = 1L;

	private GlobalRefDataDTO contactPersonType;
	
	private TenantRefDataDTO designation;
	
	private Integer id;

	public TenantRefDataDTO getDesignation() {
		return designation;
	}

	public void setDesignation(TenantRefDataDTO designation) {
		this.designation = designation;
	}

	public GlobalRefDataDTO getContactPersonType() {
		return contactPersonType;
	}

	public void setContactPersonType(GlobalRefDataDTO contactPersonType) {
		this.contactPersonType = contactPersonType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Prints the type first and the designation second, the reverse of the getter order. A
		// fresh instance prints "ContactPersonTypeMapDTO [contactPersonType=null,
		// designation=null, id=null]".
		return "ContactPersonTypeMapDTO [contactPersonType=" + contactPersonType + ", designation=" + designation
				+ ", id=" + id + "]";
	}
}
