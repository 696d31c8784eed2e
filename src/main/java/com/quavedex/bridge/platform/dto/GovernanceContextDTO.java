/*
 * Serializable holder for a tenant's id and login name, a user's id and login name, a
 * string-to-string map and a boolean flag. Values are set and read through plain accessors, with
 * no checks or defaults beyond Java's own.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Map;

public class GovernanceContextDTO implements Serializable {

	/**
	 * Explicit serial version id, so Java serialization matches on this value instead of one
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive ints, so an id that was never set reads as 0 rather than null, and callers cannot
	 * tell unset from zero.
	 */
	private int accessedTenantId;
	private String accessedTenantLoginName;
	/**
	 * The setter stores the caller's map reference and the getter returns that same reference, so
	 * later changes to it are seen through this object.
	 */
	private Map<String, String> accessedProcessList;
	private int accessedUserId;
	private String accessedUserLoginName;
	private boolean newImpl;

	public int getAccessedTenantId() {
		return accessedTenantId;
	}

	public void setAccessedTenantId(int accessedTenantId) {
		this.accessedTenantId = accessedTenantId;
	}

	public String getAccessedTenantLoginName() {
		return accessedTenantLoginName;
	}

	public void setAccessedTenantLoginName(String accessedTenantLoginName) {
		this.accessedTenantLoginName = accessedTenantLoginName;
	}

	public Map<String, String> getAccessedProcessList() {
		return accessedProcessList;
	}

	public void setAccessedProcessList(Map<String, String> accessedProcessList) {
		this.accessedProcessList = accessedProcessList;
	}

	public int getAccessedUserId() {
		return accessedUserId;
	}

	public void setAccessedUserId(int accessedUserId) {
		this.accessedUserId = accessedUserId;
	}

	public String getAccessedUserLoginName() {
		return accessedUserLoginName;
	}

	public void setAccessedUserLoginName(String accessedUserLoginName) {
		this.accessedUserLoginName = accessedUserLoginName;
	}

	public boolean isNewImpl() {
		return newImpl;
	}

	public void setNewImpl(boolean newImpl) {
		this.newImpl = newImpl;
	}

}
