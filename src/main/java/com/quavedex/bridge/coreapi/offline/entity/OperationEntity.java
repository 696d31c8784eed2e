/*
 * Holds one stored request as a mutable record. It keeps the target, the method, and the params
 * and headers as strings. It also keeps retry state (attempt count and next attempt time),
 * timestamps, an evaluated flag, the raw result bytes and the attached integrators. Identity rests
 * only on operationIdentifier, so equals and hashCode ignore every other field. TABLE_NAME and the
 * COLUMNS constants name the table and its columns.
 */
package com.quavedex.bridge.coreapi.offline.entity;

import java.util.Date;
import java.util.List;

public class OperationEntity {

	public static final String TABLE_NAME = "OPERATION";

	/**
	 * Sole input to equals and hashCode, so changing it on an entity held in a hash-based
	 * collection leaves it in the wrong bucket.
	 */
	private String operationIdentifier;

	private String user;

	private String url;

	private String method;

	private Integer status;

	/**
	 * Overwritten by OperationManagerImpl.updatePendingOperation, together with nextAttempt and
	 * metaJson.
	 */
	private Integer attemptCount;

	private Date nextAttempt;

	private String responseHandler;

	private String params;

	private String uriParams;

	private String requestHeaders;

	private String responseHeaders;

	private String messageDtoClass;

	private Boolean isListMessage;

	private Date createTime;

	private Date updateTime;

	private Boolean evaluated;

	private String message;

	/**
	 * Kept as raw bytes; getResult decodes them to text on each call.
	 */
	private byte[] result;

	/**
	 * Has no COLUMNS constant; the manager fills it from a separate DAO lookup before mapping.
	 */
	private List<IntegratorEntity> integrators;

	private String metaJson;

	/**
	 * Left out of toString, unlike the other scalar fields.
	 */
	private Integer queuePriority;

	public String getOperationIdentifier() {
		return operationIdentifier;
	}

	public void setOperationIdentifier(String operationIdentifier) {
		this.operationIdentifier = operationIdentifier;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getAttemptCount() {
		return attemptCount;
	}

	public void setAttemptCount(Integer attemptCount) {
		this.attemptCount = attemptCount;
	}

	public Date getNextAttempt() {
		return nextAttempt;
	}

	public void setNextAttempt(Date nextAttempt) {
		this.nextAttempt = nextAttempt;
	}

	/**
	 * Decodes with the platform default charset, so text stored in another encoding may read
	 * differently; a null array gives null rather than an empty string.
	 */
	public String getResult() {
		if (result != null) {
			return new String(result);
		}
		return null;
	}

	/**
	 * Returns the field itself, so changes to the returned array change this entity.
	 */
	public byte[] getResultBytes() {
		return result;
	}

	/**
	 * Stores the caller's array reference as given, without copying.
	 */
	public void setResult(byte[] result) {
		this.result = result;
	}

	public String getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(String responseHandler) {
		this.responseHandler = responseHandler;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getUriParams() {
		return uriParams;
	}

	public void setUriParams(String uriParams) {
		this.uriParams = uriParams;
	}

	public String getRequestHeaders() {
		return requestHeaders;
	}

	public void setRequestHeaders(String requestHeaders) {
		this.requestHeaders = requestHeaders;
	}

	public String getResponseHeaders() {
		return responseHeaders;
	}

	public void setResponseHeaders(String responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

	public String getMessageDtoClass() {
		return messageDtoClass;
	}

	public void setMessageDtoClass(String messageDtoClass) {
		this.messageDtoClass = messageDtoClass;
	}

	public Boolean getIsListMessage() {
		return isListMessage;
	}

	public void setIsListMessage(Boolean isListMessage) {
		this.isListMessage = isListMessage;
	}

	public List<IntegratorEntity> getIntegrators() {
		return integrators;
	}

	public void setIntegrators(List<IntegratorEntity> integrators) {
		this.integrators = integrators;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Hashes only the identifier, which matches equals: for a null identifier the result is 31 * 1
	 * + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((operationIdentifier == null) ? 0 : operationIdentifier.hashCode());
		return result;
	}

	/**
	 * Two entities with the same identifier are equal even if all other fields differ, and two
	 * with null identifiers are also equal; the getClass check makes a subclass instance never
	 * equal a plain one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OperationEntity other = (OperationEntity) obj;
		if (operationIdentifier == null) {
			if (other.operationIdentifier != null)
				return false;
		}
		else if (!operationIdentifier.equals(other.operationIdentifier))
			return false;
		return true;
	}

	public Boolean getEvaluated() {
		return evaluated;
	}

	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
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

	@Override
	public String toString() {
		// Includes the result decoded through getResult, so large or binary results are rendered
		// in full as text.
		return "OperationEntity [operationIdentifier=" + operationIdentifier + ", user=" + user + ", url=" + url
				+ ", method=" + method + ", status=" + status + ", attemptCount=" + attemptCount + ", nextAttempt="
				+ nextAttempt + ", responseHandler=" + responseHandler + ", params=" + params + ", uriParams="
				+ uriParams + ", requestHeaders=" + requestHeaders + ", responseHeaders=" + responseHeaders
				+ ", messageDtoClass=" + messageDtoClass + ", isListMessage=" + isListMessage + ", createTime="
				+ createTime + ", updateTime=" + updateTime + ", evaluated=" + evaluated + ", message=" + message
				+ ", result=" + getResult() + ", integrators=" + integrators + ", metaJson=" + metaJson + "]";
	}

	/**
	 * Has one constant for each field except integrators, with IDENTIFIER standing for
	 * operationIdentifier.
	 */
	public enum COLUMNS {
		IDENTIFIER,
		USER,
		URL,
		METHOD,
		MESSAGE,
		STATUS,
		RESULT,
		RESPONSE_HANDLER,
		PARAMS,
		URI_PARAMS,
		REQUEST_HEADERS,
		RESPONSE_HEADERS,
		MESSAGE_DTO_CLASS,
		IS_LIST_MESSAGE,
		CREATE_TIME,
		UPDATE_TIME,
		EVALUATED,
		META_JSON,
		QUEUE_PRIORITY,
		ATTEMPT_COUNT,
		NEXT_ATTEMPT
	}

}
