package com.minovan.baseapplibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A class to fetch the location of the device
 * Uses both Network based and GPS based coordinates
 * Based on the application requirements, decides which one to be used as it is not
 * always necessary to use GPS based coordinates. It always accompanies with a drawback
 * of wasted battery power.
 * Use methods {@link #getLatitude()} and {@link #getLongitude()} to extract
 * the latitude and longitude values.
 * <p/>
 * <b>Note :</b>
 * Requires permission <code>android.permission.ACCESS_FINE_LOCATION</code> for
 * accessing GPS location and/or
 * <code>android.permission.ACCESS_COARSE_LOCATION</code> for accessing Network location.
 */


public class LocationFetcher implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LocationFetcher";
    private static final long MIN_INTERVAL = 10000;
    private Context context;
    private GoogleApiClient googleApiClient;
    private Location bestLocation;
    /**
     * Becomes true only once a non-null location has arrived; the getters return 0 until then.
     */
    private Boolean canGetLocation = false;
    private LocationRequest locationRequest;
    private LocationManager locationManager;

    public LocationFetcher(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the fastest interval is set here, in milliseconds; the priority keeps its default
        // unless one of the accuracy methods is called.
        this.locationRequest = LocationRequest.create().setFastestInterval(
                MIN_INTERVAL);
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
    }

    /**
     * Connects the google client to Google services.
     */
    public void connectClient() {
        googleApiClient.connect();
    }

    /**
     * Function to set interval of location update.
     *
     * @param interval The interval to be set in milliseconds
     */
    public void setMinInterval(long interval) {
        // Changing the request after updates have started has no effect until startLocationUpdates
        // is called again.
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(interval);
    }

    /**
     * Function to start location updates
     */

    public void startLocationUpdates() {
        // Requesting updates before the client connects would fail, so the call is skipped and
        // logged; onConnected calls this again once the connection is up.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, locationRequest, this);
        } else {
            Log.e(TAG,
                    "Google client not connected. Connect Google client first using connectClient()");
        }
    }

    /**
     * To use the Network based location
     */
    public void usePowerbalancedAccuracy() {
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * To use the GPS based location
     */
    public void useHighAccuracy() {
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks only the GPS provider, so it returns false when only network location is on.
     */
    public Boolean isLocationAvailable() {

        // getting GPS status
        Boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isGPSEnabled;

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "Connection failed: " + result.toString());
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();

        // A location may already be held from an earlier connection; this marks it usable again.
        if (bestLocation != null) {
            canGetLocation = true;
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {

    }

    /**
     * A null location leaves the previous flag as it was, so the last good fix stays readable.
     */
    @Override
    public void onLocationChanged(Location location) {
        bestLocation = location;
        if (bestLocation != null) {
            canGetLocation = true;
        }
    }

    /**
     * Function to get latitude
     **/
    public double getLatitude() {
        // Returns 0 when no fix has arrived, which cannot be told apart from a real latitude of 0.
        double latitude = 0;

        // check if a location has been received
        if (canGetLocation) {
            latitude = bestLocation.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     **/
    public double getLongitude() {
        double longitude = 0;

        // check if a location has been received
        if (canGetLocation) {
            longitude = bestLocation.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Removes this listener before disconnecting, because the removal call needs a connected
     * client.
     */
    public void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient,
                this);
        googleApiClient.disconnect();
    }

    /**
     * Asks for at most one match; an I/O error or out-of-range coordinates give an empty list
     * instead of an exception.
     */
    public List<Address> getAddressForLocation(double lat, double lng) {
        Geocoder geoCoder = new Geocoder(this.context, Locale.getDefault());
        List<Address> matches = new ArrayList<Address>();
        try {
            matches = geoCoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return matches;
    }

    /**
     * The Settings button opens the system location settings screen; Cancel only closes the
     * dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle("GPS not Enabled");
        alertDialog
                .setMessage("GPS is not enabled. Do you want to go to settings menu?");

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);

            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

}
