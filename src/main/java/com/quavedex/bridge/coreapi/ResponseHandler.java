/*
 * Callback that receives a finished operation and any execution error, and returns a TryAgain
 * decision.
 */
package com.quavedex.bridge.coreapi;

import com.quavedex.bridge.coreapi.exception.OperationExecutionException;

public interface ResponseHandler<T> 
{
	TryAgain handleResponse(Operation<T> operation, OperationExecutionException exception);
}
