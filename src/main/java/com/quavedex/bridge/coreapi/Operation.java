/*
 * Holds one HTTP call and its outcome in a mutable object that the caller, the executor and the
 * queue all share. It carries the request data (url, method, message, params, URI params,
 * headers), the response data (status, result, raw bytes, headers) and the queue bookkeeping
 * (user, attempts, next attempt time, priority, creation time, meta JSON). Most request setters
 * return this, so a request can be built in one chain, while status, result and raw body are
 * written after a send.
 */
package com.quavedex.bridge.coreapi;

import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Operation<T> 
{
	/**
	 * Fixed at construction and used as the target type when the response JSON is parsed; when
	 * isListMessage is true it is the element type instead.
	 */
	private final Class<?> clazz;
	private String operationIdentifier;
	private String user;
	private String url;
	private HttpRequestMethod method;
	private Boolean evaluated;
	private Integer status;
	private Integer attemptCount;
	private Date nextAttempt;
	private String metaJson;
	private Integer queuePriority;
	
	/**
	 * Stored as Object; getMessage casts it to T with no runtime check, so a type mismatch fails
	 * only where the caller uses the value.
	 */
	private Object message;
	private T result;
	private ResponseHandler<T> responseHandler;
	private final Map<String, Object> params;
	private final Map<String, String> uriParams;
	private final Map<String, String> requestHeaders;
	private final Map<String, String> responseHeaders;
	private final List<Integrator<T, ?>> integrators;
	/**
	 * Boxed flag that stays null until set.
	 */
	private Boolean isListMessage;
	private byte[] rawResponse;
	private Date createTime;
		
	/**
	 * Copies the scalar fields and shares the same message, result, handler and raw byte array,
	 * but starts with empty params, URI params, header maps and integrator list, so those must be
	 * added again on the copy.
	 */
	public Operation(Operation operation) 
	{
		params = new HashMap<String, Object>();
		uriParams = new HashMap<String, String>();
		requestHeaders = new HashMap<String, String>();
		responseHeaders = new HashMap<String, String>();
		integrators = new ArrayList<Integrator<T,?>>();
		this.operationIdentifier = operation.operationIdentifier;
		this.clazz = operation.clazz;
		this.user = operation.user;
		this.url = operation.url;
		this.method = operation.method;
		this.evaluated = operation.evaluated;
		this.status = operation.status;
		this.attemptCount = operation.attemptCount;
		this.nextAttempt = operation.nextAttempt;
		this.metaJson = operation.metaJson;
		this.queuePriority = operation.queuePriority;
		this.message = operation.message;
		this.result = (T) operation.result;
		this.responseHandler = operation.responseHandler;
		this.isListMessage = operation.isListMessage;
		this.rawResponse = operation.rawResponse;
		this.createTime = operation.createTime;
	} 

	public Operation(Class<?> clazz) 
	{
		params = new HashMap<String, Object>();
		uriParams = new HashMap<String, String>();
		requestHeaders = new HashMap<String, String>();
		responseHeaders = new HashMap<String, String>();
		integrators = new ArrayList<Integrator<T,?>>();
		this.clazz = clazz;
	}

	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		return super.clone();
	}

	public Class<?> getClazz() 
	{
		return clazz;
	}

	public String getOperationIdentifier() {
		return operationIdentifier;
	}

	public Operation<T> setOperationIdentifier(String operationIdentifier) 
	{
		this.operationIdentifier = operationIdentifier;
		return this;
	}

	public String getUser()
	{
		return this.user;
	}
	
	public void setUser(String user)
	{
		this.user = user;
	}
	
	public String getUrl() 
	{
		return url;
	}

	public Operation<T> setUrl(String url) 
	{
		this.url = url;
		return this;
	}

	public HttpRequestMethod getMethod()
	{
		return method;
	}
	
	public Operation<T> setMethod(HttpRequestMethod method)
	{
		this.method = method;
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public T getMessage()
	{
		return (T) message;
	}
	
	public Operation<T> setMessage(Object message)
	{
		this.message = message;
		return this;
	}
	
	public Integer getAttemptCount()
	{
		return this.attemptCount;
	}
	
	public void setAttemptCount(Integer attemptCount)
	{
		this.attemptCount = attemptCount;
	}
	
	public Date getNextAttempt()
	{
		return this.nextAttempt;
	}
	
	public void setNextAttempt(Date attemptTime)
	{
		this.nextAttempt = attemptTime;
	}
	
	public Integer getStatus()
	{
		return this.status;
	}

	public Operation<T> setStatus(Integer status)
	{
		this.status = status;
		return this;
	}

	public T getResult()
	{
		return result;
	}
	
	public Operation<T> setResult(T result)
	{ 
		this.result = result;
		return this;
	}
	
	public ResponseHandler<T> getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(ResponseHandler<T> responseHandler) {
		this.responseHandler = responseHandler;
	}
	
	public Operation<T> handleResponseWith(ResponseHandler<T> responseHandler)
	{
		this.responseHandler = responseHandler;
		return this;
	}

	/**
	 * Returns the live map, so changes made through it reach the request; the executor also writes
	 * response headers into this map after a send.
	 */
	public Map<String, Object> getParams() 
	{
		return params;
	}
	
	public Operation<T> addParam(String key, Object value)
	{
		params.put(key, value);
		return this;
	}

	public Map<String, String> getUriParams()
	{
		return uriParams;
	}
	
	public Operation<T> addUriParam(String key, String value)
	{
		uriParams.put(key, value);
		return this;
	}

	public Map<String, String> getRequestHeaders()
	{
		return requestHeaders;
	}
	
	public Operation<T> addRequestHeader(String key, String value)
	{
		this.requestHeaders.put(key, value);
		return this;
	}

	public Map<String, String> getResponseHeaders()
	{
		return responseHeaders;
	}
	
	public Operation<T> addResponseHeader(String key, String value)
	{
		this.responseHeaders.put(key, value);
		return this;
	}

	/**
	 * Live list; integrateWith only appends, so the same integrator can be added twice.
	 */
	public List<Integrator<T, ?>> getIntegrators() {
		return integrators;
	}
	
	public Operation<T> integrateWith(Integrator<T, ?> integrator) 
	{
		this.integrators.add(integrator);
		return this;
	}

	public Boolean getIsListMessage() {
		return isListMessage;
	}

	public void setIsListMessage(Boolean isListMessage) {
		this.isListMessage = isListMessage;
	}

	public Boolean getEvaluated() {
		return evaluated;
	}

	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}

	/**
	 * Decodes with the platform default charset and returns null when no body was stored.
	 */
	public String getRawResponse() {		
		if (rawResponse != null) {
			return new String(rawResponse);
		}
		return null;
	}
	
	public byte[] getRawResponseBytes() {
		return rawResponse;
	}

	public void setRawResponse(byte[] rawResponse) 
	{
		this.rawResponse = rawResponse;
	}

	public Date getCreateTime() 
	{
		return createTime;
	}

	public void setCreateTime(Date createTime) 
	{
		this.createTime = createTime;
	} 

	public String getMetaJson() {
		return metaJson;
	}

	public void setMetaJson(String metaJson) {
		this.metaJson = metaJson;
	}

	public Integer getQueuePriority() {
		return queuePriority;
	}

	public void setQueuePriority(Integer queuePriority) {
		this.queuePriority = queuePriority;
	}

	/**
	 * Includes the decoded raw response, so the text can be large.
	 */
	@Override
	public String toString() {
		return "Operation [clazz=" + clazz + ", operationIdentifier="
				+ operationIdentifier + ", user=" + user + ", url=" + url
				+ ", method=" + method + ", evaluated=" + evaluated
				+ ", status=" + status + ", attemptCount=" + attemptCount
				+ ", nextAttempt=" + nextAttempt + ", metaJson=" + metaJson
				+ ", queuePriority=" + queuePriority + ", message=" + message
				+ ", result=" + result + ", responseHandler=" + responseHandler
				+ ", params=" + params + ", uriParams=" + uriParams
				+ ", requestHeaders=" + requestHeaders + ", responseHeaders="
				+ responseHeaders + ", integrators=" + integrators
				+ ", isListMessage=" + isListMessage + ", rawResponse="
				+ getRawResponse() + ", createTime=" + createTime + "]";
	}

}
