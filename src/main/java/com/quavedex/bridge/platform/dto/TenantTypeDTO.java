/*
 * Wraps a single global reference entry that names a tenant type; it has no id and does not extend
 * BaseDTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantTypeDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private GlobalRefDataDTO tenantType;

	/**
	 * @return the tenantType
	 */
	public GlobalRefDataDTO getTenantType() {
		return tenantType;
	}

	/**
	 * @param tenantType the tenantType to set
	 */
	public void setTenantType(GlobalRefDataDTO tenantType) {
		this.tenantType = tenantType;
	}

	/**
	 * Delegates to the wrapped entry's toString and prints "null" when it is unset.
	 */
	@Override
	public String toString() {
		return "TenantTypeDTO [tenantType = " + tenantType + "]";
	}
		
}
