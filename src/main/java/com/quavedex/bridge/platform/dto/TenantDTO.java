package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Tenant as the session set-up reads it: id, name and login name.
 */
public class TenantDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String loginName;
	private String name;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "TenantDTO [id=" + id + ", loginName=" + loginName + ", name=" + name + "]";
	}
}
