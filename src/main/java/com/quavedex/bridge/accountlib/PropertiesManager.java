/*
 * Holds a preference file name and a preference key as shared constants.
 */
package com.quavedex.bridge.accountlib;

public class PropertiesManager {
	
	public static final String PREFERENCE_FILE_NAME = "com_quavedex_bridge_account_shared_pref";
	public static final String PREFERENCE_KEY = "preference_key";
}
