/*
 * Passes the id of the first contract returned by the create step to the dependent term operation
 * as its contractId URI parameter, after checking that the create step returned HTTP 200.
 */
package com.quavedex.contract;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateConTermIntegratorC extends Integrator<List<ContractTermDTO>, List<ContractDTO>>{

    @Override
    public void integrate(Operation<List<ContractTermDTO>> operation, Operation<List<ContractDTO>> getCreateOperation)
            throws PreconditionFailedException {

        // A non-200 status throws PreconditionFailedException, and the term operation gets no
        // contractId.
        if (!getCreateOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            throw new PreconditionFailedException("Failed to create Contract!!!");
        } else {

            List<ContractDTO> contractDTO =getCreateOperation.getResult();
            Log.e("-->@@ ", "Contract Id = "+contractDTO.get(0).getId().toString());
            Log.e("-->@@"," Before pararm Pass"+operation.getUriParams());
            // Only the first contract's id is used; with an empty result get(0) throws.
            operation.addUriParam("contractId",contractDTO.get(0).getId().toString());
            Log.e("-->@@"," After pararm Pass"+operation.getUriParams());
        }
    }
}
