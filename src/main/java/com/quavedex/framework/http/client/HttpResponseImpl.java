package com.quavedex.framework.http.client;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpResponse over an Apache HttpClient response. The body is read once, when it is built, so the
 * connection is released before the caller looks at it.
 */
public class HttpResponseImpl implements HttpResponse {

	private final int responseCode;

	private final byte[] body;

	private final Map<String, String> headers = new HashMap<String, String>();

	public HttpResponseImpl(org.apache.http.HttpResponse response) throws IOException {
		responseCode = response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		// A response with no entity gives an empty body, never null.
		body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
		for (Header header : response.getAllHeaders()) {
			// Later headers with the same name replace earlier ones, so only the last value is
			// kept.
			headers.put(header.getName(), header.getValue());
		}
	}

	@Override
	public int getResponseCode() {
		return responseCode;
	}

	@Override
	public byte[] getResponseAsByteArray() {
		return body;
	}

	@Override
	public String getFirstHeaderValue(String name) {
		// This is a case-insensitive linear search, because the map keys keep the server's casing.
		for (Map.Entry<String, String> header : headers.entrySet()) {
			if (header.getKey().equalsIgnoreCase(name)) {
				return header.getValue();
			}
		}
		return null;
	}

	/**
	 * The body as UTF-8 text.
	 */
	@Override
	public String getMessage() {
		return new String(body, Charset.forName("UTF-8"));
	}

	@Override
	public Map<String, String> getAllHeaders() {
		// Returns the live map, not a copy.
		return headers;
	}
}
