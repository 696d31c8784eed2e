/*
 * Loads one default contract template from the local SQLite database on a background thread,
 * expands its stored JSON term lists and the products they reference, and opens AddContract with
 * the results. Call order follows AsyncTask: onPreExecute shows a blocking progress dialog on the
 * UI thread, doInBackground fills a map and the defaultContractTemplate field, and onPostExecute
 * either reports a missing template or forwards every map entry as an Intent extra. The map keys
 * written in doInBackground must match the keys read in onPostExecute.
 */
package com.quavedex.contract;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.coordinator.AddContract;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.entity.DefaultContractTemplateEntity;
import com.quavedex.entity.ProductEntity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetDefaultContractAsyncTask extends AsyncTask<CustomerDTO, Integer, Map<String, Object>> {

    Context context;

    Integer defaultContractDTOId;

    ProgressDialog progressDialog;

    /**
     * Both effective dates are stored as text in day-month-year form with dashes, and this pattern
     * parses them back into Date values.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Set only in doInBackground, and only when a template row matches; it stays null otherwise,
     * which the null check after the query relies on.
     */
    DefaultContractTemplateEntity defaultContractTemplate;
    Gson gson = new Gson();
    /**
     * Only its text is used, to label the progress dialog.
     */
    MLTextDTO selectedDC;
    Logs logs;

    public GetDefaultContractAsyncTask(Context ctx, Integer defaultContractDTOId, MLTextDTO selectedDC) {
        this.context = ctx;
        this.defaultContractDTOId = defaultContractDTOId;
        this.selectedDC = selectedDC;
        logs = new Logs(ctx, BridgeCoreAPI.appName);
    }

    /**
     * Returns null when the template query yields no cursor or no row; otherwise the map holds the
     * template, both sorted term lists, the matching products and params[0] as the customer, so a
     * caller must pass at least one CustomerDTO.
     */
    @Override
    protected Map<String, Object> doInBackground(CustomerDTO... params) {

        Map<String, Object> serviceResult = new HashMap<>();
        Cursor cursorCountC = null;

            Log.d("-->@@defaultContractId", defaultContractDTOId + "");
            String query = "select * from " + "contracttemplatedefault" + " where defaultcontractid=" + defaultContractDTOId;
            cursorCountC = DBConfig.sdbInitialSetUp.rawQuery(query, null);
            if (cursorCountC != null) {
                // Only the first matching row is read; any further rows for the same id are
                // ignored.
                if (cursorCountC.moveToFirst()) {
                    defaultContractTemplate = new DefaultContractTemplateEntity();
                    defaultContractTemplate.setDefaultContractName(cursorCountC.getString(cursorCountC.getColumnIndex("defaultContractName")));
                    defaultContractTemplate.setDefaultContractTerms(cursorCountC.getString(cursorCountC.getColumnIndex("defaultContractTerms")));
                    defaultContractTemplate.setDefaultProductTerms(cursorCountC.getString(cursorCountC.getColumnIndex("defaultProductTerms")));
                    defaultContractTemplate.setContractMajorType(cursorCountC.getString(cursorCountC.getColumnIndex("contractMajorType")));
                    defaultContractTemplate.setContractMinorType(cursorCountC.getString(cursorCountC.getColumnIndex("contractMinorType")));
                    defaultContractTemplate.setDefaultContractNotes(cursorCountC.getString(cursorCountC.getColumnIndex("defaultContractNotes")));
                    defaultContractTemplate.setIsActive(cursorCountC.getInt(cursorCountC.getColumnIndex("isActive")));
                    try {
                        // The to-date is parsed before the from-date, so a ParseException on the
                        // to-date leaves both unset; the failure is only printed and the task
                        // carries on.
                        defaultContractTemplate.setEffectiveToDate(dateFormat.parse(cursorCountC.getString(cursorCountC.getColumnIndex("effectiveToDate"))));
                        defaultContractTemplate.setEffectiveFromDate(dateFormat.parse(cursorCountC.getString(cursorCountC.getColumnIndex("effectiveFromDate"))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                serviceResult.put("defaultContract", defaultContractTemplate);
            } else {
                return null;
            }

        // No template row for this id
        if (defaultContractTemplate == null) {
            return null;
        }

        // The product terms are kept as a JSON string in the template row, and Gson decodes it
        // into a DTO list using the stored type token.
        List<DefaultProductTermDTO> defaultProductTerm = gson.fromJson(defaultContractTemplate.getDefaultProductTerms(), CoordinatorConstantTypes.defProdType);

        for (DefaultProductTermDTO defaultProductTermDTO : defaultProductTerm) {
            // Attributes of each term are ordered by their notes, with null notes placed first by
            // compareFn.
            Collections.sort(defaultProductTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
                @Override
                public int compare(DefaultTermAttributeDTO m1, DefaultTermAttributeDTO m2) {
                    return GetDefaultContractAsyncTask.compareFn(m1.getNotes(), m2.getNotes());
                }
            });
        }
        serviceResult.put("defaultProductTerm", defaultProductTerm);


        List<DefaultContractTermDTO> defaultcontractTerm = gson.fromJson(defaultContractTemplate.getDefaultContractTerms(), CoordinatorConstantTypes.defContType);
        for (DefaultContractTermDTO defaultContractTermDTO : defaultcontractTerm) {
            Collections.sort(defaultContractTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
                @Override
                public int compare(DefaultTermAttributeDTO m1, DefaultTermAttributeDTO m2) {
                    return GetDefaultContractAsyncTask.compareFn(m1.getNotes(), m2.getNotes());
                }
            });
        }
        serviceResult.put("defaultContractTerm", defaultcontractTerm);

        String orQueryStr = "";
        List<ProductEntity> products = new ArrayList<>();
        // Builds one OR clause from the SKU id of every product term so all referenced products
        // come back in a single query.
        for (DefaultProductTermDTO defaultProductTermDTO : defaultProductTerm) {
            orQueryStr += "productSKUId=" + defaultProductTermDTO.getProductSKU().getId() + " OR ";
        }
        if (!orQueryStr.isEmpty()) {
            // Trims the trailing " OR ": for "productSKUId=5 OR productSKUId=9 OR " the last "OR"
            // sits just after a space, and cutting one character before it leaves "productSKUId=5
            // OR productSKUId=9".
            orQueryStr = orQueryStr.substring(0, orQueryStr.lastIndexOf("OR") - 1);
        }
        String productQuery = "select * from " + "product" + " where " + orQueryStr;
        // Without product terms there is nothing to look up
        Cursor cursor = orQueryStr.isEmpty() ? null : DBConfig.sdbInitialSetUp.rawQuery(productQuery, null);
        if (cursor != null) {
            // Rows are walked from the first until the cursor passes the last one; each row
            // becomes one ProductEntity.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ProductEntity product = new ProductEntity();
                product.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));
                product.setProductCode(cursor.getString(cursor.getColumnIndex("productCode")));
                product.setProductId(cursor.getInt(cursor.getColumnIndex("productId")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("productName")));
                product.setProductSKUId(cursor.getInt(cursor.getColumnIndex("productSKUId")));
                product.setProductSKUName(cursor.getString(cursor.getColumnIndex("productSKUName")));
                products.add(product);
                cursor.moveToNext();
            }
        }
        // An empty list is stored when there were no product terms, so the key is always present
        // in a non-null result.
        serviceResult.put("products", products);
        serviceResult.put("customer", params[0]);
        return serviceResult;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; the dialog is indeterminate and cannot be
        // cancelled by the user.
        logs.appendLog(getClass().getName(), "&&&&&&&&&&&&&& " + this.context);
        progressDialog = ProgressDialog.show(this.context, "", "Fetching " + selectedDC.getText() + "...", true, false);
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {

        // A null result means either no cursor or no template row for the id; both cases end here
        // with the same message.
        if (result == null) {
            progressDialog.dismiss();
            Toast.makeText(this.context, "No template contract present", Toast.LENGTH_SHORT).show();
        } else {
            // Each extra uses the same key as the result map, and the list casts assume the
            // decoded and built lists are ArrayList instances.
            Intent intent = new Intent(this.context, AddContract.class);

            intent.putExtra("customer", (CustomerDTO) result.get("customer"));
            intent.putExtra("defaultContract", (DefaultContractTemplateEntity) result.get("defaultContract"));
            intent.putExtra("defaultProductTerm", (ArrayList<DefaultProductTermDTO>) result.get("defaultProductTerm"));
            intent.putExtra("defaultContractTerm", (ArrayList<DefaultContractTermDTO>) result.get("defaultContractTerm"));
            intent.putExtra("products", (ArrayList<ProductEntity>) result.get("products"));

            this.context.startActivity(intent);
            // Dismissal comes after startActivity, so the dialog stays up until the next screen
            // has been launched.
            progressDialog.dismiss();
        }
    }

    /**
     * Orders nulls before any non-null value and two nulls as equal; for example (null, "a")
     * returns Integer.MIN_VALUE, so the null sorts first, and ("a", null) returns
     * Integer.MAX_VALUE.
     */
    static <T extends Comparable<T>> int compareFn(T m1, T m2) {
        if (m1 == null) {
            return m2 == null ? 0 : Integer.MIN_VALUE;
        } else if (m2 == null) {
            return Integer.MAX_VALUE;
        } else {
            return m1.compareTo(m2);
        }
    }
}
