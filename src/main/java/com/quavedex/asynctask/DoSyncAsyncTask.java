/*
 * Starts a manual sync of the current account and reports on the outgoing queue. onPreExecute
 * reads the queue size on the UI thread. When the queue is empty, it announces completion and
 * clears leftovers: image files, two saved identifier lists, and zip archives on external storage.
 * Otherwise it announces how many items are waiting. doInBackground then triggers the sync when
 * the network is up, and onPostExecute warns the user when it is not.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.quavedex.bridge.coreapi.sync.SyncHelper;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.SyncCalls;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.NetworkStatus;

import java.io.File;

public class DoSyncAsyncTask extends AsyncTask<Void, Integer, Void> {
    Context context;
    Long size = 1L;
    Long queueSize = null;
    int progress = 0;
    boolean isSyncingCompleted = true;

    public DoSyncAsyncTask(Context context) {
        this.context = context;
    }


    @Override
    protected Void doInBackground(Void... arg0) {
        SyncCalls syncCalls = new SyncCalls(context, BridgeCoreAPI.account);
        if (NetworkStatus.isNetworkAvailable(context))
            syncCalls.triggerManualSync(BridgeCoreAPI.account);
        return null;
    }

    @Override
    protected void onPreExecute() {

        queueSize = SyncHelper.getQueueSize(BridgeCoreAPI.coreAPI);

        if (queueSize == 0)
        {
            String message = context.getResources().getString(R.string.syncCompleteMessage);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            new DeleteImageFileAsyncTask().execute();
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
            // Each key is removed in its own edit and committed synchronously.
            sharedPreferences.edit().remove("ChangedCustomerIdentifiers").commit();
            sharedPreferences.edit().remove("identifierList").commit();
            File[] listfiles=  Environment.getExternalStorageDirectory().listFiles();
            if(listfiles!=null && listfiles.length>0)
            {
                for(File files:listfiles)
                {

                    // Matches names like 3_2041.zip: one digit, an underscore, four digits and the
                    // zip suffix.
                    if(files.getName().matches("[0-9]_[0-9]{4}.zip")){

                        files.delete();
                    }
                }
            }

        }
        else {
            isSyncingCompleted = false;
            // The queue size is appended to the message, so a queue of 12 makes the text end with
            // 12.
            String message = context.getResources().getString(R.string.syncStartingMessage) + queueSize;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(Void result) {
        // Checked again after the run, so the warning appears whether the network was missing at
        // the start or dropped in the meantime.
        if (!NetworkStatus.isNetworkAvailable(context))
            Toast.makeText(context, "You are offline.", Toast.LENGTH_SHORT).show();

    }


}
