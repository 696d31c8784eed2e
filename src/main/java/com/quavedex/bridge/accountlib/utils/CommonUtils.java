/*
 * Checks whether a login name has an accepted shape using regular expressions. validateUserName
 * accepts a name if isUserNameIE finds a long digit string, and otherwise if isUserNameUser
 * matches one of four stored patterns. Each method logs on entry and logs its result.
 */
package com.quavedex.bridge.accountlib.utils;

import android.content.Context;
import android.util.Log;

public class CommonUtils {
    private String TAG = "CommonUtils";
    private String emailPattern = "[a-zA-Z0-9._]+@[a-z]+\\.+[a-z]+";
    private String emailWithTenantPattern = "[a-zA-Z0-9._-]+@*[a-z]*\\.+[a-z]+@@*[a-zA-Z0-9._-]*";
    private String loginWithTenantPattern = "[a-zA-Z0-9._-]+@@*[a-zA-Z0-9._-]*";
    private String loginWithTenantPatternWithSpace = "[a-zA-Z0-9 ._-]+@@*[a-zA-Z0-9._-]*";

    public CommonUtils() {

    }

    public boolean validateUserName(String userName, Context context) {

        Log.d("-->@@", TAG + "  ValidateUserName");
        if (isUserNameIE(userName)) {
            Log.d("<--@@", TAG + "  Valid IE userName");
            return true;
        } else {
            if (isUserNameUser(userName)) {
                Log.d("<--@@", TAG + "  Valid userName");
                return true;
            } else {
                Log.d("<--@@", TAG + "  ValidateUserName  Status = false");
                return false;
            }
        }
    }

    public boolean isUserNameUser(String userName) {
        Log.d("-->@@", TAG + "  isUserNameUser");
        // All four patterns are tried and any match sets status. A plain name without '@', such as
        // "alice", matches none. A null userName throws NullPointerException.
        boolean status = false;
        if (userName.matches(emailPattern) && userName.length() > 0)
            status = true;
        if (userName.matches(emailWithTenantPattern) && userName.length() > 0)
            status = true;
        if (userName.matches(loginWithTenantPattern) && userName.length() > 0)
            status = true;
        if (userName.matches(loginWithTenantPatternWithSpace) && userName.length() > 0)
            status = true;
        Log.d("<--@@", TAG + "  isUserNameUser Status =" + status);
        return status;
    }

    public boolean isUserNameIE(String userName) {
        Log.d("-->@@", TAG + "  isUserNameIE");
        boolean status = false;
        // Only an all-digit string of at least 13 characters passes: "1234567890123" is true,
        // while a 12-digit string is false.
        if (userName.matches("[0-9]+") && userName.length() > 12)
            status = true;
        Log.d("<--@@", TAG + "  isUserNameIE Status =" + status);
        return status;
    }

}
