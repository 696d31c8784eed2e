package com.quavedex.contract.integrators;

import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.NotificationDTO;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Copies the created contract's id onto the end of the "notificationFileNo" param of the pending
 * notification message, so the file number can carry the contract.
 */
public class NotificationIntegrator extends Integrator<NotificationDTO, CustomContractDTO> {

    @Override
    public void integrate(
            Operation<NotificationDTO> notificationDTOOperation,
            Operation<CustomContractDTO> customContractDTOOperation)
            throws PreconditionFailedException {

        // check source op
        if (!customContractDTOOperation.getStatus().equals(HttpURLConnection.HTTP_OK)) {
            // not good
            throw new PreconditionFailedException("Failed to create Contract!!!");
        }

        Log.i("############", "Notification Integrator successfully called !!!");

        CustomContractDTO contractDTOResult = customContractDTOOperation.getResult();

        // Stays 0 only until the next line; a null id from the result would unbox into this
        // Integer without error here.
        Integer contractId = 0;

        contractId = contractDTOResult.getId();

        Object message = notificationDTOOperation.getMessage();
        // Only a NotificationDTO message is rewritten; any other message type leaves the operation
        // unchanged.
        if (message instanceof NotificationDTO) {
            NotificationDTO requestMessage = (NotificationDTO) message;

            // The "notificationFileNo" entry must already exist, otherwise concat is called on
            // null. Example: "NF-" with contract 57 becomes "NF-57".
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
