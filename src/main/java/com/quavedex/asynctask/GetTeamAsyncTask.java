/*
 * Fetches distribution nodes whose major type is team and saves them through WorkAllocationDBOps,
 * all on the background thread, with no progress dialog and no UI step afterwards.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.workallocation.WorkAllocationDBOps;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Background operational Task Class to get team Details 
 * 
 */
public class GetTeamAsyncTask extends AsyncTask<Void, Integer, Void> {
	Context context;

	public GetTeamAsyncTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		WorkAllocationDBOps dbObj = new WorkAllocationDBOps();
		// The first argument is a filter expression selecting team nodes; the remaining arguments
		// are left null.
		Operation<List<DistributionNodeDTO>> getTeamData = DistributionNetworkAPI.getDistributionNode("majorType .dataCode=\"DISTRIBUTION_NODE_MAJOR_TYPE.TEAM\"",
				null, null, null, null);
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(getTeamData);
		} catch (Exception e) {
			return null;
		}
		// Only a 200 status with a non-empty list is saved; a thrown call, any other status or an
		// empty result leaves the stored teams untouched.
		if(getTeamData.getStatus() == HttpURLConnection.HTTP_OK){
			List<DistributionNodeDTO> teamData = getTeamData.getResult();
			if(teamData!=null && teamData.size()>0)
			dbObj.writeTeamToDB(teamData);
		}
		return null;
	}

}
