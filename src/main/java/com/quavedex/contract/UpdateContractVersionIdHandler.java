/*
 * Handles a 400 reply to a contract-version upload by filling in the server contractVersionId and
 * the buyer sign-off handler id, then asking for a resend. The contract id comes from the
 * contractId URI parameter, and the local version recordId is the whole meta JSON string. It reads
 * contractVersionId from ContractVersion by recordId and the parties from Contract by contractId.
 * While the version id is 0 it waits with LATER, with no attempt limit; otherwise it patches the
 * first version in the message and returns NOW. A 200 returns NEVER, and any other status returns
 * LATER.
 */
package com.quavedex.contract;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateContractVersionIdHandler implements ResponseHandler<List<ContractVersionDTO>> {

    /**
     * One Gson instance per handler, shared by every call made on it.
     */
    Gson gson = new Gson();
    @Override
    public TryAgain handleResponse(Operation<List<ContractVersionDTO>> operation, OperationExecutionException e) {
        int contractVersionRecordId;
        Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
            Map<String, String> params = operation.getUriParams();
            Log.e("-->@@", "Check ContractId =" + operation.getUriParams());
            // metaJson here must be a single integer such as "7". Parse failures in either value
            // are not caught and propagate out of handleResponse.
            int contractId = Integer.parseInt(params.get("contractId"));
            String metaJson = operation.getMetaJson();
            System.out.println("-->@@    ContractVersionRecordId " + metaJson);
            contractVersionRecordId = Integer.parseInt(metaJson);
            System.out.println("-->@@    ContractVersionRecordId " + contractVersionRecordId);
            Object object = (Object) operation.getMessage();
            int id = 0;

            Log.e("-->@@", "object =" + object.toString());
            List<ContractVersionDTO> contractVersionDTOList = null;
            if (object instanceof ArrayList<?>) {
                Log.e("-->@@", "Test 2...........");
                // The cast is unchecked; elements are used as ContractVersionDTO, and only the
                // first one is patched.
                contractVersionDTOList = (ArrayList<ContractVersionDTO>) object;
                Log.e("-->@@", "Test 1........... ContractVersionDTO" + contractVersionDTOList.get(0).toString());
                String query10 = "Select contractVersionSignOffList,contractVersionId from ContractVersion where recordId = '" + contractVersionRecordId + "'";
                Log.e("-->@@", "Test 3........... Query =" + query10);
                Cursor c10 = DBConfig.sdbInitialSetUp.rawQuery(query10, null);
                Log.e("-->@@", "Test 4...........");
                if (c10 != null) {
                    Log.e("-->@@", "Test 5...........");
                    c10.moveToFirst();
                    // id stays 0 when the cursor is null; a cursor with no rows makes getInt throw
                    // instead.
                    id = c10.getInt(c10.getColumnIndex("contractVersionId"));
                    Log.e("-->@@", "id =" + id);
                }


                //query to get the contractParty list
                String query11 = "Select contractParty from Contract where contractId =" + contractId;
                Cursor c11 = DBConfig.sdbInitialSetUp.rawQuery(query11, null);
                Log.e("-->@@", "Test 4...........");
                List<ContractPartyDTO> contractPartyDTOList = new ArrayList<>();
                if (c11 != null) {
                    Log.e("-->@@", "Test 5...........");
                    c11.moveToFirst();
                    String ContractParty = c11.getString(c11.getColumnIndex("contractParty"));
                    // The parsed party list is used only to find the buyer's handler id and is not
                    // written back into the message.
                    contractPartyDTOList = gson.fromJson(ContractParty, CoordinatorConstantTypes.contractPartyType);
                    Log.e("-->@@", "contractPartyDTOList =" + contractPartyDTOList.get(1).getId());
                }
                // The party lookup above runs before this check, so it repeats on every LATER
                // retry until the version id appears.
                if (id == 0) {
                    Log.e("-->@@", "********************************* Try Again..... ContractVersionId =" + id);
                    return TryAgain.LATER;
                } else {
                    Log.i("-->@@", "************************************* Try Again..... ContractVersionId =" + id);
                    Log.i("-->@@ContractVersionId", "" + id);
                    contractVersionDTOList.get(0).setId(id);
                    Log.e("handler", "Before Handler");
                    // The sign-off list is taken from the outgoing message, not from the database.
                    List<ContractVersionSignOffDTO> cVSignOffList = contractVersionDTOList.get(0).getContractVersionSignOffList();
                    Log.e("-->@@", "cVSignOffList***************" + contractVersionDTOList.get(0).getContractVersionSignOffList());
                    int contractHandlerId = 0;
                    for (ContractPartyDTO c : contractPartyDTOList) {
                        if (c.getPartyRole().getDataCode().equals("CONTRACT_PARTY_ROLE.BUYER")) {
                            for (ContractHandlerDTO ch : c.getContractHandlerList()) {
                                for (ContractVersionSignOffDTO cv : cVSignOffList) {
                                    // Each buyer handler whose actorId string equals a sign-off
                                    // handler's actorId overwrites contractHandlerId, so the last
                                    // match in loop order wins. Example: handlers (id 3, actor
                                    // "41") and (id 4, actor "57") against a sign-off with actor
                                    // "57" give 4; with no match the value stays 0.
                                    int content_id = ch.getHandler().getActorId().toString().compareTo(cv.getContractHandler().getHandler().getActorId().toString());
                                    if (content_id == 0) {
                                        contractHandlerId = ch.getId();
                                    }
                                }
                            }
                        }
                    }
                    // Only the first sign-off gets the id; an empty sign-off list throws here.
                    cVSignOffList.get(0).getContractHandler().setId(contractHandlerId);

                    Log.e("-->@@", "cVSignOffList***************" + cVSignOffList.get(0).getContractHandler().getHandler().getId());
                    Log.e("-->@@", "cVSignOffList***************" + cVSignOffList.get(0).getContractHandler().getHandler().getId());
                    contractVersionDTOList.get(0).setContractVersionSignOffList(cVSignOffList);

                    Log.e("-->@@", "cVSignOffList***************" + contractVersionDTOList.get(0).toString());

                    // The patched list stored on the operation is what the NOW at the end resends.
                    operation.setMessage(contractVersionDTOList);
                    Log.i("-->@@ ContractVersionId", "" + id);
                }

            } else {
                Log.e("-->@@", "********************************* Problem in ArrAYlIST cASTING...... ");
                return TryAgain.LATER;
            }
        } else {
            Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
            // Outside 400, any 200 counts as done and every other status is retried.
            if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
                Log.e("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ Successfully Updatedss");
                return TryAgain.NEVER;
            } else {
                Log.e("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ fail to update ....Try Again");
                return TryAgain.LATER;
            }
        }
        // Reached only after a successful patch on the 400 path.
        return TryAgain.NOW;
    }
}
