/*
 * Downloads reference data and a grid hierarchy on a background thread and caches them locally
 * while a blocking progress dialog is shown. A tenant reference-data list is saved as JSON in a
 * private file. The grid levels are then fetched top-down from the zones of
 * BridgeCoreAPI.servingCityId: wards under those zones, prabhag and slum grids under the wards,
 * then pocket grids under the prabhags and vasti grids under the slums. Each level's query is
 * built from what the database insert of the level above returned, so a failed or empty level
 * leaves its children unfetched. Failures are logged or ignored and never end the task abnormally.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.GridHierarchyAPI;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance runs once; the dialog shown in onPreExecute is dismissed in onPostExecute.
 */
public class LoadAllRefDataAsyncTask extends AsyncTask<Void, Integer, Void> {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Created in the constructor and used for the ward insert, while the other levels use static
     * methods of DatabaseOperations.
     */
    DatabaseOperations databaseOperations;
    /**
     * These lists start empty, so the size checks in doInBackground still work when a fetch step
     * fails.
     */
    List<GridDTO> prabhagList = new ArrayList<>();
    List<TenantRefDataDTO> wastePerDay = new ArrayList<>();
    List<GridDTO> wardList = new ArrayList<>();
    List<GridDTO> slumList = new ArrayList<>();
    /**
     * Serializes the reference data before it is written to file.
     */
    Gson gson = new Gson();

    public LoadAllRefDataAsyncTask(Context context) {
        this.context = context;
        databaseOperations = new DatabaseOperations(context);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is indeterminate and not cancelable, so only onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(context,"", "Loading setup data..",true,false);
    }

    @Override
    protected void onPostExecute(Void param) {
        progressDialog.dismiss();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This call runs in its own try block, so a failure here does not stop the grid load.
        try {
            // Asks the server for the tenant reference data under this code and returns only
            // dataCode and label.
            Operation<List<TenantRefDataDTO>> operationTenantRefData = TenantRefDataAPI.getTenantRefData("TREF.WASTE_PER_DAY_IN_KG",null,null);
            operationTenantRefData.addUriParam(BridgeCoreAPI.includeAttributes,"dataCode,label");
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operationTenantRefData);
            wastePerDay =  operationTenantRefData.getResult();
            // Stored as wastePerDay.json; Gson writes a null result as the JSON text null.
            writeToFile(gson.toJson(wastePerDay),"wastePerDay");
        } catch (Exception e) {
            Log.e("Exception", "Reference data load failed: " + e.toString());
        }
        try {
            // An exception here is swallowed without logging, and the ward list stays empty.
            wardList = getWardsOfCity(BridgeCoreAPI.servingCityId);
        } catch (Exception e) {
            // ward list stays empty, so the dependent lookups are skipped
        }
        try {
            // Prabhags and slums both hang off the wards, and because they share one try block, an
            // exception in the prabhag fetch also skips the slums, pockets and vastis.
            if (wardList.size() > 0) {
                prabhagList = getPrabhagsOfWards(wardList);
                slumList = getSlumsOfWard(wardList);
            }
            // Pockets need prabhag ids and vastis need slum grid codes, so each runs only after
            // the level above produced rows.
            if (prabhagList.size() > 0)
                getPocketsOfPrabhags(prabhagList);
            if (slumList.size() > 0)
                getVastisOfSlum(slumList);
        } catch (Exception e) {
            Log.e("Exception", "Grid hierarchy load failed: " + e.toString());
        }

        return null;
    }

    private void writeToFile(String data,String filename) {
        Log.d("writing", filename);
        try {
            // MODE_PRIVATE writes to the app's private files directory and replaces any earlier
            // file of the same name.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename + ".json", Context.MODE_PRIVATE));
            outputStreamWriter.flush();
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "DB write failed: " + e.toString());
        }
    }

    /**
     * Makes two requests: first the zone grids whose parent is the city, then the ward grids whose
     * parent is any of those zones.
     */
    private List<GridDTO> getWardsOfCity(Integer cityId){
        // Only grid.id and parentGrid.gridCode are needed from the zones: the ids feed the ward
        // query and the parent code is passed to the ward insert.
        Operation<List<GridHierarchyDTO>> gridOperation = GridHierarchyAPI.getGridHierarchy("parentGrid.id='"+cityId +"' AND grid.gridSystem.code='ZONE_GS'",null,null,null,null);
        gridOperation.addUriParam(BridgeCoreAPI.includeAttributes,"grid.id,parentGrid.gridCode");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(gridOperation);
        List<GridHierarchyDTO> zoneListOfCity = gridOperation.getResult();
        if(zoneListOfCity != null){
            String wards = "parentGrid.id='";
            for(GridHierarchyDTO zone:zoneListOfCity){
                // Each pass appends the id and a trailing OR clause; for zones 4 and 5 the string
                // becomes parentGrid.id='4' OR parentGrid.id='5' OR parentGrid.id=' .
                wards = wards + zone.getGrid().getId() + "' OR parentGrid.id='";
            }
            // The last capital O is always in the trailing OR, since the parentGrid.id=' after it
            // has none, so the cut leaves parentGrid.id='4' OR parentGrid.id='5' and a space
            // before the ward filter is appended.
            wards = wards.substring(0,wards.lastIndexOf("O")) + " AND grid.gridSystem.code='WARD_GS'";
            Operation<List<GridHierarchyDTO>> wardOperation = GridHierarchyAPI.getGridHierarchy(wards,null,null,null,null);
            wardOperation.addUriParam(BridgeCoreAPI.includeAttributes,"id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id," +
                "grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType," +
                "parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id," +
                "parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
            BridgeCoreAPI.coreAPI.dooNowOrThrow(wardOperation);
            List<GridHierarchyDTO> listOfWards = wardOperation.getResult();
            // Every zone has the city as parent, so the first zone's parent code stands for the
            // city; the insert returns the ward grids used by the next levels.
            return databaseOperations.insertWardInDB(listOfWards,zoneListOfCity.get(0).getParentGrid().getGridCode());
        }
        // Returned when the zone result is null, so no later level runs.
        return new ArrayList<>();
    }

    private List<GridDTO> getPrabhagsOfWards(List<GridDTO> listOfWards){
        String prabhagQuery = "parentGrid.gridCode='";

        for(GridDTO ward:listOfWards){
            // Wards are matched by gridCode here, not id; the trailing-OR pattern and cut from
            // getWardsOfCity work the same way, since the trailing parentGrid.gridCode=' also has
            // no capital O.
            prabhagQuery = prabhagQuery + ward.getGridCode() + "' OR parentGrid.gridCode='";
        }
        // The tenant filter limits matches to parents belonging to BridgeCoreAPI.currTenant.
        prabhagQuery = prabhagQuery.substring(0,prabhagQuery.lastIndexOf("O")) + " AND grid.gridSystem.code='PRABHAG_GS'"+" AND parentGrid.tenant.id="+BridgeCoreAPI.currTenant;
        Operation<List<GridHierarchyDTO>> prabhagOperation = GridHierarchyAPI.getGridHierarchy(prabhagQuery,null,null,null,null);
        prabhagOperation.addUriParam(BridgeCoreAPI.includeAttributes,"id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id," +
            "grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType," +
            "parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id," +
            "parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(prabhagOperation);
        List<GridHierarchyDTO> listOfPrabhag = prabhagOperation.getResult();
         // The static insert returns the stored prabhag grids, whose ids feed
         // getPocketsOfPrabhags.
         return DatabaseOperations.insertPrabhagInDB(listOfPrabhag);
    }

    private void getPocketsOfPrabhags(List<GridDTO> listOfPrabhag){
        String pocketQuery = "parentGrid.id in (";

        for(GridDTO prabhag:listOfPrabhag){
            // Builds a comma list of ids; for ids 11 and 12 the string is parentGrid.id in (11,12,
            // before the cut below.
            pocketQuery = pocketQuery + prabhag.getId() + ",";

        }
        // Cutting at the last comma closes the list as parentGrid.id in (11,12) before the pocket
        // filter is added.
        pocketQuery = pocketQuery.substring(0,pocketQuery.lastIndexOf(",")) + ") AND grid.gridSystem.code='POCKET_GS'" +" AND parentGrid.tenant.id="+BridgeCoreAPI.currTenant;
        Operation<List<GridHierarchyDTO>> pocketOperation = GridHierarchyAPI.getGridHierarchy(pocketQuery,null,null,null,null);
        pocketOperation.addUriParam(BridgeCoreAPI.includeAttributes,"id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id," +
            "grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType," +
            "parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id," +
            "parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(pocketOperation);
        List<GridHierarchyDTO> listOfPockets= pocketOperation.getResult();
        // Pockets are the lowest level on this branch, so nothing is returned.
        DatabaseOperations.insertPocketInDB(listOfPockets);


    }

    private List<GridDTO> getSlumsOfWard(List<GridDTO> listOfWards){
        String slumQuery = "parentGrid.gridCode='";

        for(GridDTO ward:listOfWards){
            slumQuery = slumQuery + ward.getGridCode() + "' OR parentGrid.gridCode='";
        }

        slumQuery = slumQuery.substring(0,slumQuery.lastIndexOf("O")) + " AND grid.gridSystem.code='SLUM_GS'"+" AND parentGrid.tenant.id="+BridgeCoreAPI.currTenant;
        Operation<List<GridHierarchyDTO>> slumOperation = GridHierarchyAPI.getGridHierarchy(slumQuery,null,null,null,null);
        slumOperation.addUriParam(BridgeCoreAPI.includeAttributes,"id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id," +
            "grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType," +
            "parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id," +
            "parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(slumOperation);
        List<GridHierarchyDTO> gridHierarchyDTOs = slumOperation.getResult();
        // The returned slum grids supply the grid codes for getVastisOfSlum.
        return DatabaseOperations.insertSlumInDB(gridHierarchyDTOs);


    }

    private void getVastisOfSlum(List<GridDTO> listOfSlum){
        String vastiQuery = "parentGrid.gridCode in ('";
        for(GridDTO slum:listOfSlum){
            // Each code is quoted and followed by ','; for codes A and B the string becomes
            // parentGrid.gridCode in ('A','B',' .
            vastiQuery = vastiQuery + slum.getGridCode() + "','";
        }
        // Cutting at the last comma also drops the dangling quote, giving parentGrid.gridCode in
        // ('A','B') before the vasti filter.
        vastiQuery = vastiQuery.substring(0,vastiQuery.lastIndexOf(",")) + ") AND grid.gridSystem.code='VASTI_GS'"+" AND parentGrid.tenant.id="+BridgeCoreAPI.currTenant;
        Operation<List<GridHierarchyDTO>> vastiOperation = GridHierarchyAPI.getGridHierarchy(vastiQuery,null,null,null,null);
        vastiOperation.addUriParam(BridgeCoreAPI.includeAttributes,"id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id," +
            "grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType," +
            "parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id," +
            "parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(vastiOperation);
        List<GridHierarchyDTO> listOfVasti = vastiOperation.getResult();
         // Vastis end the slum branch, so the inserted rows are not used further.
         DatabaseOperations.insertVastiInDB(listOfVasti);

    }

}
