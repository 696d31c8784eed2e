package com.quavedex.bridge.coreapi.sync;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * The Class SyncConstants.
 */
public class SyncConstants {

	/** The tag for logging */
	public static final String TAG ="SyncHelper";
	
	/** The authority object containing entity for authority */
	public static String AUTHORITY = initAuthority();

	/**
	 * Inits the authority.
	 * takes reflection to get the static authority object but can be overridden by making class com.quavedex.syncdata.Authority
	 *
	 * @return the string
	 */
	private static String initAuthority(){
		// This default is used whenever the overriding class or its field cannot be loaded.
		String returnAuthority = "com.quavedex.bridge.datasync.provider";
		try {
			// The overriding class is looked up through this package's class loader and must
			// declare a static AUTHORITY field.
			Class authorityClass = SyncHelper.class.getClassLoader().loadClass("com.quavedex.syncdata.Authority");
			Field field = authorityClass.getDeclaredField("AUTHORITY");
			// A null field value throws NullPointerException, which none of the catches below
			// handle.
			returnAuthority = field.get(null).toString();
		} catch (ClassNotFoundException e) {
			Log.d(TAG,"classnotfound exception caught");
		} catch (NoSuchFieldException e) {
			Log.d(TAG,"nosuchfield exception caught");
		} catch (IllegalArgumentException e) {
			Log.d(TAG,"illegalargument exception caught");
		} catch (IllegalAccessException e) {
			Log.d(TAG,"illegalaccess exception caught");
		}
		Log.d("syncHelper",returnAuthority);
		return returnAuthority;
	}

}
