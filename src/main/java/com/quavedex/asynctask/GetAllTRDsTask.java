/*
 * Downloads all tenant reference data and writes it to the local database. doInBackground makes
 * one unfiltered request, and onPostExecute stores a non-null result through
 * DatabaseOperations.writeTRDsToDB.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.List;

/*
 * This class fetches all the TRD (tenantRefData) details. 
 */

public class GetAllTRDsTask extends AsyncTask<String, Integer, List<TenantRefDataDTO>> {
    ProgressDialog progressDialog;
    Context context;
    DatabaseOperations databaseOperations;

    public GetAllTRDsTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPostExecute(List<TenantRefDataDTO> tenantRefDataDTO) {
        // A null list, returned when the server gives no result, skips the write.
        if (tenantRefDataDTO != null) {
            DatabaseOperations.writeTRDsToDB(tenantRefDataDTO);
        }
    }

    @Override
    protected List<TenantRefDataDTO> doInBackground(String... params) {
        // All five criteria are null, so no filter applies. The include-attributes parameter
        // limits each record to its code, label, language, creation time and class fields.
        Operation<List<TenantRefDataDTO>> trdOperation = TenantRefDataAPI.getTenantRefDataByCriteria(null,null,null,null,null);
        trdOperation.addRequestHeader("Accept-Encoding", "application/gzip");
		trdOperation.addUriParam(BridgeCoreAPI.includeAttributes, "dataCode,label,language,createdDateTime,tenantRefClass.classCode,tenantRefClass.name");
        // Errors from dooNowOrThrow are not caught in this task.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(trdOperation);
        if (trdOperation.getResult() != null)
            return trdOperation.getResult();
        return null;
    }
}
