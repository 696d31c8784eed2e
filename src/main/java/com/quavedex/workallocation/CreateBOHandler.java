package com.quavedex.workallocation;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;

import java.net.HttpURLConnection;

/**
 * On status 200 it writes the created bridge order into local storage, and on any other status it
 * asks for a retry.
 */
public class CreateBOHandler implements ResponseHandler<BridgeOrderDTO> {
    @Override
    public TryAgain handleResponse(Operation<BridgeOrderDTO> operation, OperationExecutionException connectionException) {
        if(operation.getStatus() == HttpURLConnection.HTTP_OK){
            Log.i("BO created","Result 200 OK");
            BridgeOrderDTO boDTO = operation.getResult();

            String metaJson = operation.getMetaJson();
            // The meta JSON is read as plain comma-separated text, not parsed as JSON. The first
            // part is the record id and the second is the contract version id. For example,
            // "12,34" gives "12" and "34".
            String[] splitString = metaJson.split(",");

            String recordId = splitString[0];
            String contractVersionId = splitString[1];
            // Both database updates run before NEVER is returned, so a failure here is not
            // retried.
            WorkAllocationDBOps.updateBridgeOrderId(boDTO,recordId);
            WorkAllocationDBOps.updateContractVersionWithBridgeOrder(boDTO,contractVersionId);

            return TryAgain.NEVER;
        }else {
            return TryAgain.LATER;
        }
    }
}
