/*
 * Prepares a contract-version update from the contract that the previous step created. After
 * checking for HTTP 200 and a non-null result, it adds the contract id as a URI parameter. It
 * gives the first version in the outgoing message the id of the created contract's first version.
 * It then swaps that version's first sign-off handler for the matching customer handler of the
 * created contract.
 */
package com.quavedex.contract;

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

public class UpdateConVersionIntegrator extends Integrator<List<ContractVersionDTO>,CustomContractDTO > {
    @Override
    public void integrate(Operation<List<ContractVersionDTO>> operation, Operation<CustomContractDTO> getCreateOperation) throws PreconditionFailedException {
        if(getCreateOperation.getStatus().equals(HttpURLConnection.HTTP_OK)==false||(getCreateOperation.getResult()==null)) {
            throw new PreconditionFailedException("Failed to create Contract!!!");
        } else {
            CustomContractDTO conDTO = getCreateOperation.getResult();
            operation.addUriParam("contractId",conDTO.getId().toString());
            // The message is cast without checks and must hold at least one version with at least
            // one sign-off.
            List<ContractVersionDTO> conVerDTOList= (List) operation.getMessage();
            conVerDTOList.get(0).setId(conDTO.getContractVersionList().get(0).getId());
            List<ContractPartyDTO> cpDTOList = conDTO.getContractPartyList();
            for(ContractPartyDTO cpDTO : cpDTOList) {
                if(cpDTO.getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {
                    List<ContractHandlerDTO> chDTOList = cpDTO.getContractHandlerList();
                    // Handlers are matched by equal handler notes. The loop does not break, so the
                    // last match across all customer parties wins; with no match the original
                    // handler stays.
                    for(ContractHandlerDTO chDTO : chDTOList) {
                        if(conVerDTOList.get(0).getContractVersionSignOffList().get(0).getContractHandler().getHandler().getNotes().equals(chDTO.getHandler().getNotes()))
                        {
                            conVerDTOList.get(0).getContractVersionSignOffList().get(0).setContractHandler(chDTO);
                        }
                    }
                }
            }
            // The updated list is stored back as the message that the operation will send.
            operation.setMessage(conVerDTOList);
            Log.e("-->@@"," After pararm Pass" + operation.getUriParams());
        }
    }
}
