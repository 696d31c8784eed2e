/*
 * Resolves the URI parameters of an asset image delete from the customer asset response.
 * customerAssetId arrives as a list position and is replaced by that asset's id, and attachmentId
 * is set to the id of the asset's first attachment when there is one. A non-200 status, a null
 * result or any failure while resolving throws PreconditionFailedException.
 */
package com.quavedex.utils;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class DeleteAssetImageIntegrator extends Integrator<Object, List<CustomerAssetDTO>> {
    @Override
    public void integrate(Operation<Object> AttachmentId, Operation<List<CustomerAssetDTO>> customerAssetId) throws PreconditionFailedException {

        if (HttpURLConnection.HTTP_OK == customerAssetId.getStatus() && (customerAssetId.getResult() != null)) {
            List<CustomerAssetDTO> customerAssetList = customerAssetId.getResult();
            Map<String, String> uriParams = AttachmentId.getUriParams();
            String assetId = uriParams.get("customerAssetId");

            try {
                // assetId still holds the original position string after this put, so the later
                // parseInt calls index the same entry.
                uriParams.put("customerAssetId", customerAssetList.get(Integer.parseInt(assetId)).getId().toString());

                if (customerAssetList.get(Integer.parseInt(assetId)).getAttachmentList() != null) {
                    if (customerAssetList.get(Integer.parseInt(assetId)).getAttachmentList().size() > 0) {

                        // For example, position "0" with asset id 7 and attachments 15 and 16
                        // gives customerAssetId "7" and attachmentId "15".
                        String attachmentId = String.valueOf(customerAssetList.get(Integer.parseInt(assetId)).getAttachmentList().get(0).getId());

                        uriParams.put("attachmentId", attachmentId);
                    }
                }


            } catch (Exception ex) {
                throw new PreconditionFailedException("Failed to update the asset Image folder attachment!!!");
            }
        } else {
            throw new PreconditionFailedException("Failed to update the asset Image folder attachment!!!");

        }

    }
}
