/*
 * Turns the customerAssetId URI parameter of an attachment upload from a position in the customer
 * asset list into that asset's real id. After a successful asset response, the id comes from the
 * response list. After a 200 status with no result, it is looked up in the local CustomerAssets
 * table by the alias of the asset at that position. Other outcomes throw
 * PreconditionFailedException.
 */
package com.quavedex.utils;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class CustomerImageIntegrator extends Integrator<AttachmentDTO, List<CustomerAssetDTO>> {
    @Override
    public void integrate(Operation<AttachmentDTO> attachment, Operation<List<CustomerAssetDTO>> customerAsset) throws PreconditionFailedException {


        // The outer catch logs and swallows other exceptions; a PreconditionFailedException
        // thrown here is passed on to the caller.
        try {
            Log.e("-->@@customerImage", customerAsset.getStatus() + "--" + customerAsset.getResult());
            // Both a 200 status and a non-null result are required here; the else-if below then
            // takes every non-200 status.
            if (HttpURLConnection.HTTP_OK == customerAsset.getStatus() && customerAsset.getResult() != null) {
                List<CustomerAssetDTO> customerAssetList = customerAsset.getResult();
                Map<String, String> uriParams = attachment.getUriParams();
                String assetId = uriParams.get("customerAssetId");
                new Gson();
                Log.d("Asset ID", "id" + assetId + "size" + customerAssetList.size());
                try {
                    // For example, customerAssetId "1" with a response list whose ids are 41 and
                    // 42 becomes "42"; a non-numeric value, an out-of-range position or a null id
                    // all become PreconditionFailedException.
                    uriParams.put("customerAssetId", customerAssetList.get(Integer.parseInt(assetId)).getId().toString());
                } catch (Exception ex) {
                    throw new PreconditionFailedException("Failed to update the asset Image folder attachment coz of error response!!!");
                }
            } else if (HttpURLConnection.HTTP_OK != customerAsset.getStatus() || customerAsset.getResult() != null) {
                throw new PreconditionFailedException("Failed to update the asset Image folder attachment!!!");
            } else {
                // asset was stored offline: take its id from the local database
                String metaJson = attachment.getMetaJson();
                String assetMeta = metaJson.split("&")[0];
                List<CustomerAssetDTO> customerAssetList = customerAsset.getMessage();
                // The position indexes the request list held in the operation message, because no
                // response list exists in this branch.
                int pos = Integer.parseInt(attachment.getUriParams().get("customerAssetId"));
                String AliasID = customerAssetList.get(pos).getAliasId();
                String query = "Select AssetId from CustomerAssets where AliasID like ?";

                // The alias is matched with LIKE and % on both sides, so an alias contained in a
                // longer one can match, and only the first row is read.
                Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, new String[]{"%" + AliasID + "%"});
                // When no row matches, nothing is thrown and the parameter keeps the position
                // value.
                if (cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    String Id = "AssetId";
                    int Columnndex = cursor.getColumnIndex(Id);
                    String AssetId = cursor.getString(Columnndex);
                    if (!AssetId.equals("0")) {
                        // This key uses the same "customerAssetId" spelling as the key read above.
                        attachment.getUriParams().put("customerAssetId", cursor.getString(cursor.getColumnIndex("AssetId")));
                    } else {
                        throw new PreconditionFailedException("Failed to update the asset Image folder attachment!!!");
                    }
                }
            }
        } catch (PreconditionFailedException ex) {
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
