/*
 * Builds the data for the customer edit screen in two phases. doInBackground reads every contract
 * row for the customer's identifier into the contractEntityList field, then runs one version query
 * per contract and files the versions under that contract's recordId; both results go into a map
 * under the keys "Contracts" and "ContractVersions". onPostExecute casts those entries back, adds
 * the customer's assets, which are fetched there on the UI thread, and starts AddCustomer. The
 * progress dialog shown in onPreExecute is dismissed there.
 */
package com.quavedex.contract;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.AddCustomer;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.entity.ContractEntity;
import com.quavedex.entity.ContractVersionEntity;
import com.quavedex.utils.CustomerAssetEntity;
import com.quavedex.utils.DatabaseOperations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a customer's contracts and their versions from the local database off the UI thread, then
 * opens AddCustomer in update mode with the results and the customer's assets.
 */
public class ViewCustomerAsyncTask extends AsyncTask<Void, Void, Map<String, Object>> {

    private Context context;
    private CustomerDTO customerDTO;
    private ProgressDialog pDialog;
    /**
     * Filled only by doInBackground and never cleared; an AsyncTask instance can be executed only
     * once, so each run starts with an empty list.
     */
    List<ContractEntity> contractEntityList = new ArrayList<>();
    /**
     * Replaced by a fresh list for each contract, so each map entry holds its own list rather than
     * one shared list.
     */
    List<ContractVersionEntity> contractVersionEntityList = null;
    /**
     * Day-month-year with dashes, used for the effective, effective-to and termination dates;
     * createdDateTime is kept as raw text instead.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * The context is used for the dialog, the intent, startActivity and the failure toast;
     * customerDTO supplies the queried identifier and is passed on to AddCustomer.
     */
    public ViewCustomerAsyncTask(Context context, CustomerDTO customerDTO) {
        this.context = context;
        this.customerDTO = customerDTO;
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be cancelled, so the user waits until loading ends. It is dismissed
        // once AddCustomer is started or loading fails.
        pDialog = ProgressDialog.show(context, "", "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(Map<String, Object> responseMap) {
        // Any exception while building the intent, fetching assets or starting the activity lands
        // in the catch, which still dismisses the dialog so the screen is not left blocked.
        try {
            Intent intent = new Intent(context, AddCustomer.class);
            intent.putExtra("flagForUpdatePage", true);
            intent.putExtra("customer", customerDTO);
            // These casts match what doInBackground stores: an ArrayList and a HashMap.
            intent.putExtra("Contracts", (ArrayList<ContractEntity>) responseMap.get("Contracts"));
            intent.putExtra("ContractVersions", (HashMap<Integer, List<ContractVersionEntity>>) responseMap.get("ContractVersions"));
            // Unlike the contract queries, the asset lookup runs here on the UI thread.
            intent.putExtra("CustomerAssets", (ArrayList<CustomerAssetEntity>) DatabaseOperations.getCustomerAssets(customerDTO));
            context.startActivity(intent);
            // The dialog is dismissed only after startActivity returns; if startActivity throws,
            // the catch dismisses it instead.
            pDialog.dismiss();

        } catch (Exception ex) {
            pDialog.dismiss();
            Toast.makeText(context, "Loading failed. Please try again", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        Map<String, Object> customerEntityListMap = new HashMap<>();
        // Keyed by contract recordId; a contract with no versions still gets an entry holding an
        // empty list.
        Map<Integer, List<ContractVersionEntity>> contractVersionListMap = new HashMap<>();
        /**
         * Contract Information
         */
        ContractEntity contractEntity = null;
        String selectContract = "select * from contract where customerIdentifier=?";
        // The identifier is bound as a query parameter rather than concatenated.
        Cursor contractCursor = DBConfig.sdbInitialSetUp.rawQuery(selectContract, new String[]{String.valueOf(customerDTO.getIdentifier())});
        // A null or empty cursor leaves the list empty, so the version loop runs zero times and
        // both map entries come back empty.
        if (contractCursor != null) {
            if (contractCursor.moveToFirst()) {
                do {
                    contractEntity = new ContractEntity();
                    contractEntity.setRecordId(contractCursor.getInt(contractCursor.getColumnIndex("recordId")));
                    contractEntity.setContractId(contractCursor.getInt(contractCursor.getColumnIndex("contractId")));
                    contractEntity.setNameList(contractCursor.getString(contractCursor.getColumnIndex("nameList")));
                    contractEntity.setContractMajorType(contractCursor.getString(contractCursor.getColumnIndex("contractMajorType")));
                    contractEntity.setContractMinorType(contractCursor.getString(contractCursor.getColumnIndex("contractMinorType")));
                    contractEntity.setNotes(contractCursor.getString(contractCursor.getColumnIndex("notes")));
                    contractEntity.setContractParty(contractCursor.getString(contractCursor.getColumnIndex("contractParty")));
                    contractEntity.setDescriptionList(contractCursor.getString(contractCursor.getColumnIndex("descriptionList")));
                    contractEntity.setCustomerId(contractCursor.getInt(contractCursor.getColumnIndex("customerId")));
                    contractEntity.setCustomerIdentifier(contractCursor.getString(contractCursor.getColumnIndex("customerIdentifier")));
                    // A null createdDateTime leaves the entity's field at its default.
                    if (contractCursor.getString(contractCursor.getColumnIndex("createdDateTime")) != null) {
                        contractEntity.setCreatedDateTime(contractCursor.getString(contractCursor.getColumnIndex("createdDateTime")));
                    }
                    contractEntity.setIsActive(contractCursor.getInt(contractCursor.getColumnIndex("isActive")));
                    contractEntityList.add(contractEntity);
                } while (contractCursor.moveToNext());
            }
        }
        /**
         * Contract Version Information
         */
        ContractVersionEntity contractVersionEntity = null;
        for (int i = 0; i < contractEntityList.size(); i++) {
            contractVersionEntityList = new ArrayList<>();
            // One query per contract, filtering on the integer recordId appended to the text.
            String selectContractVersion = "select * from contractversion where contractRecordIdFK=" + contractEntityList.get(i).getRecordId();
            Cursor contractVersionCursor = DBConfig.sdbInitialSetUp.rawQuery(selectContractVersion, null);
            if (contractVersionCursor != null) {
                if (contractVersionCursor.moveToFirst()) {
                    do {
                        contractVersionEntity = new ContractVersionEntity();
                        contractVersionEntity.setRecordId(contractVersionCursor.getInt(contractVersionCursor.getColumnIndex("recordId")));
                        contractVersionEntity.setContractVersionId(contractVersionCursor.getInt(contractVersionCursor.getColumnIndex("contractVersionId")));
                        contractVersionEntity.setStage(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("stage")));
                        // A single try covers all three date parses, so a ParseException stops the
                        // block there. For example, an unparsable effectiveFromDate leaves
                        // effectiveToDate, createdDateTime and all termination fields unset, yet
                        // the entity is still added with the columns read after the catch.
                        try {
                            contractVersionEntity.setEffectiveFromDate(dateFormat.parse(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("effectiveFromDate"))));
                            if (contractVersionCursor.getString(contractVersionCursor.getColumnIndex("effectiveToDate")) != null) {
                                contractVersionEntity.setEffectiveToDate(dateFormat.parse(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("effectiveToDate"))));
                            }
                            if (contractVersionCursor.getString(contractVersionCursor.getColumnIndex("createdDateTime")) != null) {
                                contractVersionEntity.setCreatedDateTime(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("createdDateTime")));
                            }
                            // terminatedBy and terminationNotes are read only when a
                            // terminatedDate is present.
                            if (contractVersionCursor.getString(contractVersionCursor.getColumnIndex("terminatedDate")) != null) {
                                contractVersionEntity.setTerminatedDate(dateFormat.parse(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("terminatedDate"))));
                                contractVersionEntity.setTerminatedBy(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("terminatedBy")));
                                contractVersionEntity.setTerminationNotes(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("terminationNotes")));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        contractVersionEntity.setContractProducts(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("contractProducts")));
                        contractVersionEntity.setNotes(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("notes")));
                        contractVersionEntity.setContractTerms(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("contractTerms")));
                        // The sign-off list is stored as the column's raw text and is not decoded.
                        contractVersionEntity.setContractVersionSignOffList(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("contractVersionSignOffList")));
                        contractVersionEntity.setVersion(contractVersionCursor.getString(contractVersionCursor.getColumnIndex("version")));
                        contractVersionEntity.setcontractRecordIdFK(contractVersionCursor.getInt(contractVersionCursor.getColumnIndex("contractRecordIdFK")));
                        contractVersionEntity.setIsActive(contractVersionCursor.getInt(contractVersionCursor.getColumnIndex("isActive")));
                        contractVersionEntityList.add(contractVersionEntity);
                    }
                    while (contractVersionCursor.moveToNext());
                }
            }
            // The entry is inserted even when the cursor was null or empty, which gives the
            // empty-list case.
            contractVersionListMap.put(contractEntityList.get(i).getRecordId(), contractVersionEntityList);
        }
        // The field itself goes into the map, so onPostExecute reads the same list object.
        customerEntityListMap.put("Contracts", contractEntityList);
        customerEntityListMap.put("ContractVersions", contractVersionListMap);
        return customerEntityListMap;
    }
}
