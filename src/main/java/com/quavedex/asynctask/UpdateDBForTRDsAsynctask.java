/*
 * Reconciles the local TenantRefData table with the server's tenant reference data in the
 * background. It first reads every local row's DataCode and Label. It then fetches the rows of
 * five class codes for the current tenant. Server rows whose DataCode matches a local row but
 * whose label differs are updated, and server rows with no local match are inserted. Reconciling
 * happens only when both the local and the server lists are non-empty. Any exception is caught and
 * logged, so the caller never sees a failure.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForTRDsAsynctask extends AsyncTask<Void,Integer,Void> {

    private Context context;
    /**
     * Holds the server's rows from the most recent run; it is set in doInBackground and read only
     * there.
     */
    private List<TenantRefDataDTO> trdList;

    public UpdateDBForTRDsAsynctask(Context context){
        this.context = context;
    }


    @Override
    protected Void doInBackground(Void... params) {

        try {
            // Only the DataCode and Label columns are copied into DTOs; the other selected columns
            // are ignored.
            Cursor cursorSelectTRD = DBConfig.sdbInitialSetUp.rawQuery("select * from TenantRefData" , null);

            List<TenantRefDataDTO> tenantRefDataList = new ArrayList<TenantRefDataDTO>();
            // moveToFirst returns false on an empty table, which leaves the local list empty and
            // skips the reconcile step below.
            if (cursorSelectTRD.moveToFirst()) {
                do {
                    TenantRefDataDTO tenantRefDataDTO= new TenantRefDataDTO();
                    tenantRefDataDTO.setDataCode(cursorSelectTRD.getString(cursorSelectTRD.getColumnIndex("DataCode")));
                    tenantRefDataDTO.setLabel(cursorSelectTRD.getString(cursorSelectTRD.getColumnIndex("Label")));
                    tenantRefDataList.add(tenantRefDataDTO);
                } while (cursorSelectTRD.moveToNext());
            }


            // The class codes are grouped so that the tenant filter applies to all of them.
            Operation<List<TenantRefDataDTO>> getTenantRefData=TenantRefDataAPI.getTenantRefDataByCriteria("(tenantRefClass.classCode = 'TREF.CUSTOMER_MINOR_TYPE' "+
                    "OR tenantRefClass.classCode = 'TREF.CONTACT_PERSON_DESIGNATION' " +
                    "OR tenantRefClass.classCode = 'TREF.ASSET_STATUS' "+
                    "OR tenantRefClass.classCode = 'TREF.PAYMENTMODE' " +
                    "OR tenantRefClass.classCode = 'TREF.WASTE_PER_DAY_IN_KG') "+
                    "AND tenant.id='"+BridgeCoreAPI.currTenant+"'",null,null, null, null);

            // The request is run before getResult is read. Any exception it throws lands in the
            // catch block below, so no local writes happen for that run.
            BridgeCoreAPI.coreAPI.dooNowOrThrow(getTenantRefData);
            trdList=getTenantRefData.getResult();


            if(!tenantRefDataList.isEmpty() && !trdList.isEmpty()){
                // Works on a copy so matched rows can be removed without touching the original
                // list, which means each local row matches at most one server row. Example: server
                // rows A and A against one local A; the first matches and removes it, and the
                // second finds nothing and is inserted.
                List<TenantRefDataDTO> existingTrd = new ArrayList<TenantRefDataDTO>();
                existingTrd.addAll(tenantRefDataList);
                System.out.print("New TRD "+ existingTrd.toString());
                // For each server row, scans the local rows in order. A server row with no local
                // row of the same DataCode is inserted once, after the scan.
                for(int i =0; i<trdList.size(); i++){
                    boolean found = false;
                    for(int j=0; j<existingTrd.size(); j++) {
                        // compareTo is an exact, case-sensitive match, so "abc" and "ABC" count as
                        // different codes.
                        if (trdList.get(i).getDataCode().compareTo(existingTrd.get(j).getDataCode()) != 0) {
                            // Different DataCode: keep scanning the local rows.
                        } else if (trdList.get(i).getLabel().compareTo(existingTrd.get(j).getLabel()) != 0) {
                            // Same DataCode with a different label: the server row's label
                            // replaces the local one.
                            DatabaseOperations.updateTRDS(trdList.get(i));
                            found = true;
                            // Removing at j and then breaking at once means the index shift caused
                            // by the removal never affects the scan.
                            existingTrd.remove(j);
                            Log.d("WRITING DB", "No new TRD Exists");
                            break;
                        } else {
                            found = true;
                            existingTrd.remove(j);
                            Log.d("WRITING DB", "No new TRD Exists");
                            break;
                        }

                    }
                    if (!found) {
                        // Each unmatched row goes to the database as a one-element list, so there
                        // is one write call per new row.
                        List<TenantRefDataDTO> list = new ArrayList<TenantRefDataDTO>();
                        list.add(trdList.get(i));
                        DatabaseOperations.writeTRDsToDB(list);
                    }

                }

            } else{
                Log.d("WRITING DB", "No new TRD Exists or No TRD updated");
            }


        }catch (Exception e){
            // Rows written before a failure stay written; the remaining server rows are not
            // processed.
            e.printStackTrace();
            Log.e("ERROR WRITING DB", e.toString());
        }
        return null;
    }
}
