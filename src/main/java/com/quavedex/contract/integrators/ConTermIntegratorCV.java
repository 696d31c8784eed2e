/*
 * Gives a contract term request the id of the contract version created before it. When that
 * version operation did not return 200, it throws PreconditionFailedException; otherwise the
 * version's id, as a string, is put into the term's URI parameters under "contractVersionId".
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;

public class ConTermIntegratorCV extends Integrator<ContractTermDTO,ContractVersionDTO>{
    @Override
    public void integrate(Operation<ContractTermDTO> contractTermDTO, Operation<ContractVersionDTO> contractVersionDTO) throws PreconditionFailedException {
        if(!contractVersionDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractVersionDTO dto=contractVersionDTO.getResult();
        contractTermDTO.getUriParams().put("contractVersionId",dto.getId().toString());
    }
}
