/*
 * Ties the second party request to the contract created before it. When the contract operation's
 * status is anything but 200, it throws PreconditionFailedException; otherwise the created
 * contract's id is added to the party operation's URI parameters as "contractId".
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;

import java.net.HttpURLConnection;

public class ConSecondPartyIntegrator extends Integrator<ContractPartyDTO,ContractDTO>{

    @Override
    public void integrate(Operation<ContractPartyDTO> secondPartyDTO, Operation<ContractDTO> contractDTO) throws PreconditionFailedException {
        if(!contractDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractDTO dto=contractDTO.getResult();
        secondPartyDTO.getUriParams().put("contractId",dto.getId().toString());
    }
}
