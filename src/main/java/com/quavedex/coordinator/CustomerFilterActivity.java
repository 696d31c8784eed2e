package com.quavedex.coordinator;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavedex.adapter.GridListAdapter;
import com.quavedex.asynctask.GetAllCustomerAsyncTask;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.customer.async.GetCustomerAsyncTask;
import com.quavedex.labels.CustomerFilterLabels;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CoordinatorOps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Customer filter: builds a condition on the local Customer table from the filled fields, saves it
 * as the user's custFilterCriteria and lists the matching customers of the chosen tenant. Also
 * downloads the customers of the chosen ward and tenant from the platform.
 */
public class CustomerFilterActivity extends AppCompatActivity {

    Spinner wardSpinner, tenantSpinner;
    List<GridDTO> wards;
    EditText nameInput, pinInput, householdInput, pocNameInput, pocDesignationInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_filter);
        CustomerFilterLabels.setLabelsForActivity(this);

        wardSpinner = (Spinner) findViewById(R.id.filterWardSpinner);
        tenantSpinner = (Spinner) findViewById(R.id.filterTenantSpinner);
        nameInput = (EditText) findViewById(R.id.filterNameInput);
        pinInput = (EditText) findViewById(R.id.filterPinInput);
        householdInput = (EditText) findViewById(R.id.filterHouseholdInput);
        pocNameInput = (EditText) findViewById(R.id.filterPocNameInput);
        pocDesignationInput = (EditText) findViewById(R.id.filterPocDesignationInput);

        // The spinner shows this list as is. downloadCustomers relies on its first entry being the
        // "-Select-" entry.
        wards = CoordinatorOps.getWardsOfACity(BridgeCoreAPI.servingCityCode);
        wardSpinner.setAdapter(new GridListAdapter(this, R.layout.spinner_item, wards));

        // "Select Tenant" and the login tenant list the login tenant's customers; a governed
        // tenant (saved by the customer download) lists that tenant's. The paired tenant can be
        // downloaded, as on the member download screen.
        List<String> tenants = new ArrayList<String>();
        // Position 0 is passed to the list task as the tenant string itself.
        tenants.add("Select Tenant");
        tenants.add(BridgeCoreAPI.currentTenantLogin);
        if (BridgeCoreAPI.currentTenantLogin.equalsIgnoreCase("swach")) {
            tenants.add("swachplus");
        } else if (BridgeCoreAPI.currentTenantLogin.equalsIgnoreCase("swachplus")) {
            tenants.add("swach");
        }
        String governedTenantLogin = getSharedPreferences("LastLogin", MODE_PRIVATE).getString("governedTenantLogin", null);
        // contains is case-sensitive, unlike the pairing above. A governed login that differs from
        // the login only in case is listed twice.
        if (governedTenantLogin != null && !tenants.contains(governedTenantLogin)) {
            tenants.add(governedTenantLogin);
        }
        tenantSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, tenants));

        findViewById(R.id.customerDownloadBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCustomers();
            }
        });

        Button filterBtn = (Button) findViewById(R.id.customerFilterBtn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String criteria = getCriteria();
                // Filters are kept per user in a preferences file named after currUser.
                SharedPreferences filterPref = getSharedPreferences("" + BridgeCoreAPI.currUser, MODE_PRIVATE);
                // commit writes synchronously, so the criteria are stored before the list task
                // starts.
                filterPref.edit().putString("custFilterCriteria", criteria).commit();
                new GetCustomerAsyncTask(CustomerFilterActivity.this, CustomerHome.class,
                        (String) tenantSpinner.getSelectedItem()).execute(criteria);
            }
        });
    }

    /**
     * Downloads the customers of the chosen ward, or with no ward chosen those of every ward of
     * the city and those without a ward, with their contracts; the task then opens HomeActivity.
     */
    void downloadCustomers() {
        GridDTO ward = (GridDTO) wardSpinner.getSelectedItem();
        // With no ward chosen, every ward but the first is downloaded. For example, [-Select-,
        // Kothrud, Baner] gives the codes of Kothrud and Baner. The ward == null flag asks for the
        // customers without a ward as well.
        List<String> gridCodes = new ArrayList<String>();
        // position 0 of the ward list is the "-Select-" entry of the adapter
        for (GridDTO grid : ward != null ? Collections.singletonList(ward) : wards.subList(1, wards.size())) {
            gridCodes.add(grid.getGridCode());
        }
        new GetAllCustomerAsyncTask(this, gridCodes, ward == null, (String) tenantSpinner.getSelectedItem()).execute();
    }

    /**
     * Joins one condition per filled field with "and"; with no field filled every customer
     * matches.
     */
    String getCriteria() {
        // "1=1" lets every condition begin with " and". With only a ward and the name "Green"
        // filled in, the result is 1=1 and WardGridCode='<code>' and CustomerName like '%Green%'.
        String criteria = "1=1";
        GridDTO ward = (GridDTO) wardSpinner.getSelectedItem();
        if (ward != null) {
            // sqlEscapeString quotes the value and doubles any single quote, so the text stays one
            // SQL literal.
            criteria += " and WardGridCode=" + DatabaseUtils.sqlEscapeString(ward.getGridCode());
        }
        criteria += like("CustomerName", nameInput);
        if (!pinInput.getText().toString().trim().isEmpty()) {
            criteria += " and Pincode=" + DatabaseUtils.sqlEscapeString(pinInput.getText().toString().trim());
        }
        if (!householdInput.getText().toString().trim().isEmpty()) {
            // parseInt makes the value a bare number, so no quoting is needed. Text that is not an
            // int throws NumberFormatException.
            criteria += " and NoOfHouseholds=" + Integer.parseInt(householdInput.getText().toString().trim());
        }
        criteria += like("POC", pocNameInput);
        criteria += like("POC", pocDesignationInput);
        return criteria;
    }

    private String like(String column, EditText input) {
        String value = input.getText().toString().trim();
        // The value matches anywhere in the column. A % or _ typed by the user still acts as a
        // wildcard.
        return value.isEmpty() ? "" : " and " + column + " like " + DatabaseUtils.sqlEscapeString("%" + value + "%");
    }
}
