/*
 * Links a contract version request to its parent contract. A contract operation that did not
 * return 200 makes it throw PreconditionFailedException; otherwise the created contract's id, as a
 * string, becomes the version operation's "contractId" URI parameter.
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;

public class ConVersionIntegrator extends Integrator<ContractVersionDTO,ContractDTO>{
    @Override
    public void integrate(Operation<ContractVersionDTO> contractVersionDTO, Operation<ContractDTO> contractDTO) throws PreconditionFailedException {
        if(!contractDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractDTO dto=contractDTO.getResult();
        contractVersionDTO.getUriParams().put("contractId",dto.getId().toString());
    }
}
