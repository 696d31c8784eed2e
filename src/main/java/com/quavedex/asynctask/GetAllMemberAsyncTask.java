/*
 * Loads the member count for a tenant and then starts parallel MemberAsyncTask workers that fetch
 * the members in pages. onPreExecute reads the "preferName" preferences and opens a progress
 * dialog. doInBackground may first switch governance to the chosen tenant, then fetches the count
 * and clears the Member and Identifier tables. onPostExecute splits the count into pages, records
 * progress counters in preferences, launches the workers and moves to HomeActivity. The size and
 * governFlag fields carry the background results over to that UI step.
 */
package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.GovernanceAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.coordinator.MemberAsyncTask;
import com.quavedex.coordinator.R;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.NetworkStatus;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * This class fetches all the member details. 
 */

public class GetAllMemberAsyncTask extends AsyncTask<Void, Integer, Void> {

    private static final String NUMBER_OF_MEMBERS = "NumberofMembers";
    List<CustomMemberDTO> memberDTOs;
    ProgressDialog progressDialog;
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Total members reported by the server. It stays 0 when the network is down or when the count
     * request fails or returns nothing, and onPostExecute treats 0 as no members.
     */
    int size = 0;
    /**
     * Preference keys shared with the workers: page count, finished page count, done flag and load
     * start time.
     */
    String COUNT_OF_THREAD = "countofThreads";
    String COUNT_OF_THREAD_EXECUTED = "countofThreadsExCmpd";
    String IS_DATALOAD_DONE = "isDataLoadDone";
    String DATALOAD_START_TIME = "dataLoadStartTime";
    /**
     * Set to 1 once the governance call is accepted; it is stored in preferences and handed to
     * every MemberAsyncTask.
     */
    int governFlag = 0;
	String tenantLogin;
    /**
     * context must be an Activity, since onPostExecute casts it in order to finish it. A null
     * tenantLogin or the "Select Tenant" placeholder means no governance call is made.
     */
    public GetAllMemberAsyncTask(Context context,String tenantLogin) {
        this.context = context;
		this.tenantLogin = tenantLogin;
    }

    /**
     * Runs on the UI thread before doInBackground, so sharedPreferences is ready before the
     * background step writes governFlag to it. The dialog uses a 0 to 100 horizontal scale and the
     * user cannot cancel it.
     */
    protected void onPreExecute() {
        sharedPreferences = context.getSharedPreferences("preferName",
                Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Coordinator");
        progressDialog.setMessage("Loading....Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        List<CustomMemberDTO> memberDTOs = new ArrayList<CustomMemberDTO>();
        if (NetworkStatus.isNetworkAvailable(context)) {
			try {
			Log.e("-->@@CurrtenantLogin",BridgeCoreAPI.currentTenantLogin+"--"+tenantLogin);
			// Governs only when a real tenant was picked and it differs from the tenant the core
			// API is already on; otherwise governFlag stays 0.
			if(tenantLogin != null && !tenantLogin.equalsIgnoreCase("Select Tenant") && !BridgeCoreAPI.currentTenantLogin.equals(tenantLogin)){
			Operation govern = GovernanceAPI.governTenant(null,tenantLogin);
			BridgeCoreAPI.coreAPI.dooNowOrThrow(govern);
			Log.e("-->@@status",govern.getStatus()+"--"+govern.getResult());
    		// A 400 response is accepted here as well as a 200, and both mark the tenant as
    		// governed.
    		if ( govern.getStatus().equals(HttpURLConnection.HTTP_OK) || govern.getStatus().equals(HttpURLConnection.HTTP_BAD_REQUEST)){
			Log.e("-->@@gov","governing now");
			governFlag = 1;
			sharedPreferences.edit()
							.putInt("governFlag", governFlag)
                            .commit();
			}
			}
				progressDialog.incrementProgressBy(10);	
                Operation<Integer> memberSize = MemberManagementAPI
                        .getMemberSize(null);
                BridgeCoreAPI.coreAPI.dooNowOrThrow(memberSize);
                // Only a 200 with a non-null count sets size and clears the local Member and
                // Identifier tables, so a failed count leaves the existing rows in place.
                if (memberSize.getResult() != null && memberSize.getStatus() == HttpURLConnection.HTTP_OK) {
                    size = memberSize.getResult();
                    System.out.println("Total Members" + size);
					progressDialog.incrementProgressBy(5);
                    DBConfig.sdbInitialSetUp.delete("Member", null,
                            null);
                    DBConfig.sdbInitialSetUp.delete("Identifier", null,
                            null);
                }
				progressDialog.incrementProgressBy(5);
			} catch (Exception e) {
				// Any failure, including one thrown by dooNowOrThrow, is only logged; size keeps
				// its value and onPostExecute still runs.
				Log.e("GetAllMemberAsyncTask", "Member load failed", e);
			}
            }
        return null;
    }

    protected void onPostExecute(Void result) {
		progressDialog.incrementProgressBy(5);	
        progressDialog.dismiss();
        if (size != 0) {
			// Pages hold 320 members. For size 1000, interation is 3 and remainder is 40, so the
			// loop starts four workers at offsets 0, 320, 640 and 960 with counts 320, 320, 320
			// and 40.
			int itemPerThread = 320;
            int interation = size / itemPerThread;
            int remainder = size % itemPerThread;
            int offset = 0;
            int itemCount = itemPerThread;
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferName",
                    Context.MODE_PRIVATE);
            // The stored page count is the quotient, which is one less than the number of workers
            // the loop starts. The executed counter starts at 0 and the done flag at false, for
            // the workers to update.
            sharedPreferences.edit().putInt(COUNT_OF_THREAD, interation).commit();
            sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED, 0).commit();
            sharedPreferences.edit().putInt(NUMBER_OF_MEMBERS, size).commit();
            sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, false).commit();
            Long startTime = Calendar.getInstance().getTimeInMillis();
            sharedPreferences.edit().putLong(DATALOAD_START_TIME, startTime).apply();
            for (int interval = 0; interval <= interation; interval++) {
                if (interval != 0) {
                    offset = offset + itemCount;
                }
                // The last pass always takes the remainder. When size is an exact multiple, such
                // as 640, the third worker gets offset 640 and a count of 0.
                if (interval == interation) {
                    itemCount = remainder;
                }
				MemberAsyncTask task = new MemberAsyncTask(interval,context, offset, itemCount,tenantLogin,governFlag);
					threadPoolExecutorMethod(task);
            }
			String text = context.getResources().getString(
                        R.string.dataLoadMessage);
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } else {
			String text = context.getResources()
                    .getString(R.string.memberNotAvailableMessage);
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
		// HomeActivity opens in both branches, and the cast below requires context to be an
		// Activity.
		Intent intent = new Intent(context,
                HomeActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
		progressDialog.dismiss();
    }
	
    /**
     * From Honeycomb on, execute() runs tasks one after another, so the thread pool executor is
     * used to let the page workers run in parallel; older versions use execute().
     */
    private void threadPoolExecutorMethod(MemberAsyncTask task){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
