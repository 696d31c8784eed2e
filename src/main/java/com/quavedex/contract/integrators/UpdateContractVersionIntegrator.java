/*
 * Copies the first returned contract's id into a contract version operation as the "contractId"
 * URI parameter. This happens only when the contract operation reports HTTP 200; otherwise the
 * chain stops with a precondition failure.
 */
package com.quavedex.contract.integrators;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateContractVersionIntegrator extends
		Integrator<List<ContractVersionDTO>, List<ContractDTO>> {

	public UpdateContractVersionIntegrator() {

	}

	@Override
	public void integrate(
			Operation<List<ContractVersionDTO>> contractVersionOperation,
			Operation<List<ContractDTO>> contractOperation)
			throws PreconditionFailedException {

		// check source op
		if (!contractOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
			// not good
			throw new PreconditionFailedException("Failed to create Contract!!!");
		}

		// The first element is read without a size check, so an empty result throws
		// IndexOutOfBoundsException, and any later contracts are not used.
		List<ContractDTO> result = contractOperation.getResult();
		Log.e("-->@@ ", "Contract Id = " + result.get(0).getId().toString());
		Log.e("-->@@", " Before pararm Pass" + contractVersionOperation.getUriParams());
		// The id is added as a string URI parameter; the log lines before and after show the
		// parameter map changing.
		contractVersionOperation.addUriParam("contractId", result.get(0).getId().toString());
		Log.e("-->@@", " After pararm Pass" + contractVersionOperation.getUriParams());
		

	}
}
