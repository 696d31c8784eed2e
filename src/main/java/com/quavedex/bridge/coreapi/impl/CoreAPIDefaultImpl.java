/*
 * Executes each Operation synchronously over HTTP and ignores any priority. doOperation adds the
 * session id header when a SessionManager is set. processOperation then builds a JSON or multipart
 * request and sends it through the RestClient. processResponse writes the status, raw body,
 * headers and Gson-parsed result back onto the same Operation. Unauthorized responses (when there
 * is a session) and service-unavailable responses are retried recursively with a falling count;
 * without initialize, requests carry no session header and use an empty base URL.
 */
package com.quavedex.bridge.coreapi.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.PriorityQueue;
import com.quavedex.bridge.security.SessionManager;
import com.quavedex.framework.http.client.BaseHttpRequest;
import com.quavedex.framework.http.client.HttpRequest;
import com.quavedex.framework.http.client.HttpResponse;
import com.quavedex.framework.http.client.MultiPartHttpRequest;
import com.quavedex.framework.http.client.RestClient;
import com.quavedex.framework.http.client.RestClientFactory;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreAPIDefaultImpl implements CoreAPI 
{
	private static final String 
		X_SESSIONID = "X-SESSIONID";
	private static final Logger 
		LOG = LoggerFactory.getLogger(CoreAPIDefaultImpl.class);
	private static final Gson 
		gson = GsonFactory.getGson();
	
	/**
	 * Retry budgets passed to doOperation: a budget of n allows up to n retries after the first
	 * send, so doo may send up to three times and dooNowOrThrow up to twice.
	 */
	private static final Integer
		RETRY_COUNT_MIN = 1,
		RETRY_COUNT_MAX = 2;
	
	private SessionManager sessionManager;
	private Boolean initialized = null;
	/**
	 * Applied to the base URL before the operation's URL is appended; the default returns it
	 * unchanged, and setURLUpdater replaces it.
	 */
	private URLUpdater urlUpdater = new URLUpdater() {
		@Override
		public String updateURL(String baseURL) {
			return baseURL;
		}
	};
    
    @Override
	public void initialize(SessionManager sessionManager, Object context) 
	{
		LOG.info("-> initialize sessionManager={}, context={}", 
				sessionManager, context);
		// Checked twice, once outside and once under the instance lock, so only the first call
		// stores a session manager; later calls, even with a different manager, leave it as it
		// was.
		if(!Boolean.TRUE.equals(initialized)){
			synchronized (this) {
				if(!Boolean.TRUE.equals(initialized)){
					this.sessionManager = sessionManager;
					initialized = Boolean.TRUE;
				}
			}
		}
		LOG.info("<- initialize");
	}
    
	@Override
    public Operation<?> doo(Operation<?> operation) 
    {
    	LOG.info("-> doOperation operaiton={}", operation);
    	try 
		{
			// Failures are only logged, so the caller learns the outcome from the operation's
			// status and result, which stay unset if no response was processed.
			doOperation(operation, RETRY_COUNT_MAX); 
		}
		catch (IOException e)
		{
			LOG.error("caught exception ", e);
		}
		catch (Exception e)
		{
			LOG.error("caught exception ", e);
		}
    	LOG.info("<- doOperation operation = {}", operation);
    	return operation;
    }
	
	@Override
	/*this class does not support with queue.
	  this method will directly execute the operation.
	*/
	public Operation<?> doo(Operation<?> operation, PriorityQueue priority) 
	{
		LOG.info("-> doOperation with priority operaiton={}", ("Priority: "+priority+" Operation: "+operation) );
		try 
		{
			doOperation(operation, RETRY_COUNT_MAX); 
		}
		catch (IOException e)
		{
			LOG.error("caught exception ", e);
		}
		catch (Exception e)
		{
			LOG.error("caught exception ", e);
		}
    	LOG.info("<- doOperation operation = {}", operation);
    	return operation;
	}

	@Override
    public Operation<?> dooNowOrThrow(Operation<?> operation) 
    {
    	LOG.info("-> dooNowOrThrow operaiton={}", operation);
    	try
		{
			// Exceptions are logged and rethrown to the caller.
			doOperation(operation, RETRY_COUNT_MIN);
		}
		catch (IOException e)
		{
			LOG.error("caught exception ", e);
			// Checked and unchecked failures alike reach the caller wrapped in a RuntimeException,
			// with the original as cause.
			throw new RuntimeException(e);
		}
		catch (Exception e)
		{
			LOG.error("caught exception ", e);
			throw new RuntimeException(e);
		}
    	LOG.info("<- doNowOrThrow operation = {}", operation);
    	return operation;
    }
	
	/**
	 * Retries by recursion on the same Operation, and each pass overwrites the status and raw
	 * response. Example with retryCount 2 and a server that answers 503 every time: send, recurse
	 * with 1, send, recurse with 0, send, stop. That is three sends, with a final status of 503.
	 */
	public void doOperation(Operation<?> operation, Integer retryCount) throws IOException
	{
		LOG.info("-> doOperation operaiton={}", operation);
		if(sessionManager == null){
			String sessionId = null;
			LOG.info("No SessionId {}", String.valueOf(sessionId));
			processResponse((Operation<Object>)operation, 
					processOperation((Operation<Object>)operation));
			// Without a session manager only 503 is retried; a 401 is left on the operation as it
			// is.
			if(operation.getStatus() == HttpURLConnection.HTTP_UNAVAILABLE && retryCount>0){
				doOperation(operation, retryCount-1);
			}
			LOG.trace("<- doOperation processed operation = {}", operation);	
		}else {
			String sessionId = sessionManager.getSessionId();
			LOG.info("Got SessionId {}", sessionId);
			// Goes into the request header map, so each retry replaces the previous id under the
			// same key instead of adding a second value.
			operation.addRequestHeader(X_SESSIONID, 
					sessionId);
			processResponse((Operation<Object>)operation, 
					processOperation((Operation<Object>)operation));
			// on 401 the session id is invalidated before retrying
			if(operation.getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED && retryCount>0){
				sessionManager.invalidateSessionId(sessionId);
				// The recursive call asks the session manager for a session id again, now that the
				// old one has been invalidated.
				doOperation(operation, retryCount-1);
			} else if(operation.getStatus() == HttpURLConnection.HTTP_UNAVAILABLE && retryCount>0) {
				doOperation(operation, retryCount-1);
			}
			LOG.trace("<- doOperation processed operation = {}", operation);	
		}
	}
    
    /**
     * Picks a multipart request when any param holds a File and a JSON request otherwise; the
     * RestClient is fetched from RestClientFactory on every call.
     */
    private HttpResponse processOperation(Operation<Object> operation) 
    		throws IOException
    {
    	LOG.trace("-> processOperation operation = {}", operation);
    	RestClient restClient = RestClientFactory.getRestClient();     	
    	HttpResponse response;
    	if (isMultiPartRequired(operation)) {			
			response = restClient.sendRequest(makeMultiPartHttpRequest(operation));
		} else {
			response = restClient.sendRequest(makeHttpRequest(operation));
		}
    	LOG.info("<- processOperation response = {}", response);
    	return response;
    }
    
    private static void processResponse(Operation<Object> operation, HttpResponse response) 
    {
    	LOG.trace("-> processResponse = {}", response);
    	LOG.info("Got responseCode = {}", response.getResponseCode());
    	
    	// Status is set before any parsing, so even if parsing throws later the operation already
    	// carries the response code.
    	operation.setEvaluated(Boolean.TRUE);
    	operation.setStatus(response.getResponseCode());
    	
    	byte[] responseAsByteArray = null;
    	// A 204 body is not read, so the stored raw response keeps its earlier value and message
    	// stays null.
    	if (response.getResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) 
    	{
    		responseAsByteArray = response.getResponseAsByteArray();   
            operation.setRawResponse(responseAsByteArray);
    	}
    	        
    	String message = null;
        if (responseAsByteArray != null) {
        	message = new String(responseAsByteArray);    	
        }
    	LOG.info("Got Message = {}", message);

    	// Response headers are copied into params, not into the responseHeaders map.
    	for (Entry<String, String> entry: response.getAllHeaders().entrySet()) 
    	{
    		operation.addParam(entry.getKey(), entry.getValue());
    	}

    	// Only 200 and 206 produce a result; any other code leaves the result untouched and
    	// records just the status, raw body and headers.
    	if (response.getResponseCode() == HttpURLConnection.HTTP_OK || response.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) 
    	{		    		
    		// Unboxed here, so the list flag must be set before a 200 or 206 response is
    		// processed.
    		if(operation.getIsListMessage()) 
    		{
    			List<Object> list = new ArrayList<Object>();
    			// List mode expects a JSON array of objects; each element is mapped to getClazz,
    			// and the result becomes a List of those.
    			JsonArray jsonArray = (JsonArray) new JsonParser().parse(message);
    			for(JsonObject jsonObject : (Iterable<JsonObject>) (Iterable) jsonArray) 
    			{
    				list.add(gson.fromJson(jsonObject, operation.getClazz()));
    			}
    			operation.setResult(list);    			
    		} 
    		else 
    		{
    			// A JsonSyntaxException is logged and swallowed, which leaves the result unchanged
    			// while the status and raw response are already set.
    			try {
    				operation.setResult(gson.fromJson(message, operation.getClazz()));
    			} catch(JsonSyntaxException jse) 
    			{
    				LOG.warn("Unable to parse json", jse);
    			}
    			        	
    		}    		    	
    	}  	    
    }
    
    private HttpRequest makeHttpRequest(Operation<Object> operation) 
    {
    	// Without a session manager the base URL is empty, so the operation's URL is used as given.
    	HttpRequest httpRequest = new HttpRequest(
    			operation.getMethod(), urlUpdater.updateURL(sessionManager == null ? "" : sessionManager.getBaseURL()) + operation.getUrl());
    	addHeadersAndUriParams(operation, httpRequest);
    	// A String message is treated as JSON text and parsed into a tree, so it is sent as that
    	// structure, not as a quoted string; any other object, null included, is serialized by
    	// Gson.
    	if(operation.getMessage() instanceof String)
    	{
    		httpRequest.setContent(
    				gson.fromJson(operation.getMessage().toString(), JsonElement.class));
    	}
    	else
    	{
    		httpRequest.setContent(gson.toJsonTree(operation.getMessage()));
    	}
    	// Added after the operation's own headers have been copied in.
    	httpRequest.addHeader("Content-Type", 
    			"application/json");
    	return httpRequest;
    }
    
    private MultiPartHttpRequest makeMultiPartHttpRequest(Operation<Object> operation)
    {
    	LOG.info("-> makeMultiPartHttpRequest = {}", operation.toString());

    	MultiPartHttpRequest httpRequest = new MultiPartHttpRequest(
    			operation.getMethod(), urlUpdater.updateURL(sessionManager == null ? "" : sessionManager.getBaseURL()) + operation.getUrl());
    	addHeadersAndUriParams(operation, httpRequest);
    	LOG.trace("Making multipart http request for {}", operation);
    	// String values become text parts and File values file parts; other non-null values are
    	// sent as their toString text, and null values are skipped.
    	for (Entry<String, Object> entry : operation.getParams().entrySet()) 
		{												
			Object value = entry.getValue();
			LOG.trace("Entry {}, type {}", value, value == null ? null : value.getClass());
			if (value instanceof String) {
				httpRequest.addParam(entry.getKey(), (String)value);
			} else if (value instanceof File) {
				httpRequest.addParam(entry.getKey(), (File)value);
			} else {
				if (value != null) {
					httpRequest.addParam(entry.getKey(), value.toString());
				}
			}		
		}
    	
    	return httpRequest;
    }
    
    /**
     * Returns TRUE at the first File value; an empty params map gives FALSE.
     */
    private static Boolean isMultiPartRequired(Operation<?> operation)
    {
    	for (Entry<String, Object> entry : operation.getParams().entrySet()) 
    	{
    		if (entry.getValue() instanceof File) {
    			return Boolean.TRUE;
    		}
    	}
    	return Boolean.FALSE;
    }
    
    private static void addHeadersAndUriParams(Operation<?> operation, BaseHttpRequest httpRequest)
    {	
    	LOG.trace("-> addHeadersAndUriParams");
    	for (Entry<String, String> entry : operation.getRequestHeaders().entrySet()) 
        {
        	httpRequest.addHeader(entry.getKey(), entry.getValue());
        }
    	for (Entry<String, String> entry : operation.getUriParams().entrySet()) 
        {
        	httpRequest.addUriParam(entry.getKey(), entry.getValue());
        }
    	LOG.trace("<- addHeadersAndUriParams");
    	
    }

	/**
	 * Takes effect for requests built after the call, since both request builders read this field
	 * each time.
	 */
	public void setURLUpdater(URLUpdater urlUpdater) {
		this.urlUpdater = urlUpdater;
	}

	@Override
	public void setDeviceID(String deviceId) {
		// This implementation does not use device ids; the call only logs.
		LOG.trace("<- setDeviceID");
		LOG.trace("<- setDeviceID No Impl");
	}
      
}
