/*
 * Lets the user pick a tenant and then fetch members for it. Tapping the tenant field rebuilds the
 * tenant list from BridgeCoreAPI.currentTenantLogin and opens a single-choice dialog. Confirming a
 * choice stores the name in tenantName and shows it in the field. The search button saves
 * tenantName to the "preferName" preferences under TENANT_NAME and, when a network is available,
 * starts GetAllMemberAsyncTask with it. The field is hidden unless the login is "swachplus", so
 * for other logins the dialog cannot be opened here and tenantName stays null.
 */
package com.quavedex.coordinator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavedex.asynctask.GetAllMemberAsyncTask;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class AdvanceMemberFilterActivity extends AppCompatActivity {

    public String TAG = "AdvanceMemberFilterActivity";
    EditText editText_TenantSelect;
    Button button_SearchMember;
    List<String> tenantDataList = new ArrayList<String>();
    List<Integer> finalSelectedTenantList = new ArrayList<Integer>();
    /**
     * Positions checked in the dialog at its last OK press; cleared before each new selection.
     */
    List<Integer> currentlySelectedTenantList = new ArrayList<Integer>();
    /**
     * Name of the last confirmed tenant; null until the dialog's OK button accepts a choice.
     */
    String tenantName;
    boolean isAllSelected = false;
    /**
     * Key under which the chosen tenant name is saved in the "preferName" preferences.
     */
    public String TENANT_NAME="tenantNAME";
    List<String> tenantDataStrList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_advance_filter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
        }
        // The custom view replaces the default title, and DISPLAY_SHOW_CUSTOM is needed for it to
        // appear.
        ActionBar actionBar =getSupportActionBar();
        View inflatedView = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        TextView text = (TextView)inflatedView.findViewById( R.id.ActivityTitle);
        text.setText(R.string.title_activity_home);
        actionBar.setCustomView(inflatedView);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        editText_TenantSelect = (EditText) findViewById(R.id.editTextTenant);

        // This check is case-sensitive, unlike getListOfTenantName. So a login of "SwachPlus"
        // hides the field here, while that method still treats it as swachplus.
        if(!BridgeCoreAPI.currentTenantLogin.equals("swachplus")){
            editText_TenantSelect.setVisibility(View.GONE);
        }
        button_SearchMember = (Button) findViewById(R.id.button_GetMember);
        editText_TenantSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are cleared first so repeated taps do not pile up duplicate names or
                // stale positions. getListOfTenantName always adds the current login, so the list
                // is non-empty afterwards.
                clearListOnTenantSelectionClick();
                getListOfTenantName();

                Log.d("tenant", "tenantDataList-->" + tenantDataList.toString());
                if (tenantDataList.size() > 0) {
                    Boolean flag = true;
                    showSelectTenantDialog(tenantDataList, flag);
                }
            }
        });

        button_SearchMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalSelectedTenantList != null) {
                    if (NetworkStatus.isNetworkAvailable(getApplicationContext())) {
                        SharedPreferences sharedPreferences = getSharedPreferences("preferName", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // commit() writes synchronously, so the saved name is in place before the
                        // task is created.
                        editor.putString(TENANT_NAME, tenantName).commit();
                        // tenantName is null here if no tenant was confirmed in the dialog.
                        new GetAllMemberAsyncTask(AdvanceMemberFilterActivity.this, tenantName).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your internet settings", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AdvanceMemberFilterActivity.this, "Select Tenant First", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /********************************************* select tenant dialog **********************************************/
    private void showSelectTenantDialog(final List<String> tenantList_Name, final Boolean isMultiSelect) {

        // The dialog is non-cancelable, so only its Cancel and OK buttons close it. OK closes it
        // only when a row is checked.
        final Dialog dialog_selectTenant = new Dialog(this);
        dialog_selectTenant.setContentView(R.layout.alert_list);
        dialog_selectTenant.setTitle("Select Tenant");
        dialog_selectTenant.setCancelable(false);

        final ListView tenantListView = (ListView) dialog_selectTenant.findViewById(R.id.alert_list);
        TextView alert_textView_SelectAll = (TextView) dialog_selectTenant.findViewById(R.id.textView_selectAll);
        // The select-all controls in the shared alert_list layout are hidden because only one
        // tenant can be chosen.
        alert_textView_SelectAll.setVisibility(View.GONE);
        CheckBox alert_checkBox = (CheckBox) dialog_selectTenant.findViewById(R.id.select_all_checkbox);
        alert_checkBox.setVisibility(View.GONE);


        tenantListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                R.layout.search_result_layout, tenantList_Name));

        tenantListView.setItemsCanFocus(true);
        // Single choice mode keeps at most one position checked, which the OK handler reads back.
        tenantListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        tenantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });

        Button alert_TenantcancelButton = (Button) dialog_selectTenant.findViewById(R.id.button1);
        alert_TenantcancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_selectTenant.dismiss();
            }
        });

        Button alert_TenantOkButton = (Button) dialog_selectTenant.findViewById(R.id.button2);
        alert_TenantOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so that only the positions checked at this OK press are kept.
                currentlySelectedTenantList.clear();

                SparseBooleanArray checked = tenantListView.getCheckedItemPositions();
                Log.d("name list", "tenantList_name list is-->" + tenantList_Name.toString());
                // Walks every row index and records those marked checked. For example, with rows
                // [swach, swachplus] and row 1 chosen, the list becomes [1].
                for (int i = 0; i < tenantList_Name.size(); i++) {
                    if (checked.get(i)) {
                        currentlySelectedTenantList.add(i);
                    }
                }

                if ((currentlySelectedTenantList != null)
                        && (currentlySelectedTenantList.size() > 0)) {
                    String tenantNameStr = "";
                    // Takes the last recorded position, which in single choice mode is the only
                    // one. For example, [1] gives "swachplus".
                    tenantNameStr =  tenantList_Name.get
                            (currentlySelectedTenantList.get(currentlySelectedTenantList.size() - 1));
                    tenantName = tenantNameStr;
                    editText_TenantSelect.setText(tenantName);

                    if (currentlySelectedTenantList.size() == 0) {
                        editText_TenantSelect.setText("Select Tenant");
                    }
                    dialog_selectTenant.dismiss();
                } else {
                    // With nothing checked, the dialog stays open and a toast asks for a
                    // selection.
                    String str = getResources().getString(R.string.tenantSelectionMessage);
                    Toast.makeText(getBaseContext(), str, Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog_selectTenant.show();
    }

    /**
     * Resets both lists before the tenant list is rebuilt for the dialog.
     */
    private void clearListOnTenantSelectionClick() {
        currentlySelectedTenantList.clear();
        tenantDataList.clear();
    }
    /************************************************
     * method to build the list of selectable tenant names
     ******************************************/
    public void getListOfTenantName() {
        // The current login comes first; for the two related logins, compared ignoring case, the
        // other one is added second. "swach" gives [swach, swachplus], "swachplus" gives
        // [swachplus, swach], and any other login gives a one-entry list.
        String currentLogin  = BridgeCoreAPI.currentTenantLogin;
        tenantDataList.clear();
        tenantDataList.add(currentLogin);
        Log.e("-->@@currentLOgin",currentLogin);
        if(currentLogin.equalsIgnoreCase("swachplus"))
        {
            tenantDataList.add("swach");
        }else if(currentLogin.equalsIgnoreCase("swach"))
        {
            tenantDataList.add("swachplus");
        }

    }

    @Override
    public void onBackPressed() {
        // Opens HomeActivity instead of calling super, so this activity is not finished by the
        // back press and stays on the back stack.
        Intent intent = new Intent( getApplicationContext(),HomeActivity.class);
        startActivity(intent);
    }
}
