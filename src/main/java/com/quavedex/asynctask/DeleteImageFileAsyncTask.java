package com.quavedex.asynctask;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

/**
 * Run when the sync queue is empty: the pictures the screens saved at the top of external storage
 * have all been uploaded, so they are deleted.
 */
public class DeleteImageFileAsyncTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
        // listFiles returns null when the directory cannot be listed, which the check below
        // covers.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                // Only top-level files are matched, and the match is case-sensitive, so ".JPG"
                // files and subfolders are left in place.
                if (file.isFile() && file.getName().endsWith(".jpg")) {
                    file.delete();
                }
            }
        }
        return null;
    }
}
