/*
 * Decides whether a customer operation should be retried, and on success writes the returned
 * customer's platform id back to the local database. A 200 response never retries, even when the
 * result is null and nothing is written. A 400 response retries later until the attempt count
 * reaches AppConstants.DUPLICATE_RETRY_COUNT. Every other status, including 503 and 404, retries
 * later. The exception argument is not read.
 */
package com.quavedex.utils;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.net.HttpURLConnection;

public class UpdateDBHandler implements ResponseHandler<CustomerDTO> {
    private static String TAG = "UpdateDBHandler";

    @Override
    public TryAgain handleResponse(Operation<CustomerDTO> responseOperation, OperationExecutionException e) {
        Log.d("Inside Handler","UpdateDBHandler");
        if (responseOperation.getStatus() == HttpURLConnection.HTTP_OK) {
            Log.d("Inside Handler","Result 200 OK");
            CustomerDTO cust = responseOperation.getResult();
            if (cust == null) {
                Log.d("-->@@" + TAG, "Fail to create BridgeOrder, Result = null");
            } else {
                Log.d("-->@@" + TAG, "Successfully Created BridgeOrder  Id=" + cust.getId());
                Log.d("<--@@" + TAG, "Raw Response = " + cust.toString());
                Log.d("Inside UpdateDBHandler","Before Updating Id");
                DatabaseOperations.updateCustomerWithPlatformId(cust);
                Log.d("Inside UpdateDBHandler","After Updating Id");

            }

            return TryAgain.NEVER;
        } else {

            Log.d("-->@@" + TAG, "Raw Response =" + responseOperation.getRawResponse());
            if (HttpURLConnection.HTTP_BAD_REQUEST == responseOperation.getStatus()) {
                // If DUPLICATE_RETRY_COUNT were 3, attempts 1 and 2 would get LATER and attempt 3
                // onward would get NEVER.
                if (AppConstants.DUPLICATE_RETRY_COUNT <= responseOperation.getAttemptCount()) {
                    return TryAgain.NEVER;
                } else {
                    return TryAgain.LATER;
                }
            } else if ((HttpURLConnection.HTTP_UNAVAILABLE == responseOperation.getStatus()) || HttpURLConnection.HTTP_NOT_FOUND == responseOperation.getStatus()) {
                return TryAgain.LATER;
            }
        }
        // This is reached by any non-200 status other than 400, 503 and 404, so those statuses are
        // also retried later.
        return TryAgain.LATER;
    }
}
