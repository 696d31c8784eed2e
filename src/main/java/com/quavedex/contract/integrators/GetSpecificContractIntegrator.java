/*
 * Narrows a contract list request to the contract chosen locally. After checking that the other
 * operation returned 200, without reading its result, it reads "recordId" from the "preferName"
 * shared preferences. It maps that value to a contract id through ContractDBOperations and adds
 * "id=<contractId>" as the criteria.
 */
package com.quavedex.contract.integrators;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ContextClass;

import java.net.HttpURLConnection;
import java.util.List;

public class GetSpecificContractIntegrator extends Integrator<List<CustomContractDTO>,List<CustomContractDTO>>
{
    @Override
    public void integrate(Operation<List<CustomContractDTO>> operation, Operation<List<CustomContractDTO>> getSpecificContractDTOOperation) throws PreconditionFailedException {

        if (getSpecificContractDTOOperation.getStatus() != HttpURLConnection.HTTP_OK) {
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }

        ContextClass contextClass=new ContextClass();
        Context applicationcontext=contextClass.getAppContext();
        SharedPreferences preference = applicationcontext.getSharedPreferences("preferName",Context.MODE_PRIVATE);

        // A missing preference gives recordId 0, which is still passed to the lookup.
        int recordid = preference.getInt("recordId",0);

        int ContractId = ContractDBOperations.getContractIdByRecordId(recordid);

        // For a contract id of 12, the criteria is "id=12".
        operation.addUriParam("criteria","id=" + ContractId);

    }
}
