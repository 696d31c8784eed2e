/*
 * Unchecked exception for a failed log-in. Its four constructors mirror RuntimeException's, so
 * callers need not declare or catch it.
 */
package com.quavedex.bridge.accountlib.exception;

public class LogInFailedException extends RuntimeException {
    public LogInFailedException() {
    }

    public LogInFailedException(String message) {
        super(message);
    }

    public LogInFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public LogInFailedException(Throwable cause) {
        super(cause);
    }
}
