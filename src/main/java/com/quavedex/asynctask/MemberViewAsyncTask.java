/*
 * Looks up the member names tied to one customer on a background thread and hands them to the
 * AddCustomer screen that started the task. doInBackground reads the customer's JSON id lists from
 * IEForContract and turns every id into an OR clause. It then runs one query on Member and
 * collects the names. onPreExecute shows a blocking spinner, and onPostExecute hides it and
 * delivers the names. The names are gathered in the memberNameList field, and onPostExecute passes
 * that field on rather than its result argument.
 */
package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.AddCustomer;
import com.quavedex.coordinator.DBConfig;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MemberViewAsyncTask extends AsyncTask<CustomerDTO, Integer, List<String>> {

	ProgressDialog progressDialog;
	Activity activity;
	/**
	 * Collects names during the task's single run. It is never reassigned, so it stays non-null
	 * even when doInBackground returns null.
	 */
	List<String> memberNameList= new ArrayList<>();

	public MemberViewAsyncTask(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	protected void onPreExecute() {
		
		System.out.println(" MemberView "+activity+"    ");
		// The spinner is indeterminate and cannot be cancelled, so the user waits until
		// onPostExecute dismisses it.
		progressDialog = ProgressDialog.show(activity, "", "Loading Members..", true, false);

	}

	@Override
	protected void onPostExecute(List<String> result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// The activity given to the constructor must be an AddCustomer, or this cast throws
		// ClassCastException.
		AddCustomer customer = (AddCustomer) activity;
		if(memberNameList!=null){
			customer.autoPopuplateMemberDTOs(memberNameList);
		}
		
	}

	@Override
	protected List<String> doInBackground(CustomerDTO... customerDTO) {
			
		// Only the first argument is read; a null one skips both queries and returns null.
		if (customerDTO[0] != null) {
			
			Gson gson= new Gson();
			String ieIdFilter = "";
			String ieListQuery = "Select IEList from IEForContract where customerID=" + customerDTO[0].getId();
			System.out.println("################################# customer dtos" + customerDTO[0].getId()+ieListQuery);

			Cursor cursorIE = DBConfig.sdbInitialSetUp.rawQuery(ieListQuery, null);
			System.out.println("Cursor"+cursorIE);
			if (cursorIE.moveToFirst()) {

				cursorIE.moveToFirst();
				do {

					// Rows whose IEList is null or empty add nothing to the filter.
					if (cursorIE.getString(cursorIE.getColumnIndex("IEList")) != null && !cursorIE.getString(cursorIE.getColumnIndex("IEList")).equals("")) {
						
						String ieListForNonCustomer = cursorIE.getString(cursorIE.getColumnIndex("IEList"));
						System.out.println("IELIst"+ieListForNonCustomer);

						Type listType = new TypeToken<List<BigDecimal>>() {}.getType();
						List<BigDecimal> ieList = gson.fromJson(ieListForNonCustomer, listType);
						for (BigDecimal ie  : ieList) {
							// Each id becomes one quoted clause; for example, an IEList of "[3,7]"
							// builds "IEID = '3' OR IEID = '7' OR ".
							ieIdFilter = ieIdFilter + "IEID = '" + ie + "' OR ";
						}
					}

					// The cursor advances before the isAfterLast test, which ends the loop right
					// after the last row.
					cursorIE.moveToNext();

				} while (!cursorIE.isAfterLast());
			}
			cursorIE.close();
			
			// If no id was found in any row, the Member query is skipped and null is returned.
			if (!ieIdFilter.equals("")) {
				// strip the trailing "OR "
				String sql="Select MemberName from Member where "
						+ ieIdFilter.substring(0, ieIdFilter.lastIndexOf("O"));
				Log.e("query",sql);
				// In the example above, cutting at the last "O" leaves "IEID = '3' OR IEID = '7'
				// ", so the WHERE clause ends without a dangling OR.
				Cursor memberRecord = DBConfig.sdbInitialSetUp.rawQuery(sql,null);
				Log.i("Query", sql);
				if (memberRecord.moveToFirst()) {
					Log.e("inside if","**************************MemberName");
					do {
						// Rows with a null MemberName are left out of the list.
						if (memberRecord.getString(memberRecord.getColumnIndex("MemberName")) != null) {
							
							Log.e("inside Loop","**************************MemberName");
							memberNameList.add(memberRecord.getString(memberRecord.getColumnIndex("MemberName")));
							Log.e("inside Loop","**************************MemberName");
						}
					} while (memberRecord.moveToNext());

					Log.i("getCustomerFilter", "Done with reading members...");

				}
				memberRecord.close();
				return memberNameList;

			}			
		}
		return null;

	}

}
