/*
 * Handles the server response to a custom-contract update call. On HTTP 200 with a non-null
 * result, it passes a non-empty list to ContractDBOperations.updateContractIntoDatabaseAfterSync
 * and stops retrying. Unlike the insert handler, it reads no metadata. A 400 stops once the
 * attempt count reaches AppConstants.RETRY_COUNT, and everything else returns TryAgain.LATER.
 */
package com.quavedex.contract.responsehandler;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;
import java.util.List;

public class CustomContractHandlerUpdate implements ResponseHandler<List<CustomContractDTO>> {
	
	ContractDBOperations contractDBOperations = new ContractDBOperations();
	    @Override
	    public TryAgain handleResponse( Operation<List<CustomContractDTO>> operation, OperationExecutionException operationExecutionException ) {
			 
	        
	        if( operation.getStatus() == HttpURLConnection.HTTP_OK && operation.getResult() != null)
	        {
	            //saving in db
	            if(operation.getResult() != null) {
	            	
	                Log.d("criteria status",String.valueOf(operation.getStatus()));
	                Log.d("criteria into--> ",  "updateContractIntoDatabase");
	                // An empty list skips the database call but still returns NEVER below.
	                if(operation.getResult().size()>0)
	                {contractDBOperations.updateContractIntoDatabaseAfterSync(operation.getResult());}
               }
	            

	            return TryAgain.NEVER;
	        }
	        else if( operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST )
	        {
	            // For example, with a limit of 3, attempts 1 and 2 fall through to LATER and
	            // attempt 3 returns NEVER.
	            if( AppConstants.RETRY_COUNT <= operation.getAttemptCount() )
	            {
	               return TryAgain.NEVER;
	            }
	        }

	        else if(HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND== operation.getStatus())
	        {
	     	   return TryAgain.LATER;
	        }

			// Reached for a 200 with a null result, a 400 under the retry limit, and any status
			// not handled above.
			return TryAgain.LATER;
	    }
}
