/*
 * Passes the id of the first contract returned by a contract operation to a contract version
 * operation as the "contractId" URI parameter. A non-200 status stops the chain before the version
 * operation runs.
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

public class UpdateConVersionIntegrator1 extends
		Integrator<List<ContractVersionDTO>, List<ContractDTO>> {

	public UpdateConVersionIntegrator1() {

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

		// The result must hold at least one contract; get(0) throws on an empty list, and any
		// contracts after the first are ignored.
		List<ContractDTO> result = contractOperation.getResult();
		Log.e("-->@@ ", "Contract Id = " + result.get(0).getId().toString());
		Log.e("-->@@", " Before pararm Pass" + contractVersionOperation.getUriParams());
		// The parameter is added only after the status check, so the version request is never
		// built from a failed contract call.
		contractVersionOperation.addUriParam("contractId", result.get(0).getId().toString());
		Log.e("-->@@", " After pararm Pass" + contractVersionOperation.getUriParams());
		

	}
}
