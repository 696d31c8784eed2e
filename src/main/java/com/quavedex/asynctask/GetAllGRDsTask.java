/*
 * Loads global reference data matching a criteria string and stores it in the local database
 * behind a non-cancelable spinner. doInBackground requests code, label, language and class code,
 * and returns null on any error; onPostExecute writes a non-empty list and always dismisses the
 * dialog.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.List;

public class GetAllGRDsTask extends
		AsyncTask<String, Integer, List<GlobalRefDataDTO>> {

	Context context;
	ProgressDialog progressDialog;
	
 public GetAllGRDsTask(Context context){
	 this.context=context;
 }

	@Override
	protected void onPreExecute() {

		progressDialog = ProgressDialog.show(context, "",
				"Loading setup data..", true , false);
	}
	
	@Override
	protected void onPostExecute(List<GlobalRefDataDTO> list) {
		
		// A null list means the request failed; nothing is stored and the dialog is still dismissed.
		if(list != null && !list.isEmpty()){
		  DatabaseOperations.writeGRDsToDB(list);
		}
		progressDialog.dismiss();
	}

	
	@Override
	protected List<GlobalRefDataDTO> doInBackground(String... criteria) {
	
		// execute must be given at least one argument, and the first one is the query criteria.
		Operation<List<GlobalRefDataDTO>> grdOperation = GlobalRefDataAPI
				.getGlobalRefDataByCriteria(
				                            criteria[0],
				                            null,
				                            null,
				                            null,
				                            null
						                    );
		// Compresses the response and limits it to the four stored attributes.
		grdOperation.addRequestHeader("Accept-Encoding", "application/gzip");
        grdOperation.addUriParam(BridgeCoreAPI.includeAttributes, "dataCode,label,language,globalRefClass.classCode");
		// Errors raised here yield a null result.
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(grdOperation);
			return grdOperation.getResult();
		} catch (Exception e) {
			return null;
		}
	}
	
}
