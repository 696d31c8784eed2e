/*
 * Chooses the retry outcome for a bank-detail attachment upload. On 200 it saves the returned
 * attachment with the meta JSON through DataBaseOperations.updateBankDetailID. A 400 stops once
 * the attempt count reaches AppConstants.RETRY_COUNT; any other non-200 case, including a 400
 * below that count, returns LATER.
 */
package com.quavedex.member;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;

public class UpdateBankDetailHandler implements ResponseHandler<AttachmentDTO>{

	@Override
	public TryAgain handleResponse(
			Operation<AttachmentDTO> optoResponseHandler,
			OperationExecutionException paramOperationExecutionException) {
		
		if(HttpURLConnection.HTTP_OK == optoResponseHandler.getStatus()){
			Log.d("Bank detail attachment", "Result 200 OK");
			
			//Store the bank detail id to the database
			DataBaseOperations.updateBankDetailID(optoResponseHandler.getResult(), optoResponseHandler.getMetaJson());

			// A 200 is final: NEVER stops further attempts.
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
