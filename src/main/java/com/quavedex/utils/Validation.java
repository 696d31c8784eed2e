/*
 * Checks customer-form input widgets and shows a centered short toast for the first field that
 * fails. The caller supplies an insertion-ordered map from fixed field keys to the EditText,
 * Spinner or RadioGroup holding each value. Validate walks the map in that order, casts each value
 * by its key, and stops at the first failure. isValidEmail is the email test shared by both email
 * keys.
 */
package com.quavedex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.coordinator.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Validation {
    Context context;
    /**
     * Replaced by the map given to the constructor; Validate reads its own parameter, not this
     * field.
     */
    Map<String, Object> custVal = new LinkedHashMap<String, Object>();
    Logs logs;

    public Validation(Context context, LinkedHashMap<String, Object> customerDTOMap) {
        this.context = context;
        this.custVal = customerDTOMap;
        // Builds the Logs helper with the application context and BridgeCoreAPI.appName.
        logs = new Logs(context, BridgeCoreAPI.appName);
    }

    /**
     * Returns false at the first invalid field, after its toast; otherwise it returns flag, which
     * is false for an empty map or one whose keys are all unknown or only pocName, since unknown
     * keys match no case and are skipped.
     */
    public boolean Validate(LinkedHashMap<String, Object> custVal) {
        boolean flag = false;
        Iterator<Entry<String, Object>> iterator = custVal.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, Object> pairs = iterator.next();
            String key = pairs.getKey();
            Object value = pairs.getValue();
            // Each case casts the value to the widget type its key implies, so a value of another
            // type throws ClassCastException.
            switch (key) {
                case "custName":
                    EditText custName = (EditText) value;
                    // Needs at least three characters after trimming; "  Al " trims to "Al",
                    // length 2, and is rejected.
                    if (custName.getText() != null && custName.getText().toString().trim().length() >= 3) {
                        flag = true;
                    } else {
                        Toast toast = Toast.makeText(context, "Please enter the Name in Customer Details with atleast 3 letters", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "custType":
                    Spinner custType = (Spinner) value;
                    // Accepts any selected item whose text is non-blank; a null selection counts
                    // as not chosen.
                    if (custType.getSelectedItem() != null && custType.getSelectedItem().toString().trim().length() != 0) {
                        flag = true;
                    } else {
                        Toast toast = Toast.makeText(context, "Please choose a Customer Type", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "custAddress1":
	                EditText custAddress1 = (EditText) value;
                    if (custAddress1.getText() != null && custAddress1.getText().toString().trim().length() != 0) {
                        flag = true;
                    } else {
                        Toast toast = Toast.makeText(context, "Please enter the address in Customer Details", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "custPincode":
                    EditText custPincode = (EditText) value;
                    if (custPincode.getText() != null && custPincode.getText().toString().trim().length() != 0) {
                        // Only the trimmed length is checked, so any six characters pass; "56001"
                        // with five is rejected with the six-digit message.
                        if (custPincode.getText().toString().trim().length() == 6) {
	                        flag = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Please enter the valid 6 digit Pincode", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            return false;
                        }
                    } else {
                        Toast toast = Toast.makeText(context, "Please enter the Pincode", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "radioSez":
                    RadioGroup radioSEZ = (RadioGroup) value;
                    Log.d("RadioSEZ", "************ radioSEZ" + radioSEZ.getCheckedRadioButtonId());
                    // View.NO_ID means no button in the group is checked.
                    if (radioSEZ.getCheckedRadioButtonId() == View.NO_ID) {
                        Toast toast = Toast.makeText(context, "Please select the SEZ option", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    } else {
	                    flag = true;
                    }
                    break;
                case "stateCode":
                    EditText stateCode = (EditText) value;
                    if (stateCode.getText() != null && stateCode.getText().toString().trim().length() != 0) {
	                    flag = true;
                    } else {
                        Toast toast = Toast.makeText(context, "StateCode is null", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "pocName":
                    // a valid name does not set the flag
                    EditText pocName = (EditText) value;
                    if (pocName.getText() == null || pocName.getText().toString().trim().length() == 0) {
                        Toast toast = Toast.makeText(context, "Please enter the Name of Point of Contact", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "pocMobile":
                    EditText pocMobile = (EditText) value;

                    if (pocMobile.getText() != null && pocMobile.getText().toString().trim().length() != 0) {
                        // Requires exactly ten characters after trimming; digits are not checked
                        // here.
                        if (pocMobile.getText().toString().trim().length() == 10) {
	                        flag = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Please enter the valid 10 digit Mobile Number of Point of Contact", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return false;
                        }
                    } else {
                        Toast toast = Toast.makeText(context, "Please enter the Mobile Number of the Point of contact ", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return false;
                    }
                    break;
                case "email":
                    EditText email = (EditText) value;
                    // An empty field is accepted as optional; this length check uses the untrimmed
                    // text, so "   " counts as filled, trims to "" and fails isValidEmail.
                    if (email.getText().length() != 0) {
                        if (isValidEmail(email.getText().toString().trim())) {
	                        flag = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Invalid email address syntax in Customer Details. Expecting 'user@domain.org'", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return false;
                        }
                    } else {
	                    flag = true;
                    }
                    break;
                case "phone":
                    EditText custPhone = (EditText) value;
                    if (custPhone.getText().length() != 0) {
                        // Untrimmed length must be from 10 through 15 inclusive, so 9 or 16
                        // characters are rejected and an empty field passes.
                        if (custPhone.getText().length() < 10 || custPhone.getText().length() > 15) {
                            Toast toast = Toast.makeText(context, "Please enter the valid Landline Number in Customer Details", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return false;
                        } else {
	                        flag = true;
                        }
                    } else {
	                    flag = true;
                    }
                    break;
                case "noOfHouseholds":
                    EditText noOfHouseholds = (EditText) value;
                    if (noOfHouseholds.getText().length() != 0) {
                        // Rejects only the exact text "0"; "00" or " 0" pass, and the message
                        // comes from the string resource noOfHouseHoldsMessage.
                        if (!noOfHouseholds.getText().toString().equalsIgnoreCase("0")) {
	                        flag = true;
                        } else {
                            String noOfHouseholdMessage = context.getResources().getString(R.string.noOfHouseHoldsMessage);
                            Toast toast = Toast.makeText(context, noOfHouseholdMessage, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return false;
                        }
                    } else {
	                    flag = true;
                    }
                    break;
                case "pocEmail":
                    EditText pocEmail = (EditText) value;
                    // Same rule as email: empty is allowed and non-empty text must pass
                    // isValidEmail after trimming.
                    if (pocEmail.getText().length() != 0) {
                        if (isValidEmail(pocEmail.getText().toString().trim())) {
	                        flag = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Invalid email address syntax in Point of Contact Details. Expecting 'user@domain.org'", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return false;
                        }
                    } else {
	                    flag = true;
                    }
                    break;
            }
        }
        return flag;
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so both give false; otherwise the whole text
     * must match Patterns.EMAIL_ADDRESS, not just contain a match.
     */
    public static final boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
