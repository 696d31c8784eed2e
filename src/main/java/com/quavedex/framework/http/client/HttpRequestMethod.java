/*
 * HTTP verbs for requests; BaseHttpRequest turns PATCH into POST.
 */
package com.quavedex.framework.http.client;

public enum HttpRequestMethod {

	GET, PUT, POST, DELETE, PATCH
}
