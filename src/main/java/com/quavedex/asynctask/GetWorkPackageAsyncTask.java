/*
 * Fetches work packages with no filter arguments and saves them through WorkAllocationDBOps,
 * entirely on the background thread, with no progress dialog and no post-execute step.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.WorkPackageAPI;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.workallocation.WorkAllocationDBOps;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Back ground operational task to get workpackage
 * 
 */
public class GetWorkPackageAsyncTask extends AsyncTask<Void, Integer, Void> {
	Context context;

	public GetWorkPackageAsyncTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		WorkAllocationDBOps dbObj = new WorkAllocationDBOps();
		Operation<List<WorkPackageDTO>> workPackageData = WorkPackageAPI.getWorkPackage(null, null, null, null, null);
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(workPackageData);
		} catch (Exception e) {
			// A failed call ends the task quietly, without logging, and nothing is saved.
			return null;
		}
		// Saving happens only for a 200 status with a non-empty result list; any other status or
		// an empty list leaves the stored work packages untouched.
		if(workPackageData.getStatus() == HttpURLConnection.HTTP_OK){
			List<WorkPackageDTO> workPackageDataDtolist = workPackageData.getResult();
			if(workPackageDataDtolist!=null && workPackageDataDtolist.size()>0)
			dbObj.saveWorkAllocationIdDB(workPackageDataDtolist);
		}
		return null;
	}

}
