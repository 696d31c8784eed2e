/*
 * Handles the response to an identifier-image upload. On 200 the returned attachment and the
 * comma-split meta JSON go to DataBaseOperations.updateIdentifierAttachmentID and retrying stops.
 * For other statuses, a 400 stops at RETRY_COUNT attempts and everything else returns LATER.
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

/*
 ********************************************************************************
 * @class     : UpdateIdentifierAttachmentID
 *
 * @summary   : Handles response for Identifier attachment image update to DB.
 * 
 *******************************************************************************
 */
public class UpdateIdentifierAttachmentID implements ResponseHandler<AttachmentDTO>{

	@Override
	public TryAgain handleResponse(
			Operation<AttachmentDTO> optoResponseHandler,
			OperationExecutionException paramOperationExecutionException) {
		
		if(HttpURLConnection.HTTP_OK == optoResponseHandler.getStatus()){
			Log.d("Identifier Attachment", "Result 200 OK");
			
			// The meta JSON uses the same comma layout that MemberIDpicIntegrator parses: element
			// 0 is numeric and element 1 is the Identifier match text.
			String[] strMetaArraySplitList = optoResponseHandler.getMetaJson().split(",");
			
			//Store the identifier attachment id to the database
			DataBaseOperations.updateIdentifierAttachmentID(optoResponseHandler.getResult(), strMetaArraySplitList);

			return TryAgain.NEVER;
		}else if(HttpURLConnection.HTTP_BAD_REQUEST == optoResponseHandler.getStatus()){
			// A 400 below RETRY_COUNT attempts leaves this block and reaches the final LATER.
			if(AppConstants.RETRY_COUNT <= optoResponseHandler.getAttemptCount()){
				return TryAgain.NEVER;
			}
		}else if(HttpURLConnection.HTTP_UNAVAILABLE == optoResponseHandler.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == optoResponseHandler.getStatus()){
			return TryAgain.LATER;
		}
		return TryAgain.LATER;
	}
}
