/*
 * Reports whether the device has a connected mobile or Wi-Fi network, checking mobile first and
 * Wi-Fi only when mobile is not connected.
 */
package com.quavedex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {
    public static boolean isNetworkAvailable(Context context) {
        /**
         * @category check good connectivity to internet
         */
        boolean isOnline = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // No other network types are checked, so a device online only through another
            // transport reports false; any exception also leaves the result false.
            final NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
                isOnline = true;
            } else {
                final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isOnline = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOnline;
    }
}
