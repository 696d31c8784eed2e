/*
 * Fills the static captions of the customer entry screen. It looks up fourteen text views in the
 * activity's current layout and builds one LanguageConstants from that activity. It then sets each
 * view's text to the label fetched for its app.crm.customer key. The customer-details and
 * point-of-contact headings get section titles, and the other views get field captions.
 */
package com.quavedex.labels;

import android.app.Activity;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.coordinator.R;

public class AddCustomerLabels {

    /**
     * Call this only after the activity's content view contains every id looked up below.
     * findViewById returns null for a missing id, and the later setText call on it would throw a
     * NullPointerException. A view that is not a TextView fails the cast instead.
     */
    public static void setLabelsForActivity(final Activity activity){

        TextView
                customerTopTextView1 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                pocTextView1 = (TextView) activity.findViewById(R.id.pocTextView1),
                name = (TextView) activity.findViewById(R.id.Name),
                custType = (TextView) activity.findViewById(R.id.custType),
                custWardId = (TextView) activity.findViewById(R.id.custWardId),
                custEmailId = (TextView) activity.findViewById(R.id.custEmailId),
                custLandline = (TextView) activity.findViewById(R.id.custLandline),
                custAddressl1 = (TextView) activity.findViewById(R.id.custAddressl1),
                custPinCode = (TextView) activity.findViewById(R.id.custPinCode),
                custHouseholdCount = (TextView) activity.findViewById(R.id.custHouseholdCount),
                pocName = (TextView) activity.findViewById(R.id.pocName),
                pocDesignation = (TextView) activity.findViewById(R.id.pocDesignation),
                custPocMobile = (TextView) activity.findViewById(R.id.custPocMobile),
                custPocEmail = (TextView) activity.findViewById(R.id.custPocEmail)

        ;

        // This single lookup object serves every caption set below.
        LanguageConstants labels = new LanguageConstants(activity);

        customerTopTextView1.setText(labels.getLabel("app.crm.customer.details"));
        pocTextView1.setText(labels.getLabel("app.crm.customer.poc.pocdetails"));

        // Prints the resolved customer-name label to standard output. The same key is looked up
        // again on the next line to set the caption.
        System.out.println( "### custName= "+labels.getLabel("app.crm.customer.name"));

        name.setText(labels.getLabel("app.crm.customer.name"));
        custType.setText(labels.getLabel("app.crm.customer.type"));
        custEmailId.setText(labels.getLabel("app.crm.customer.email"));
        custLandline.setText(labels.getLabel("app.crm.customer.landline"));
        custAddressl1.setText(labels.getLabel("app.crm.customer.address"));
        custWardId.setText(labels.getLabel("app.crm.customer.ward"));
        custPinCode.setText(labels.getLabel("app.crm.customer.pincode"));
        custHouseholdCount.setText(labels.getLabel("app.crm.customer.noOfHousehold"));
        pocName.setText(labels.getLabel("app.crm.customer.poc.name"));
        pocDesignation.setText(labels.getLabel("app.crm.customer.poc.designation"));
        custPocMobile.setText(labels.getLabel("app.crm.customer.poc.mobile"));
        custPocEmail.setText(labels.getLabel("app.crm.customer.poc.email"));



    }

}
