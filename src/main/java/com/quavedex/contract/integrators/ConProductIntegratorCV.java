/*
 * Supplies the contract version id to a contract product request. A non-200 status on the version
 * operation throws PreconditionFailedException; otherwise the created version's id, as a string,
 * is put into the product operation's URI parameters under "contractVersionId".
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;

public class ConProductIntegratorCV extends Integrator<ContractProductDTO,ContractVersionDTO>{
    @Override
    public void integrate(Operation<ContractProductDTO> contractProductDTO, Operation<ContractVersionDTO> contractVersionDTO) throws PreconditionFailedException {
        if(!contractVersionDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractVersionDTO dto=contractVersionDTO.getResult();
        contractProductDTO.getUriParams().put("contractVersionId",dto.getId().toString());
    }
}
