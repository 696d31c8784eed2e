/*
 * Appends a contract id to the "notificationFileNo" parameter of a notification message after a
 * contract update operation has completed. It first checks that the update returned HTTP 200. It
 * then takes the id from the update's result list and rewrites the notification operation's
 * message in place, so the notification sent next carries the suffixed file number.
 */
package com.quavedex.contract.integrators;

import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.NotificationDTO;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class NotificationIntegratorUpdate extends Integrator<NotificationDTO, List<CustomContractDTO>> {

    @Override
    public void integrate(
            Operation<NotificationDTO> notificationDTOOperation,
            Operation<List<CustomContractDTO>> customContractDTOOperation)
            throws PreconditionFailedException {

        // check source op
        if (!customContractDTOOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            // not good
            throw new PreconditionFailedException("Failed to update Contract!!!");
        }

        Log.i("############", "Notification Update Integrator successfully called !!!");

        List<CustomContractDTO> contractDTOResult = customContractDTOOperation.getResult();

        // The value stays 0 if the result list is empty, so the file number would then end in "0".
        Integer contractId = 0;

        // The loop overwrites contractId each time, so only the last contract's id survives; for
        // ids 5 then 9 the suffix is "9".
        for(CustomContractDTO contractDTO : contractDTOResult) {
            contractId = contractDTO.getId();
        }

        Object message = notificationDTOOperation.getMessage();
        // A message of any other type is left untouched and no error is raised.
        if (message instanceof NotificationDTO) {
            NotificationDTO requestMessage = (NotificationDTO) message;

            // The "notificationFileNo" key must already be present, since its value is
            // concatenated directly; "N" with contract 17 becomes "N17".
            Map<String, String> params = requestMessage.getParams();

            // Getting notification file name and appending the contractID to it.
            params.put("notificationFileNo", params.get("notificationFileNo").concat(String.valueOf(contractId)));

            // Setting custom params back to the notification DTO message.
            requestMessage.setParams(params);

            // Printing Notification message before setting to target op
            Log.i("######-->", "Final Notification JSON after integrator.." + new Gson().toJson(requestMessage));

            // setting modified notification op to target op
            notificationDTOOperation.setMessage(requestMessage);
        }
    }
}
