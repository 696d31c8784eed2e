/*
 * Request with an optional JSON body. RestClientImpl sends the content as UTF-8 JSON and sends no
 * body when it is null.
 */
package com.quavedex.framework.http.client;

import com.google.gson.JsonElement;

public class HttpRequest extends BaseHttpRequest {

	private JsonElement content;

	public HttpRequest(final HttpRequestMethod httpRequestMethod, final String url) {
		super(httpRequestMethod, url);
	}

	public JsonElement getContent() {
		return content;
	}

	/**
	 * Only entity-enclosing methods attach the body, so it is dropped for GET or DELETE.
	 */
	public void setContent(final JsonElement content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "HttpRequest [content=" + content + ", getHttpRequestMethod()=" + getHttpRequestMethod() + ", getUrl()="
				+ getUrl() + ", getHeaders()=" + getHeaders() + ", getUriParams()=" + getUriParams() + "]";
	}

}
