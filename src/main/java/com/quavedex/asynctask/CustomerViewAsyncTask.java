/*
 * Looks up, off the UI thread, the names of customers whose contracts list the member's IE id, and
 * hands them to the calling AddMember screen. onPreExecute shows a non-cancelable spinner.
 * doInBackground runs two local SQLite queries: contract rows to customer IDs, then those IDs to
 * names. onPostExecute dismisses the spinner and passes on any non-null list. Only the first
 * argument given to execute is read.
 */
package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.AddMember;
import com.quavedex.coordinator.DBConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerViewAsyncTask extends AsyncTask<MemberDTO, Integer, List<CustomerDTO>> {

    /**
     * Must be an AddMember, since onPostExecute casts it; it also hosts the progress dialog.
     */
    Activity activity;
    ProgressDialog progressDialog;
    public CustomerViewAsyncTask(Activity activity) {
      this.activity = activity;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("CustomerView "+activity+"    ");

        progressDialog = ProgressDialog.show(activity, "", "Loading Customers..", true, false);
    }

    @Override
    protected void onPostExecute(List<CustomerDTO> customerDTOList) {
        super.onPostExecute(customerDTOList);
        progressDialog.dismiss();
        AddMember addMember=(AddMember)activity;
        // A null list means the lookup was skipped or no contract matched, and the screen is left
        // unchanged.
        if(customerDTOList==null)
        {
        }
        else
        {
            addMember.autoPopuplateCustomerDTOs(customerDTOList);
        }
    }

    @Override
    protected List<CustomerDTO> doInBackground(MemberDTO... params) {

            List<CustomerDTO> customerDTOList = null;
        CustomerDTO customerDTO=null;
            // With no member or an IE id of zero, the task returns null without touching the
            // database.
            if((params[0]!=null)&&(params[0].getiE().getId().compareTo(BigDecimal.ZERO)!=0))   {
                // IEList is a JSON array such as [1,12,21]; its brackets become commas and it is
                // matched against ",ID," so ID 1 matches only a whole list entry, not 12 or 21.
                String query="Select CustomerID from IEForContract where replace(replace(replace(IEList,' ',''),'[',','),']',',') like '%,"+params[0].getiE().getId()+",%'";
                System.out.println("################ query"+query);
                Cursor c1= DBConfig.sdbInitialSetUp.rawQuery(query, null);
                if((c1 != null) && c1.moveToFirst()){
                    String querys= "customerID=";
                    do{

                        String custID= c1.getInt(c1.getColumnIndex("CustomerID"))+"";
                        // Builds an OR chain: for IDs 5 and 7 it reads "customerID=5 or
                        // customerID=7 or customerID=".
                        querys=querys+custID+" or customerID=";
                        c1.moveToNext();
                    }

                    while(!c1.isAfterLast());
                    // Cutting at the last "or" drops the dangling clause, leaving "customerID=5 or
                    // customerID=7 " for the example above.
                    String query1="Select CustomerName from Customer where "+querys.substring(0,querys.lastIndexOf("or"));
                    System.out.println("############ query1"+query1);
                    Cursor c2= DBConfig.sdbInitialSetUp.rawQuery(query1, null);
                    customerDTOList=new ArrayList<>();
                    // moveToNext here only tests that a row exists. moveToFirst then rewinds so
                    // the inner loop reads every row, after which moveToNext fails and the outer
                    // loop ends.
                    while(c2.moveToNext()) {
                       c2.moveToFirst();
                        do{
                            customerDTO = new CustomerDTO();
                            customerDTO.setName(c2.getString(c2.getColumnIndex("CustomerName")));
                            customerDTOList.add(customerDTO);
                            c2.moveToNext();
                        }  while(!c2.isAfterLast());

                    }
                    c2.close();

                }
                c1.close();

            }

        return customerDTOList;
    }
}
