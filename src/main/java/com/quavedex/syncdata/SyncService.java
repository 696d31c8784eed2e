package com.quavedex.syncdata;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quavedex.bridge.coreapi.sync.SyncAdapter;

/**
 * Hands the sync adapter that replays the offline queue to the system's sync manager.
 */
public class SyncService extends Service {

    private static final Object LOCK = new Object();

    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
