/*
 * Decides whether a get-contract call must be repeated by checking the local database rather than
 * the response body. On HTTP 200, it reads the int "RecordId" from the "preferName" preferences,
 * defaulting to 0, and looks up the matching contract id. A result of 0 asks for a retry later,
 * any other id stops retries, and every non-200 status is retried later.
 */
package com.quavedex.contract.responsehandler;

import android.content.Context;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ContextClass;

import java.net.HttpURLConnection;
import java.util.List;

public class GetContractResponseHandler implements ResponseHandler<List<CustomContractDTO>> 
{
	@Override
	public TryAgain handleResponse( final Operation<List<CustomContractDTO>> operation,
			OperationExecutionException operationExecutionException )
	{
		if( HttpURLConnection.HTTP_OK == operation.getStatus() )
		{
			
			int contractId = ContractDBOperations.getContractIdByRecordId(new ContextClass().getAppContext().getSharedPreferences(
	                   "preferName",
	                Context.MODE_PRIVATE).getInt("RecordId",0));
			if(contractId==0)
			{
				return TryAgain.LATER;
			}
			else
			{
				return TryAgain.NEVER;
			}
		}
		else
		{
			return TryAgain.LATER;
		}
	}

}
