/*
 * Maps a profile-image upload status to a retry decision: 200 stops, and every other status
 * retries later except a 400 that has used up its attempts.
 */
package com.quavedex.member.handlers;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;

public class ProfileImageHandler implements ResponseHandler<Object> {

	@Override
	public TryAgain handleResponse(Operation<Object> operation, OperationExecutionException oException) {
		if( HttpURLConnection.HTTP_OK == operation.getStatus()) {
			return TryAgain.NEVER;
		} else if(HttpURLConnection.HTTP_BAD_REQUEST == operation.getStatus()){
			// A 400 is retried only while attempts stay below RETRY_COUNT; once the count is
			// reached, retries stop.
			if ( AppConstants.RETRY_COUNT <= operation.getAttemptCount() ) {
				return TryAgain.NEVER;		
			}
			return TryAgain.LATER;
		} else if( HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
			return TryAgain.LATER;
		} else {
			return TryAgain.LATER;
		}
	}
}
