package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 *
 * Class to call change password via Activity / Context reference (Even if the caller
 * activity does not use Bridge lib.
 */
public class ChangePasswordHelper {

    /**
     * <p>
     * method which is use to change the password
     * </p>
     *
     * @param activity activity value
     * @param account account detail
     * @param requestCode trigger code
     */
    public void changePassword(Activity activity, Account account, int requestCode) {
        try {

            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("targetClass", activity.getClass());
            intent.putExtra(ChangePasswordActivity.PACKAGE_NAME, activity.getPackageName());
            intent.putExtra(Constants.REQUEST_CODE, requestCode);
            // Any failure while starting is printed and swallowed; the caller gets no result in
            // that case.
            activity.startActivityForResult(intent, requestCode);

        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * <p>
     * method which is use to change the password; the context must be an Activity
     * </p>
     *
     * @param context  context value
     * @param account account detail
     * @param requestCode trigger code
     */
    public void changePassword(Context context, Account account, int requestCode) {

        try {

            Intent intent = new Intent(context, ChangePasswordActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("targetClass", context.getClass());
            intent.putExtra(ChangePasswordActivity.PACKAGE_NAME, context.getPackageName());
            intent.putExtra(Constants.REQUEST_CODE, requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);

        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

}
