/*
 * Serializes a list of member entities to JSON with Gson and writes it to members.txt in the app's
 * private storage on a background thread, replacing the file's earlier contents; a write failure
 * is only logged.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.member.MemberEntity;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class MemberDataToFileAsyncTask extends AsyncTask<Void, Void, Void> {
    Context context;
    List<MemberEntity> memberEntity;

    public MemberDataToFileAsyncTask(Context context, List<MemberEntity> memberEntity) {
        this.context = context;
        this.memberEntity = memberEntity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Gson turns a null list into the text null, which is then written as it is.
        String jsonMember = new Gson().toJson(memberEntity);
        writeToFile(jsonMember);
        return null;
    }

    private void writeToFile(String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("members.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);outputStreamWriter.close();
        } catch (IOException e) {Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
