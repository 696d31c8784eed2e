/*
 * Sends JSON or multipart requests; only multipart sending declares IOException.
 */
package com.quavedex.framework.http.client;

import java.io.IOException;

public interface RestClient {

	public HttpResponse sendRequest(HttpRequest httpRequest);

	public HttpResponse sendRequest(MultiPartHttpRequest multiPartHttpRequest) throws IOException;
}
