/*
 * Holds one contact value and the reference data that says what kind it is, through plain
 * accessors with no validation. toString prints only these three fields.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * One contact value (phone number, e-mail, ...) with its contact type.
 */
public class ContactDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO contactType;
	/**
	 * Kept exactly as given, with no format check or trimming.
	 */
	private String contactValue;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getContactType() {
		return contactType;
	}
	public void setContactType(GlobalRefDataDTO contactType) {
		this.contactType = contactType;
	}
	public String getContactValue() {
		return contactValue;
	}
	public void setContactValue(String contactValue) {
		this.contactValue = contactValue;
	}
	@Override
	public String toString() {
		return "ContactDTO [id=" + id + ", contactType=" + contactType
				+ ", contactValue=" + contactValue + "]";
	}
}
