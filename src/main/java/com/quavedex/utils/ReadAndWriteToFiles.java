/*
 * Saves and loads strings in the app's private internal storage, adding ".json" to the given name
 * to form the file name. A write replaces the file's previous content and only logs on failure; a
 * read returns null when the file cannot be opened or read.
 */
package com.quavedex.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ReadAndWriteToFiles {

    Context context;

     public  ReadAndWriteToFiles(Context context) {
         this.context = context;
    }

    public  void writeToFile(String data,String txt) {
         Log.d("writing...","Writing "+txt+" file");
        try {
            // MODE_PRIVATE without append truncates any existing file of that name.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(txt+".json", Context.MODE_PRIVATE));
            outputStreamWriter.flush();
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public String readFromFile(String txt) {
        Log.d("reading...","Reading "+txt+" file");
        try {
            FileInputStream ins = context.openFileInput(txt+".json");
            // The buffer size comes from available(), and the bytes are read in one call and
            // decoded as UTF-8.
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
