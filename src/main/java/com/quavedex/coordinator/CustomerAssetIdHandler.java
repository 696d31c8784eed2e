package com.quavedex.coordinator;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.utils.DatabaseOperations;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Response handler for newly created customer assets. On 200 the platform ids are written to the
 * local rows, matched by alias id (new rows have no platform id yet); other statuses are handled
 * as for patched assets.
 */
public class CustomerAssetIdHandler extends UpdateCustomerAssetIdHandler {

    @Override
    public TryAgain handleResponse(final Operation<List<CustomerAssetDTO>> operation, OperationExecutionException e) {
        // Only 200 writes the ids and ends retries. Rows are matched by alias id because a new row
        // has no platform id yet.
        if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
            DatabaseOperations.updateCustomerAssetWithPlatformId(operation.getResult());
            return TryAgain.NEVER;
        }
        // Every other status, and the retry decision, is left to the patched-asset handling.
        return super.handleResponse(operation, e);
    }
}
