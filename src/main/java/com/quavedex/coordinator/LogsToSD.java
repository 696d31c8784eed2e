package com.quavedex.coordinator;

import android.content.Context;

import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.utils.BridgeCoreAPI;

/**
 * The crash log of the app's screens, written to the app's log file on external storage.
 */
public class LogsToSD {

    /**
     * Each instance builds its own Logs for BridgeCoreAPI.appName, and appendLog passes title and
     * data on unchanged.
     */
    private final Logs logs;

    public LogsToSD(Context context) {
        logs = new Logs(context, BridgeCoreAPI.appName);
    }

    public void appendLog(String title, String data) {
        logs.appendLog(title, data);
    }
}
