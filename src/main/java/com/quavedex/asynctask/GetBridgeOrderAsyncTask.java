/*
 * Fetches all bridge orders and writes them to the local work allocation store, entirely on the
 * background thread.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.BridgeOrderAPI;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.workallocation.WorkAllocationDBOps;

import java.net.HttpURLConnection;
import java.util.List;

/*
 * This class fetches all the BO(bridge order) details.
 */

public class GetBridgeOrderAsyncTask extends AsyncTask<Void, Integer, Void> {

    Context context;

    public GetBridgeOrderAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... args) {
        WorkAllocationDBOps dbOps = new WorkAllocationDBOps();
        Operation<List<BridgeOrderDTO>> getBridgeOrderOp = BridgeOrderAPI
                .getBridgeOrder(null,null,null,null,null);
        try {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(getBridgeOrderOp);
        } catch (Exception e) {
            return null;
        }
        // Writes only on a 200 with a non-empty list, so an empty reply leaves the stored orders
        // untouched.
        if (getBridgeOrderOp.getStatus() == HttpURLConnection.HTTP_OK) {
            List<BridgeOrderDTO> result = getBridgeOrderOp.getResult();
            if (result != null && result.size() > 0) {
                dbOps.writeBOtoDB(result);
            }
        }
        return null;
    }

}
