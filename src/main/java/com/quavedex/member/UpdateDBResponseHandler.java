/*
 * Handles the server's answer to a member create. On 200 with a result,
 * DataBaseOperations.updateMemberWithPlatformId updates the local member with the
 * platform-assigned ID and retrying stops. Otherwise the raw response is logged and the status
 * decides the retry outcome.
 */
package com.quavedex.member;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;

/*
 ********************************************************************************
 * @class     : UpdateDBResponseHandler
 *
 * @summary   : Handles response for member creation.
 * 
 *******************************************************************************
 */
public class UpdateDBResponseHandler implements ResponseHandler<MemberDTO>{

	@Override
	public TryAgain handleResponse(
			Operation<MemberDTO> optoResponseHandler,
			OperationExecutionException paramOperationExecutionException) {

		// A 200 with a null result falls through to the checks below. Since 200 matches none of
		// them, it gets TryAgain.LATER.
		if(HttpURLConnection.HTTP_OK == optoResponseHandler.getStatus() && optoResponseHandler.getResult() !=null){
			Log.i("member handler", "Result 200 OK");
			MemberDTO rmatMemberMEM=optoResponseHandler.getResult();

			if(rmatMemberMEM!=null){
				//This function is called to update member details with newly created platform member id
				DataBaseOperations.updateMemberWithPlatformId(rmatMemberMEM); 
			}else{

				Log.e("-->@@", "Fail to create Member, Result = null");
			}
			return TryAgain.NEVER;
		}
		Log.e("-->@@", "Raw Response =" + optoResponseHandler.getRawResponse());
		if(HttpURLConnection.HTTP_BAD_REQUEST == optoResponseHandler.getStatus()){
			// If RETRY_COUNT were 3, attempts 1 and 2 would return LATER through the final return,
			// and attempt 3 would return NEVER.
			if(AppConstants.RETRY_COUNT <= optoResponseHandler.getAttemptCount()){
				return TryAgain.NEVER;
			}
		}else if(HttpURLConnection.HTTP_UNAVAILABLE == optoResponseHandler.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == optoResponseHandler.getStatus()){
			return TryAgain.LATER;
		}			
		return TryAgain.LATER;
	}

}
