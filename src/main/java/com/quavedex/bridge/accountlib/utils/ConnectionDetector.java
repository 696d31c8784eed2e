/*
 * Answers two device-state questions for a caller-supplied context. The first is whether location
 * can be obtained, through a GPSTracker built in the constructor. The second is whether any
 * network reports CONNECTED. enableGPS asks the tracker to show its settings prompt only when
 * isGPSEnabled returns false.
 */
package com.quavedex.bridge.accountlib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionDetector extends Activity {

    private Context _context;

    /**
     * The tracker is created in the constructor, once _context
     * has been set.
     */
    GPSTracker gpsTracker;

    public ConnectionDetector(Context context) {
        this._context = context;
        gpsTracker = new GPSTracker(_context);

    }

    public boolean isGPSEnabled() {
        Log.d("-->@@", "--> isGPSEnable");

        if (gpsTracker != null) {
            if (!gpsTracker.canGetLocation()) {
                Log.i("******#####", "reached" + gpsTracker.canGetLocation());
                return false;
            } else {

                Log.i("@@@@@@@@@@@@@@@", "" + gpsTracker.canGetLocation());

                Log.d("<--@@", "<-- isGPSEnable");
                return true;
            }
        } else {
            Log.e("-->@@", "Fail to get GPS Object");
            return false;
        }
    }

    public void enableGPS() {
        // gpsTracker is assigned in the constructor, so here showSettingsAlert runs exactly when
        // canGetLocation is false.
        if (!isGPSEnabled())
            gpsTracker.showSettingsAlert();
    }

    /**
     * Checking for all possible internet providers
     **/

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // Every network the system knows is scanned, and the first one in CONNECTED state
            // returns true. A null manager or null list falls through to false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;

                    }

        }
        return false;
    }
}
