/*
 * Chooses how a contract version operation is retried, based on its HTTP status. On 400 it loads
 * the contact persons stored as JSON in the Customer row whose Identifier equals the operation's
 * meta JSON. If the first contact has a nonzero id, the first sign-off's handler is replaced by a
 * person actor for the contact whose first name matches, and the operation is retried at once. A
 * 200 with a result is not retried, a 400 without a usable contact after RETRY_COUNT attempts
 * stops, and every other case is retried later.
 */
package com.quavedex.contract;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.ContractActorDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateSignedByIDsHandler implements ResponseHandler<List<ContractVersionDTO>> {


    /**
     * One instance decodes the POC column on every call; it keeps no per-call state.
     */
    Gson gson=new Gson();
    @Override
    public TryAgain handleResponse(Operation<List<ContractVersionDTO>> operation, OperationExecutionException e) {

        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.d("Status", operation.getStatus().toString());
            String attReq = "Select CustomerID,POC from Customer where Identifier = ?";
            // The meta JSON is bound as the customer Identifier, and only the first matching row
            // is read.
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(attReq, new String[]{String.valueOf(operation.getMetaJson())});
            List<CustomerContactPersonDTO> pocDTOList = null;
            if (cursor != null && cursor.moveToFirst()) {

                pocDTOList = gson.fromJson(cursor.getString(cursor.getColumnIndex("POC")), new TypeToken<List<CustomerContactPersonDTO>>() {
                }.getType());
            }

            // The list is usable only when it is non-empty and its first entry has a nonzero id.
            // Traced: usable returns NOW; unusable with attempts below RETRY_COUNT skips this
            // block and returns LATER at the end; unusable at or past RETRY_COUNT fails the inner
            // test and returns NEVER.
            if ((pocDTOList != null && !pocDTOList.isEmpty() && pocDTOList.get(0).getId() != 0) || operation.getAttemptCount() >= AppConstants.RETRY_COUNT) {

                if ((pocDTOList != null && !pocDTOList.isEmpty() && pocDTOList.get(0).getId() != 0) || operation.getAttemptCount() < AppConstants.RETRY_COUNT ) {
                    ContractVersionDTO contractversiondto=operation.getMessage().get(0);

                    for(CustomerContactPersonDTO pocDto:pocDTOList){
                        Log.e("-->@@InUpdateSGNDIngtr",pocDto.getPerson().getPersonProfile().getFirstName()+"--"+contractversiondto.getContractVersionSignOffList().get(0).getContractHandler().getHandler().getNotes());

                        // A contact matches when its first name equals the notes on the first
                        // sign-off's handler; when several match, each overwrites the handler and
                        // the last match stays.
                        if(pocDto.getPerson().getPersonProfile().getFirstName().equals(contractversiondto.getContractVersionSignOffList().get(0).getContractHandler().getHandler().getNotes())){
                        ContractHandlerDTO handlerdto=contractversiondto.getContractVersionSignOffList().get(0).getContractHandler();
                        // The replacement actor has id 0, the contact's person id as its actor id,
                        // the person actor type code and the first name as its notes.
                        ContractActorDTO contractactordto=new ContractActorDTO();
                        contractactordto.setId(0);
                        contractactordto.setActorId(pocDto.getPerson().getId().toString());
                            Log.e("--->@@ActorId",contractactordto.getActorId());
                        GlobalRefDataDTO globalref=new GlobalRefDataDTO();
                        globalref.setDataCode("CONTRACT_ACTOR_TYPE.PERSON");
                        contractactordto.setActorType(globalref);
                        contractactordto.setNotes(pocDto.getPerson().getPersonProfile().getFirstName());

                        handlerdto.setHandler(contractactordto);
                        contractversiondto.getContractVersionSignOffList().get(0).setContractHandler(handlerdto);
                        operation.setMessage(contractversiondto);
                    }
                }
                    return TryAgain.NOW;
                } else {
                    return TryAgain.NEVER;
            }
        }
    }
        else if (operation.getStatus() == HttpURLConnection.HTTP_OK && operation.getResult() != null) {
            return TryAgain.NEVER;
        }
        else if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
            return TryAgain.LATER;
        }
        return TryAgain.LATER;
    }
}
