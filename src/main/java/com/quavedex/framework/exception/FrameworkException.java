package com.quavedex.framework.exception;

/**
 * Common interface for all the user defined exception in frameowk.
 * 
 *
 */
public interface FrameworkException {

	/**
	 * Returns the status code value.
	 * @return statusCode The exception status code.
	 * */
	Integer getStatusCode();

	/**
	 * Returns the detailed message.
	 * @return message The exception detail message.
	 * */
	String getMessage();
}
