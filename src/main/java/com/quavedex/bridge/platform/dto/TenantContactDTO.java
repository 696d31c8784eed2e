/*
 * Wraps one ContactDTO for a tenant; the class offers a getter for it but no setter.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A contact of the tenant.
 */
public class TenantContactDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * No method in this class assigns this field, so it stays null unless it is set from outside
	 * the class's own methods.
	 */
	private ContactDTO contact;
	public ContactDTO getContact() {
		return contact;
	}
	@Override
	public String toString() {
		return "TenantContactDTO [contact=" + contact + "]";
	}
}
