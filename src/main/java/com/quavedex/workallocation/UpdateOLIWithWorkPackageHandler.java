/*
 * Handles the response to patching order line items with their work package. On HTTP 200 it hands
 * the returned line items to WorkAllocationDBOps.updateWrkPackageInOLI and asks for no retry.
 * Every other status returns TryAgain.LATER.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateOLIWithWorkPackageHandler implements
ResponseHandler<List<OrderLineItemDTO>> {

	@Override
	public TryAgain handleResponse(
			Operation<List<OrderLineItemDTO>> responseOperation,
			OperationExecutionException error) {
		if (responseOperation.getStatus() == HttpURLConnection.HTTP_OK) {
			
			WorkAllocationDBOps.updateWrkPackageInOLI(responseOperation.getResult());
			return TryAgain.NEVER;

		} else {

			return TryAgain.LATER;
		}

	}
}
