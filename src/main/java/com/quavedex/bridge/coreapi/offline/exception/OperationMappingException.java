/*
 * Unchecked exception that OperationManagerImpl throws when a stored operation cannot be mapped
 * back, wrapping the reflective exception as its cause.
 */
package com.quavedex.bridge.coreapi.offline.exception;

public class OperationMappingException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public OperationMappingException() {
		super();
	}

	public OperationMappingException(String message) {
		super(message);
	}

	public OperationMappingException(Throwable cause) {
		super(cause);
	}

	public OperationMappingException(String message, Throwable cause) {
		super(message, cause);
	}

}
