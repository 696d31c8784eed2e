/*
 * Runs between a contract version operation (source) and a contract party operation (target). When
 * the target returned 200 and the version stage is signed, it finds the party handler whose
 * handler notes equal those of the version's first sign-off handler. It then puts that returned
 * handler into the sign-off. Any other target status throws PreconditionFailedException.
 */
package com.quavedex.contract;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;

import java.net.HttpURLConnection;

public class ConVersionContractPartyIntegrator extends Integrator<ContractVersionDTO, ContractPartyDTO> {

    @Override
    public void integrate(Operation<ContractVersionDTO> source, Operation<ContractPartyDTO> target) throws PreconditionFailedException {

        Gson gson = new Gson();

        if (target.getStatus().equals(HttpURLConnection.HTTP_OK))
        {
            ContractVersionDTO contractVersionDTO = source.getMessage();

            if (contractVersionDTO.getStage().getDataCode().equals("CONTRACT_VERSION_STAGE.SIGNED")) {

                for (ContractHandlerDTO handler : target.getResult().getContractHandlerList()) {

                    // Matching is by notes only. CreateContractAsyncTask fills notes with the
                    // contact's first name, so when two handlers share a name, the last one in the
                    // loop wins. The sign-off list must hold at least one entry.
                    if (contractVersionDTO.getContractVersionSignOffList().get(0).getContractHandler().getHandler().getNotes().equals(handler.getHandler().getNotes())) {

                        contractVersionDTO.getContractVersionSignOffList().get(0).setContractHandler(handler);

                        System.out.println("##################### Version DTO" + gson.toJson(contractVersionDTO));

                    }
                }
            }

        } else {

            throw new PreconditionFailedException("Failed to create Contract!!!");

        }

    }
}
