/*
 * Reports whether the GPS or the network location provider is enabled, checking fresh on each
 * call. It can also show a dialog that opens the system location settings. It keeps only the
 * context: with a null context, canGetLocation returns false and showSettingsAlert does nothing.
 */
package com.quavedex.bridge.accountlib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Tells whether a location provider is on and offers the location settings when none is. A null
 * context counts as no location.
 */
public class GPSTracker {

    private final Context context;

    public GPSTracker(Context context) {
        this.context = context;
    }

    public boolean canGetLocation() {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: with GPS off and network location on, the result is true. A
        // missing LocationManager gives false.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void showSettingsAlert() {
        if (context == null) {
            return;
        }
        // The builder needs a context that can show windows, such as an Activity. Cancel just
        // closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("Location is off. Open the settings to turn it on?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
