/*
 * Gives a contract term request the id of the contract created before it. A non-200 status on the
 * contract operation throws PreconditionFailedException; otherwise the contract's id, converted to
 * a string, is added as the term's "contractId" URI parameter.
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;

import java.net.HttpURLConnection;

public class ConTermIntegratorC extends Integrator<ContractTermDTO,ContractDTO>{

    @Override
    public void integrate(Operation<ContractTermDTO> contractTermDTO, Operation<ContractDTO> contractDTO) throws PreconditionFailedException {
        if(!contractDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractDTO dto=contractDTO.getResult();
        contractTermDTO.getUriParams().put("contractId",dto.getId().toString());
    }
}
