package com.quavedex.coordinator;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.quavedex.utils.NetworkStateMonitor;

/**
 * The application: keeps its context for the classes that have none of their own, and syncs the
 * queue when the network comes back (NetworkStateMonitor; broadcast receivers of connectivity
 * changes are registered at run time).
 */
public class ContextClass extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerReceiver(new NetworkStateMonitor(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getAppContext() {
        return context;
    }
}
