package com.quavedex.bridge.coreapi.impl;

/**
 * The Interface URLUpdater.
 */
public interface URLUpdater {

	/**
	 * Update url.
	 *
	 * @param requestUrl the request url
	 * @return the updated request url
	 */
	String updateURL(String requestUrl);
}
