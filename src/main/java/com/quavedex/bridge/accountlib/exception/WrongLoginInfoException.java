/*
 * Unchecked exception thrown by Utils and LoginHelper when a required string resource is empty or
 * device registration does not answer HTTP 200.
 */
package com.quavedex.bridge.accountlib.exception;

public class WrongLoginInfoException extends RuntimeException {

    public WrongLoginInfoException() {
    }

    public WrongLoginInfoException(String message) {
        super(message);
    }

    public WrongLoginInfoException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrongLoginInfoException(Throwable cause) {
        super(cause);
    }
}
