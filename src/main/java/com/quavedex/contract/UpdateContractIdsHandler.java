/*
 * Handles a 400 reply to a contract-terms update by replacing the queued term list with the terms
 * stored on the matching ContractVersion row. This way the resend carries ids the database has
 * received since. The version id comes from the operation's contractVersionId URI parameter. While
 * the first stored term still has id 0 the operation waits with LATER, with no attempt limit;
 * otherwise the message is swapped and NOW asks for an immediate resend. A 200 ends with NEVER,
 * and any other status gives LATER.
 */
package com.quavedex.contract;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateContractIdsHandler implements ResponseHandler<List<ContractTermDTO>> {

    /**
     * One Gson instance per handler, shared by every call made on it.
     */
    Gson gson = new Gson();
    @Override
    public TryAgain handleResponse(Operation<List<ContractTermDTO>> operation, OperationExecutionException e) {

        Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
            Map<String, String> params = operation.getUriParams();
            Log.e("-->@@", "*************Check contractId and contractVersionId" + operation.getUriParams());
            // No catch surrounds this parse or the query below. A missing or non-numeric
            // parameter, or a cursor with no rows, throws out of handleResponse instead of
            // returning a TryAgain.
            int contractVersionId = Integer.parseInt(params.get("contractVersionId"));

            Object object = (Object) operation.getMessage();

            Log.e("-->@@", "object =" + object.toString());
            List<ContractTermDTO> contractTermDTOList = null;
            if (object instanceof ArrayList<?>) {
                Log.e("-->@@", "Test 2...........");
                contractTermDTOList = (ArrayList<ContractTermDTO>) object;
                Log.e("-->@@", "Test 1........... contractTermDTOList" + contractTermDTOList.get(0).toString());
                String query10 = "Select contractTerms from ContractVersion where contractVersionId = '" + contractVersionId + "'";
                Log.e("-->@@", "Test 3........... Query =" + query10);
                Cursor c10 = DBConfig.sdbInitialSetUp.rawQuery(query10, null);
                Log.e("-->@@", "Test 4...........");
                if (c10 != null) {
                    Log.e("-->@@", "Test 5...........");
                    c10.moveToFirst();
                    String contractTermsJson = c10.getString(c10.getColumnIndex("contractTerms"));
                    // The stored terms replace the list taken from the message, so the id check
                    // below and the resend both use database values. When the cursor is null, the
                    // original message list is kept.
                    contractTermDTOList = gson.fromJson(contractTermsJson, CoordinatorConstantTypes.contractTermType);
                    Log.e("-->@@", "contractTerms =" + contractTermDTOList.get(0).getId());
                }

                // Only the first term's id is tested: stored ids [0, 9] give LATER, while [5, 0]
                // go ahead.
                if (contractTermDTOList.get(0).getId() == 0) {
                    Log.e("-->@@", "********************************* Try Again..... customerId =" + contractTermDTOList.get(0).getId());
                    return TryAgain.LATER;
                } else {
                    Log.i("-->@@", "************************************* Try Again..... customerId =" + contractTermDTOList.get(0).getId());
                    Log.i("-->@@CustomerId", "" + contractTermDTOList.get(0).getId());
                    Map<String, String> uriParams = operation.getUriParams();
                    operation.setMessage(contractTermDTOList);
                }

            } else {
                Log.e("-->@@", "********************************* Problem in ArrAYlIST cASTING...... ");
                return TryAgain.LATER;
            }
        } else {
            Log.e("-->@@", "************************** Response Code=" + operation.getStatus());
            if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
                Log.e("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ Successfully Updatedss");
                return TryAgain.NEVER;
            } else {
                Log.e("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ fail to update ....Try Again");
                return TryAgain.LATER;
            }
        }
        // Reached only after a 400 whose stored terms had a non-zero first id.
        return TryAgain.NOW;
    }
}
