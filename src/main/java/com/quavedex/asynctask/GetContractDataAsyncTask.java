/*
 * Counts the current tenant's contracts and then starts GetPartialContractAsyncTask workers that
 * load them in pages of 25. doInBackground requests only contract ids, because only their number
 * is used. onPostExecute records the page count, a zero executed counter, the contract total and
 * the done and running flags in the "preferName" preferences, then starts the workers. The
 * criteria, governFlag and customerIds given to the constructor pass unchanged to every worker.
 */
package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.ContractAPI;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.coordinator.ContextClass;
import com.quavedex.utils.BridgeCoreAPI;

import java.net.HttpURLConnection;
import java.util.List;

/*
 * This class fetches all the contract details. 
 */

public class GetContractDataAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String DATA_LOAD_FOR_CONTRACT = "isDataLoadForContractisRunning";
    private static final String NUMBER_OF_CONTRACTS = "NumberofContracts";
    ProgressDialog progressDialog;
    int customContractSize = 0;
    String IS_DATALOAD_DONE = "isDataLoadDone";
    String COUNT_OF_THREAD = "countofThreads";
    String COUNT_OF_THREAD_EXECUTED = "countofThreadsExCmpd";
    String DATALOAD_START_TIME = "dataLoadStartTime";
    /**
     * Set to true when the count request throws; nothing in this task resets it.
     */
    String IS_ERROR_OCCURRED = "isErrorOcurredWhileLoadingData";
    String criteria;
    Activity activity;
    SharedPreferences sharedPreferences;
    int governFlag = 0;
	String[] customerIds = null;
    public GetContractDataAsyncTask(Activity activity, String criteria,int governFlag,String[] customerIds) {
        this.activity = activity;
        this.criteria = criteria;
        // Preferences come from the application context, so the background step can record an
        // error without the activity.
        sharedPreferences = new ContextClass().getAppContext()
                .getSharedPreferences("preferName", Context.MODE_PRIVATE);
        this.governFlag = governFlag;
		this.customerIds = customerIds;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
		// This local criteria hides the field and filters by the current tenant id; the field
		// itself is used only in onPostExecute.
		String criteria = "tenant.id="+BridgeCoreAPI.currTenant;
        Log.d("-->@@@@fetchContract", criteria);
        Operation<List<ContractDTO>> operation = ContractAPI
                .getContract(criteria,null,null,null,null);
        operation.addUriParam("includeAttributes", "id");
        try {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        } catch (Exception e) {

            // After a failure the status check below still runs, and customContractSize stays 0
            // unless that check passes.
            sharedPreferences.edit().putBoolean(IS_ERROR_OCCURRED, true)
                    .commit();
        }
        if (operation.getStatus() == HttpURLConnection.HTTP_OK
                && operation.getResult().size() > 0) {

            customContractSize = operation.getResult().size();
        }
        return null;
    }
    @Override
    public void onPostExecute(Void v) {
        // For 60 contracts, interation is 2 and remainder is 10, giving workers at offsets 0, 25
        // and 50 with counts 25, 25 and 10. With no contracts, one worker still starts with offset
        // 0 and count 0.
        int itemPerThread = 25;
        int interation = customContractSize / itemPerThread;
        int remainder = customContractSize % itemPerThread;
        int offset = 0;
        int itemCount = itemPerThread;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("preferName",
                Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, false).commit();
        // The stored page count is the quotient, one less than the number of workers started; the
        // same value is also passed to each worker.
        sharedPreferences.edit().putInt(COUNT_OF_THREAD, interation).commit();
        sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED, 0).commit();
        sharedPreferences.edit().putInt(NUMBER_OF_CONTRACTS, customContractSize).commit();
        sharedPreferences.edit().putBoolean(DATA_LOAD_FOR_CONTRACT, true).commit();
        Log.d("-->@@@@size",customContractSize+"--"+interation+"--"+remainder);
        for (int i = 0; i <= interation; i++) {
            if (i != 0) {
                offset = offset + itemCount;
            }
            if (i == interation) {
                itemCount = remainder;
            }
			Log.e("-->@@criteriaCust", criteria);
            GetPartialContractAsyncTask getPartialContractAsyncTask =
                    new GetPartialContractAsyncTask(i, offset, itemCount, activity.getBaseContext(), interation, criteria,governFlag,customerIds);
            threadPoolExecutorMethod(getPartialContractAsyncTask);
        }
    }
    /**
     * Uses the thread pool from Honeycomb on, so the contract workers run in parallel rather than
     * one after another.
     */
    private void threadPoolExecutorMethod(GetPartialContractAsyncTask getPartialContractAsyncTask){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getPartialContractAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            getPartialContractAsyncTask.execute();
        }
    }
}
