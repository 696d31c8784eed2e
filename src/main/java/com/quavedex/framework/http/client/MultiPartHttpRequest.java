/*
 * Request whose body is built from named values as multipart form parts. The typed addParam
 * overloads restrict values to the kinds RestClientImpl can encode: files become file parts and
 * everything else becomes text.
 */
package com.quavedex.framework.http.client;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MultiPartHttpRequest extends BaseHttpRequest {

	/**
	 * Keyed by part name, so adding the same name twice keeps only the last value. Because this is
	 * a HashMap, parts are not sent in insertion order.
	 */
	private final Map<String, Object> params = new HashMap<>();

	public MultiPartHttpRequest(final HttpRequestMethod httpRequestMethod, final String url) {
		super(httpRequestMethod, url);
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void addParam(final String key, final String value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final Integer value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final Float value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final Long value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final Double value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final Boolean value) {
		this.params.put(key, value);
	}

	public void addParam(final String key, final File value) {
		this.params.put(key, value);
	}

	@Override
	public String toString() {
		return "MultiPartHttpRequest [params=" + params + ", getHttpRequestMethod()=" + getHttpRequestMethod()
				+ ", getUrl()=" + getUrl() + ", getHeaders()=" + getHeaders() + ", getUriParams()=" + getUriParams()
				+ "]";
	}

}
