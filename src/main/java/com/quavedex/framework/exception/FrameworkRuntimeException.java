/*
 * Unchecked counterpart of the checked framework exception. Its constructors resolve a message
 * code through FrameworkExceptionUtils and fall back to the code itself, and an optional status
 * code is attached afterwards.
 */
package com.quavedex.framework.exception;

/**
 * Convenience class for unchecked user defined exception.
 * 
 *
 */
public final class FrameworkRuntimeException extends RuntimeException implements FrameworkException {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless setStatusCode is called.
	 */
	private Integer statusCode;

	public FrameworkRuntimeException() {

	}

	public FrameworkRuntimeException(final Throwable cause) {
		super(cause);
	}

	public FrameworkRuntimeException(final String messageCode) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, null));
	}

	public FrameworkRuntimeException(final String messageCode, final Throwable cause) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, null), cause);
	}

	public FrameworkRuntimeException(final String messageCode, final String bundleName, final Throwable cause) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, bundleName), cause);
	}

	public FrameworkRuntimeException(final String messageCode, final String bundleName) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, bundleName));
	}

	@Override
	public Integer getStatusCode() {
		return statusCode;
	}

	/**
	 * Returns this for chaining, so a caller can write throw new
	 * FrameworkRuntimeException(code).setStatusCode(500).
	 */
	public FrameworkRuntimeException setStatusCode(final Integer statusCode) {
		this.statusCode = statusCode;
		return this;
	}

}
