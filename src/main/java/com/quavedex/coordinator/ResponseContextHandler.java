/*
 * Removes one entry of the form flowName_newId from a JSON string list stored under
 * "identifierList" in the "preferName" shared preferences. It writes the shortened list back, or
 * deletes the key once the list is empty. The application context comes from ContextClass when the
 * handler is constructed.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponseContextHandler {

    ContextClass contextClass = new ContextClass();
    /**
     * This initializer runs at construction, so the app context must already be available then.
     */
    Context context = ContextClass.getAppContext();

    public void deleteSyncedIdentifierfromShPrf(String flowName,String newId){
        Gson gson = new Gson();
        Log.d("-->@@context",context.toString());
        String preferenceName="preferName";
        String identifiers=null;
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        identifiers = settings.getString("identifierList", null);
        ArrayList<String> idenNameList=new ArrayList<>();
        if (identifiers!=null) {
            Log.d("-->@@identifierString",identifiers);
            // Gson parses the stored JSON array into a raw list whose elements are strings, which
            // is what contains and remove compare.
            ArrayList<String> arrayList = gson.fromJson(identifiers, (Type) List.class);
            Log.d("identifier", arrayList.toString());
            String customIdentifier="";
            // Example: flowName "order" and newId "17" give "order_17".
            if(flowName!=null)
                customIdentifier=flowName+"_"+newId;
            Log.d("-->@@@@customIdentifier",customIdentifier);
            if (arrayList.contains(customIdentifier)) {
                arrayList.remove(customIdentifier);
                Log.d("idenListAftModification",arrayList.toString());
                if(arrayList.size()!=0) {
                    String newList = gson.toJson(arrayList);
                    settings.edit().remove("identifierList").commit();
                    settings.edit().putString("identifierList", newList).commit();
                }
                else
                    settings.edit().remove("identifierList").commit();


            }
        }}
}
