/*
 * Completes a work allocation request after its contract list fetch returns 200, and throws
 * PreconditionFailedException otherwise. The allocation's meta JSON carries two comma-separated
 * parts, a local key and a date text. The first contract in the result and the first part go to
 * ContractDBOperations.updateContractID. The allocation body, held as JSON text, is then decoded,
 * given that contract's id, its customer id and the parsed date, and encoded back as the message.
 */
package com.quavedex.contract.integrators;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.contract.ContractDBOperations;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateWorkAllocationIntegrator extends Integrator<Object, List<CustomContractDTO>>{

    ContractDBOperations dbops = new ContractDBOperations();
    @Override
    public void integrate(Operation<Object> workallocation, Operation<List<CustomContractDTO>> contractList) throws PreconditionFailedException {
        if (!contractList.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }
        List<CustomContractDTO> dto = contractList.getResult();
        String meta = workallocation.getMetaJson();
        String split[] = meta.split(",");
        // This call runs before the date is parsed, so the local update stays even if parsing
        // later throws; meta without a comma fails at split[1] after this call.
        dbops.updateContractID(dto.get(0).getId(), split[0]);

        Object stringObj = workallocation.getMessage();
        Gson gson = GsonFactory.getGson();
        CustomWorkAllocationDTO autoDTO
                = gson.fromJson(stringObj.toString(), new TypeToken<CustomWorkAllocationDTO>() {
        }.getType());

        autoDTO.setContractId(dto.get(0).getId());
        autoDTO.setCustomerId(dto.get(0).getCustomer().getId());
        String creatByDateTime = split[1];
        // The default date text form is parsed first; other forms use the legacy lenient Date(String) parser.
        Date createdDate;
        try {
            createdDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(creatByDateTime);
        } catch (ParseException e) {
            // If this form also fails, Date(String) throws IllegalArgumentException out of
            // integrate.
            createdDate = new Date(creatByDateTime);
        }
        autoDTO.setdNAppCreatedDatetime(createdDate);
        workallocation.setMessage(gson.toJson(autoDTO));

    }


}
