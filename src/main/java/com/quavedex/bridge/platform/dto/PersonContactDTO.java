/*
 * Wraps a ContactDTO with an id and an isPrimary flag, letting a PersonDTO hold several contacts
 * and mark which is primary; nothing here stops several being flagged.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A contact of a person, marked when it is the primary one.
 */
public class PersonContactDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private ContactDTO contact;
	/**
	 * Boxed Boolean has three states, true, false and null when never set; it can only be set and
	 * appears in toString.
	 */
	private Boolean isPrimary;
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
	public void setIsPrimary(Boolean isPrimary) {
		this.isPrimary = isPrimary;
	}
	@Override
	public String toString() {
		return "PersonContactDTO [id=" + id + ", contact=" + contact + ", isPrimary=" + isPrimary
				+ "]";
	}
}
