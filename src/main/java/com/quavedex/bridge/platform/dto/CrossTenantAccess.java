/*
 * Holds the outcome of one tenant reaching into another tenant's data: both tenants as strings, a
 * string map describing the process accessed, and whether access was allowed.
 */
package com.quavedex.bridge.platform.dto;

import java.util.Map;

public class CrossTenantAccess {

	private String accessingTenant;

	private String accessedTenant;

	private Map<String, String> accessedProcess;

	/**
	 * Primitive flag, so a new instance reads false until setAccessAllowed(true) is called.
	 */
	private boolean accessAllowed;

	public String getAccessingTenant() {
		return accessingTenant;
	}

	public void setAccessingTenant(String accessingTenant) {
		this.accessingTenant = accessingTenant;
	}

	public String getAccessedTenant() {
		return accessedTenant;
	}

	public void setAccessedTenant(String accessedTenant) {
		this.accessedTenant = accessedTenant;
	}

	public Map<String, String> getAccessedProcess() {
		return accessedProcess;
	}

	public void setAccessedProcess(Map<String, String> accessedProcess) {
		this.accessedProcess = accessedProcess;
	}

	public boolean isAccessAllowed() {
		return accessAllowed;
	}

	public void setAccessAllowed(boolean accessAllowed) {
		this.accessAllowed = accessAllowed;
	}

}
