/*
 * Decides whether a customer lookup is retried: status HTTP 200 means it is never retried, and any
 * other status asks for a later retry; the passed exception is not consulted.
 */
package com.quavedex.contract;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class CustomerHandler implements ResponseHandler<List<CustomerDTO>>{

	@Override
	public TryAgain handleResponse(Operation<List<CustomerDTO>> customerOP,
			OperationExecutionException executionException) {
		if(customerOP.getStatus().intValue() == HttpURLConnection.HTTP_OK)		{
			//If success
			return TryAgain.NEVER;		
		}
		else {
			//If fail
			return TryAgain.LATER;
		}
	}
}
