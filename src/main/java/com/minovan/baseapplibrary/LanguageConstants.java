package com.minovan.baseapplibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A class which is utilized to get the label
 * from the stored label preferences and to return label based on the code that is passed to it.
 */
public class LanguageConstants {
    Context context;

    public LanguageConstants(Context context) {
        this.context = context;
    }

    /**
     * Returns the string "0", not null, when no label is stored under the given code, so callers
     * should test for "0" to detect a missing label.
     */
    public String getLabel(String code) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.base_created_file), context.MODE_PRIVATE);
        return sharedPreferences.getString(code, "0");
    }
}
