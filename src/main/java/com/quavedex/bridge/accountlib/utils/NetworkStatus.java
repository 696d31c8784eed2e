package com.quavedex.bridge.accountlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * This class will give the status of the network connection
 */
public class NetworkStatus {

	/**
	 * This function will check for the device network and return the status of
	 * the network
	 * 
	 * @param context
	 * @return isNetworkOnline boolean
	 */
	public static boolean isNetworkOnline(Context context) {
		// Stays false if the connectivity service call throws.
		boolean isNetworkOnline = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Determine Mobile network state
			NetworkInfo activeNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Mobile is checked first; WiFi is checked only when mobile is not connected.
			if (activeNetwork != null 
					&& activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
				isNetworkOnline = true;
			} else {
				// Determine WiFi network state
				activeNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (activeNetwork != null
						&& activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
					isNetworkOnline = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetworkOnline;
	}

}
