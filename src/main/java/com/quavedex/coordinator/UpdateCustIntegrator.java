/*
 * Integrator for a customer response that links the local request to the platform record by id. It
 * halts with PreconditionFailedException when the response is not a 200 with a result.
 */
package com.quavedex.coordinator;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateCustIntegrator extends Integrator<List<CustomerDTO>, List<CustomerDTO>> {
	/**
	 * <p>Copies the id of the first returned customer onto the first customer of the request.</p>
	 */
	@Override
	public void integrate(Operation<List<CustomerDTO>> req, Operation<List<CustomerDTO>> res) throws PreconditionFailedException {
		// A null result throws the same exception as a non-200 status.
		if(res.getStatus().equals(HttpURLConnection.HTTP_OK) &&  res.getResult()!=null ) {
			List<CustomerDTO> customer = res.getResult();
			// Both lists need at least one element; later use of the request sends this id.
			req.getMessage().get(0).setId(customer.get(0).getId());
		} else {
			throw new PreconditionFailedException("Failed to create Contract!!!");
		}
	}
}
