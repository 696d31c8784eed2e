/*
 * Maps each account kind to the session API path that gets appended to a base URL.
 */
package com.quavedex.bridge.security;

public enum BridgeAccountType {
	USER("/api/session/v1"),
	IE("/api/iesession/v1");
	
	private final String api;

	private BridgeAccountType(String api) {
		this.api = api;
	}

	public String getAPI() {
		return api;
	}
	
}
