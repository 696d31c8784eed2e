/*
 * Binds to a remote AIDL message service in another package and stores the string it returns in
 * the SharedPreferences file named by the bridge_url_shared_pref resource plus "." plus the
 * package name. The value goes under the bridge_dev_url key, and is_bridge_developer is set to
 * "true". Binding is asynchronous, so the first query only binds and the write happens in
 * onServiceConnected. The service field doubles as the connection state that each safely* method
 * checks.
 */
package com.quavedex.bridge.accountlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.appsolut.example.aidlMessageService.IRemoteMessageService;

public class RemoteDynamicUrlServiceConnection implements ServiceConnection {

    private static final String LOG_TAG = RemoteDynamicUrlServiceConnection.class.getCanonicalName();

    // Use the correct package and class value when requesting a new service
    private static final String AIDL_MESSAGE_SERVICE_PACKAGE = "com.appsolut.example.aidlMessageService";
    /**
     * Appended to the package name to form the full component class name in
     * safelyConnectTheService.
     */
    private static final String AIDL_MESSAGE_SERVICE_CLASS = ".AIDLMessageService";
    private static final String APPSOLUT_INTENT_ACTION_BIND_MESSAGE_SERVICE = "appsolut.intent.action.bindMessageService";

    /**
     * Supplies the context for preferences, string resources, and binding and unbinding.
     */
    private final AuthenticatorActivity parent;
    private String packageName ;
    /**
     * Null until onServiceConnected runs and again after a disconnect.
     */
    private IRemoteMessageService service;

    public RemoteDynamicUrlServiceConnection(AuthenticatorActivity parent,String packageName) {
        this.parent = parent;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(LOG_TAG, "The service is now connected!");
        this.service = IRemoteMessageService.Stub.asInterface(service);
        Log.d(LOG_TAG, "Querying the message...");
        try {
            SharedPreferences sharedPreferences = parent.getSharedPreferences(parent.getString(R.string.bridge_url_shared_pref)+"."+packageName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // This is a cross-process call; a RemoteException skips the commit, so the preferences
            // keep their previous values.
            final String message = this.service.getMessage();
            Log.d("base url --> ", "AIDL Url " + message);
            editor.putString(parent.getString(R.string.bridge_dev_url), message);
            editor.putString(parent.getString(R.string.is_bridge_developer), "true");
            editor.commit();

        } catch (RemoteException e) {
            Log.e(LOG_TAG, "An error occured during the call.");
            e.printStackTrace();
        }
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(LOG_TAG, "The connection to the service got disconnected unexpectedly!");
        this.service = null;

    }

    /**
     * Unbinds only when a service is held, so a bind that was requested but has not yet connected
     * is not undone here.
     */
    public void safelyDisconnectTheService() {
        if(this.service != null) {
            this.service = null;
            this.parent.unbindService(this);
            Log.d(LOG_TAG, "The connection to the service was closed.!");
        }
    }

    public void safelyConnectTheService() {
        if(this.service == null) {
            final Intent intent = new Intent(APPSOLUT_INTENT_ACTION_BIND_MESSAGE_SERVICE);
            intent.setClassName(AIDL_MESSAGE_SERVICE_PACKAGE, AIDL_MESSAGE_SERVICE_PACKAGE + AIDL_MESSAGE_SERVICE_CLASS);
            this.parent.bindService(intent, this, Context.BIND_AUTO_CREATE);
            Log.d(LOG_TAG, "The Service will be connected soon (asynchronus call)!");
        }
    }

    public void safelyQueryMessage() {

        Log.d(LOG_TAG, "Trying to query the message from the Service.");

        if(this.service == null) {
            Log.d(LOG_TAG, "The service was not connected -> connecting.");
            // The service is not bound -> bind the service
            this.safelyConnectTheService();

        } else {
            Log.d(LOG_TAG, "The Service is already connected -> querying the message.");
            // Try to get the Message through the AIDL
            try {
                SharedPreferences settings = parent.getSharedPreferences(parent.getString(R.string.bridge_url_shared_pref)+"."+packageName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                final String message = this.service.getMessage();
                Log.d("base url --> ", "AIDL Url " + message);
                editor.putString(parent.getString(R.string.bridge_dev_url),message);
                editor.putString(parent.getString(R.string.is_bridge_developer),"true");
                editor.commit();
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "An error occured during the call.");
                e.printStackTrace();
            }
        }
    }

}
