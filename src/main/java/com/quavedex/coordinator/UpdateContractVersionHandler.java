/*
 * Sets the retry rule for a contract version request: a 200 status ends retries, and every other
 * status asks for a later retry.
 */
package com.quavedex.coordinator;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateContractVersionHandler implements ResponseHandler<List<ContractVersionDTO>> {
	@Override
	public TryAgain handleResponse(Operation<List<ContractVersionDTO>> resp, OperationExecutionException arg1) {

		// The exception argument is not checked; only the status decides.
		if(resp.getStatus() == HttpURLConnection.HTTP_OK){
			return TryAgain.NEVER;
		}
		return TryAgain.LATER;
		
	}

}
