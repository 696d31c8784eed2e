/*
 * Handles the response to a distribution-node operation. On 200 it stores the returned node
 * through DataBaseOperations.updateDNId together with the operation's meta JSON, then stops
 * retrying. A 400 stops after RETRY_COUNT attempts, and every other status retries later.
 */
package com.quavedex.member;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;

/*
 ********************************************************************************
 * @class     : UpdateDNID
 *
 * @summary   : Handles response for distribution node id updation to DB.
 * 
 *******************************************************************************
 */

public class UpdateDNID implements ResponseHandler<DistributionNodeDTO>{

	@Override
	public TryAgain handleResponse(
			Operation<DistributionNodeDTO> optoResponseHandler,
			OperationExecutionException paramOperationExecutionException) {

		if(HttpURLConnection.HTTP_OK == optoResponseHandler.getStatus()){
			Log.i("member handler", "Result 200 OK");
			DistributionNodeDTO rmatDNFromMEM=optoResponseHandler.getResult();
			String sMetjson=optoResponseHandler.getMetaJson();
			//Store the distribution node id in database
			if(rmatDNFromMEM!=null)
				DataBaseOperations.updateDNId(rmatDNFromMEM,sMetjson);
			return TryAgain.NEVER;
		}else if(HttpURLConnection.HTTP_BAD_REQUEST == optoResponseHandler.getStatus()){
			if(AppConstants.RETRY_COUNT <= optoResponseHandler.getAttemptCount()){
				return TryAgain.NEVER;
			}
		}else if(HttpURLConnection.HTTP_UNAVAILABLE == optoResponseHandler.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == optoResponseHandler.getStatus()){
			return TryAgain.LATER;
		}
		return TryAgain.LATER;
	}

}
