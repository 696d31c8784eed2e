/*
 * Handles the response to a coupon update request. On a 400 it looks up the local CouponID for the
 * record id in the meta JSON and writes it into the first coupon of the request message. It then
 * asks for an immediate retry, or a later one if no id is found. A 200 stores the returned
 * coupons' platform ids locally and stops, and other statuses retry later.
 */
package com.quavedex.coordinator;

import android.database.Cursor;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.DatabaseOperations;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateCouponIdHandler implements ResponseHandler<List<IECouponIssueDTO>>{

	@Override
	public TryAgain handleResponse(Operation<List<IECouponIssueDTO>> res, OperationExecutionException arg1) {

		Log.e("-->@@","************************** Response Code="+res.getStatus());

		if(res.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST)
		{
			Log.e("-->@@","************************** Response Code="+res.getStatus());

			// Checked before any lookup, so once the attempt count reaches RETRY_COUNT a 400
			// simply ends retries.
			if(AppConstants.RETRY_COUNT<=res.getAttemptCount())
			{
				return TryAgain.NEVER;
			}
			// Stays 0 when no CouponID is read, and 0 leads to LATER below.
			int couponId = 0;
			
			String metaId = res.getMetaJson();
			System.out.println("RecordId "+metaId);
			
			int recordId = Integer.parseInt(metaId);
			System.out.println("RecordId "+recordId);
			
			Object object = res.getMessage();
			Log.e("-->@@","object ="+object.toString());;
			// Any message that is not an ArrayList returns LATER without changes.
			if (object instanceof ArrayList<?>){
				Log.e("-->@@","Test 2...........");
				List<IECouponIssueDTO> couponDTO=(ArrayList<IECouponIssueDTO>)object;
				Log.e("-->@@","Test 1........... couponDTO"+couponDTO.get(0).toString());

				// The record id is quoted in the SQL and compared with the RecordID column.
				String query = "Select CouponID from Coupon where RecordID = '"+recordId+"'";


				Log.e("-->@@","Test 3........... Query ="+query);
				Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
				Log.e("-->@@","Test 4...........");

				if(cursor != null) {
					cursor.moveToFirst();
					Log.e("-->@@","Test 5...........");
					// Reads CouponID from the first row of the result.
					couponId = cursor.getInt(cursor.getColumnIndex("CouponID"));

					Log.e("-->@@","id ="+couponId);

				}

				// 0 is taken to mean the coupon has no id yet, so the request waits for a later
				// attempt.
				if(couponId == 0){
					Log.e("-->@@","********************************* Try Again..... customerId ="+couponId);
					return TryAgain.LATER;
				}else{
					Log.i("-->@@","************************************* Try Again..... customerId ="+couponId);
					Log.i("-->@@CustomerId",""+couponId);
					// Only the first coupon gets the id; setMessage puts the list back so the NOW
					// retry sends it.
					couponDTO.get(0).setId(couponId);

					res.setMessage(couponDTO);
					Log.i("-->@@ CustomerId",""+couponId);

					return TryAgain.NOW;
				}


			}else{
				Log.e("-->@@","********************************* Problem in ArrAYlIST cASTING...... ");

				return TryAgain.LATER;
			}

		}
		else
		{
			Log.e("-->@@","************************** Response Code="+res.getStatus());
			if(res.getStatus() == HttpURLConnection.HTTP_OK)
			{
				System.out.println("Result 200 OK");
				Log.e("-->@@","@@@@@@@@@@@@@@@@@@@@@@@@@@@ Successfully Updatedss");
				
				 // Passes the whole result list to updateCouponUPWithPlatformId.
				 DatabaseOperations.updateCouponUPWithPlatformId(res.getResult());
				 return TryAgain.NEVER;
			}
			else if(HttpURLConnection.HTTP_UNAVAILABLE == res.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == res.getStatus())
			{
				return TryAgain.LATER;
			}

			Log.e("-->@@","@@@@@@@@@@@@@@@@@@@@@@@@@@@ fail to update ....Try Again");
			return TryAgain.LATER;
		}
	}
}
