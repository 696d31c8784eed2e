/*
 * Downloads all IE coupon issues from the server and stores them in the local database while a
 * blocking spinner is shown. doInBackground runs the request synchronously and returns null on any
 * failure. onPostExecute runs on the UI thread, writes a non-null result and dismisses the dialog.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.List;

public class GetAllCouponAsyncTask extends AsyncTask<String, Integer, List<IECouponIssueDTO>> {

    Context context;
    ProgressDialog progressDialog;
    Logs logs = null;
    DatabaseOperations databaseOperations;

    public GetAllCouponAsyncTask(Context context) {
        this.context = context;
        logs = new Logs(context, BridgeCoreAPI.appName);
    }

    @Override
    protected void onPreExecute() {
        System.out.println(context+ "    ");

        progressDialog = ProgressDialog.show(context, "", "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(List<IECouponIssueDTO> result) {
        // The database write runs on the UI thread, before the dialog closes.
        if (result != null)
            DatabaseOperations.writeCouponsToDB(result);
        progressDialog.dismiss();
    }

    @Override
    protected List<IECouponIssueDTO> doInBackground(String... params) {
        Operation<List<IECouponIssueDTO>> iECouponIssueOperation = IECouponIssueAPI.getIECouponIssue(null, null, null, null, null);

        iECouponIssueOperation.addRequestHeader("Accept-Encoding", "application/gzip");
        // Limits each returned record to the listed fields, such as the count and denomination
        // nested under the coupon list.
        iECouponIssueOperation.addUriParam(BridgeCoreAPI.includeAttributes, "id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
        // Throws on failure; a failure returns null so onPostExecute still runs and dismisses the dialog.
        try {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(iECouponIssueOperation);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // An empty list still reaches onPostExecute and is written; only a null result skips the
        // database write.
        if (iECouponIssueOperation.getResult() != null) {
            return iECouponIssueOperation.getResult();
        }
        return null;
    }
}
