/*
 * Looks up eight text views of the customer filter screen, covering customer and point-of-contact
 * fields, and creates a LanguageConstants from the activity. Within this method, none of the views
 * is given text.
 */
package com.quavedex.labels;

import android.app.Activity;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.coordinator.R;

public class CustomerFilterLabels {

    /**
     * The layout must contain the PocDetailFilter and Name ids, both spelled with a capital first
     * letter. Otherwise findViewById returns null for them.
     */
    public static void setLabelsForActivity(final Activity activity){

        TextView
                custDetailFilter = (TextView) activity.findViewById(R.id.custDetailFilter),
                pocDetailFilter = (TextView) activity.findViewById(R.id.PocDetailFilter),
                custWardId = (TextView) activity.findViewById(R.id.custWardId),
                name = (TextView) activity.findViewById(R.id.Name),
                custPinCode = (TextView) activity.findViewById(R.id.custPinCode),
                custHouseholdCount = (TextView) activity.findViewById(R.id.custHouseholdCount),
                pocName = (TextView) activity.findViewById(R.id.pocName),
                pocDesignation = (TextView) activity.findViewById(R.id.pocDesignation)

        ;

        LanguageConstants labels = new LanguageConstants(activity);



    }

}
