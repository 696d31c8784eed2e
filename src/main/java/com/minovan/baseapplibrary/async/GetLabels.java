/*
 * Fetches the label pack for the app code stored as label criteria, writes each label into the
 * labels preferences file, then opens the target activity; on failure it shows an error toast
 * instead. The constructor reads the criteria from the base shared preferences, which
 * LanguageDialog.createPreferences writes, so that must run first. The integer passed to execute
 * picks the call style: 0 uses doo, any other value dooNowOrThrow. onPreExecute shows a
 * non-cancelable progress dialog that onPostExecute dismisses in both outcomes.
 */
package com.minovan.baseapplibrary.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minovan.baseapplibrary.R;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantDomainSubscriptionAPI;
import com.quavedex.bridge.platform.dto.DomainLabelDTO;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * An AsyncTask subclass which is utilized to get the labels for the language set by the user.
 * The fetched labels are stored in the application's preferences, after which the
 * target activity is launched.
 */
public class GetLabels extends AsyncTask<Integer, Void, Boolean> {
    ProgressDialog progressDialog;
    Integer status;
    String criteria;
    String targetActivityPath;
    List<DomainLabelDTO> resultList;
    Context context;
    CoreAPI syncAdapter;

    public GetLabels(Context context, String targetActivityPath, CoreAPI syncAdapter) {
        this.context = context;
        this.targetActivityPath = targetActivityPath;
        this.syncAdapter = syncAdapter;
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.base_shared_pref_name)
                ,context.MODE_PRIVATE);
        // Falls back to an empty string if no criteria was stored, and that empty value is still
        // sent in the label request.
        this.criteria = sharedPreferences.getString(context.getString(R.string.base_label_criteria),"");
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Getting Label pack for the selected language... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Integer... ints) {
        status=ints[0];
        Operation<List<DomainLabelDTO>> tenantLabelOperation=TenantDomainSubscriptionAPI.
                getTenantLabelsByAppCode(criteria);
        // 0 comes from LanguageDialog.show and 1 from showNowOrThrow, carried here through
        // GetLanguage and SetLanguageContext.
        if(status==0) {
            syncAdapter.doo(tenantLabelOperation);
        }else{
            syncAdapter.dooNowOrThrow(tenantLabelOperation);
        }
        // Only HTTP 200 counts as success; otherwise resultList stays null, and onPostExecute
        // reads it only when true was returned.
        if(tenantLabelOperation.getStatus()==HttpURLConnection.HTTP_OK){
            resultList=tenantLabelOperation.getResult();
            return true;
        }
        else{
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        progressDialog.dismiss();
        if(result){
            SharedPreferences sharedPreferences=context.
                    getSharedPreferences(context.getString(R.string.base_created_file),context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            // Each returned label is written under its code, replacing any default loaded from the
            // bundled properties file; the "~" default only decides whether the pair is also
            // printed.
            for(DomainLabelDTO domainDTO: resultList) {
                if("~".equals(sharedPreferences.getString(domainDTO.getLabelCode(), "~")))
               {
                        System.out.println(domainDTO.getLabelCode()+"........"+domainDTO.getLabelName());
                        editor.putString(domainDTO.getLabelCode(), domainDTO.getLabelName());
                }else
                {editor.putString(domainDTO.getLabelCode(), domainDTO.getLabelName());
                }
            }
            editor.commit();
            startActivity(context,targetActivityPath);
        }else
        {
            //Operation Failed
            Toast.makeText(context,context.getString(R.string.base_error),Toast.LENGTH_LONG).show();
        }
    }


    /**
     * activityName must be a fully qualified class name for Class.forName, and context must be an
     * Activity because it is cast and finished after the launch, taking the calling screen off the
     * back stack.
     */
    public void startActivity(Context context, String activityName){
        Class<?> activity = getClass();
        try {
            activity = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
        ((Activity)context).finish();
    }



}
