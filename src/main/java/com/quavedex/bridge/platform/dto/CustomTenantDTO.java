package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Tenant as the custom APIs refer to it, by id only.
 */
public class CustomTenantDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * equals is not overridden, so tenants with the same id are unequal; compare ids.
	 */
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "CustomTenantDTO [id=" + id + "]";
	}
}
