/*
 * Fetches the tenant's equipment assets and saves them to the local database, with a blocking
 * progress dialog shown from onPreExecute until onPostExecute.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantAssetMasterAPI;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.List;

/*
 * This class fetches all the assets.
 */

public class GetAssetsAsyncTask extends
        AsyncTask<String, Integer, List<TenantAssetMasterDTO>> {

    private Context context;
    ProgressDialog progressDialog;

    public GetAssetsAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<TenantAssetMasterDTO> doInBackground(String... arg0) {
        // The criterion keeps only assets whose type code is TENANT_ASSET_TYPE.EQUIPMENT, and only
        // id, name, and asset type code and label are requested.
        Operation<List<TenantAssetMasterDTO>> operation = TenantAssetMasterAPI
                .getTenantAssetMaster("assetType.dataCode='TENANT_ASSET_TYPE.EQUIPMENT'",null,null,null,null);
        operation.addRequestHeader("Accept-Encoding", "application/gzip");
		operation.addUriParam(BridgeCoreAPI.includeAttributes,
                "id,name,assetType.dataCode,assetType.label");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        // The result is returned as it is and may be null; errors from dooNowOrThrow propagate.
        return operation.getResult();
    }

    protected void onPostExecute(List<TenantAssetMasterDTO> dtoList) {
        // Dismisses only when the dialog exists and is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The list is passed on whether or not it is null.
        DatabaseOperations.writeAssetsToDB(dtoList);
    }

    protected void onPreExecute() {
        System.out.println(context + "    ");
        // Indeterminate and not cancelable; onPostExecute dismisses this dialog.
        progressDialog = ProgressDialog.show(context, "", "Loading Assets...",
                true, false);
    }
}
