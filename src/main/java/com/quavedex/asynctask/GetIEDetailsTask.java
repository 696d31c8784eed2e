/*
 * Loads all IE records and stores each one's id, first name and skill list as a row of the local
 * IEDetails table. All of this runs on the background thread inside one database transaction.
 */
package com.quavedex.asynctask;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.IEAPI;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.List;

/*
 * This class fetches all the ie details. 
 */

public class GetIEDetailsTask extends AsyncTask<Void, Integer, Void> {

    Context context;

    public GetIEDetailsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        Operation<List<IEDTO>> operation =  IEAPI.getIE(null,null,null,null,null);
		// Only id, skill list and the person's first name are requested, matching the columns
		// written below.
		operation.addUriParam(BridgeCoreAPI.includeAttributes, "id,iESkillList,person.personProfile.firstName");
        try {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        } catch (Exception e) {
            // A failed request ends the task with nothing written.
            return null;
        }
         List<IEDTO> dtoList = operation.getResult();
		 IEDTO iedto = new IEDTO();
        Gson gson = new Gson();
        // All inserts share one transaction. An exception on any record, for example a missing
        // person or profile, is logged, and the transaction ends without being marked successful,
        // so none of the rows are kept.
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            // A null list skips the loop, and the empty transaction is committed.
            for (int i = 0; (dtoList != null) && i < dtoList.size(); i++) {
			ContentValues values = new ContentValues();
            iedto = dtoList.get(i);
            values.put("IEId", iedto.getId().toString());                
            values.put("IEName", iedto.getPerson().getPersonProfile().getFirstName());
            // The skill list is stored as a JSON string made by Gson.
            values.put("SkillDetails", gson.toJson(iedto.getiESkillList()));
            // Nothing in this task removes earlier rows, so each run adds its records to whatever
            // the table already holds.
            DBConfig.sdbInitialSetUp.insert("IEDetails", null, values);
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in ieDetails",""+e);
        } finally {
            // Runs in finally so the transaction is always closed; it commits only if
            // setTransactionSuccessful was reached.
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return null;
    }
}
