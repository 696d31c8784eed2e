/*
 * Sends the chosen language code to the server as the user's language in the background, behind a
 * non-cancelable progress dialog. On HTTP 200 it starts GetLabels with the same status, so the
 * label fetch uses the same call mode; otherwise it shows an error toast and stops.
 */
package com.minovan.baseapplibrary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minovan.baseapplibrary.R;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.UserAPI;

import java.net.HttpURLConnection;

/**
 * An AsyncTask subclass utilized to set the language based on the data code that is passed to
 * this class. If the operation succeeds, the labels are then fetched through GetLabels.
 */
public class SetLanguageContext extends AsyncTask<Integer, Void, Boolean> {
    ProgressDialog progressDialog;
    String dataCode;
    String targetActivityPath;
    Context context;
    Integer status;
    CoreAPI syncAdapter;

    public SetLanguageContext(Context context, CoreAPI syncAdpater, String dataCode, String targetActivityPath) {
        this.context = context;
        this.syncAdapter = syncAdpater;
        this.dataCode = dataCode;
        this.targetActivityPath = targetActivityPath;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Setting User Context... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Integer... ints) {
        // 0 selects doo and any other value dooNowOrThrow; the value is kept for GetLabels in
        // onPostExecute.
        status = ints[0];
        Operation<Object> userAPIOperation = UserAPI.changeUserLanguage(dataCode);
        if(status==0) {
            syncAdapter.doo(userAPIOperation);
        }
        else{
            syncAdapter.dooNowOrThrow(userAPIOperation);
        }
        // Any status other than 200, including other 2xx codes, counts as failure.
        if (userAPIOperation.getStatus() == HttpURLConnection.HTTP_OK) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        progressDialog.dismiss();
        if (result) {
            // GetLabels writes the labels, launches targetActivityPath and finishes context, so
            // context must still be the Activity that started the chain.
            new GetLabels(context, targetActivityPath, syncAdapter).execute(status);
        } else {
            //Operation Failed
            Toast.makeText(context,context.getString(R.string.base_error),Toast.LENGTH_LONG).show();

        }
    }
}
