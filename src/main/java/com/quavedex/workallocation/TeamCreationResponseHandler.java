/*
 * Handles the response to creating a team's distribution node. On HTTP 200 it logs and passes the
 * returned node to WorkAllocationDBOps.updateTeamId, then asks for no retry. Any other status,
 * whatever the error argument holds, returns TryAgain.LATER.
 */
package com.quavedex.workallocation;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;

import java.net.HttpURLConnection;

public class TeamCreationResponseHandler implements ResponseHandler<DistributionNodeDTO>{

	@Override
	public TryAgain handleResponse(
			Operation<DistributionNodeDTO> responseOperation,
			OperationExecutionException error) {
		if (responseOperation.getStatus() == HttpURLConnection.HTTP_OK) {
			Log.i("member handler", "Result 200 OK");
			WorkAllocationDBOps.updateTeamId(responseOperation.getResult());
		return TryAgain.NEVER;
		} else {
			return TryAgain.LATER;
		}
	}

}
