/*
 * Records one link in a role hierarchy for a tenant, tagged with a function string. It holds a
 * user-role mapping with its parent mapping, and alongside them an IERoleMapDTO with its parent.
 * Nothing checks that child and parent are set together or that they differ.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class UserRoleHierarchyDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String function;
	private Integer id;
	private Integer tenantId;
	/**
	 * Holds a whole UserRoleMapDTO object, not a numeric id; the same holds for parentUserRoleId.
	 */
	private UserRoleMapDTO userRoleId;
	private UserRoleMapDTO parentUserRoleId;
	private IERoleMapDTO iERole;
	private IERoleMapDTO parentIERole;

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTenantId() {
		return tenantId;
	}

	public void setTenantId(Integer tenantId) {
		this.tenantId = tenantId;
	}

	public UserRoleMapDTO getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(UserRoleMapDTO userRoleId) {
		this.userRoleId = userRoleId;
	}

	public UserRoleMapDTO getParentUserRoleId() {
		return parentUserRoleId;
	}

	public void setParentUserRoleId(UserRoleMapDTO parentUserRoleId) {
		this.parentUserRoleId = parentUserRoleId;
	}

	/**
	 * Accessor names keep the lowercase i of the field. Bean tools derive the property name from
	 * these method names, so renaming them changes that property.
	 */
	public IERoleMapDTO getiERole() {
		return iERole;
	}

	public void setiERole(IERoleMapDTO iERole) {
		this.iERole = iERole;
	}

	public IERoleMapDTO getParentIERole() {
		return parentIERole;
	}

	public void setParentIERole(IERoleMapDTO parentIERole) {
		this.parentIERole = parentIERole;
	}

	/**
	 * Every field is printed, with nested mappings rendered through their own toString.
	 */
	@Override
	public String toString() {
		return "UserRoleHierarchyDTO [function = " + function + ",id = " + id + ",tenantId = " + tenantId
				+ ",userRoleId = " + userRoleId + ",parentUserRoleId = " + parentUserRoleId + ",iERole = " + iERole
				+ ",parentIERole = " + parentIERole + "]";
	}
}
