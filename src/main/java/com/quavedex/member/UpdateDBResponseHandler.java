package com.quavedex.member;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.utils.AppConstants;

/*
 ********************************************************************************
 * @class     : UpdateDBResponseHandler
 *
 * @summary   : Handles response for member creation.
 * 
 *******************************************************************************
 */
public class UpdateDBResponseHandler implements ResponseHandler<MemberDTO>{

	/**
	 * Writes the platform member id back to the local row on success, and applies the same retry
	 * rules as the other handlers.
	 */
	@Override
	public TryAgain handleResponse(
			Operation<MemberDTO> optoResponseHandler,
			OperationExecutionException paramOperationExecutionException) {

		// A 200 with a null result falls through to retry later.
		if(200 == optoResponseHandler.getStatus() && optoResponseHandler.getResult() !=null){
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
		// 400 stops after 25 attempts; 503, 404 and any other status retry later.
		if(400 == optoResponseHandler.getStatus()){
			if(AppConstants.RETRY_COUNT <= optoResponseHandler.getAttemptCount()){
				return TryAgain.NEVER;
			}
		}else if(503 == optoResponseHandler.getStatus() || 404 == optoResponseHandler.getStatus()){
			return TryAgain.LATER;
		}			
		return TryAgain.LATER;
	}

}
