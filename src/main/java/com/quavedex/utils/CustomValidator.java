/*
 * Checks a map of field names to entered values and stops at the first bad entry, showing a short
 * toast and returning false; true means every entry passed. Location keys reject only "0", while
 * any other key rejects a value that is empty, is "0", or starts with "." after trimming.
 */
package com.quavedex.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CustomValidator {
    public static boolean validationSuccessSave(Context context, Map<String, String> fieldValidateListMap) {
        Set entrySet = fieldValidateListMap.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry mapField = (Map.Entry) it.next();
            String key = (String) mapField.getKey();
            String value = (String) mapField.getValue();

            Log.d("keyyy", key);
            Log.d("valueee", value);

            // Entries are checked in the map's iteration order, so which message appears depends
            // on the map type the caller passes.
            switch (key) {
                case "country":
                case "state":
                case "city":
                case "ward":
                    if (value.equals("0")) {
                        Toast.makeText(context, "Please provide location details", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                default:
                    // For example, " .5" under the key "amount" shows "Invalid amount".
                    if (value.trim().startsWith(".")) {
                        Toast.makeText(context, "Invalid " + key, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (value.isEmpty() || value.equals("0")) {
                        Toast.makeText(context, "Please provide " + key + " details", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

}
