/*
 * Read-only view of a response: status, body bytes, message and headers.
 */
package com.quavedex.framework.http.client;

import java.util.Map;

public interface HttpResponse {

	int getResponseCode();

	byte[] getResponseAsByteArray();

	String getFirstHeaderValue(String name);

	String getMessage();

	Map<String, String> getAllHeaders();

}
