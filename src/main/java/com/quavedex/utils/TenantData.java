/*
 * Fetches the tenant assets whose type is equipment from the platform API. getAllEquipment builds
 * a filtered Operation and runs it through BridgeCoreAPI.coreAPI on an AsyncTask, then blocks the
 * calling thread in get() until it finishes. If waiting fails, the exception is printed and the
 * result of the operation that was never executed is returned. A status other than 200 only prints
 * a message, and the returned operation is passed back unchanged.
 */
package com.quavedex.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantAssetMasterAPI;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class TenantData {

    Context context;


    public TenantData(Context context) {

        this.context=context;

    }


    public List<TenantAssetMasterDTO> getAllEquipment() {

        Operation <List<TenantAssetMasterDTO>> operation = TenantAssetMasterAPI.getTenantAssetMaster("assetType.dataCode='TENANT_ASSET_TYPE.EQUIPMENT'",null,null,null,null);
        GetTenantTask task=new GetTenantTask();
        try {
            // On success, this replaces the request operation with the one returned by
            // doInBackground.
            operation = task.execute(operation).get();
        }
        catch (Exception e){
            System.out.println(e);
        }
        return operation.getResult();
    }



    private class GetTenantTask extends AsyncTask<Operation <List<TenantAssetMasterDTO>>, Integer, Operation <List<TenantAssetMasterDTO>>> {

        protected Operation <List<TenantAssetMasterDTO>> doInBackground(Operation <List<TenantAssetMasterDTO>>... operation) {
            Operation<List<TenantAssetMasterDTO>> retOperation = (Operation<List<TenantAssetMasterDTO>>) BridgeCoreAPI.coreAPI.dooNowOrThrow(operation[0]);
            if (retOperation.getStatus() != HttpURLConnection.HTTP_OK) {
                System.out.println("errrrrrror");
            }
            return retOperation;
        }

    }

}
