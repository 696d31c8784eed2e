/*
 * Decides whether an upload of customer asset records should be retried, and returns a TryAgain
 * value to the bridge that runs the Operation. On a 400 within the retry limit, it rebuilds the
 * outgoing message from the CustomerAssets table, keyed by the first asset's customer identifier,
 * and asks for an immediate retry. On a 200, it hands the returned list to DatabaseOperations so
 * local rows receive the platform ids. Every other status defers the retry.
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
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.DatabaseOperations;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateCustomerAssetIdHandler implements ResponseHandler<List<CustomerAssetDTO>>
{
    private static String TAG = "UpdateCustomerAssetIdHandler";

    private Gson gson = new Gson();

    @Override
    public TryAgain handleResponse(final Operation<List<CustomerAssetDTO>> operation, OperationExecutionException e)
    {
        Log.d("-->@@", "************************** Response Code=" + operation.getStatus());

        // Only a 400 leads to the local rebuild. The attempt count is checked first, so a request
        // the server keeps rejecting stops with NEVER once getAttemptCount() reaches
        // AppConstants.RETRY_COUNT instead of retrying without end.
        if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST)                                      //Retry
        {
            Log.d("-->@@", "************************** Response Code=" + operation.getStatus());

            // Holds the AssetId of the last row read. It stays 0 when no row matches, and a 0 here
            // is what sends the handler to LATER below.
            int customerAssetId = 0;
            if (operation.getAttemptCount() >= AppConstants.RETRY_COUNT)
                return TryAgain.NEVER;
            else
            {
                final Object obj = operation.getMessage();

                Log.d("-->@@", "object =" + obj.toString());

                // The message must be a non-empty ArrayList, since the lookup uses only
                // list.get(0). Any other message type cannot be rebuilt and is deferred.
                if (obj instanceof ArrayList<?>)
                {
                    Log.d("-->@@", "Test 2...........");

                    @SuppressWarnings("unchecked")
                    ArrayList<CustomerAssetDTO> list = (ArrayList<CustomerAssetDTO>) obj;

                    //Retrieve from db and set here

                    Log.d("-->@@", "Test 1........... CustomerDTo" + list.get(0).getId());

                    String sQuery = "Select * from CustomerAssets where Identifier = ?";
                    Log.d("-->@@", "Test 3........... Query =" + sQuery);
                    // The customer identifier is passed through String.valueOf as a bind argument,
                    // so the query returns every asset stored for that customer, not just the
                    // first asset.
                    Cursor dbCursor = DBConfig.sdbInitialSetUp.rawQuery(sQuery, new String[]{String.valueOf(list.get(0).getCustomer().getIdentifier())});
                    Log.d("-->@@", "Test 4...........");

                    List<CustomerAssetDTO> customerAssetDTOList = new ArrayList<>();
                    if (dbCursor.moveToFirst())
                    {
                        do
                        {
                            Log.d("-->@@", "Test 5...........");
                            // Each row contributes one DTO parsed from its AssetDetails JSON.
                            // customerAssetId is overwritten on every row, so after the loop it
                            // holds the last row's value: for rows with AssetId 5 and then 0, the
                            // check below sees 0 and defers.
                            customerAssetId = dbCursor.getInt(dbCursor.getColumnIndex("AssetId"));
                            CustomerAssetDTO customerAssetDTO = gson.fromJson(dbCursor.getString(dbCursor.getColumnIndex("AssetDetails")), new TypeToken<CustomerAssetDTO>()
                            {
                            }.getType());
                            Log.d("-->@@", "customerAssetDTOList =" + customerAssetDTO.toString());
                            Log.d("-->@@", "id =" + customerAssetId);
                            customerAssetDTOList.add(customerAssetDTO);
                        }
                        while (dbCursor.moveToNext());
                    }
                    dbCursor.close();

                    if (customerAssetId == 0)
                    {
                        Log.d("-->@@", "********************************* Try Again..... customerAssetId =" + customerAssetId);
                        return TryAgain.LATER;
                    }

                    Log.d("-->@@", "************************************* Try Again..... customerAssetId =" + customerAssetId);

                    Log.d("-->@@CustomerId", "" + customerAssetId);

                    // The retry carries the DTOs read from the database and replaces the original
                    // list entirely. Its length therefore follows the number of matching rows, not
                    // the size of the original message.
                    operation.setMessage(customerAssetDTOList);
                    Log.d("-->CustomerAssetDTOList", "" + customerAssetDTOList);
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
            // The response body is taken as the saved assets with their platform ids. Once these
            // are stored locally, no retry is wanted.
            if (operation.getStatus() == HttpURLConnection.HTTP_OK)
            {
                Log.d("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ Successfully Updatedss");

                List<CustomerAssetDTO> customerAssetDTOList1 = operation.getResult();


                DatabaseOperations.updateAssetUPWithPlatformId(customerAssetDTOList1);

                return TryAgain.NEVER;
            }
            else
            {
                // Both branches return LATER, so 503, 404 and every other status that is neither
                // 200 nor 400 are all deferred.
                if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus())
                    return TryAgain.LATER;
                else
                {
                    Log.d("-->@@", "@@@@@@@@@@@@@@@@@@@@@@@@@@@ fail to update ....Try Again");
                    return TryAgain.LATER;
                }

            }
        }
    }
}
