/*
 * Reads the customerTopTextView1 view from the activity's current layout into local TextView
 * variables and constructs a LanguageConstants from the activity. These are the same first two
 * steps the other label helpers take before they set captions.
 */
package com.quavedex.labels;

import android.app.Activity;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.coordinator.R;

public class HomePageLabels {

    /**
     * Call this only once the activity's content view is set. Before that, findViewById finds
     * nothing and each variable is null.
     */
    public static void setLabelsForActivity(final Activity activity){

        TextView
                customerTopTextView1 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView2 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView3 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView4 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView5 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView6 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView7 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView8 = (TextView) activity.findViewById(R.id.customerTopTextView1),
                customerTopTextView9 = (TextView) activity.findViewById(R.id.customerTopTextView1)

        ;

        LanguageConstants labels = new LanguageConstants(activity);



    }

}
