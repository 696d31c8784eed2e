/*
 * Looks up each given language code on the server in the background, then lists the returned
 * language names in a single-choice dialog with the current language preselected. On OK the chosen
 * name is mapped back to its code and handed, with the same call mode, to SetLanguageContext,
 * which continues to GetLabels; the code "-1" opens the target activity directly instead. The
 * integer given to execute selects doo for 0 and dooNowOrThrow otherwise, and is kept in status
 * for the next task. If no language could be fetched, only an error toast is shown.
 */
package com.minovan.baseapplibrary.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minovan.baseapplibrary.R;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.LanguageAPI;
import com.quavedex.bridge.platform.dto.LanguageDTO;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An AsyncTask subclass utilized to get the languages.
 * The languages for the given codes are fetched and shown in a dialog for the user to choose from.
 * The chosen language is then set through SetLanguageContext,
 * else an error message will be shown if no language could be fetched.
 */
public class GetLanguage extends AsyncTask<Integer, Void, Map<String, String>> {
    private Context context;
    private String[] list;
    private ProgressDialog progressDialog;
    private CoreAPI syncAdapter;
    private Integer status;
    private String targetActivityPath;
    /**
     * Display name of the item last tapped in the dialog; stays empty if the user presses OK
     * without tapping.
     */
    private String selected="";
    /**
     * Index of currLang in labelList; it stays 0, preselecting the first item, when currLang is
     * not among the results.
     */
    int currLangposition=0;
    private String currLang;

    public GetLanguage(Context context, String[] codes, CoreAPI syncAdapter, String targetActivityPath,String currLang) {
        this.context = context;
        this.list = codes;
        this.syncAdapter = syncAdapter;
        this.targetActivityPath = targetActivityPath;
        this.currLang = currLang;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Retrieving list of languages...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(final Map<String, String> resultMap) {
        progressDialog.dismiss();
        final String[] labelList = new String[resultMap.size()];
        int i = 0;
        // Reached when every code failed or the codes array was empty; no dialog or navigation
        // follows.
        if(resultMap.isEmpty()){
            Toast.makeText(context,context.getString(R.string.base_error),Toast.LENGTH_LONG).show();
        }
        else {
            // Positions follow the HashMap's iteration order, not the order of the codes passed
            // in; e.g. with {en=English, fr=French} and currLang "FR", French's index becomes the
            // preselected position.
            Iterator it = resultMap.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                labelList[i] = entry.getValue();
                if(entry.getKey().equalsIgnoreCase(currLang)){
                    currLangposition=i;
                }
                i++;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(R.string.base_choose_language)
                    .setSingleChoiceItems(labelList, currLangposition ,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selected = labelList[which];
                }
            }).setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String selectedCode="";
                    // With no tap, currLang, the preselected language, is used as the code.
                    if(selected.equalsIgnoreCase("") || selected==null){
                        selectedCode = currLang;
                    }
                    else {
                        // Reverse lookup from name to code, case-insensitive; if two codes share a
                        // name, the last one in iteration order wins.
                        Iterator it = resultMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                            if (selected.equalsIgnoreCase(entry.getValue())) {
                                selectedCode = entry.getKey();
                            }
                        }
                    }
                    dialog.dismiss();
                    // "-1" skips both the language change and the label fetch.
                    if("-1".equals(selectedCode)){
                        startActivity(context,targetActivityPath);
                    }
                    else {
                        new SetLanguageContext(context, syncAdapter, selectedCode, targetActivityPath).execute(status);
                    }
                }
            });
            builder.show();

        }
    }


    @Override
    protected Map<String, String> doInBackground(Integer... ints) {
        status = ints[0];
        Map<String, String> resultMap = new HashMap<>();
        // Codes are requested one at a time; those whose call doesn't return HTTP 200 are left out
        // without notice, and the map key is the code the server returns, not the one passed in.
        for (String eachCode : list) {
            Operation<LanguageDTO> languageOperation = LanguageAPI.getLanguage(eachCode);

            if(status==0) {
                syncAdapter.doo(languageOperation);
            }
            else{
                syncAdapter.dooNowOrThrow(languageOperation);
            }

            if (languageOperation.getStatus() == HttpURLConnection.HTTP_OK) {
                LanguageDTO languageDTO = languageOperation.getResult();
                resultMap.put(languageDTO.getLanguageCode(), languageDTO.getLanguage());
            }
        }
        return resultMap;

    }

    /**
     * Same launch-and-finish as GetLabels.startActivity: the name must be fully qualified and
     * context must be an Activity.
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
