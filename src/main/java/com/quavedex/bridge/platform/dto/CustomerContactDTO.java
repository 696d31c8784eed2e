/*
 * Joins one ContactDTO to the reference data that says how the customer uses that contact. The
 * fields are set through plain accessors with no checks, and toString prints the nested contact in
 * full.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A contact of a customer together with its customer contact type.
 */
public class CustomerContactDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The getter hands back the stored ContactDTO itself, so setting a value on it changes this
	 * record.
	 */
	private ContactDTO contact;
	private GlobalRefDataDTO customerContactType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ContactDTO getContact() {
		return contact;
	}
	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}
	public void setCustomerContactType(GlobalRefDataDTO customerContactType) {
		this.customerContactType = customerContactType;
	}
	@Override
	public String toString() {
		return "CustomerContactDTO [id=" + id + ", contact=" + contact
				+ ", customerContactType=" + customerContactType + "]";
	}
}
