/*
 * Loads a filtered list of customers on a background thread and opens a results screen with them,
 * or opens the filter screen when no criteria exists. onPreExecute shows a blocking progress
 * dialog. doInBackground takes the criteria from its first argument, or from a per-user saved
 * preference when that is empty, appends a tenant clause and queries
 * DatabaseOperations.getCustomerFilter. The hasFilter field carries the "criteria found" decision
 * from doInBackground to onPostExecute, which picks the next activity and then dismisses the
 * dialog.
 */
package com.quavedex.customer.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.coordinator.CustomerFilterActivity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomerEntity;
import com.quavedex.utils.DatabaseOperations;

import java.io.Serializable;
import java.util.List;

/**
 * This class is creates a new AsyncTask. To fetch  the Customer records and put it into the end activity
 */
public class GetCustomerAsyncTask extends AsyncTask<String,Integer,List<CustomerEntity>>  {

    /**
     * Context of activity from which AsyncTask has been called
     */
    Context context;
    /**
     * Created in onPreExecute and dismissed at the end of onPostExecute, so both callbacks must
     * run in that order on the same instance.
     */
    ProgressDialog progressDialog;
    /**
     * End activity where data has to be shown
     */
    Class nextActivityClass;
    String tenantLoginName;
    /**
     * Starts true and is cleared only in doInBackground when no criteria is passed and none is
     * saved; onPostExecute reads it to choose between the results screen and the filter screen.
     */
    boolean hasFilter=true;
    DatabaseOperations databaseOperations;
    String custCriteria;
    int size;
    int governFlag=0;


    /**
     * tenantLoginName must not be null, because doInBackground calls equalsIgnoreCase on it.
     */
    public GetCustomerAsyncTask(Context tempContext, Class tempNextActivityClass, String tenantLoginName) {
        context=tempContext;
        nextActivityClass=tempNextActivityClass;
        this.tenantLoginName=tenantLoginName;
    }

    @Override
    protected List<CustomerEntity> doInBackground(String... stringsArr) {
        List<CustomerEntity> customerList;
        // execute must be given at least one argument, or this index throws
        // ArrayIndexOutOfBoundsException; a null or empty first argument triggers the
        // saved-criteria fallback.
        String currCriteria=stringsArr[0];
        SharedPreferences tempSharedPreferences=context.getSharedPreferences("LastLogin",Context.MODE_PRIVATE);
        String govenedTenantLogin = tempSharedPreferences.getString("governedTenantLogin",null);
        // When no governed tenant was stored, the id defaults to 0 and the login to null.
        int govenedTenantId=tempSharedPreferences.getInt("governedTenantId",0);
        if(currCriteria==null || currCriteria.isEmpty())
        {
            // The saved criteria lives in a preferences file named after the current user, under
            // key "custFilterCriteria".
            SharedPreferences getSPwithFilter=context.getSharedPreferences(""+BridgeCoreAPI.currUser,Context.MODE_PRIVATE);
            currCriteria = getSPwithFilter.getString("custFilterCriteria",null);

            // Only a missing saved value clears hasFilter; a saved empty string keeps it true and
            // is still queried.
            if(currCriteria==null)
            {
                hasFilter=false;
            }
        }
        Log.i("govTenant","before if---"+"BridgeCoreAPI.governedTenantLogin="+govenedTenantLogin+
                " govened tenant id is-->"+govenedTenantId+"--"+tenantLoginName+"--"+BridgeCoreAPI.currentTenantLogin);
        // Adds the tenant restriction: when the login matches the current tenant or is the
        // placeholder "Select Tenant", the current tenant id is used, e.g. criteria "Name like
        // 'A%'" with currTenant 5 becomes "Name like 'A%' and CustomerTenant=5". When a governed
        // login is stored and differs, nothing is appended; otherwise the governed id is appended,
        // which is 0 if none was stored.
        if(tenantLoginName.equalsIgnoreCase(BridgeCoreAPI.currentTenantLogin)|| tenantLoginName.equalsIgnoreCase("Select Tenant")) {
            Log.i("currTenant","BridgeCoreAPI.currTenant"+BridgeCoreAPI.currTenant);
            currCriteria=currCriteria+" and CustomerTenant="+BridgeCoreAPI.currTenant;
        } else
            if(govenedTenantLogin!= null && !tenantLoginName.equalsIgnoreCase(govenedTenantLogin)) {

            }else {
            //Entered the govened Tenant
                currCriteria = currCriteria + " and CustomerTenant=" + govenedTenantId;
            }
        // With no criteria the built string is discarded and null is returned; onPostExecute does
        // not read the list in that case.
        if(hasFilter) {
            System.out.println("******************criteria..." + currCriteria);
            Log.i("In doInBackground","After Execution of getCustomerFilter");
            customerList = DatabaseOperations.getCustomerFilter(currCriteria);

            return customerList;
        }
        else
            return null;


    }

    @Override
    protected void onPreExecute()
    {
        System.out.println(context+"    ");
        // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses it.
        progressDialog= ProgressDialog.show(context,"","Loading...",true,false);
    }
    @Override
    protected void onPostExecute(List<CustomerEntity> tempCustomerList) {
        if(hasFilter) {
            Intent intent = new Intent(context, nextActivityClass);
            Log.i("inside onPostExecute","Inside onPostExecute");
            // The cast throws ClassCastException at runtime if the returned list type does not
            // implement Serializable.
            intent.putExtra("customers", (Serializable) tempCustomerList);
            intent.putExtra("tenantLoginName",(Serializable)tenantLoginName);
            intent.putExtra("size",size);
            context.startActivity(intent);
            Log.i("inside onPostExecute","Inside onPostExecute1111111111");
        }
        else
        {
            // Without criteria the user is sent to define one; no extras are passed.
            Intent intent = new Intent(context, CustomerFilterActivity.class);
            context.startActivity(intent);
        }
        // Dismissed after startActivity on both branches.
        progressDialog.dismiss();

    }
}
