/*
 * Handles the server's answer to a customer update whose payload is a list of CustomerDTO, and
 * tells the bridge whether and when to retry. On a 400 within the retry limit, it reads the local
 * CustomerID and the POC JSON for the first customer's identifier. It writes both onto that DTO,
 * sets the list back as the message and retries at once. On a 200, it passes the result to
 * DatabaseOperations.updatePOCWithPlatformId; any other status defers the retry.
 */
package com.quavedex.coordinator;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.DatabaseOperations;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateCustomerIdHandler implements ResponseHandler<List<CustomerDTO>>
{
    private static String TAG = "UpdateCustomerIdHandler";
    Gson gson = new Gson();


    @Override
    public TryAgain handleResponse(final Operation<List<CustomerDTO>> operation, OperationExecutionException e)
    {
        Log.d("-->@@", "************************** Response Code=" + operation.getStatus());

        // Attempts at or above AppConstants.RETRY_COUNT end the retries with NEVER, so a request
        // the server keeps rejecting stops once the limit is reached.
        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST)                                      //Retry then update POC table
        {
            Log.d("-->@@", "************************** Response Code=" + operation.getStatus());

            // Stays 0 unless a Customer row is found. A CustomerID of 0 read from the row counts
            // the same as no row, and both cases return LATER.
            int customerId = 0;
            if (operation.getAttemptCount() >= AppConstants.RETRY_COUNT)
                return TryAgain.NEVER;
            else
            {
                final Object obj = operation.getMessage();

                Log.d("-->@@", "object =" + obj.toString());

                // Only list.get(0) is used, so the message must be a non-empty ArrayList. Other
                // message types are deferred.
                if (obj instanceof ArrayList<?>)
                {
                    Log.d("-->@@", "Test 2...........");

                    @SuppressWarnings("unchecked")
                    ArrayList<CustomerDTO> list = (ArrayList<CustomerDTO>) obj;

                    //Retrieve from db and set here

                    Log.d("-->@@", "Test 1........... CustomerDTo" + list.get(0).getIdentifier());

                    String sQuery = "Select POC,CustomerID from Customer where Identifier = ?";
                    Log.d("-->@@", "Test 3........... Query =" + sQuery);
                    // Only the first matching row is read, matched on the first customer's
                    // identifier passed as a bind argument.
                    Cursor dbCursor = DBConfig.sdbInitialSetUp.rawQuery(sQuery, new String[]{String.valueOf(list.get(0).getIdentifier())});
                    Log.d("-->@@", "Test 4...........");

                    List<CustomerContactPersonDTO> customerContactDTOList = new ArrayList<>();
                    if(dbCursor!=null && dbCursor.moveToFirst()){
                        Log.d("-->@@", "Test 5...........");
                        customerId = dbCursor.getInt(dbCursor.getColumnIndex("CustomerID"));
                        // POC is stored as a JSON array of contact persons. The log line below
                        // prints the whole list.
                        customerContactDTOList = gson.fromJson(dbCursor.getString(dbCursor.getColumnIndex("POC")), new TypeToken<List<CustomerContactPersonDTO>>()
                        {
                        }.getType());

                        Log.d("-->@@", "customerContactDTOList =" + customerContactDTOList);
                        Log.d("-->@@", "id =" + customerId);}



                    if (customerId == 0)
                    {
                        Log.d("-->@@", "********************************* Try Again..... customerId =" + customerId);
                        return TryAgain.LATER;
                    }

                    Log.d("-->@@", "************************************* Try Again..... customerId =" + customerId);

                    Log.d("-->@@CustomerId", "" + customerId);
                    // The same list object is changed in place and set back as the message. The
                    // retry therefore sends the original customers, with the first one now
                    // carrying the local id and contact persons. If the POC column is null, Gson
                    // yields null, and that null list is what gets set.
                    list.get(0).setId(customerId);
                    list.get(0).setCustomerContactPersonList(customerContactDTOList);

                    operation.setMessage(list);

                    Log.d("-->@@ CustomerId", "" + customerId);

                    return TryAgain.NOW;
                }
                else
                {
                    Log.d("-->@@", "********************************* Problem in ArrAYlIST cASTING...... ");
                    return TryAgain.LATER;
                }

            }
        }
        else
        {
            Log.d("-->@@", "************************** Response Code=" + operation.getStatus());
            if (operation.getStatus() == HttpURLConnection.HTTP_OK)
            {
                List<CustomerDTO> customerDTOList = operation.getResult();
                // A null result is only logged: the method still returns NEVER, so nothing is
                // retried or written for it.
                if (customerDTOList == null)
                    Log.d("-->@@" + TAG, "Fail to create BridgeOrder, Result = null");
                else
                {
                    // Local POC rows are updated from the ids the platform returned. The log line
                    // after this call reads the id of the first result.
                    DatabaseOperations.updatePOCWithPlatformId(customerDTOList);

                    Log.d("-->@@" + TAG, "Successfully Created BridgeOrder  Id=" + customerDTOList.get(0).getId());

                    Log.d("<--@@" + TAG, "Raw Response = " + customerDTOList.toString());
                }


                Log.d("UpdatePOCDBHandler", "***************************After Updating POC");
                Log.d("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ Successfully Updatedss");

                return TryAgain.NEVER;
            }
            else
            {
                // 404, 503 and every other status not handled above all return LATER.
                if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus())
                    return TryAgain.LATER;
                else
                {
                    return TryAgain.LATER;
                }

            }
        }
    }
}
