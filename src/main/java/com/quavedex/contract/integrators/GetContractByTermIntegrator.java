/*
 * Narrows a contract list request to one contract. When the earlier operation returned 200 with a
 * result, it adds the criteria "id=<that contract's id>", such as "id=15" for id 15; otherwise it
 * adds nothing and throws no exception.
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class GetContractByTermIntegrator extends Integrator<List<CustomContractDTO>,CustomContractDTO>
{


    @Override
    public void integrate(Operation<List<CustomContractDTO>> platform, Operation<CustomContractDTO> offline) throws PreconditionFailedException {
        if(offline.getStatus().equals(HttpURLConnection.HTTP_OK) && offline.getResult() != null){
            CustomContractDTO cte=offline.getResult();
            String crit="id="+cte.getId();
            platform.addUriParam("criteria",crit);
        }
    }
}
