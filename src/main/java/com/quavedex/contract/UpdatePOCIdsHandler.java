/*
 * Handles a 400 or 404 reply to a contract upload by rebuilding the customer party's handlers from
 * the contact persons stored for that customer, then asking for a resend. The customer Identifier
 * arrives as the operation's meta JSON. Its Customer row supplies the CustomerID, which becomes
 * the customer party's actorId, and the POC list, where each entry becomes a person-type
 * facilitator handler. While the first contact lacks a server id it returns LATER until
 * RETRY_COUNT attempts, then NEVER; after patching it returns NOW.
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
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdatePOCIdsHandler implements ResponseHandler<CustomContractDTO> {
    /**
     * One Gson instance per handler, shared by every call; a separate one is built per call only
     * for the log line.
     */
    Gson gson = new Gson();

    @Override
    public TryAgain handleResponse(Operation<CustomContractDTO> operation, OperationExecutionException e) {

        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST || operation.getStatus() == HttpURLConnection.HTTP_NOT_FOUND) {

            Log.e("-->@@", "Response Code=" + operation.getStatus());

            String identifier = operation.getMetaJson();

            Object object = (Object) operation.getMessage();
            Gson gs = new Gson();
            Log.e("-->@@", "object =" + gs.toJson(object.toString()));
            // The message here is a single contract rather than a list, and a message of any other
            // type makes this cast throw.
            CustomContractDTO customContractDTO = (CustomContractDTO) object;
            List<ContractPartyDTO> contractPartyDTOList = customContractDTO.getContractPartyList();
            List<ContractPartyDTO> contractPartyDTOListOthers = new ArrayList<>();
            ContractPartyDTO contractPartyDTOcustomer = new ContractPartyDTO();
            // Splits parties into the customer-type party and all others. If several parties are
            // customer type, only the last is kept and the rest are left out of the rebuilt list.
            for (ContractPartyDTO cp : contractPartyDTOList) {
                if (cp.getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {
                    contractPartyDTOcustomer = cp;
                } else {
                    contractPartyDTOListOthers.add(cp);
                }
            }

            //query to get the new pocList
            String query10 = "Select CustomerID,POC from Customer where Identifier = ?";
            // The identifier is passed as a bound argument. With no matching row, mainList stays
            // null and custId stays 0, which leads to the retry branch below.
            Cursor c10 = DBConfig.sdbInitialSetUp.rawQuery(query10, new String[]{String.valueOf(identifier)});
            List<CustomerContactPersonDTO> mainList = null;
            Integer custId = 0;
            if (c10 != null && c10.moveToFirst()) {
                String fetchedContactJson = c10.getString(c10.getColumnIndex("POC"));
                mainList = gson.fromJson(fetchedContactJson, new TypeToken<List<CustomerContactPersonDTO>>() {
                }.getType());
                custId = c10.getInt(c10.getColumnIndex("CustomerID"));
            }

            // The server ids for contact persons are checked through the first entry only, with up
            // to 25 attempts. A null or empty POC list is treated like an entry without a server id.
            if ((mainList == null || mainList.isEmpty() || mainList.get(0).getId() == 0) && AppConstants.RETRY_COUNT > operation.getAttemptCount()) {
                return TryAgain.LATER;
            } else {
                if ((mainList == null || mainList.isEmpty() || mainList.get(0).getId() == 0) && AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
                    return TryAgain.NEVER;
                }
            }


            //customerContractId for customer type ContractParty
            contractPartyDTOcustomer.getParty().setActorId(custId.toString());

            List<ContractHandlerDTO> contractHandlerDTOList = new ArrayList<>();

            // Each contact person becomes a new handler with handler id 0 and actor id 0, so the
            // server assigns new ids. The person's id becomes the actorId and the first name goes
            // into notes. Handlers already on the customer party are replaced, not merged.
            for (CustomerContactPersonDTO c2 : mainList) {
                ContractHandlerDTO ch2 = new ContractHandlerDTO();
                ch2.setId(0);

                ContractActorDTO ca2 = new ContractActorDTO();
                ca2.setId(0);
                ca2.setActorId(c2.getPerson().getId().toString());

                GlobalRefDataDTO g2 = new GlobalRefDataDTO();
                g2.setDataCode("CONTRACT_ACTOR_TYPE.PERSON");
                ca2.setActorType(g2);
                ca2.setNotes(c2.getPerson().getPersonProfile().getFirstName());
                ch2.setHandler(ca2);

                GlobalRefDataDTO handlerRole2 = new GlobalRefDataDTO();
                handlerRole2.setDataCode("CONTRACT_HANDLER_ROLE.FACILITATOR");
                ch2.setHandlerRole(handlerRole2);
                contractHandlerDTOList.add(ch2);
            }

            contractPartyDTOcustomer.setContractHandlerList(contractHandlerDTOList);
            // The customer party is appended after the other parties, so the order changes:
            // parties [C, A, B] with C as the customer come back as [A, B, C].
            contractPartyDTOListOthers.add(contractPartyDTOcustomer);
            customContractDTO.setContractPartyList(contractPartyDTOListOthers);
            operation.setMessage(customContractDTO);

        } else {
            // A 200 without a result is not treated as done and is retried LATER, as is every
            // other status outside 400 and 404.
            if (operation.getStatus() == HttpURLConnection.HTTP_OK && operation.getResult() != null) {
                return TryAgain.NEVER;
            } else {
                if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
                    return TryAgain.LATER;
                } else {
                    return TryAgain.LATER;
                }
            }
        }
        // Reached only after the patched 400/404 path.
        return TryAgain.NOW;
    }
}
