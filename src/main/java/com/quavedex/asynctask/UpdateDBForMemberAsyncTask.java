/*
 * Syncs members of the current tenant into the local Member table, using the newest stored
 * CreatedDateTime and UpdatedDateTime as cutoffs. Members created after the first cutoff go to
 * writeCustomMemberToDB, and members updated after the second go to updateCustomMemberToDataBase;
 * both calls take the task's context. Unlike the coupon and customer tasks, no includeAttributes
 * list is sent, so the request carries only the filter.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForMemberAsyncTask extends AsyncTask<Void, Integer, Void> {
	

	Context context;
	String memCreateDate = null;
	String memUpdateDate = null;
	ProgressDialog progressDialog;
	List<CustomMemberDTO> memList;
	
	
	public UpdateDBForMemberAsyncTask(Context context) {
		this.context =context;
	}
	
	
	@Override
	protected Void doInBackground(Void... arg0) {
		try {
							
			// An empty Member table gives NULL for both maxima, leaving both cutoffs null so no
			// request is made.
			Cursor cursorCreated = DBConfig.sdbInitialSetUp
					.rawQuery("select max(CreatedDateTime) as CreatedDateTime,max(UpdatedDateTime) as UpdatedDateTime from Member", null);						
			if (cursorCreated != null && cursorCreated.moveToFirst()) {
				memCreateDate = cursorCreated.getString(cursorCreated.getColumnIndex("CreatedDateTime"));
				memUpdateDate = cursorCreated.getString(cursorCreated.getColumnIndex("UpdatedDateTime"));
			}
			if (memCreateDate!= null) {
				memList = new ArrayList<CustomMemberDTO>();	
				Operation<List<CustomMemberDTO>> opMem = MemberManagementAPI.getCustomizeMember("createdDateTime>"+memCreateDate+" AND tenant.id="+BridgeCoreAPI.currTenant, null, null, null, null);
				
				BridgeCoreAPI.coreAPI.dooNowOrThrow(opMem);	
				memList = opMem.getResult();
				
				if (!memList.isEmpty()) {
					DataBaseOperations.writeCustomMemberToDB(context,memList);
				} else {
					Log.d("WRITING DB", "No New Member Exists");
				}
				}
 
			if (memUpdateDate != null) {
				Gson gson= new Gson();
				
				memList = new ArrayList<CustomMemberDTO>();	
				// For a local maximum U and tenant 3 the filter is updatedDateTime>U AND
				// tenant.id=3. A member created since the last run can match this too and be
				// updated right after being written.
				Operation<List<CustomMemberDTO>> opUpdatedMem = MemberManagementAPI.getCustomizeMember("updatedDateTime>"+memUpdateDate+" AND tenant.id="+BridgeCoreAPI.currTenant, null, null, null, null);
				
				BridgeCoreAPI.coreAPI.dooNowOrThrow(opUpdatedMem);	
				memList = opUpdatedMem.getResult();
				
				if (!memList.isEmpty()) {
					DataBaseOperations.updateCustomMemberToDataBase(context, memList);
				} else {
					Log.d("WRITING DB", "No Updated Member Exists");
				}
			}
		} 
		
		catch (Exception e) {
			// Only the exception's text is logged here, with no stack trace; the task then returns
			// normally.
			Log.e("ERROR WRITING DB", e.toString());
		}
		return null;
	}

}
