/*
 * Puts a customer id into the "id" parameter of a dependent operation before it runs. The id comes
 * from the first customer returned by a customer operation or, when none is returned, from the
 * local Customer table row matched by the identifier in the operation's meta JSON. A status other
 * than 200, or a stored id of 0, throws PreconditionFailedException to cancel the operation.
 */
package com.quavedex.utils;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateCustomerIntegrator extends Integrator<Object, List<CustomerDTO>> {
    @Override
    public void integrate(Operation<Object> factOperation, Operation<List<CustomerDTO>> dimOperation) throws PreconditionFailedException {
        // Any non-200 status cancels the image operation.
        if (HttpURLConnection.HTTP_OK == dimOperation.getStatus()) {
            // A null result list or an empty list is treated as no customer returned.
            List<CustomerDTO> result = dimOperation.getResult();
            CustomerDTO customerDTO = (result == null || result.isEmpty()) ? null : result.get(0);
            if (customerDTO != null) {
                int id = customerDTO.getId();
                // Any "id" value already in the params map is overwritten.
                factOperation.getParams().put("id", id);
            } else if(customerDTO==null){
                // Customer not returned by the server: fall back to the locally stored customer id
                String identifier = factOperation.getMetaJson();
                String customerQuery = "Select CustomerID from Customer where Identifier like ?";
                // This is a substring LIKE match that uses only the first row; when no row
                // matches, no id is set and no exception is thrown.
                Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(customerQuery, new String[]{"%" + identifier + "%"});
                if (cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    // A stored id of 0 is treated as having no customer.
                    if (cursor.getInt(cursor.getColumnIndex("CustomerID")) != 0) {

                        int customerId = cursor.getInt(cursor.getColumnIndex("CustomerID"));
                        factOperation.getParams().put("id", customerId);
                    } else {
                        throw new PreconditionFailedException("Failed to update Customer!!!-> Cancelling Customer Image Operation");
                    }
                }
            }
        } else {
            throw new PreconditionFailedException("Failed to update Customer!!!-> Cancelling Customer Image Operation");
        }
    }
}
