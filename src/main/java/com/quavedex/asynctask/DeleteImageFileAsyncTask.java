package com.quavedex.asynctask;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;

import com.quavedex.coordinator.DBConfig;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Run when the sync queue is empty: the pictures the screens saved at the top of external storage
 * have all been uploaded, so they are deleted. Only the names the app gives its pictures are
 * matched: numbered ones ("2131296955.jpg", "1imageButton.jpg", "2131296573_-42.jpg"), the
 * camera's "temp.jpg", and the ID picture copies named after a stored identifier ("X7_0.jpg").
 * Other pictures there are the user's own and stay.
 */
public class DeleteImageFileAsyncTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
        Set<String> identifiers = new HashSet<>();
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery("select distinct Identifier from Identifier", null);
        while (cursor.moveToNext()) {
            identifiers.add(cursor.getString(0));
        }
        cursor.close();
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (file.isFile() && (name.matches("temp\\.jpg|[0-9]+(imageButton)?\\.jpg|2131296573_-?[0-9]+\\.jpg")
                        || name.matches(".+_[0-9]+\\.jpg") && identifiers.contains(name.substring(0, name.lastIndexOf('_'))))) {
                    file.delete();
                }
            }
        }
        return null;
    }
}
