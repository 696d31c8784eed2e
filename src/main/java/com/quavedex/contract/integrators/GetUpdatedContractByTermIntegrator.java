/*
 * Builds the criteria for a contract list request from a previous list fetch, using only its first
 * contract. A non-200 status or a null or empty result throws PreconditionFailedException;
 * otherwise "id=<first id>" is added, so a first contract with id 42 gives "id=42".
 */
package com.quavedex.contract.integrators;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class GetUpdatedContractByTermIntegrator extends Integrator<List<CustomContractDTO>,List<CustomContractDTO>>{
    @Override
    public void integrate(Operation<List<CustomContractDTO>> platform, Operation<List<CustomContractDTO>> offline) throws PreconditionFailedException {
        // A failed or empty prior fetch stops this request. A non-null empty list counts as
        // empty.
        if(!offline.getStatus().equals(HttpURLConnection.HTTP_OK) || offline.getResult() == null || offline.getResult().isEmpty() ) {
            Log.e("falied-->","PreconditionFailedException");
            throw new PreconditionFailedException("Failed to create Contract term!!!");

        }
        Log.d("criteria","-->create GetContractByTermIntegrator");
        // Later elements of the list are ignored.
        CustomContractDTO cte=offline.getResult().get(0);
        String crit="id="+cte.getId();
        Log.d("criteria-->",crit);
        platform.addUriParam("criteria",crit);
    }
}
