/*
 * Turns the framework's request objects into Apache HttpClient requests and runs each one with a
 * client opened and closed per call, wrapping the result in HttpResponseImpl. Both sendRequest
 * paths build the body entity, build the URI from the url and query parameters, pick the request
 * class by method and attach the body, copy the headers, then execute. I/O errors during execution
 * are logged and rethrown as FrameworkRuntimeException.
 */
package com.quavedex.framework.http.client;

import com.google.gson.JsonElement;
import com.quavedex.framework.exception.FrameworkRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ByteArrayEntityHC4;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.tika.Tika;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RestClientImpl implements RestClient {

	private static final Logger LOG = LoggerFactory.getLogger(RestClientImpl.class);

	@Override
	public HttpResponse sendRequest(final MultiPartHttpRequest multiPartHttpRequest) throws IOException {
		final MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

		// Each param becomes one part named by its key. An unsupported value type aborts the whole
		// send with FrameworkRuntimeException before any request exists.
		for (final Map.Entry<String, Object> entry : multiPartHttpRequest.getParams().entrySet()) {
			multipartEntityBuilder.addPart(entry.getKey(), getContentBody(entry.getValue()));
		}

		// The multipart entity is always non-null, but GET and DELETE still drop it because those
		// request classes cannot enclose a body.
		final HttpUriRequest httpUriRequest = makeHttpUriRequest(multiPartHttpRequest, multipartEntityBuilder.build());

		for (final Map.Entry<String, String> entry : multiPartHttpRequest.getHeaders().entrySet()) {
			httpUriRequest.addHeader(entry.getKey(), entry.getValue());
		}
		LOG.info("Request is {}", httpUriRequest);
		// The client is closed when this block exits, right after HttpResponseImpl is built from
		// the response.
		try (CloseableHttpClient httpClient = HttpClients.custom().build()) {
			org.apache.http.HttpResponse response = httpClient.execute(httpUriRequest);
			return new HttpResponseImpl(response);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			// The exception text is passed as a message code, so it is looked up in the bundles
			// and used verbatim when no key matches.
			throw new FrameworkRuntimeException(e.getMessage(), e);
		}

	}

	@Override
	public HttpResponse sendRequest(final HttpRequest httpRequest) {
		final HttpEntity httpEntity = getEntity(httpRequest);
		final HttpUriRequest httpUriRequest = makeHttpUriRequest(httpRequest, httpEntity);
		for (final Map.Entry<String, String> entry : httpRequest.getHeaders().entrySet()) {
			httpUriRequest.addHeader(entry.getKey(), entry.getValue());
		}
		LOG.info("httpUriRequest = {}", httpUriRequest);
		try (CloseableHttpClient httpClient = HttpClients.custom().build()) {
			org.apache.http.HttpResponse response = httpClient.execute(httpUriRequest);
			return new HttpResponseImpl(response);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			// Unlike the multipart path, only the cause is wrapped, so the message is the cause's
			// toString.
			throw new FrameworkRuntimeException(e);
		}

	}

	/**
	 * Returns null when there is no content, which makeHttpUriRequest treats as no body. Otherwise
	 * the element's JSON text is encoded as UTF-8 bytes and typed application/json.
	 */
	private HttpEntity getEntity(final HttpRequest httpRequest) {
		HttpEntity httpEntity = null;

		final JsonElement content = httpRequest.getContent();
		if (content != null) {
			byte[] bytesArray;
			try {
				bytesArray = content.toString().getBytes(RestConstant.UTF8);
				httpEntity = new ByteArrayEntityHC4(bytesArray, ContentType.APPLICATION_JSON);
			} catch (final UnsupportedEncodingException exception) {
				LOG.error("Exception while sending request ", exception);
				throw new FrameworkRuntimeException(exception);
			}
		}

		return httpEntity;
	}

	/**
	 * A File becomes a file part typed by Tika detection and named after the file. Boxed numbers
	 * and booleans become text through their toString forms, e.g. Double 2.5 gives 2.5.
	 */
	private ContentBody getContentBody(final Object paramValue) throws IOException {
		if (paramValue instanceof File) {
			final File file = (File) paramValue;
			final String mimeType = new Tika().detect(file);

			// Without a detected type, FileBody falls back to its own default content type.
			if (mimeType != null) {
				final ContentType contentType = ContentType.create(mimeType);
				return new FileBody(file, contentType, file.getName());
			}

			return new FileBody(file);
		}

		String value = null;
		if (paramValue instanceof String) {
			value = (String) paramValue;
		} else if (paramValue instanceof Integer) {
			value = Integer.toString((Integer) paramValue);
		} else if (paramValue instanceof Float) {
			value = Float.toString((Float) paramValue);
		} else if (paramValue instanceof Long) {
			value = Long.toString((Long) paramValue);
		} else if (paramValue instanceof Double) {
			value = Double.toString((Double) paramValue);
		} else if (paramValue instanceof Boolean) {
			value = Boolean.toString((Boolean) paramValue);
		} else {
			// A null value also lands here, because instanceof is false for null.
			throw new FrameworkRuntimeException("Unsupported param type");
		}

		return new StringBody(value, ContentType.MULTIPART_FORM_DATA);
	}

	/**
	 * The request class is chosen from the method, and POST falls to the default branch. Since
	 * BaseHttpRequest converts PATCH to POST while CONVERT_PATCH_TO_POST is true, the PATCH case
	 * runs only when that flag is false.
	 */
	private HttpUriRequest makeHttpUriRequest(final BaseHttpRequest baseHttpRequest, final HttpEntity httpEntity) {
		final URI uri = makeUrl(baseHttpRequest);
		HttpUriRequest httpUriRequest;

		switch (baseHttpRequest.getHttpRequestMethod()) {
		case GET:
			httpUriRequest = new HttpGet(uri);
			break;

		case PUT:
			httpUriRequest = new HttpPut(uri);
			break;

		case DELETE:
			httpUriRequest = new HttpDelete(uri);
			break;

		case PATCH:
			httpUriRequest = new HttpPatch(uri);
			break;

		default:
			httpUriRequest = new HttpPost(uri);
			break;
		}

		// entity is applicable only to entity-enclosing requests
		if (httpEntity != null) {
			if (httpUriRequest instanceof HttpEntityEnclosingRequest) {
				HttpEntityEnclosingRequest httpEntityEnclosingRequest = (HttpEntityEnclosingRequest) httpUriRequest;
				httpEntityEnclosingRequest.setEntity(httpEntity);
			}
		}

		return httpUriRequest;
	}

	/**
	 * Appends each uriParams entry as an encoded query parameter and keeps any query already in
	 * the URL, e.g. /items?a=1 plus param b=2 gives /items?a=1&b=2.
	 */
	private URI makeUrl(final BaseHttpRequest baseHttpRequest) {
		try {
			final URIBuilder uriBuilder = new URIBuilder(baseHttpRequest.getUrl());
			// QUERY PARAM
			final Map<String, String> uriParams = baseHttpRequest.getUriParams();
			for (final Map.Entry<String, String> entry : uriParams.entrySet()) {
				uriBuilder.addParameter(entry.getKey().toString(), entry.getValue().toString());
			}
			return uriBuilder.build();
		} catch (URISyntaxException exception) {
			// A malformed base URL surfaces to sendRequest callers as FrameworkRuntimeException
			// rather than URISyntaxException.
			LOG.error("Unable to makeUrl", exception);
			throw new FrameworkRuntimeException(exception);
		}
	}

}
