/*
 * Runs after a customer-create operation and passes the new customer id on as the "id" parameter
 * of the request operation. It throws PreconditionFailedException when no id can be found.
 */
package com.quavedex.utils;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;

public class CreateCustomerIntegrator extends Integrator<Object, CustomerDTO> {

    SharedPreferences sharedPreferences;

    /**
     * A 200 reply with a result takes its id directly, and a 200 reply without one falls back to
     * the local Customer table. Any other status changes nothing and throws nothing.
     */
    @Override
    public void integrate(Operation<Object> request, Operation<CustomerDTO> response) throws PreconditionFailedException {
        sharedPreferences = AppConstants.getSharedPreferences();
        if (response.getStatus() == HttpURLConnection.HTTP_OK && response.getResult() != null) {
            int CUSTOMER_ID = response.getResult().getId();
            sharedPreferences.edit().putInt("id",CUSTOMER_ID).apply();
            request.getParams().put("id", CUSTOMER_ID);
        } else if (HttpURLConnection.HTTP_OK == response.getStatus() && response.getResult() == null) {
            String selectQuery = "Select CustomerID from Customer where Identifier like ?";
            // The request's meta JSON is matched as a substring of Identifier, and only the first
            // matching row is used.
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[]{"%" + request.getMetaJson() + "%"});
            if (cursor.moveToFirst()) {
                cursor.moveToFirst();
                // A CustomerID of 0 counts as no customer, as does having no matching row; both
                // cases throw.
                if (cursor.getInt(cursor.getColumnIndex("CustomerID")) != 0) {
                    int CUSTOMER_ID = cursor.getInt(cursor.getColumnIndex("CustomerID"));
                    sharedPreferences.edit().putInt("Nid",CUSTOMER_ID).apply();
                    request.getParams().put("id", CUSTOMER_ID);
                } else {
                    // The "Failed1" and "Failed2" keys record in preferences which of the two
                    // failure paths ran.
                    sharedPreferences.edit().putString("Failed1","Failed").apply();
                    throw new PreconditionFailedException("Failed to create Customer!!!-> Cancelling Customer Image Operation");
                }
            } else {
                sharedPreferences.edit().putString("Failed2","Failed2").apply();
                throw new PreconditionFailedException("Failed to create Customer!!!-> Cancelling Customer Image Operation");
            }
        }
    }
}
