/*
 * Handles a profile-picture upload response: on 200 it records the upload locally, passing the
 * operation's message as text, and stops; any other status retries later.
 */
package com.quavedex.member;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;

import java.net.HttpURLConnection;

public class UpdateProfilePicHandler implements ResponseHandler<Object>{
	@Override
	public TryAgain handleResponse(Operation<Object> operation,
			OperationExecutionException oException) {
		if(operation.getStatus()==HttpURLConnection.HTTP_OK){
			System.out.println("Result 200 OK");
			DataBaseOperations.updateMemberPicWithPlatformId(operation.getMessage().toString());
			return TryAgain.NEVER;
		}
		return TryAgain.LATER;
	}
}
