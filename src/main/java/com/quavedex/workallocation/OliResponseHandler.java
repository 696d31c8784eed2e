/*
 * Handles the server reply to an order line item request. On HTTP 200 it logs, writes the returned
 * list through WorkAllocationDBOps.WriteOlisToDB and returns TryAgain.NEVER. Any other status
 * returns TryAgain.LATER and nothing is written.
 */
package com.quavedex.workallocation;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class OliResponseHandler implements ResponseHandler<List<OrderLineItemDTO>> {
    @Override
    public TryAgain handleResponse(Operation<List<OrderLineItemDTO>> operation, OperationExecutionException connectionException) {
        // connectionException is never read; the retry decision rests only on the status.
        if(operation.getStatus() == HttpURLConnection.HTTP_OK){
            Log.i("member handler", "Result 200 OK");

            List<OrderLineItemDTO> olis = operation.getResult();


            WorkAllocationDBOps.WriteOlisToDB(olis);
            return TryAgain.NEVER;
        }else {
            return TryAgain.LATER;
        }
    }
}
