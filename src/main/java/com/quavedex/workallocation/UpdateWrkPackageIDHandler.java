/*
 * Handles the response to creating a work package. On HTTP 200 it passes the created package and
 * the operation's meta JSON, which createWorkPackage sets to the local RecordID, to
 * WorkAllocationDBOps.updateWrkPackageId. Any other status asks to try again later.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;

import java.net.HttpURLConnection;

public class UpdateWrkPackageIDHandler implements ResponseHandler<WorkPackageDTO> {

	@Override
	public TryAgain handleResponse(
			Operation<WorkPackageDTO> responseOperation,
			OperationExecutionException error) {
		if (responseOperation.getStatus() == HttpURLConnection.HTTP_OK) {
			
			WorkAllocationDBOps.updateWrkPackageId(responseOperation.getResult(),responseOperation.getMetaJson());
			return TryAgain.NEVER;

		} else {

			return TryAgain.LATER;
		}
	}

}
