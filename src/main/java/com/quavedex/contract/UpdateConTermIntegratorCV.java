/*
 * Passes the id of the first contract version returned by the create step to the dependent term
 * operation as its contractVersionId URI parameter. It throws PreconditionFailedException when
 * that step's status is not HTTP 200.
 */
package com.quavedex.contract;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateConTermIntegratorCV extends Integrator<List<ContractTermDTO>, List<ContractVersionDTO>>{

    @Override
    public void integrate(Operation<List<ContractTermDTO>> operation, Operation<List<ContractVersionDTO>> getCreateOperation)
            throws PreconditionFailedException {

        if (!getCreateOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            throw new PreconditionFailedException("Failed to create ContractVersion!!!");
        } else {

            // Only the first version in the result is used; an empty list makes get(0) throw.
            List<ContractVersionDTO> contractVersionDTO =getCreateOperation.getResult();
            Log.e("-->@@ ", "Contract Id = "+contractVersionDTO.get(0).getId().toString());
            Log.e("-->@@"," Before pararm Pass"+operation.getUriParams());
            // The key here is contractVersionId, not the contractId used by the contract-based
            // integrators.
            operation.addUriParam("contractVersionId",contractVersionDTO.get(0).getId().toString());
            Log.e("-->@@"," After pararm Pass"+operation.getUriParams());
        }
    }
}
