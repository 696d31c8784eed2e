/*
 * Carries a name, an integer identity, mobile and email contacts, an OTP string and a tenant name
 * through plain accessors. Equality and hashing cover five of these fields and leave out
 * tenantname, so two objects that differ only in tenant name are equal and hash alike.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CustomOTPDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private Integer identity;
	private ContactDTO mobileContact;
	/**
	 * toString prints this field under the label eMailContact rather than its field name, so
	 * searches of printed output must use that label.
	 */
	private ContactDTO EmailContact;
	private String oTP;
	private String tenantname;
	
	public String getTenantname() {
		return tenantname;
	}

	public void setTenantname(String tenantname) {
		this.tenantname = tenantname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getIdentity() {
		return identity;
	}

	public void setIdentity(Integer identity) {
		this.identity = identity;
	}

	public ContactDTO getEmailContact() {
		return EmailContact;
	}

	public void setEmailContact(ContactDTO eMailContact) {
		this.EmailContact = eMailContact;
	}

	public ContactDTO getMobileContact() {
		return mobileContact;
	}

	public void setMobileContact(ContactDTO mobileContact) {
		this.mobileContact = mobileContact;
	}

	public String getoTP() {
		return oTP;
	}

	public void setoTP(String oTP) {
		this.oTP = oTP;
	}

	/**
	 * Starts at 1 and, for each of the five compared fields, multiplies by 31 and adds that
	 * field's hash, or 0 for a null field. With all five null the result is 31^5 = 28629151. It
	 * uses the same fields as equals, so equal objects always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((EmailContact == null) ? 0 : EmailContact.hashCode());
		result = prime * result + ((identity == null) ? 0 : identity.hashCode());
		result = prime * result + ((mobileContact == null) ? 0 : mobileContact.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((oTP == null) ? 0 : oTP.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rules out equality between this class and any subclass.
		if (getClass() != obj.getClass())
			return false;
		CustomOTPDTO other = (CustomOTPDTO) obj;
		if (EmailContact == null) {
			if (other.EmailContact != null)
				return false;
		} else if (!EmailContact.equals(other.EmailContact))
			return false;
		if (identity == null) {
			if (other.identity != null)
				return false;
		} else if (!identity.equals(other.identity))
			return false;
		if (mobileContact == null) {
			if (other.mobileContact != null)
				return false;
		} else if (!mobileContact.equals(other.mobileContact))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (oTP == null) {
			if (other.oTP != null)
				return false;
		} else if (!oTP.equals(other.oTP))
			return false;
		return true;
	}

	/**
	 * Leaves out tenantname, and prints the OTP value itself along with the other compared fields.
	 */
	@Override
	public String toString() {
		return "CustomOTPDTO [name=" + name + ", identity=" + identity + ", mobileContact=" + mobileContact
				+ ", eMailContact=" + EmailContact + ", oTP=" + oTP + "]";
	}

}
