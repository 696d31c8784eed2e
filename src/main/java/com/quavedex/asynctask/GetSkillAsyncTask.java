/*
 * Downloads every skill through SkillAPI with all filter arguments null and hands the list to
 * DataBaseOperations.writeSkillsToDB on the UI thread, with a non-cancelable progress dialog shown
 * in between. When the call throws, doInBackground returns null, and that null is still passed on.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.SkillAPI;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.List;

/**
 * Background operational task class to get Skill from Server
 * 
 */
public class GetSkillAsyncTask extends AsyncTask<String, Integer, List<SkillDTO>> {
	ProgressDialog progressDialog;
	Context context;

	public GetSkillAsyncTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		System.out.println(context + "    ");
		progressDialog = ProgressDialog.show(context, "", "Loading...", true,
				false);
	}

	@Override
	protected void onPostExecute(List<SkillDTO> result) {

		// The result is written before the dialog is dismissed, so the dialog stays up while the
		// write runs.
		DataBaseOperations.writeSkillsToDB(result);
		progressDialog.dismiss();
	}

	@Override
	protected List<SkillDTO> doInBackground(String... params) {
		Operation<List<SkillDTO>> op = SkillAPI.getSkill(null, null, null);
		// Asks the server for a gzip-encoded reply.
		op.addRequestHeader("Accept-Encoding", "application/gzip");
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(op);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return op.getResult();
	}
}
