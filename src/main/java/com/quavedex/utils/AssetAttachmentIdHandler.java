/*
 * Decides what follows an attachment upload operation. On HTTP 200 it takes the temporary id and
 * icon picture from the operation's meta JSON, stores them through
 * DatabaseOperations.updateAssetAttachmentID, and stops. Any other status returns whether to
 * retry.
 */
package com.quavedex.utils;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;

import java.net.HttpURLConnection;

public class AssetAttachmentIdHandler implements ResponseHandler<AttachmentDTO> {

	private static String TAG = "CustomerAssetIdHandler";

	@Override
	public TryAgain handleResponse(Operation<AttachmentDTO> operation,
			OperationExecutionException exception) {
		Log.e("Inside Handler", "CustomerAssetIdHandler");
		String tempId= "";	
		Log.e("-->@@statusBefore",""+operation.getStatus());
		if (operation.getStatus() == HttpURLConnection.HTTP_OK) {			
			try {
				Log.e("-->@@status",""+operation.getStatus());
				AttachmentDTO attachmentDTO = operation.getResult();
				Log.e("-->@@DTO",""+attachmentDTO);
				if(attachmentDTO!=null)
					{
					// meta json holds "&"-separated values: [1] temp id, [2] icon picture
					String[] split = operation.getMetaJson().split("&");
					tempId = split[1];
					attachmentDTO.setIconpic(split[2]);
					DatabaseOperations.updateAssetAttachmentID(attachmentDTO,tempId);

					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return TryAgain.NEVER;
		}

		if (HttpURLConnection.HTTP_BAD_REQUEST == operation.getStatus()) {
			// A 400 is retried until the attempt count reaches RETRY_COUNT: attempt 24 gives
			// LATER, attempt 25 gives NEVER.
			if (AppConstants.RETRY_COUNT <= operation.getAttemptCount()) {
				return TryAgain.NEVER;
			} else {
				return TryAgain.LATER;
			}
		}

		// 503, 404 and every other status are retried later with no attempt limit.
		if (HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()) {
			return TryAgain.LATER;
		}
		return TryAgain.LATER;
	}

}
