/*
 * Request description shared by JSON and multipart requests. The method and URL are fixed at
 * construction, while headers and query parameters accumulate in mutable maps that RestClientImpl
 * reads when it builds the real request.
 */
package com.quavedex.framework.http.client;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHttpRequest {

	private final HttpRequestMethod httpRequestMethod;
	private final String url;
	private final Map<String, String> headers = new HashMap<>();
	private final Map<String, String> uriParams = new HashMap<>();

	public BaseHttpRequest(final HttpRequestMethod httpRequestMethod, final String url) {
		super();
		// While CONVERT_PATCH_TO_POST is true, a PATCH becomes POST and the override header
		// carries PATCH, e.g. new HttpRequest(PATCH, url) reports POST. The headers map already
		// exists here because field initializers run before this body.
		if (RestConstant.CONVERT_PATCH_TO_POST && httpRequestMethod == HttpRequestMethod.PATCH) {
			this.httpRequestMethod = HttpRequestMethod.POST;
			this.addHeader(RestConstant.PATCH_OVERRIDE_HEADER, HttpRequestMethod.PATCH.name());
		} else {
			this.httpRequestMethod = httpRequestMethod;
		}
		this.url = url;
	}

	public HttpRequestMethod getHttpRequestMethod() {
		return httpRequestMethod;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void addHeader(final String key, final String value) {
		this.headers.put(key, value);
	}

	public Map<String, String> getUriParams() {
		return uriParams;
	}

	public void addUriParam(final String key, final String value) {
		this.uriParams.put(key, value);
	}

	@Override
	public String toString() {
		return "BaseHttpRequest [httpRequestMethod=" + httpRequestMethod + ", url=" + url + ", headers=" + headers
				+ ", uriParams=" + uriParams + "]";
	}
}
