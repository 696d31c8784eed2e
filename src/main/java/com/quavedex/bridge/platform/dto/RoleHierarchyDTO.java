/*
 * Records one link in a role hierarchy by pairing a RoleDTO with its parent RoleDTO under an
 * optional integer id.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class RoleHierarchyDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private RoleDTO roleCode;
	/**
	 * Set and read independently of roleCode, so nothing here stops a role from naming itself as
	 * its parent.
	 */
	private RoleDTO parentRoleCode;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public RoleDTO getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(RoleDTO roleCode) {
		this.roleCode = roleCode;
	}
	public RoleDTO getParentRoleCode() {
		return parentRoleCode;
	}
	public void setParentRoleCode(RoleDTO parentRoleCode) {
		this.parentRoleCode = parentRoleCode;
	}
	
	@Override
	public String toString() {
		return "RoleHierarchyDTO [id = " + id + "," + "roleCode = " + roleCode + "," + "parentRoleCode = " + parentRoleCode + "]";
	}
}
