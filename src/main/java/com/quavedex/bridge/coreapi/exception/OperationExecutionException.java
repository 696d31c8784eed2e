/*
 * Checked exception that ResponseHandler.handleResponse receives when an operation fails to
 * execute; each constructor passes straight to the matching Exception constructor.
 */
package com.quavedex.bridge.coreapi.exception;

public class OperationExecutionException extends Exception 
{
	private static final long serialVersionUID = 1L;
	
	public OperationExecutionException() {
		super();
	}

	/**
	 * Lets the caller turn off suppression and stack trace capture for this exception.
	 */
	public OperationExecutionException(String detailMessage, Throwable throwable,
			boolean enableSuppression, boolean writableStackTrace) {
		super(detailMessage, throwable, enableSuppression, writableStackTrace);
	}

	public OperationExecutionException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public OperationExecutionException(String detailMessage) {
		super(detailMessage);
	}

	public OperationExecutionException(Throwable throwable) {
		super(throwable);
	}
}
