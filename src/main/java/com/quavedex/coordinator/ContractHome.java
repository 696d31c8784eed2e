/*
 * Shows a contract list screen built from four hard-coded contracts, each a map of name and
 * effective-from and effective-to dates under Constants keys. Tapping a row sends that contract's
 * map to AddContract as the "position" extra. The options menu returns home, opens AddCustomer, or
 * opens CustomerFilterActivity. Because it extends BaseActionBarActivity, the crash handler is
 * installed before the layout is set.
 */
package com.quavedex.coordinator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ContractHome extends BaseActionBarActivity {

    /**
     * Contracts in display order; a row's position indexes this list.
     */
    private ArrayList<HashMap<String, String>> contList;
    ListView contractList;
    ListAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_home);
        // Needs the theme to provide a support action bar, because the result is used without a
        // null check.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC6666")));
        onCreatingHashmap();
    }

    protected void onCreatingHashmap( ){
        ListView lv = (ListView)findViewById(R.id.contractListView);
        // A new list is created on each call, so calling again replaces the contracts rather than
        // appending to them.
        contList = new ArrayList<HashMap<String, String>>();

        //Cont: Appartment
        HashMap<String, String> contractAppartment= new HashMap<String, String>();
        // The dates are stored as display strings and are not parsed anywhere here.
        contractAppartment.put(Constants.CONT_NAME, "Customer appartment");
        contractAppartment.put(Constants.EFF_FROM, "15/06/2000");
        contractAppartment.put(Constants.EFF_TO, "25/06/2015");
        contList.add(contractAppartment);

        //Cont : Org
        HashMap<String, String> contractOrg= new HashMap<String, String>();
        contractOrg.put(Constants.CONT_NAME, "Customer org");
        contractOrg.put(Constants.EFF_FROM, "1/06/2007");
        contractOrg.put(Constants.EFF_TO, "2/06/2015");
        contList.add(contractOrg);

        //Cont :office
        HashMap<String, String> contractOffice= new HashMap<String, String>();
        contractOffice.put(Constants.CONT_NAME, "Customer office");
        contractOffice.put(Constants.EFF_FROM, "15/06/2006");
        contractOffice.put(Constants.EFF_TO, "15/06/2024");
        contList.add(contractOffice);

        //Cont:House
        HashMap<String, String> contractHouse= new HashMap<String, String>();
        contractHouse.put(Constants.CONT_NAME, "Customer house");
        contractHouse.put(Constants.EFF_FROM, "15/06/2007");
        contractHouse.put(Constants.EFF_TO, "15/06/2024");
        contList.add(contractHouse);

        for(HashMap<String, String> contractItems : contList){
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent addContract = new Intent(ContractHome.this,AddContract.class);
                // HashMap is Serializable, so the whole map travels in the intent. For example,
                // position 1 sends the "Customer org" map with its two dates.
                addContract.putExtra("position", (Serializable) contList.get(position));
                System.out.println("position= "+position);
                startActivity(addContract);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.contract_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int identifier = item.getItemId();

        switch (identifier){
            case R.id.action_home:
                Intent intent = new Intent(getApplicationContext() , HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeActivity
                // in the task, and finish() also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case R.id.addButton:
                // This screen stays open underneath, so back returns here.
                startActivity( new Intent( getApplicationContext() ,AddCustomer.class )  );
                return true;
            case R.id.filterButton:
                startActivity(new Intent(getApplicationContext(),CustomerFilterActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    /**
     * Builds a filter dialog from the customer_filter layout, with a custom centered "REFINE"
     * title and one Filter button.
     */
    private void showFilterDialog(){

        TextView custom = new TextView(this);
        custom.setText("REFINE");
        custom.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        custom.setTextSize(25);
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.customer_filter, null);
        AlertDialog.Builder  builderFilter = new AlertDialog.Builder(this);
        builderFilter.setView(textEntryView);

        RelativeLayout relative = (RelativeLayout) textEntryView.findViewById(R.id.custFilterRelative);

        // Set title
        builderFilter.setCustomTitle(custom)
                .setCancelable(true)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Filter clicked...", "Filter clicked");
                    }
                });


        AlertDialog alertFilter = builderFilter.create();
        alertFilter.show();
        // Tapping outside cancels the dialog, in line with setCancelable(true) on the builder.
        alertFilter.setCanceledOnTouchOutside(true);
        // getButton returns null until the dialog is shown, so the listener is set after show().
        // It replaces the builder's listener, so a press runs CustomListener, which shows a toast
        // and dismisses the dialog itself.
        Button oButton1 = alertFilter.getButton(DialogInterface.BUTTON_POSITIVE);
        oButton1.setTextSize(20);
        oButton1.setOnClickListener(new CustomListener(alertFilter));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Positive-button listener that holds the dialog it must close, because replacing the button
     * listener removes the automatic dismiss.
     */
    private class CustomListener implements Button.OnClickListener {
        private final Dialog dialog;
        public CustomListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext() , "Filtering.." , Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
