/*
 * Links a batch of customer assets to the customer they belong to, using the outcome of the
 * customer operation. A successful response supplies the CustomerDTO directly. A 200 status with
 * no result is looked up in the local Customer table by the asset operation's meta JSON. Any other
 * outcome throws PreconditionFailedException.
 */
package com.quavedex.utils;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class CustomerAssetIntegrator extends Integrator<List<CustomerAssetDTO>, CustomerDTO> {
    @Override
    public void integrate(Operation<List<CustomerAssetDTO>> asset, Operation<CustomerDTO> customer) throws PreconditionFailedException {
        if (HttpURLConnection.HTTP_OK == customer.getStatus() && (customer.getResult() != null)) {
            CustomerDTO result = customer.getResult();
            if (result == null) {
                throw new PreconditionFailedException("Failed to create Customer Asset!!!");
            }
            Object assetfAList = asset.getMessage();
            // The assets are linked only when the message is an ArrayList; any other message type
            // leaves them without a customer and returns normally.
            if (assetfAList instanceof ArrayList) {
                List<CustomerAssetDTO> assetList = (List<CustomerAssetDTO>) assetfAList;
                for (CustomerAssetDTO CustomerAssetDTO : assetList) {


                    CustomerAssetDTO.setCustomer(result);
                }
                asset.setMessage(assetList);
            }
        } else if (HttpURLConnection.HTTP_OK != customer.getStatus() || customer.getResult() != null) {
            // Because the first test failed, this branch is taken exactly when the status is not
            // 200, so the else below sees status 200 with a null result.
            throw new PreconditionFailedException("Failed to create Customer ->Cancelling Customer asset operation");
        } else {
            // customer was stored offline: take its id from the local database
            String metaJson = asset.getMetaJson();

            String query = "Select CustomerID,CustomerName from Customer where Identifier like ?";
            // LIKE with the meta JSON wrapped in % matches any Identifier that contains it, % or _
            // inside the meta JSON also act as wildcards, and only the first row is read.
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, new String[]{"%" + metaJson + "%"});
            try {
            if (cursor.moveToFirst()) {
                cursor.moveToFirst();
                String Id = "CustomerID";
                int Columnndex = cursor.getColumnIndex(Id);
                int CustomerId = cursor.getInt(Columnndex);
                // A missing row and a CustomerID of 0 both end in the same exception, so assets
                // are linked only to a nonzero stored id.
                if (CustomerId != 0) {
                    Object assetfAList = asset.getMessage();
                    // This cast has no instanceof check, so the message must be a list here; the
                    // assets are changed in place and the message is not set again.
                    List<CustomerAssetDTO> assetList = (List<CustomerAssetDTO>) assetfAList;
                    CustomerDTO customerDTO = new CustomerDTO();
                    customerDTO.setId(cursor.getInt(cursor.getColumnIndex("CustomerID")));
                    customerDTO.setName(cursor.getString(cursor.getColumnIndex("CustomerName")));


                    GlobalRefDataDTO global = new GlobalRefDataDTO();

                    global.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
                    customerDTO.setCustomerMajorType(global);
                    customerDTO.setIdentifier(metaJson);
                    for (CustomerAssetDTO CustomerAssetDTO : assetList) {
                        CustomerAssetDTO.setCustomer(customerDTO);
                    }
                } else {
                    throw new PreconditionFailedException("Failed to create Customer ->Cancelling Customer asset operation");
                }
            } else {
                throw new PreconditionFailedException("Failed to create Customer ->Cancelling Customer asset operation");
            }
            } finally {
                cursor.close();
            }
        }

    }
}
