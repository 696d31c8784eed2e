/*
 * Loads members that match a filter criteria string from the local database in the background and
 * hands them to the next activity. The criteria comes from the first execute argument; when that
 * is null or empty, it comes from the "filterCriteria" entry of the current user's member
 * preferences, and with neither, isFilter turns false. When filtering, onPostExecute serialises
 * the list with Gson, stores the JSON under "memberDTOs" in the "preferName" preferences, and
 * starts nextActivityClass with a "members" extra. Otherwise it opens MemberFilterActivity, unless
 * the task was built with isMemberPage true.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.coordinator.MemberFilterActivity;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.member.MemberEntity;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.List;

public class GetMemberAsyncTask extends
		AsyncTask<String, Integer, List<MemberEntity>> {

	Context context;
	Class nextActivityClass;
	ProgressDialog progressDialog;
	/**
	 * Starts true and is set false in doInBackground only when no criteria is found. onPostExecute
	 * reads it to choose its branch.
	 */
	Boolean isFilter = true;
	String resCriteria = "";

	MemberEntity memEntity;
	List<MemberEntity> memberList = new ArrayList<MemberEntity>();
	boolean isMemberFilterPage = false;

	public GetMemberAsyncTask(Context context, Class nextActivityClass) {
		this.context = context;
		this.nextActivityClass = nextActivityClass;
	}

	public GetMemberAsyncTask(Context context, Class nextActivityClass,
			boolean isMemberPage) {
		this.context = context;
		this.nextActivityClass = nextActivityClass;
		this.isMemberFilterPage = isMemberPage;
	}

	@Override
	protected List<MemberEntity> doInBackground(String... resRange) {

		resCriteria = resRange[0];
		if (resCriteria == null || resCriteria.isEmpty()) {
			// The preferences file name is BridgeCoreAPI.currUser + " Member", so each user keeps
			// a separate saved criteria.
			SharedPreferences sharedpreferences = context
					.getSharedPreferences(BridgeCoreAPI.currUser + " Member",
							Context.MODE_PRIVATE);
			resCriteria = sharedpreferences.getString("filterCriteria"
					, null);
			if (resCriteria == null)
				isFilter = false;
		}

		// When no criteria was found, null is returned, and onPostExecute takes its non-filter
		// branch.
		if (isFilter) {
			memberList = DataBaseOperations.getMemberFilter(resCriteria);
			System.out.println("############## Member List" + memberList.size());
			return memberList;

		} else
			return null;

	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(context, "",
				"Loading Member Data...", true, false);

	}

	@Override
	protected void onPostExecute(List<MemberEntity> result) {
		progressDialog.dismiss();
		if (isFilter) {
			try {
				Gson gson = new Gson();
				String json = gson.toJson(result);
				Intent membIntent = new Intent(context, nextActivityClass);
				// commit() writes synchronously, so the JSON is stored before startActivity is
				// called.
				context.getSharedPreferences("preferName",Context.MODE_PRIVATE).edit().putString("memberDTOs", json).commit();
				membIntent.putExtra("members", "members");
				context.startActivity(membIntent);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context, "Loading failed.Please try Again",
						Toast.LENGTH_SHORT).show();
				Intent homeIntent = new Intent(context, HomeActivity.class);
				progressDialog.dismiss();
				context.startActivity(homeIntent);
			}
		} else {
			// When the task was created with isMemberPage true, only the dialog is closed and no
			// activity is started.
			if (!isMemberFilterPage) {
				Intent memberFilterIntent = new Intent(context,
						MemberFilterActivity.class);
				progressDialog.dismiss();
				context.startActivity(memberFilterIntent);
			}
		}

	}

	private void threadPoolExecutorMethod(MemberDataToFileAsyncTask myTask) {
		myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
