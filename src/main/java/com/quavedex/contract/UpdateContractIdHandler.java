/*
 * Handles the server reply to a contract upload that came back as 400 or status 0. It patches the
 * queued message with ids the local database now holds, then asks for a resend. The local contract
 * and version record ids come from the operation's meta JSON and are swapped for the server
 * contractId and contractVersionId. The stored parties are reloaded, and handlers still at actorId
 * "0" are linked to customer contact persons by first name. The buyer handler's id is copied onto
 * the sign-off. Missing ids give LATER until RETRY_COUNT attempts, then NEVER.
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
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; each call builds its own Gson and cursors, so one instance can serve any number
 * of operations.
 */
public class UpdateContractIdHandler implements ResponseHandler<List<CustomContractDTO>> {

    /**
     * Returns NOW only after the message has been fully patched, so the operation is sent again at
     * once with the new ids; every early exit returns LATER or NEVER instead.
     */
    @Override
    public TryAgain handleResponse(Operation<List<CustomContractDTO>> operation, OperationExecutionException e) {

        // Status 0 takes the same patch-and-resend path as 400; 200 and every other status go to
        // the else branch at the bottom.
        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST || operation.getStatus() == 0) {

            Log.e("-->@@", "************************** Response Code=" + operation.getStatus());

            try {
                String metaJson = operation.getMetaJson();
                // metaJson must hold "contractRecordId,contractVersionRecordId", e.g. "12,7". A
                // missing part or a non-number throws and ends in the catch below.
                String splitProcess[] = metaJson.split(",");

                int contractRecordId = Integer.parseInt(splitProcess[0]);
                int contractVersionRecordId = Integer.parseInt(splitProcess[1]);

                // The message is the list that was sent; only its first element is patched, and
                // any later entries are passed on untouched.
                Object object = (Object) operation.getMessage();

                int custContractId = 0;
                int custContractVersionId = 0;
                List<ContractPartyDTO> contractPartyList;
                // A message that is not an ArrayList cannot be patched, and the operation is
                // dropped with NEVER in the matching else.
                if (object instanceof ArrayList<?>) {
                    List<CustomContractDTO> customContractDTOList = (ArrayList<CustomContractDTO>) object;
                    Gson gson = new Gson();

                    //fetch newly added contract id
                    String query10 = "Select contractId from Contract where recordId =" + contractRecordId;
                    // contractId stays 0 until the server id for this local recordId has been
                    // stored. A cursor with no rows makes getInt throw, which also ends in the catch.
                    Cursor c10 = DBConfig.sdbInitialSetUp.rawQuery(query10, null);
                    if (c10 != null) {
                        try {
                            c10.moveToFirst();
                            // The local recordId variable is reused to hold the server id, so from
                            // here on it no longer holds the value parsed from metaJson.
                            contractRecordId = c10.getInt(c10.getColumnIndex("contractId"));
                            custContractId = contractRecordId;
                        } finally {
                            c10.close();
                        }
                    }

                    // With no server id yet, the handler waits while attempts remain. If
                    // attemptCount is below RETRY_COUNT this returns LATER; once attemptCount
                    // equals or exceeds it, the second test returns NEVER. A non-zero id passes
                    // both tests.
                    if (custContractId == 0 && AppConstants.RETRY_COUNT > operation.getAttemptCount()) {
                        return TryAgain.LATER;
                    } else {
                        if (custContractId == 0 && AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
                            return TryAgain.NEVER;
                        }
                    }
                    customContractDTOList.get(0).setId(custContractId);

                    //fetch newly added contract version id
                    String query11 = "Select contractVersionSignOffList,contractVersionId from ContractVersion where recordId = '" + contractVersionRecordId + "'";
                    // The version id is read here, but its zero check waits until after the
                    // parties have been reloaded and patched.
                    Cursor c11 = DBConfig.sdbInitialSetUp.rawQuery(query11, null);
                    if (c11 != null) {
                        try {
                            c11.moveToFirst();
                            contractVersionRecordId = c11.getInt(c11.getColumnIndex("contractVersionId"));
                            custContractVersionId = contractVersionRecordId;
                        } finally {
                            c11.close();
                        }
                    }

                    //query to get the contractParty list
                    String query12 = "Select contractParty from Contract where contractId =" + custContractId;
                    Cursor c12 = DBConfig.sdbInitialSetUp.rawQuery(query12, null);
                    contractPartyList = new ArrayList<>();
                    if (c12 != null) {
                        try {
                            c12.moveToFirst();
                            String ContractParty = c12.getString(c12.getColumnIndex("contractParty"));
                            contractPartyList = gson.fromJson(ContractParty, CoordinatorConstantTypes.contractPartyType);
                        } finally {
                            c12.close();
                        }
                    }

                    //for new IDs of contract Party actor type and Contact Person contract handler
                    List<String> contractActorIdList = new ArrayList<>();
                    for (ContractPartyDTO contractPartyDTO : contractPartyList) {
                        if (!contractPartyDTO.getParty().getActorId().equalsIgnoreCase("0")) {
                            contractActorIdList.add(contractPartyDTO.getParty().getActorId());
                        }
                    }
                    for (ContractPartyDTO contractPartyDTO : contractPartyList) {
                        if (contractPartyDTO.getContractHandlerList() != null && contractPartyDTO.getContractHandlerList().size() != 0) {
                            for (ContractHandlerDTO ch : contractPartyDTO.getContractHandlerList()) {
                                // A handler with actorId "0" is not yet linked to a person; its
                                // notes are compared with contact first names to find one.
                                if (ch.getHandler().getActorId().equalsIgnoreCase("0")) {
                                    // This assumes the party's actorId is a numeric customer id. A
                                    // non-number throws NumberFormatException, which is caught
                                    // below.
                                    Integer customerId = Integer.valueOf(contractPartyDTO.getParty().getActorId());
                                    String query13 = "Select POC from Customer where CustomerID = " + customerId;
                                    Cursor c13 = DBConfig.sdbInitialSetUp.rawQuery(query13, null);
                                    List<CustomerContactPersonDTO> contactPersonList = new ArrayList<CustomerContactPersonDTO>();
                                    try {
                                        // If the customer query returns several rows, the last
                                        // non-null POC value wins; with no rows the list stays
                                        // empty and the handler keeps actorId "0".
                                        while (c13.moveToNext()) {
                                            if (c13.getString(0) != null) {
                                                String pointOfContact = c13.getString(0);
                                                contactPersonList = gson.fromJson(pointOfContact, CoordinatorConstantTypes.customerPointOfContact);
                                            }
                                        }
                                    } finally {
                                        c13.close();
                                    }
                                    if (contactPersonList != null && contactPersonList.size() > 0) {
                                        for (CustomerContactPersonDTO customerContactPersonDTO : contactPersonList) {
                                            // Matching is by trimmed, case-insensitive first name
                                            // against the handler notes, e.g. notes " Ana" matches
                                            // firstName "ana ". If several unused contacts match,
                                            // each match overwrites the actorId. The handler ends
                                            // with the last one, while every matched id is marked
                                            // as taken.
                                            if (customerContactPersonDTO.getPerson().getPersonProfile().getFirstName().trim().equalsIgnoreCase(ch.getHandler().getNotes().trim()) && !contractActorIdList.contains(String.valueOf(customerContactPersonDTO.getPerson().getPersonProfile().getId()))) {
                                                ch.getHandler().setActorId(String.valueOf(customerContactPersonDTO.getPerson().getPersonProfile().getId()));
                                                contractActorIdList.add(String.valueOf(customerContactPersonDTO.getPerson().getPersonProfile().getId()));
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }

                    //ID is not generated return LATER for custom contract version dto otherwise proceed.
                    if (custContractVersionId == 0 && AppConstants.RETRY_COUNT > operation.getAttemptCount()) {
                        return TryAgain.LATER;
                    } else {
                        if (custContractVersionId == 0 && AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
                            return TryAgain.NEVER;
                        }
                    }
                    // Only the first version in the contract's version list receives the server
                    // version id.
                    List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTOList.get(0).getContractVersionList();
                    customContractVersionDTOList.get(0).setId(custContractVersionId);


                    // Finds a buyer-party handler whose actorId equals the actorId of a sign-off's
                    // handler, and copies that handler's id onto the first sign-off.
                    if (customContractVersionDTOList.get(0).getContractVersionSignOffList() != null) {
                        List<ContractVersionSignOffDTO> lst = customContractVersionDTOList.get(0).getContractVersionSignOffList();
                        int contractHandlerId = 0;
                        for (ContractPartyDTO c : contractPartyList) {
                            if (c.getPartyRole().getDataCode().equals("CONTRACT_PARTY_ROLE.BUYER")) {
                                for (ContractHandlerDTO ch : c.getContractHandlerList()) {
                                    for (ContractVersionSignOffDTO cv : lst) {
                                        // compareTo gives 0 exactly when the two actorId strings
                                        // are equal, and each matching pair overwrites
                                        // contractHandlerId, so the last match in loop order wins.
                                        // Example: buyer handlers (id 3, actor "41") and (id 4,
                                        // actor "57") checked against a sign-off with actor "57"
                                        // give 4. With no match the value stays 0.
                                        int content_id = ch.getHandler().getActorId().toString().compareTo(cv.getContractHandler().getHandler().getActorId().toString());
                                        if (content_id == 0) {
                                            contractHandlerId = ch.getId();
                                        }
                                    }
                                }
                            }
                        }
                        // Only the first sign-off entry receives the id; an empty sign-off list
                        // throws here and ends in the catch.
                        lst.get(0).getContractHandler().setId(contractHandlerId);
                        customContractVersionDTOList.get(0).setContractVersionSignOffList(lst);
                    }
                    customContractDTOList.get(0).setContractVersionList(customContractVersionDTOList);
                    customContractDTOList.get(0).setContractPartyList(contractPartyList);
                    // The patched list stored back on the operation is what the NOW at the end
                    // resends.
                    operation.setMessage(customContractDTOList);

                } else {
                    return TryAgain.NEVER;
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                // Any failure while patching, including parse or cursor errors, is retried later
                // until the attempt count reaches RETRY_COUNT, then dropped with NEVER.
                if (AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
                    return TryAgain.NEVER;
                }
                return TryAgain.LATER;
            }

        } else {
            // Outside 400 and 0, a 200 finishes the operation; 503, 404 and all other codes are
            // retried LATER with no attempt limit.
            if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
                return TryAgain.NEVER;
            } else {
                if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
                    return TryAgain.LATER;
                } else {
                    return TryAgain.LATER;
                }
            }
        }

        // Reached only from the 400/0 path after every patch step has succeeded.
        return TryAgain.NOW;
    }
}
