package com.quavedex.bridge.accountlib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Opens the account database file directly by path.
 */
@SuppressLint("SdCardPath")
public class DBConfig {
    /**
     * Static, so each new instance replaces the activity seen by every instance.
     */
    static Activity activity = null;
    final String packageName;

    public DBConfig(Activity act) {
        activity = act;
        packageName = activity.getPackageName();
        Log.e("Activity", "*******************" + act);
    }

    public SQLiteDatabase getDBContext(Activity activity) {
        // Open fails with an exception if the database file does not yet exist; DBHelper creates
        // it, where the context keeps its databases.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("account.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }
}
