/*
 * Brings the local Coupon table up to date with the server in two passes on a background thread.
 * The newest CreatedDate and UpdatedDate already stored locally act as cutoffs. Coupon issues
 * created after the first cutoff are fetched and written as new rows. Those updated after the
 * second are then fetched and applied as updates. Both passes share one try block, so an exception
 * in the first logs the error and skips the second.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForCouponAsyncTask extends AsyncTask<Void, Integer, Void> {

	private Context context;
	private String couponCreatedDate = null;
	private String couponUpdatedDate = null;
	private ProgressDialog progressDialog;
	private List<IECouponIssueDTO> couponList;

	public UpdateDBForCouponAsyncTask(Context context) {
		this.context =context;
	}




	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			// Both cutoffs come from one aggregate row. max() over an empty table yields NULLs, so
			// both cutoffs stay null and neither pass runs; no coupons are fetched while the table
			// is empty.
			Cursor cursorCreated = DBConfig.sdbInitialSetUp
					.rawQuery("select max(CreatedDate) as CreatedDate,max(UpdatedDate) as UpdatedDate from Coupon", null);						
			if (cursorCreated != null && cursorCreated.moveToFirst()) {
				couponCreatedDate = cursorCreated.getString(cursorCreated.getColumnIndex("CreatedDate"));
				couponUpdatedDate = cursorCreated.getString(cursorCreated.getColumnIndex("UpdatedDate"));
			}
			if (couponCreatedDate!= null) {
				couponList = new ArrayList<IECouponIssueDTO>();	
				// The filter is built as text: with a local maximum D and current tenant 7 it
				// reads createdDateTime>D AND tenant.id=7, with the cutoff inserted exactly as
				// stored.
				Operation<List<IECouponIssueDTO>> op = IECouponIssueAPI.getIECouponIssue("createdDateTime>"+couponCreatedDate +" AND tenant.id="+BridgeCoreAPI.currTenant ,null, null, null, null);
						op.addUriParam(BridgeCoreAPI.includeAttributes,
								"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
						// The request runs here, before getResult is read on the next line; an
						// exception from it ends the task through the catch below.
						BridgeCoreAPI.coreAPI.dooNowOrThrow(op);	
						couponList = op.getResult();
						if (!couponList.isEmpty()) {
							DatabaseOperations.writeCouponsToDB(couponList);
						} else {
							Log.d("WRITING DB", "No New Coupon Exists");
						}
						}
			if (couponUpdatedDate != null) {
				couponList = new ArrayList<IECouponIssueDTO>();	
				// A coupon created after the last sync can also match this filter, so it may reach
				// both writeCouponsToDB and updateCouponsForDBASync in the same run.
				Operation<List<IECouponIssueDTO>> op = IECouponIssueAPI.getIECouponIssue("updatedDateTime>"+couponUpdatedDate+" AND tenant.id="+BridgeCoreAPI.currTenant,null, null, null, null);
				op.addUriParam(BridgeCoreAPI.includeAttributes,
						"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
				BridgeCoreAPI.coreAPI.dooNowOrThrow(op);	
				couponList = op.getResult();


				if (!couponList.isEmpty()) {

					DatabaseOperations.updateCouponsForDBASync(couponList);

				} else {
					Log.d("WRITING DB", "No New Coupon Exists");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERROR WRITING DB", e.toString());
		}

		return null;
	}

}
