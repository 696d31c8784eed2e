/*
 * Fetches skills of the current tenant created after the newest CreatedDateTime in the local Skill
 * table and writes them through writeSkillsToDB. Only a creation cutoff is read, so changes to
 * skills already stored are not requested by this task.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.SkillAPI;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForSkillAsyncTask extends AsyncTask<Void, Integer, Void> {
	
	private Context context;
	private String skillCreatedDate= null;
	private List<SkillDTO> skillList;
	
	public UpdateDBForSkillAsyncTask(Context context) {
		this.context =context;
	}


	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			// If the Skill table is empty, max() is NULL, the cutoff stays null and no request is
			// sent.
			Cursor cursorCreated = DBConfig.sdbInitialSetUp
					.rawQuery("select max(CreatedDateTime) as CreatedDateTime from Skill", null);						
			if (cursorCreated != null && cursorCreated.moveToFirst()) {
				skillCreatedDate = cursorCreated.getString(cursorCreated.getColumnIndex("CreatedDateTime"));
			}

			if (skillCreatedDate!= null) {
				skillList = new ArrayList<SkillDTO>();	
				Operation<List<SkillDTO>> op = SkillAPI.getSkill("createdDateTime>"+skillCreatedDate +" AND tenant.id="+BridgeCoreAPI.currTenant,null, null);
						// Any exception from the request or the write is caught below and logged,
						// and the task returns null as usual.
						BridgeCoreAPI.coreAPI.dooNowOrThrow(op);	
						skillList= op.getResult();
						if (!skillList.isEmpty()) {
							DataBaseOperations.writeSkillsToDB(skillList);
						} else {
							Log.d("WRITING DB", "No New Skill Exists");
						}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERROR WRITING DB", e.toString());
		} 

		return null;
	}

}
