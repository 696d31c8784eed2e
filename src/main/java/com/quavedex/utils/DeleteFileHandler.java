/*
 * Handles the response of an attachment operation: on success it deletes the local file through
 * DatabaseOperations and asks for no retry, and on failure it decides when to retry.
 */
package com.quavedex.utils;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;

import java.net.HttpURLConnection;

public class DeleteFileHandler implements ResponseHandler<AttachmentDTO> {

    private static String TAG = "CustomerAssetIdHandler";


    @Override
    public TryAgain handleResponse(Operation<AttachmentDTO> operation, OperationExecutionException e) {

        Log.d("Inside Handler", TAG);

        if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
            AttachmentDTO attachmentDto = operation.getResult();
            if (attachmentDto != null) {
                String metaJson = operation.getMetaJson();

                // The meta JSON must have a non-empty segment after the first "&", which becomes
                // the icon path; otherwise the split throws ArrayIndexOutOfBoundsException.
                attachmentDto.setIconpic(metaJson.split("&")[1]);

                DatabaseOperations.deleteFileAfterUpdate(attachmentDto);
            }
        } else if (HttpURLConnection.HTTP_BAD_REQUEST == operation.getStatus()) {
            // A 400 is retried later until the attempt count reaches AppConstants.RETRY_COUNT, and
            // is never retried after that.
            if (AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
                return TryAgain.NEVER;
            }
            return TryAgain.LATER;
        } else if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
            return TryAgain.LATER;
        } else {
            return TryAgain.LATER;

        }


        // Only a 200 reaches here, with or without a result; every other status has already
        // returned above.
        return TryAgain.NEVER;
    }
}
