/*
 * Handles the response to a coupon issue request. On 200 it stores the returned coupon's platform
 * id against the local record whose id comes in the operation's meta JSON, then stops retrying. A
 * 400 is retried later until the attempt count reaches AppConstants.RETRY_COUNT, and any other
 * status is retried later.
 */
package com.quavedex.coordinator;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.DatabaseOperations;

import java.net.HttpURLConnection;

public class UpdateCouponHandler implements ResponseHandler<IECouponIssueDTO>{

	private static String TAG = "UpdateCouponHandler";
	
	@Override
	public TryAgain handleResponse(Operation<IECouponIssueDTO> res, OperationExecutionException arg1) {

		if(res.getStatus() == HttpURLConnection.HTTP_OK){
			System.out.println("Result 200 is ok");
			IECouponIssueDTO result = res.getResult();
			
			String metaId = res.getMetaJson();
			System.out.println("RecordId "+metaId);
			
			// The meta JSON must be a plain integer record id; anything else makes parseInt throw
			// NumberFormatException.
			int recordId = Integer.parseInt(metaId);
			System.out.println("RecordId "+recordId);

			// A null result still ends in NEVER, so the local record is left without a platform id
			// and is not retried.
			if(result==null)
			{
				Log.d("-->@@"+TAG, "Fail to create actionCouponDTO, Result = null");
			}else
			{
				Log.d("-->@@"+TAG, "Successfully Created actionCouponDTO  Id="+result.getId());
				Log.d("<--@@"+TAG, "Raw Response = "+result.toString());

				Log.d("UpdateCouponHandler", "Before Updating coupon Id");
				DatabaseOperations.updateCouponWithPlatformId(result, recordId);
				Log.d("UpdateCouponHandler", "Before Updating coupon Id");
			}

			return TryAgain.NEVER;
		}else
			Log.d("-->@@"+TAG, "Raw Response ="+res.getRawResponse());
		if(HttpURLConnection.HTTP_BAD_REQUEST == res.getStatus())
		{
			// With RETRY_COUNT 3, attempt 3 gives NEVER and attempt 2 gives LATER.
			if(AppConstants.RETRY_COUNT<=res.getAttemptCount())
			{
				return TryAgain.NEVER;
			}
			return TryAgain.LATER;	
		}
		else if(HttpURLConnection.HTTP_UNAVAILABLE == res.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == res.getStatus())
		{
			return TryAgain.LATER;
		}
		return TryAgain.LATER;
	}
}
