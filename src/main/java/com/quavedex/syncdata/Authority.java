/*
 * Holds the authority string as one shared constant for sync code.
 */
package com.quavedex.syncdata;

public class Authority {

	public static final String AUTHORITY = "com.quavedex.coordinator";

}
