/*
 * Fetches all tenant coupon denominations, asking for gzip-encoded responses, and writes them to
 * the local database.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantCouponDenominationAPI;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.List;

/*
 * This class fetches all the tenantCouponDenomination details.
 */

public class GetDenominationsAsyncTask extends
        AsyncTask<String, Integer, List<TenantCouponDenominationDTO>> {

	ProgressDialog progressDialog;
	private Context context;

	public GetDenominationsAsyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected List<TenantCouponDenominationDTO> doInBackground(String... arg0) {
		 Operation<List<TenantCouponDenominationDTO>> operation = TenantCouponDenominationAPI
		         .getTenantCouponDenomination(null,null,null,null,null);
		 operation.addRequestHeader("Accept-Encoding", "application/gzip");
		 BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
		 // The result is returned only when a raw response arrived. Otherwise the task returns
		 // null, which onPostExecute skips.
		 if (operation.getRawResponse() != null)
		     return operation.getResult();
		return null;
	}

	protected void onPostExecute(List<TenantCouponDenominationDTO> dtoList) {
		// The database write runs here on the UI thread.
		if(dtoList !=null)
		DatabaseOperations.writeDenominationsToDB(dtoList);
	}

}
