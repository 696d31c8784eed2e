/*
 * Reports a picture-update response to the bridge: a 200 ends the operation with NEVER, and every
 * other status asks for a later retry.
 */
package com.quavedex.coordinator;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;

import java.net.HttpURLConnection;

public class UpdatePic implements ResponseHandler<Object>
{

    @Override
    public TryAgain handleResponse(final Operation<Object> operation, OperationExecutionException e)
    {
        if (operation.getStatus() == HttpURLConnection.HTTP_OK)
        {
            operation.getResult();
            return TryAgain.NEVER;
        }
        else
        {
            return TryAgain.LATER;
        }


    }
}
