/*
 * Handles the server response to a custom-contract sync call and decides whether the call is
 * retried. On HTTP 200 with a non-null, non-empty result, it splits the operation's metadata on
 * '&'. It passes the third and first parts to ResponseContextHandler, then stores the contracts
 * through ContractDBOperations with the first two parts as integers. A 400 stops retrying once the
 * attempt count reaches AppConstants.RETRY_COUNT, and every other case returns TryAgain.LATER.
 */
package com.quavedex.contract.responsehandler;

import android.content.Context;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ResponseContextHandler;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;
import java.util.List;

public class CustomContractHandler implements ResponseHandler<List<CustomContractDTO>> {
	  
	ContractDBOperations contractDBOperations = new ContractDBOperations();
	    Context context;

		@Override
	    public TryAgain handleResponse( Operation<List<CustomContractDTO>> operation, OperationExecutionException operationExecutionException ) {
			 
	        
	        if( operation.getStatus() == HttpURLConnection.HTTP_OK && operation.getResult() != null)
	        {
	            //saving in db
	            if(operation.getResult() != null && operation.getResult().size()>0) {
	            	
	                Log.d("criteria status",String.valueOf(operation.getStatus()));
	                Log.d("criteria into-->",  "insertContractIntoDatabaseAfterSync");
	            	String metaData = operation.getMetaJson();
	                // The metadata must hold at least three parts, and the first two must be
	                // numeric. For example, "12&3&x" gives 12 and 3 for the insert, and "x" with
	                // "12" for the identifier call. Fewer parts or non-numeric text throw here or
	                // in parseInt.
	                String splitArray[] = metaData.split("&");
	                Log.d("criteria into-->", ""+Integer.parseInt(splitArray[0]));
	                Log.d("criteria into-->", ""+Integer.parseInt(splitArray[1]));
	                // This runs before the insert, so if the insert throws, the identifier has
	                // already been passed to deleteSyncedIdentifierfromShPrf.
	                new ResponseContextHandler().deleteSyncedIdentifierfromShPrf(splitArray[2],splitArray[0]);
	                contractDBOperations.insertContractIntoDatabaseAfterSync(operation.getResult(), Integer.parseInt( splitArray[0]), Integer.parseInt( splitArray[1]) );
	            }
	            

	            // An empty but non-null list also ends here and is never retried. A 200 with a
	            // null result skips this branch and reaches the final LATER instead.
	            return TryAgain.NEVER;
	        }
	        else if( operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST )
	        {
	            // Below the limit, a 400 falls through to the final LATER. For example, attempt 1
	            // with a limit of 3 is retried.
	            if( AppConstants.RETRY_COUNT <= operation.getAttemptCount() )
	            {
	               return TryAgain.NEVER;
	            }
	        }

	        else if(HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND== operation.getStatus())
	        {
	     	   return TryAgain.LATER;
	        }

			return TryAgain.LATER;
	    }
}
