package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Tenant as the session set-up reads it: id, name and login name.
 */
public class TenantDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Read-only: with no setters, these fields are filled only by reflection, as in
	 * deserialization, and stay null otherwise.
	 */
	private Integer id;
	private String loginName;
	private String name;
	public Integer getId() {
		return id;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getName() {
		return name;
	}
	@Override
	public String toString() {
		return "TenantDTO [id=" + id + ", loginName=" + loginName + ", name=" + name + "]";
	}
}
