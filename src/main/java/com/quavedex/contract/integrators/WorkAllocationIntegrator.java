/*
 * Links a work allocation to a newly created contract. After the contract operation succeeds, the
 * first contract's id and the operation's meta JSON are written to the local contract database.
 * The same contract's id and its customer's id are then stamped onto the work allocation message
 * before it is sent.
 */
package com.quavedex.contract.integrators;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.contract.ContractDBOperations;

import java.net.HttpURLConnection;
import java.util.List;

public class WorkAllocationIntegrator extends Integrator<CustomWorkAllocationDTO, List<CustomContractDTO>> {

  

    
	@Override
	public void integrate(Operation<CustomWorkAllocationDTO> customWorkAllocationDTOOperation,
			Operation<List<CustomContractDTO>> customContractDTOOperation) throws PreconditionFailedException {

		// check source op
		if (!customContractDTOOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
			// not good
			throw new PreconditionFailedException("Failed to create Contract!!!");
		}

		// The first contract is read three times below, so the result must hold at least one.
		List<CustomContractDTO> result = customContractDTOOperation.getResult();
		
		ContractDBOperations contractDB = new ContractDBOperations();
		String jsonResponse = customContractDTOOperation.getMetaJson();
		
		// The database call runs before the customer is read, so it has already run if the
		// customer lookup throws.
		contractDB.updateContractID(result.get(0).getId(),jsonResponse);

		CustomWorkAllocationDTO customWorkAllocationDTO = customWorkAllocationDTOOperation.getMessage();
		
			customWorkAllocationDTO.setContractId(result.get(0).getId());
			// The contract must carry a customer object, since its id is read directly.
			customWorkAllocationDTO.setCustomerId(result.get(0).getCustomer().getId());
		
		customWorkAllocationDTOOperation.setMessage(customWorkAllocationDTO);
	}
}
