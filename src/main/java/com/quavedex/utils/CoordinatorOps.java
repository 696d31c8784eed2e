/*
 * Loads the city's grid hierarchy (wards, prabhags, pockets, slums, vastis) for the coordinator
 * screens, mostly from the local SQLite database DBConfig.sdbInitialSetUp, where each row stores
 * one grid as JSON in a column named like its table, which the shared Gson turns into GridDTO
 * objects. Tenant, user, language, skill and serving-city data come from remote Operation calls
 * that the static helpers run on a CoordinatorAsyncTask and wait for with get(), so the caller
 * blocks until BridgeCoreAPI.coreAPI answers. Each set...WithProgress instance method starts one
 * inner AsyncTask: onPreExecute shows a non-cancelable progress dialog, doInBackground loads the
 * list (the slum-only task through GridHierarchyAPI, the rest through the local lookups), and
 * onPostExecute fills a spinner in the calling Activity with a "-Select-" entry first, can
 * preselect the entry named in the customer's permanent address, and dismisses the dialog. The
 * Activity must hold the spinner ids each task looks up.
 */
package com.quavedex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.MemberGridAdapter;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.framework.rest.client.GridHierarchyAPI;
import com.quavedex.bridge.framework.rest.client.SkillAPI;
import com.quavedex.bridge.framework.rest.client.TenantAPI;
import com.quavedex.bridge.framework.rest.client.UserAPI;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantDTO;
import com.quavedex.bridge.platform.dto.UserDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static members can be called without an instance, but the five set...WithProgress methods are
 * instance methods because the task classes they create are inner classes bound to a
 * CoordinatorOps instance.
 */
public class CoordinatorOps{

    /**
     * Joined after "-->@@" or "<--@@" to form the log tag, marking entry into and exit from the
     * multi-select lookups.
     */
    public static String TAG = "CoordinatorOps";
    /**
     * One Gson shared by every local-DB lookup and by the serving-city response parse;
     * CoordinatorConstantTypes.gridType tells it to build a GridDTO from each stored JSON string.
     */
    static Gson gson = GsonFactory.getGson();

    /**
     * Reads the Ward rows whose City column equals the argument and parses each row's Ward column
     * into a GridDTO; no matching rows gives an empty list. String.valueOf turns a null city into
     * the text "null", so it then matches only rows whose City holds that text instead of failing.
     */
    public static List<GridDTO> getWardsOfACity(String city) {

        String queryWardOfACity = "Select * from Ward where City=?";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryWardOfACity, new String[]{String.valueOf(city)});
        List<GridDTO> grids = new ArrayList<>();
        // A fresh cursor sits before the first row, so moveToNext visits every row once and
        // returns false at once on an empty result.
        while (cursor.moveToNext()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Ward")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
        }
        // The cursor is closed only after every row has been parsed into the list, which stays
        // usable after the close.
        cursor.close();
        return grids;
    }

    /**
     * This is an exact match on parentWard for any of the given names, as in the single-ward
     * lookups below.
     */
    public static List<GridDTO> getPrabhagsOfSelectedWard(List<String> selectedWards) {

        Log.d("-->@@" + TAG, " --> getPrabhagsOfSelectedWard WardList= " + selectedWards);

        // one placeholder per selected ward
        String wardNames = "";
        List<String> wardArgs = new ArrayList<>();
        // Example: ["W1","W2"] gives the text "?,?," and the argument list W1, W2, in the same
        // order as the placeholders they fill.
        for (String wardName : selectedWards) {
            wardNames += "?,";
            wardArgs.add(String.valueOf(wardName));
        }
        // removing last comma (,)
        if (wardNames.endsWith(",")) {
            // After the trim the text is "?,?" and the clause reads parentWard In(?,?). With an
            // empty list the text stays "", endsWith is false, and the query ends in In() with no
            // arguments.
            wardNames = wardNames.substring(0, wardNames.length() - 1);
        }

        // Only the placeholders are joined into the SQL; the ward names travel as bind arguments,
        // so a quote inside a name does not change the query text.
        String queryPrabhagsofSelectedWards = "Select * from " +
                "Prabhag " +
                "where " +
                "parentWard In(" + wardNames + ")";

        Log.d("-->@@" + TAG, "Query =" + queryPrabhagsofSelectedWards);

        // toArray(new String[0]) returns an array sized to the argument list, so its length always
        // matches the number of "?" placeholders.
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryPrabhagsofSelectedWards, wardArgs.toArray(new String[0]));
        List<GridDTO> grids = new ArrayList<>();
        while (cursor.moveToNext()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Prabhag")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
        }
        cursor.close();
        Log.d("<--@@" + TAG, " <-- getPrabhagsOfSelectedWard  Grids = " + grids);
        return grids;
    }


    /**
     * Same placeholder scheme as the ward version, against the Pocket table's ParentPrabhag
     * column, parsing the Pocket column. Example: ["P1","P2","P3"] gives ParentPrabhag In(?,?,?)
     * with arguments P1, P2, P3; each pocket appears once per matching row.
     */
    public static List<GridDTO> getPocketsOfAllSelectedPrabhag(List<String> selectedPrabhags) {

        Log.d("-->@@" + TAG, " --> getPocketsOfAllSelectedPrabhag PrabhagList= " + selectedPrabhags);
        // one placeholder per selected prabhag
        String prabhagNames = "";
        List<String> prabhagArgs = new ArrayList<>();
        for (String prabhagName : selectedPrabhags) {
            prabhagNames += "?,";
            prabhagArgs.add(String.valueOf(prabhagName));
        }
        // removing last comma (,)
        if (prabhagNames.endsWith(",")) {
            prabhagNames = prabhagNames.substring(0, prabhagNames.length() - 1);
        }

        String queryPocketsOfSelectedPrabhags = "Select * from " +
                "Pocket " +
                "where " +
                "ParentPrabhag" + " In(" + prabhagNames + ")";

        Log.d("-->@@" + TAG, "Query =" + queryPocketsOfSelectedPrabhags);

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryPocketsOfSelectedPrabhags, prabhagArgs.toArray(new String[0]));
        List<GridDTO> grids = new ArrayList<>();
        while (cursor.moveToNext()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Pocket")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
        }
        cursor.close();
        Log.d("<--@@" + TAG, " <-- getPocketsOfAllSelectedPrabhag Grids = " + grids);
        return grids;
    }

    /**
     * Builds the tenant Operation with all four arguments null, runs it on a fresh
     * CoordinatorAsyncTask and blocks in get() until the background call returns. An interruption
     * or a failure inside the task comes out of get() as an exception, which is printed and
     * rethrown unchecked. The result is cast to TenantDTO, so any other result type throws
     * ClassCastException here.
     */
    public static TenantDTO getCurrentTenant() {
        Operation op = TenantAPI.getTenant(null, null, null, null);
        // A new task is made for each call because an AsyncTask instance may be executed only
        // once.
        CoordinatorAsyncTask coordinatorUITask = new CoordinatorAsyncTask();
        try {
            // call the execute with the no of parameter you have
            op = coordinatorUITask.execute(op).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (TenantDTO) op.getResult();
    }

    /**
     * Same blocking pattern as getCurrentTenant, with five null arguments to UserAPI.getUser and a
     * cast of the result to UserDTO.
     */
    public static UserDTO getCurrentUser() {
        Operation op = UserAPI.getUser(null, null, null, null, null);
        CoordinatorAsyncTask coordinatorUITask = new CoordinatorAsyncTask();
        try {
            // call the execute with the no of parameter you have
            op = coordinatorUITask.execute(op).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (UserDTO) op.getResult();
    }

    /**
     * Asks the distribution network for the parent grids under grid system code CITY_GS, then
     * parses the raw response text itself rather than using op.getResult(), and returns one grid
     * from it, or null when none is present.
     */
    public static GridDTO getCurrUserServingGridCity() {
        System.out.println("--> getting current serving city");
        Operation op = DistributionNetworkAPI.getDistributionNodeParentGrids("CITY_GS");
        CoordinatorAsyncTask coordinatorUITask = new CoordinatorAsyncTask();
        try {
            // call the execute with the no of parameter you have
            op = coordinatorUITask.execute(op).get();

        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }

        // The raw response is expected to be a JSON object whose values are arrays of grids; it is
        // logged before parsing so a bad shape can be seen in the output.
        String response = op.getRawResponse();
        GridDTO currGrid = null;
        System.out.println("--------> raw response:" + response);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds each value as a
        // List of GridDTO. If the text parses to null, map is null and the entrySet call below
        // throws NullPointerException.
        HashMap<String, List<GridDTO>> map = gson.fromJson(response, new TypeToken<HashMap<String, List<GridDTO>>>() {}.getType());
        // Example: {"a":[], "b":[g1,g2]} skips the empty "a" list and returns g1. HashMap
        // iteration order is not defined, so when more than one key has a non-empty list, the key
        // order in the response does not decide which list supplies the grid. All lists null or
        // empty, or no keys, returns null.
        for (Map.Entry<String, List<GridDTO>> entry : map.entrySet()) {
            List<GridDTO> gridList = entry.getValue();
            if (gridList != null && !gridList.isEmpty()) {
                // get 0th index data
                currGrid = gridList.get(0);
                break;
            }
        }
        return currGrid;
    }

    /**
     * Walks the rows with moveToFirst and isAfterLast instead of moveToNext; on an empty cursor
     * isAfterLast is true at once, so the loop is skipped and the list is empty. Each row's Slum
     * column is parsed into a GridDTO.
     */
    public static List<GridDTO> getSlumOfAWard(String ward) {

        String querySlumOfAWard = "Select * from Slum where ParentWard = ?";

        // This is an exact match on ParentWard, so for "W1", rows under "W10" or "W11" do not
        // match. The same holds for the other "= ?" lookups below.
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(querySlumOfAWard, new String[]{ward});

        List<GridDTO> grids = new ArrayList<>();
        // Required before the loop: without it the cursor stays before the first row and the first
        // getString call would fail.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Slum")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
            cursor.moveToNext();
        }
        cursor.close();
        return grids;
    }

    /**
     * Returns the Vasti rows whose ParentSlum equals the slum name, parsed from the Vasti column,
     * with the same loop and empty-result behaviour as getSlumOfAWard. GetVastiTask calls it off
     * the main thread.
     */
    public static List<GridDTO> getVastiOfASlum(String slum) {

        String queryVastiOfASlum = "Select * from Vasti where ParentSlum = ?";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryVastiOfASlum, new String[]{slum});

        List<GridDTO> grids = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Vasti")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
            cursor.moveToNext();
        }
        cursor.close();
        return grids;
    }

    /**
     * Single-ward form of getPrabhagsOfSelectedWard; SQLite column names are case-insensitive, so
     * ParentWard here and parentWard there name the same column. GetPrabhagTask and
     * GetPrabhagAndSlumTask call it from doInBackground.
     */
    public static List<GridDTO> getPrabhagOfAWard(String ward) {

        String queryPrabhagsofSelectedWards = "Select * from Prabhag where ParentWard = ?";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryPrabhagsofSelectedWards, new String[]{ward});
        List<GridDTO> grids = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Prabhag")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
            cursor.moveToNext();
        }
        cursor.close();
        return grids;
    }

    /**
     * Returns the pockets of one prabhag from the Pocket table, the single-value form of
     * getPocketsOfAllSelectedPrabhag. GetPocketTask calls it from doInBackground.
     */
    public static List<GridDTO> getPocketOfAPrabhag(String prabhag) {

        String queryPocketsofSelectedPrabhag = "Select * from Pocket where ParentPrabhag = ?";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryPocketsofSelectedPrabhag, new String[]{prabhag});
        List<GridDTO> grids = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GridDTO grid = gson.fromJson(cursor.getString(cursor.getColumnIndex("Pocket")), CoordinatorConstantTypes.gridType);
            grids.add(grid);
            cursor.moveToNext();
        }
        cursor.close();
        return grids;
    }

    /**
     * Same blocking pattern as getCurrentTenant, with an extra log of the language inside the try;
     * the return reads getResult again from the same Operation, after the null case has already
     * thrown.
     */
    public static LanguageDTO getCurrentLanguage() {
        Operation op = UserAPI.getCurrentUserLanguage();
        CoordinatorAsyncTask coordinatorUITask = new CoordinatorAsyncTask();
        try {
            // call the execute with the no of parameter you have
            op = coordinatorUITask.execute(op).get();
            // This is printed only to log the language. A null result makes toString throw, which
            // the catch prints and rethrows, as it does a failed call.
            LanguageDTO language = (LanguageDTO) op.getResult();
            System.out.println("************"+language.toString());
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (LanguageDTO) op.getResult();
    }

    /**
     * Runs SkillAPI.getSkill with three null arguments. The cast to List<SkillDTO> is unchecked:
     * only the List type is checked at runtime, so an element of another type fails only where a
     * caller uses it as a SkillDTO.
     */
    public static List<SkillDTO> getSkill() {
        Operation op = SkillAPI.getSkill(null, null, null);
        CoordinatorAsyncTask coordinatorUITask = new CoordinatorAsyncTask();
        try {
            // call the execute with the no of parameter you have
            op = coordinatorUITask.execute(op).get();

        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (List<SkillDTO>) op.getResult();
    }
    /*
    * Writing data with a json file.
    * */

    private static void writeToFile(String data, String fileName, Context context) {

        Log.d("writing...", "Writing " + fileName + " file");
        try {
            // openFileOutput can throw FileNotFoundException, a subclass of IOException, so a file
            // that cannot be opened also lands in the catch below.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName + ".json", Context.MODE_PRIVATE));
            outputStreamWriter.flush();
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Static, so it keeps no reference to a CoordinatorOps instance and can be used from the
     * static helpers. It returns the same Operation it ran, so get() in the caller yields the
     * object holding the result or raw response.
     */
    static private class CoordinatorAsyncTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... params) {
            // Only the first Operation is run; any further varargs are ignored. A throw here makes
            // get() in the caller throw, and the caller rethrows it.
            return BridgeCoreAPI.coreAPI.dooNowOrThrow(params[0]);
        }
    }


    /**
     * Starts GetPrabhagTask and returns at once; the spinner fills later, on the main thread. The
     * try covers only the execute call, so failures during the load or in onPostExecute never
     * reach this catch. AsyncTask expects execute to be called from the main thread.
     */
    public void setPrabhagOfAWardWithProgress(String ward, Context cont, boolean flag, CustomerDTO customerDTO) {
        GetPrabhagTask getPrabhagTask = new GetPrabhagTask(cont, ward, flag, customerDTO);
        try {
            getPrabhagTask.execute();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Starts GetPocketTask for one prabhag and returns at once, like
     * setPrabhagOfAWardWithProgress.
     */
    public void setPocketOfAPrabhagWithProgress(String prabhag, Context cont, boolean flag, CustomerDTO customerDTO) {
        GetPocketTask getPocketTask = new GetPocketTask(cont, prabhag, flag, customerDTO);
        try {
            getPocketTask.execute();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Starts GetPrabhagAndSlumTask, which fills both the prabhag and slum spinners from one
     * background load of the ward.
     */
    public void setPrabhagAndSlumOfAWardWithProgress(String ward, Context cont, boolean flag, CustomerDTO customerDTO) {
        GetPrabhagAndSlumTask getPrabhagAndSlumTask = new GetPrabhagAndSlumTask(cont, ward, flag, customerDTO);
        try {
            getPrabhagAndSlumTask.execute();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Starts GetVastiTask for one slum and returns at once, like setPrabhagOfAWardWithProgress.
     */
    public void setVastiOfASlumWithProgress(String slum, Context cont, boolean flag, CustomerDTO customerDTO) {
        GetVastiTask getVastiTask = new GetVastiTask(cont, slum, flag, customerDTO);
        try {
            getVastiTask.execute();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Starts GetSlumTask, the only progress task that loads its list through the remote grid
     * hierarchy API instead of the local database.
     */
    public void setSlumOfAWardWithProgress(String ward, Context cont, boolean flag, CustomerDTO customerDTO) {
        GetSlumTask getSlumTask = new GetSlumTask(cont, ward, flag, customerDTO);
        try {
            getSlumTask.execute();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

 /*
an Async-Task class to fetch the Slums of Particular Ward through the grid hierarchy API
*/

private class GetSlumTask extends AsyncTask<Void, Integer, Map<String, Object>> {

        /**
         * Must be an Activity whose layout holds customerSlumSpinner; it is used both to show the
         * dialog and to find the spinner.
         */
        Context context;
        String ward;
        /**
         * Set in onPreExecute, which runs on the main thread before doInBackground, so it is
         * already shown when onPostExecute dismisses it.
         */
        ProgressDialog pd;
        /**
         * When true, onPostExecute preselects the slum named in customerDTO's permanent address;
         * when false, customerDTO is not read.
         */
        boolean flag;
        CustomerDTO customerDTO;

        public GetSlumTask(Context ccontext, String cward, boolean checkCustomerAddress, CustomerDTO coustomer) {
            this.context = ccontext;
            this.ward = cward;
            this.flag = checkCustomerAddress;
            this.customerDTO = coustomer;
        }

        @Override
        protected void onPreExecute() {

            // Arguments are an empty title, an indeterminate bar and cancelable false, so the back
            // button does not close the dialog; only the dismiss calls in onPostExecute do.
            pd = ProgressDialog.show(context, "", "Getting slum", true, false);
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            try {
                // The value is the ArrayList built in doInBackground, which is why inserting the
                // placeholder at index 0 below works.
                List<GridDTO> slumList = (ArrayList<GridDTO>) result.get("slum");

                // creates a dummy object for Select option
                GridDTO selectOption = new GridDTO();
                // Example: a load of [S1,S2] becomes [-Select-,S1,S2], so each real slum sits one
                // position higher in the spinner than in the loaded list.
                selectOption.setName("-Select-");

                Spinner spinner = (Spinner) ((Activity) context).findViewById(R.id.customerSlumSpinner);

                //adding dummyselectOption to start where as Select text should be present
                slumList.add(0, selectOption);

                // Creating adapter for spinner
                ArrayAdapter<GridDTO> spinnerArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, slumList);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);
                // A new adapter leaves the spinner on position 0, the placeholder, unless the
                // matching below selects another entry.
                spinner.setAdapter(spinnerArrayAdapter);

                // For each permanent address and each list entry k, the address's locality grids
                // are scanned for a SLUM_GS grid with the same name. The break leaves only the j
                // loop, so k keeps going and a later match overrides an earlier one. Example:
                // [-Select-,S1,S2] with a SLUM_GS grid named "S2" matches at k=2, and
                // setSelection(2, true) selects it.
                if (flag) {
                    List<CustomerAddressDTO> customerAddressList = customerDTO.getCustomerAddressList();
                    // getAdapter returns the adapter set just above; the raw ArrayAdapter type is
                    // used only for getPosition, which finds an entry by equals.
                    ArrayAdapter slumSpinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                    for (int i = 0; !customerAddressList.isEmpty() && i < customerAddressList.size(); i++) {
                        if (customerAddressList.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                            for (int k = 0; k < slumList.size(); k++) {
                                for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                    if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("SLUM_GS") &&
                                            customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(slumList.get(k).getName())) {
                                        spinner.setSelection(slumSpinnerAdapter.getPosition(slumList.get(k)), true);
                                        break;
                                    }

                                }
                            }

                        }

                    }
                }

                // The dialog is dismissed at the end of the try. If anything above throws, the
                // catch dismisses the progress dialog instead.
                pd.dismiss();

            } catch (Exception e) {
                // An exception after setAdapter leaves the new list in the spinner without a
                // preselection; the dialog is still closed here.
                System.out.println("something went wrong while setting slum!" + e);
                pd.dismiss();
            }
        }

        @Override
        protected Map<String, Object> doInBackground(Void... urls) {

            // Holds the single key "slum", which onPostExecute reads back with the same key.
            Map<String, Object> mapData = new HashMap<>();

            // Builds the filter text: the parent grid's code equals the ward, the child grid's
            // system is SLUM_GS, and the parent belongs to BridgeCoreAPI.currTenant. Single quotes
            // in the ward are doubled so it stays one quoted value, for example O'Neil becomes
            // 'O''Neil'. String.valueOf turns a null ward into "null".
            Operation opGridHierarchySlum = GridHierarchyAPI.getGridHierarchy("parentGrid.gridCode='" + String.valueOf(ward).replace("'", "''") + "' AND " + "grid.gridSystem.code='SLUM_GS' AND parentGrid.tenant.id=" + BridgeCoreAPI.currTenant, null, null, null, null);
            // Fields are named by dotted path for both the child grid and its parentGrid; the
            // matching in onPostExecute reads each grid's name, which is requested here as
            // grid.name.
            opGridHierarchySlum.addUriParam(BridgeCoreAPI.includeAttributes, "id,grid.entityType,grid.id,grid.gridCode,grid.name,grid.gridSystem.code,grid.gridSystem.distributionStrategy.dataCode,grid.gridSystem.entityType,grid.gridSystem.id,grid.gridSystem.name,grid.gridSystem.edgeLength.id,grid.gridSystem.edgeLength.uom.measurementType.dataCode,grid.gridSystem.edgeLength.uom.code,grid.gridSystem.edgeLength.value,parentGrid.entityType,parentGrid.gridCode,parentGrid.id,parentGrid.name,parentGrid.gridSystem.code,parentGrid.gridSystem.distributionStrategy.dataCode,parentGrid.gridSystem.entityType,parentGrid.gridSystem.id,parentGrid.gridSystem.name,parentGrid.gridSystem.edgeLength.id,parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode,parentGrid.gridSystem.edgeLength.uom.code,parentGrid.gridSystem.edgeLength.value,createdDateTime,updatedDateTime");
            // Runs the call synchronously on this background thread and fills the Operation in
            // place, which is why its return value is not kept and the result is read from
            // opGridHierarchySlum below.
            BridgeCoreAPI.coreAPI.dooNowOrThrow(opGridHierarchySlum);

            // A null result leaves the slum list empty; otherwise each hierarchy entry adds its
            // child grid, in the order the API returned them.
            List<GridHierarchyDTO> gridHierarchyList = (List<GridHierarchyDTO>) opGridHierarchySlum.getResult();

            List<GridDTO> slumList = new ArrayList<>();

            if (gridHierarchyList != null) {
                for (GridHierarchyDTO gridHierarchyDTO : gridHierarchyList) {
                    slumList.add(gridHierarchyDTO.getGrid());
                }
            }

            mapData.put("slum", slumList);

            return mapData;
        }
    }

    /*
an Async-Task class to fetch the Vasti of Particular Slum from DB
*/
    private class GetVastiTask extends AsyncTask<Void, Integer, List<GridDTO>> {

        /**
         * Same roles as in GetSlumTask; the context here must hold customerVastiSpinner.
         */
        Context context;
        String slum;
        ProgressDialog pd;
        boolean flag;
        CustomerDTO customerDTO;

        public GetVastiTask(Context ccontext, String cslum, boolean checkCustomerAddress, CustomerDTO coustomer) {
            this.context = ccontext;
            this.slum = cslum;
            this.flag = checkCustomerAddress;
            this.customerDTO = coustomer;
        }

        @Override
        protected void onPreExecute() {

            // Non-cancelable, indeterminate dialog, closed only by the dismiss calls in
            // onPostExecute.
            pd = ProgressDialog.show(context, "", "Getting vasti", true, false);
        }

        @Override
        protected void onPostExecute(List<GridDTO> vastiList) {
            try {
            // The context must be the Activity that holds this spinner. A failure in the cast or
            // the lookup is caught below, where the dialog is dismissed.
            Spinner spinner = (Spinner) ((Activity) context).findViewById(R.id.customerVastiSpinner);

            // creates a dummy object for Select option
            GridDTO selectOption = new GridDTO();
            // The placeholder is inserted into the list returned by getVastiOfASlum, an ArrayList,
            // so real vastis start at spinner position 1.
            selectOption.setName("-Select-");
            //adding dummyselectOption to start where as Select text should be present
            vastiList.add(0, selectOption);

            // Creates adapter for spinner
            ArrayAdapter<GridDTO> spinnerArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, vastiList);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);
            spinner.setAdapter(spinnerArrayAdapter);


            // Same matching as the slum task, with VASTI_GS locality grids; the break exits only
            // the j loop, so the last matching vasti across all permanent addresses is the one
            // left selected.
            if (flag) {
                List<CustomerAddressDTO> customerAddressList = customerDTO.getCustomerAddressList();
                ArrayAdapter vastiSpinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                for (int i = 0; !customerAddressList.isEmpty() && i < customerAddressList.size(); i++) {
                    if (customerAddressList.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                        for (int k = 0; k < vastiList.size(); k++) {
                            for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("VASTI_GS") &&
                                        customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(vastiList.get(k).getName())) {
                                    spinner.setSelection(vastiSpinnerAdapter.getPosition(vastiList.get(k)), true);
                                    break;
                                }

                            }
                        }
                    }
                }
            }

            pd.dismiss();
            } catch (Exception e) {
                // Also reached when flag is true and customerDTO or its address list is null,
                // since the NullPointerException is caught here.
                System.out.println("something went wrong while setting vasti!" + e);
                pd.dismiss();
            }
        }

        @Override
        protected List<GridDTO> doInBackground(Void... urls) {
            // Runs the local Vasti query off the main thread; its list goes straight to
            // onPostExecute, which adds the placeholder to it.
            return getVastiOfASlum(slum);
        }
    }

    /*
    an Async-Task class to fetch the Prabhag and Slum both when we have particular ward from DB
*/
    private class GetPrabhagAndSlumTask extends AsyncTask<Void, Integer, Map<String, Object>> {

        /**
         * The context must hold both cPrabhagSpinner and customerSlumSpinner; both are filled from
         * one background load.
         */
        Context context;
        String ward;
        ProgressDialog pd;
        boolean flag;
        CustomerDTO customerDTO;

        public GetPrabhagAndSlumTask(Context ccontext, String cward, boolean checkCustomerAddress, CustomerDTO coustomer) {
            this.context = ccontext;
            this.ward = cward;
            this.flag = checkCustomerAddress;
            this.customerDTO = coustomer;
        }

        @Override
        protected void onPreExecute() {

            // Non-cancelable, indeterminate dialog covering both lookups, closed only in
            // onPostExecute.
            pd = ProgressDialog.show(context, "", "Getting prabhags and slum", true, false);
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {


            try {
                // Both lists come from the local lookups in doInBackground, which return
                // ArrayLists, so the casts and index-0 inserts succeed.
                List<GridDTO> prabhagList = (ArrayList<GridDTO>) result.get("prabhag");
                List<GridDTO> slumList = (ArrayList<GridDTO>) result.get("slum");
                Spinner spinner = (Spinner) ((Activity) context).findViewById(R.id.cPrabhagSpinner);

                // creates a dummy object for Select option
                GridDTO selectOption = new GridDTO();
                // The same placeholder object is put at the head of both lists, so each spinner
                // starts on "-Select-".
                selectOption.setName("-Select-");

                //adding dummyselectOption to start where as Select text should be present
                prabhagList.add(0, selectOption);
                // create adapter for spinner

                ArrayAdapter<GridDTO> spinnerArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, prabhagList);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);

                spinner.setAdapter(spinnerArrayAdapter);

                Spinner slumspinner = (Spinner) ((Activity) context).findViewById(R.id.customerSlumSpinner);
                slumList.add(0, selectOption);
                ArrayAdapter<GridDTO> spinnerSlumArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, slumList);
                spinnerSlumArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);
                slumspinner.setAdapter(spinnerSlumArrayAdapter);

                // For each permanent address the prabhag list is matched against PRABHAG_GS grids
                // and then the slum list against SLUM_GS grids, so the two selections are made
                // independently, each keeping its last match.
                if (flag) {
                    List<CustomerAddressDTO> customerAddressList = customerDTO.getCustomerAddressList();
                    ArrayAdapter prabhagSpinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                    ArrayAdapter slumSpinnerAdapter = (ArrayAdapter) slumspinner.getAdapter();
                    for (int i = 0; !customerAddressList.isEmpty() && i < customerAddressList.size(); i++) {
                        if (customerAddressList.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                            for (int k = 0; k < prabhagList.size(); k++) {
                                for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                    if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("PRABHAG_GS") &&
                                            customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(prabhagList.get(k).getName())) {
                                        spinner.setSelection(prabhagSpinnerAdapter.getPosition(prabhagList.get(k)), true);
                                        break;
                                    }

                                }
                            }
                            // Separate pass over slumList; a prabhag match above has no effect on
                            // which slum is chosen.
                            for (int k = 0; k < slumList.size(); k++) {
                                for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                    if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("SLUM_GS") &&
                                            customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(slumList.get(k).getName())) {
                                        slumspinner.setSelection(slumSpinnerAdapter.getPosition(slumList.get(k)), true);
                                        break;
                                    }

                                }

                            }

                        }
                    }
                }


                // As in the slum task, an exception above skips this dismiss, and the catch
                // dismisses the dialog.
                pd.dismiss();

            } catch (Exception e) {
                // A failure between the two setAdapter calls leaves the prabhag spinner filled and
                // the slum spinner unchanged; the dialog is still dismissed here.
                System.out.println("something went wrong while setting prabhags and slum!" + e);
                pd.dismiss();
            }

        }

        @Override
        protected Map<String, Object> doInBackground(Void... urls) {

            Map<String, Object> mapData = new HashMap<>();

            // The two queries run one after the other on the background thread, both filtered by
            // the same ward; if the first throws, the second is not run.
            List<GridDTO> prabhagList = getPrabhagOfAWard(ward);
            List<GridDTO> slumList = getSlumOfAWard(ward);

            mapData.put("prabhag", prabhagList);
            mapData.put("slum", slumList);

            return mapData;
        }
    }

    /*
    an Async-Task class to fetch the Pockets of Particular Prabhag from DB
    */
    private class GetPocketTask extends AsyncTask<Void, Integer, List<GridDTO>> {

        /**
         * Same roles as in GetSlumTask; the context here must hold cPocketSpinner.
         */
        Context context;
        String prabhag;
        ProgressDialog pd;
        boolean flag;
        CustomerDTO customerDTO;

        public GetPocketTask(Context ccontext, String cprabhag, boolean checkCustomerAddress, CustomerDTO coustomer) {
            this.context = ccontext;
            this.prabhag = cprabhag;
            this.flag = checkCustomerAddress;
            this.customerDTO = coustomer;
        }

        @Override
        protected void onPreExecute() {

            // Non-cancelable, indeterminate dialog, closed only by the dismiss calls in
            // onPostExecute.
            pd = ProgressDialog.show(context, "", "Getting pockets", true, false);
        }

        @Override
        protected void onPostExecute(List<GridDTO> result) {
            try {
            // The context must be the Activity holding cPocketSpinner; a failed cast or lookup is
            // caught below, where the dialog is dismissed.
            Spinner spinner = (Spinner) ((Activity) context).findViewById(R.id.cPocketSpinner);

            // creates a dummy object for Select option
            GridDTO selectOption = new GridDTO();
            selectOption.setName("-Select-");

            //adding dummyselectOption to start where as Select text should be present
            result.add(0, selectOption);
            // create adapter for spinner

            ArrayAdapter<GridDTO> spinnerArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, result);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);

            spinner.setAdapter(spinnerArrayAdapter);

            // Same matching as the other tasks, with POCKET_GS locality grids; the last matching
            // pocket across all permanent addresses is left selected.
            if (flag) {
                List<CustomerAddressDTO> customerAddressList = customerDTO.getCustomerAddressList();
                ArrayAdapter pocketSpinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                for (int i = 0; !customerAddressList.isEmpty() && i < customerAddressList.size(); i++) {
                    if (customerAddressList.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                        for (int k = 0; k < result.size(); k++) {
                            for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("POCKET_GS") &&
                                        customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(result.get(k).getName())) {
                                    spinner.setSelection(pocketSpinnerAdapter.getPosition(result.get(k)), true);
                                    break;
                                }

                            }
                        }

                    }
                }
            }
            // As in the vasti task, an exception above is caught below, where the dialog is
            // dismissed.
            pd.dismiss();
            } catch (Exception e) {
                System.out.println("something went wrong while setting pockets!" + e);
                pd.dismiss();
            }
        }

        @Override
        protected List<GridDTO> doInBackground(Void... urls) {
            // Runs the local Pocket query off the main thread and hands the list to onPostExecute.
            return getPocketOfAPrabhag(prabhag);
        }
    }

    /*
    an Async-Task class to fetch the Prabhag of Particular Ward from DB
    */
    private class GetPrabhagTask extends AsyncTask<Void, Integer, List<GridDTO>> {

        /**
         * Same roles as in GetSlumTask; the context here must hold cPrabhagSpinner, the same
         * spinner GetPrabhagAndSlumTask fills.
         */
        Context context;
        String ward;
        ProgressDialog pd;
        boolean flag;
        CustomerDTO customerDTO;

        public GetPrabhagTask(Context ccontext, String cward, boolean checkCustomerAddress, CustomerDTO coustomer) {
            this.context = ccontext;
            this.ward = cward;
            this.flag = checkCustomerAddress;
            this.customerDTO = coustomer;
        }

        @Override
        protected void onPreExecute() {

            // Non-cancelable, indeterminate dialog, closed only by the dismiss calls in
            // onPostExecute.
            pd = ProgressDialog.show(context, "", "Getting prabhags", true, false);
        }

        @Override
        protected void onPostExecute(List<GridDTO> result) {
            try {
                Spinner spinner = (Spinner) ((Activity) context).findViewById(R.id.cPrabhagSpinner);

                // creates a dummy object for Select option
                GridDTO selectOption = new GridDTO();
                selectOption.setName("-Select-");

                //adding dummyselectOption to start where as Select text should be present
                result.add(0, selectOption);
                // create adapter for spinner

                ArrayAdapter<GridDTO> spinnerArrayAdapter = new MemberGridAdapter(context, R.layout.spinner_item, result);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);

                spinner.setAdapter(spinnerArrayAdapter);

                // Same matching as the prabhag pass in GetPrabhagAndSlumTask, on PRABHAG_GS
                // locality grids, with the last match left selected.
                if (flag) {
                    List<CustomerAddressDTO> customerAddressList = customerDTO.getCustomerAddressList();
                    ArrayAdapter prabhagSpinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                    for (int i = 0; !customerAddressList.isEmpty() && i < customerAddressList.size(); i++) {
                        if (customerAddressList.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                            for (int k = 0; k < result.size(); k++) {
                                for (int j = 0; j < customerAddressList.get(i).getAddress().getLocalityGrid().size(); j++) {
                                    if (customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getGridSystem().getCode().equals("PRABHAG_GS") &&
                                            customerAddressList.get(i).getAddress().getLocalityGrid().get(j).getName().equals(result.get(k).getName())) {
                                        spinner.setSelection(prabhagSpinnerAdapter.getPosition(result.get(k)), true);
                                        break;
                                    }

                                }
                            }

                        }
                    }
                }
                pd.dismiss();
            } catch (Exception e) {
                System.out.println("something went wrong while setting prabhags!" + e);
                // Also reached when the context is not an Activity or lacks cPrabhagSpinner; the
                // spinner keeps its previous adapter in that case.
                pd.dismiss();
            }
        }

        @Override
        protected List<GridDTO> doInBackground(Void... urls) {
            // Runs the single-ward Prabhag query off the main thread and hands the list to
            // onPostExecute.
            return getPrabhagOfAWard(ward);
        }
    }

}
