/*
 * Checked exception whose message comes from resource bundles, looked up by a message code, and
 * falls back to the code itself. An optional status code is attached after construction.
 */
package com.quavedex.framework.exception;

/**
 * Convenience class for checked user defined exception.
 * 
 *
 */
public final class FrameworkCheckedException extends Exception implements FrameworkException {

	private static final long serialVersionUID = 1L;

	/**
	 * No constructor sets this, so it stays null unless setStatusCode is called.
	 */
	private Integer statusCode;

	public FrameworkCheckedException() {
		super();
	}

	public FrameworkCheckedException(final Throwable cause) {
		super(cause);
	}

	public FrameworkCheckedException(final String messageCode) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, null));
	}

	public FrameworkCheckedException(final String messageCode, final Throwable cause) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, null), cause);
	}

	public FrameworkCheckedException(final String messageCode, final String bundleName, final Throwable cause) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, bundleName), cause);
	}

	public FrameworkCheckedException(final String messageCode, final String bundleName) {
		super(FrameworkExceptionUtils.getMessageFromResource(messageCode, bundleName));
	}

	@Override
	public Integer getStatusCode() {
		return statusCode;
	}

	/**
	 * Returns this so the call can be chained, e.g. throw new
	 * FrameworkCheckedException(code).setStatusCode(404) compiles because the return type is the
	 * exception itself.
	 */
	public FrameworkCheckedException setStatusCode(final Integer statusCode) {
		this.statusCode = statusCode;
		return this;
	}

}
