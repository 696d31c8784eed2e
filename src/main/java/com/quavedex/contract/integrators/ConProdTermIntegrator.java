/*
 * Hands a created contract product to the contract term request. A non-200 status on the product
 * operation throws PreconditionFailedException; otherwise the returned product object is set on
 * the term's message body rather than passed as a URI parameter.
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;

import java.net.HttpURLConnection;

public class ConProdTermIntegrator extends Integrator<ContractTermDTO,ContractProductDTO>{
    @Override
    public void integrate(Operation<ContractTermDTO> contractTermDTO, Operation<ContractProductDTO> contractProductDTO) throws PreconditionFailedException {
        if(!contractProductDTO.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        ContractProductDTO cpDTO=contractProductDTO.getResult();
        contractTermDTO.getMessage().setContractProduct(cpDTO);
    }
}
