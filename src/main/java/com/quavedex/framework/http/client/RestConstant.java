/*
 * Shared HTTP constants: the body charset, header names, and the switch that makes every PATCH go
 * out as POST with an override header.
 */
package com.quavedex.framework.http.client;

public final class RestConstant {

	public static final String UTF8 = "utf-8";
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String APPLICATION_JSON = "application/json";

	public static final String SESSION_ID = "X-SESSIONID";
	public static final String USER_NAME = "X-USER";
	public static final String USER_PASSWORD = "X-PASS";

	public static final String PATCH_OVERRIDE_HEADER = "X-HTTP-Method-Override";
	public static final Boolean CONVERT_PATCH_TO_POST = Boolean.TRUE;

	private RestConstant() {

	}

}
