/*
 * Prepares a contract version update from a completed contract fetch. The fetch must return HTTP
 * 200 and a non-null result. Its first contract supplies the "contractId" URI parameter and the id
 * of its first version. The customer party's handlers are then matched by notes against the first
 * sign-off's handler, which is swapped for the matching party handler object.
 */
package com.quavedex.contract.integrators;

import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateContractVerIntegrator extends
		Integrator<List<ContractVersionDTO>, List<CustomContractDTO>> {

	public UpdateContractVerIntegrator() {

	}

	@Override
	public void integrate(
			Operation<List<ContractVersionDTO>> contractVersionOperation,
			Operation<List<CustomContractDTO>> customContractDTOOperation)
			throws PreconditionFailedException {

		// check source op
		if (!customContractDTOOperation.getStatus().equals(HttpURLConnection.HTTP_OK)
				|| customContractDTOOperation.getResult() == null) {
			// not good
			throw new PreconditionFailedException(
					"Failed to create Contract!!!");
		}

		List<CustomContractDTO> result = customContractDTOOperation.getResult();
		// Only the first contract is used; an empty result list throws here.
		CustomContractDTO customContractDTO = result.get(0);

		contractVersionOperation.addUriParam("contractId",
				customContractDTO.getId().toString());

		// Set the contract version Id from integrator
		List<ContractVersionDTO> contractVersionDTOList = contractVersionOperation
				.getMessage();

		// The outgoing version takes the id of the contract's first version, so both lists must be
		// non-empty.
		contractVersionDTOList.get(0).setId(
				customContractDTO.getContractVersionList().get(0).getId());

		// based on Party Name - Customer - Set the contract handler Id
		for (ContractPartyDTO contractPartyDTO : customContractDTO
				.getContractPartyList()) {
			// Only parties whose actor type data code is the customer code are searched for
			// handlers.
			if (contractPartyDTO.getParty().getActorType().getDataCode()
					.equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {

				for (ContractHandlerDTO contractHandlerDTO : contractPartyDTO
						.getContractHandlerList()) {

					// Handlers are matched by their notes; with several matches, the last one in
					// the handler list ends up on the sign-off.
					if (contractVersionDTOList.get(0)
							.getContractVersionSignOffList().get(0)
							.getContractHandler().getHandler().getNotes()
							.equals(contractHandlerDTO.getHandler().getNotes())) {
						// The whole handler DTO from the party replaces the sign-off's handler,
						// not just its notes.
						contractVersionDTOList.get(0)
								.getContractVersionSignOffList().get(0)
								.setContractHandler(contractHandlerDTO);
					}
				}
			}
		}

		contractVersionOperation.setMessage(contractVersionDTOList);

		Log.e("-->@@", " After pararm Pass" + contractVersionOperation.getUriParams());

		

	}
}
