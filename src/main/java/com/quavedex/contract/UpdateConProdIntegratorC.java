/*
 * Copies the id of a just-created contract into the dependent operation's URI parameters as
 * contractId, and stops the chain when the create step did not return HTTP 200.
 */
package com.quavedex.contract;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateConProdIntegratorC extends Integrator<Object, List<ContractDTO>>{

    @Override
    public void integrate(Operation<Object> operation, Operation<List<ContractDTO>> getCreateOperation)
            throws PreconditionFailedException {

        // Any status other than 200 stops the dependent operation with
        // PreconditionFailedException.
        if (!getCreateOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            throw new PreconditionFailedException("Failed to create Contract!!!");
        } else {

            // Only the first contract of the result is used; an empty list makes get(0) throw.
            List<ContractDTO> contractDTO =getCreateOperation.getResult();
            Log.e("-->@@ ", "Contract Id = "+contractDTO.get(0).getId().toString());
            Log.e("-->@@"," Before pararm Pass"+operation.getUriParams());
            operation.addUriParam("contractId",contractDTO.get(0).getId().toString());
            Log.e("-->@@"," After pararm Pass"+operation.getUriParams());
        }
    }
}
