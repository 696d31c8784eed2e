/*
 * Downloads order line items from the bridge API with every filter argument null, and writes them
 * to the local database through WorkAllocationDBOps, with no UI feedback.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.OrderLineItemAPI;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.workallocation.WorkAllocationDBOps;

import java.net.HttpURLConnection;
import java.util.List;

public class GetOliAsyncTask extends AsyncTask<Void, Integer, Void> {
	Context context;

	public GetOliAsyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		new WorkAllocationDBOps();
		Operation<List<OrderLineItemDTO>> getOliOp = OrderLineItemAPI
				.getOrderLineItem(null, null, null, null, null);
		try {
			// A request that throws ends the task quietly, and nothing is written.
			BridgeCoreAPI.coreAPI.dooNowOrThrow(getOliOp);
		} catch (Exception e) {
			return null;
		}
		if (getOliOp.getStatus() == HttpURLConnection.HTTP_OK) {
			List<OrderLineItemDTO> oliList = getOliOp.getResult();
			// Only a 200 status with a non-empty list reaches WriteOlisToDB, so an empty reply
			// leaves the database unchanged.
			if(oliList!=null && oliList.size()>0)
				WorkAllocationDBOps.WriteOlisToDB(oliList);
		}
		return null;
	}

}
