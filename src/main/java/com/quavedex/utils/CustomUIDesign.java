/*
 * Static helpers that set text sizes and a menu icon, with sizes chosen by whether
 * AppConstants.isTablet reports a tablet. setTextSize and getDynamicTextViewSize read the same two
 * string resources, so a view sized by one matches a size computed by the other. Those two methods
 * and setIcon take the application context from ContextClass rather than from the caller.
 */
package com.quavedex.utils;

import android.content.Context;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.R;

import java.util.List;

public class CustomUIDesign {
    public static void setTextSize(TextView[] tv) {
        new ContextClass();
        final Context context = ContextClass.getAppContext();
        if (AppConstants.isTablet(context)) {
            // The resource must hold a plain integer string, or parseInt throws
            // NumberFormatException; setTextSize(float) treats the number as scaled pixels.
            final int sizeFortab = Integer.parseInt(context.getResources().getString(R.string.textSizeforTab));
            for (int i = 0; i < tv.length; i++) {
                if (tv[i] != null)
                    tv[i].setTextSize(sizeFortab);
            }
        } else {
            final int sizeForMob = Integer.parseInt(context.getResources().getString(R.string.textSizeforMob));
            for (int i = 0; i < tv.length; i++) {
                if (tv[i] != null)
                    tv[i].setTextSize(sizeForMob);
            }
        }
    }

    public static void setRadioButtonSize(Context context, List<RadioButton> rbList) {
        for (RadioButton radio : rbList) {
            if (radio != null) {
                if (AppConstants.isTablet(context)) {
                    // Radio button sizes are fixed here, 20 on tablets and 18 otherwise, and are
                    // not read from resources.
                    radio.setTextSize(20);
                } else {
                    radio.setTextSize(18);
                }
            }
        }
    }

    public static void setHomeLableTextSize(TextView[] textView) {
        // Unlike setTextSize, this loop skips no nulls, so every element must be non-null.
        for (int i = 0; i < textView.length; i++) {
            textView[i].setTextSize(12);
        }
    }

    public static int getDynamicTextViewSize() {
        new ContextClass();
        final Context context = ContextClass.getAppContext();
        if (AppConstants.isTablet(context)) {
            return Integer.parseInt(context.getResources().getString(R.string.textSizeforTab));

        } else {
            return Integer.parseInt(context.getResources().getString(R.string.textSizeforMob));

        }
    }

    public static void setIcon(MenuItem mi, int idd) {

        new ContextClass();
        final Context context = ContextClass.getAppContext();
        mi.setIcon(context.getResources().getDrawable(idd));

    }
}
