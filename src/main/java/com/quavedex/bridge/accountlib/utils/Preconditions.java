/*
 * checkNotNull throws NullPointerException with the given message on null and otherwise returns
 * its argument, so it can be used inline.
 */
package com.quavedex.bridge.accountlib.utils;

/**
 * Argument checks for the login code.
 */
public class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
