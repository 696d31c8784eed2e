/*
 * Checked exception that Integrator.integrate may throw when the source data it needs is not
 * there; each constructor passes straight to Exception.
 */
package com.quavedex.bridge.coreapi.exception;

public class PreconditionFailedException extends Exception 
{
	
	private static final long serialVersionUID = 1L;
	
	public PreconditionFailedException() {
		super();
	}

	/**
	 * Lets the caller turn off suppression and stack trace capture for this exception.
	 */
	public PreconditionFailedException(String detailMessage, Throwable throwable,
			boolean enableSuppression, boolean writableStackTrace) {
		super(detailMessage, throwable, enableSuppression, writableStackTrace);
	}

	public PreconditionFailedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public PreconditionFailedException(String detailMessage) {
		super(detailMessage);
	}

	public PreconditionFailedException(Throwable throwable) {
		super(throwable);
	}

}
