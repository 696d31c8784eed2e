/*
 * Static helpers for an app activity that uses the account library. triggerAccountSelection starts
 * SelectAccountActivity for a result, passing the request code, the caller's package and the
 * library's account type. getSelectedAccount then reads the chosen Account out of the result
 * intent in onActivityResult, and clearRememberMeData empties the remember-me preferences file.
 * The single INSTANCE holds no state.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum BridgeAccountHelper {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger(BridgeAccountHelper.class);

    public static void triggerAccountSelection(Activity activity, int requestCode) {
        LOG.info("-> triggerAccountSelection");
            Log.d("base url --> ", "calling activity " + activity);
            final Intent intent = new Intent(activity, SelectAccountActivity.class);
            intent.putExtra("REQUEST_CODE", requestCode);
            intent.putExtra("requested_package", activity.getPackageName());
            intent.putExtra("account_type", activity.getString(R.string.bridge_account_type));
            // The caller's onActivityResult receives this same requestCode, which is how it
            // recognises the selection result.
            activity.startActivityForResult(intent, requestCode);
        LOG.info("<- triggerAccountSelection");
    }

    public static Account getSelectedAccount(Intent data) {
        LOG.info("-> getSelectedAccount");
            // The result intent must carry extras: if it has none, getExtras returns null and this
            // line throws. A missing "selected_account" key gives null.
            final Account selectedAccount = (Account) data.getExtras().get("selected_account");
        LOG.info("<- getSelectedAccount selectedAccount = {}", selectedAccount);
            return selectedAccount;
    }

    public static void clearRememberMeData(Activity activity) {
        Log.d("-->@@"," --> clearRememberMeData");
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.shared_remember_me), Context.MODE_PRIVATE);
        // clear removes every key in that file, and apply writes the change to disk
        // asynchronously.
        sharedPreferences.edit().clear().apply();
        Log.d("<--@@"," <-- clear RememberMe Data");
    }
}
