/*
 * Lets a signed-in account holder change their password. onCreate reads the account, the caller's
 * class and the caller's package from the launch extras, as ChangePasswordHelper supplies them,
 * then brands the toolbar, status bar, logo and footer and wires the buttons. Text watchers on the
 * new and confirm fields redraw a match indicator after each edit. Submit runs the full validation
 * against the password AccountManager stores, checks the network and starts ChangePasswordAsync.
 * The task sends the old and new passwords as headers; on HTTP 200 it stores the new password and
 * returns RESULT_OK, while Cancel and a confirmed Back return RESULT_CANCELED.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavedex.bridge.accountlib.utils.BaseURLUtil;
import com.quavedex.bridge.accountlib.utils.CommonUtils;
import com.quavedex.bridge.accountlib.utils.NetworkStatus;
import com.quavedex.bridge.security.SessionManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends AppCompatActivity {


    /**
     * Bound in onCreate; the new and confirm fields also get PasswordTextWatcher instances that
     * redraw the match icon after each edit.
     */
    private EditText newPassword_EditText, confirmPassword_editText, currentPassword_editText;
    /**
     * currentPassword and confirmPassword are copied from the fields on each Submit press and
     * handed to ChangePasswordAsync; email is the account name with any "@@" plus tenant suffix
     * removed, used only for display.
     */
    private String currentPassword, confirmPassword, email;
    private Button submitButton, cancelButton;
    private ImageView igg_thin_palateImageView, igg_toolBarImageView;
    /**
     * Filled by ChangePasswordAsync from the session manager just before the request is sent.
     */
    private String sessionId;
    /**
     * Extra key naming the caller's package; it is read from the launch intent and written back
     * into the RESULT_OK intent.
     */
    public static final String PACKAGE_NAME = "requested_package";
    private ProgressDialog dialog;
    public Account account;
    /**
     * Caller's activity class taken from the launch extras; every result intent is built against
     * it.
     */
    private Class targetClass;
    private String TAG = "ChangePasswordActivity";
    /**
     * Full account name with its suffix kept, used after a successful change to find the matching
     * AccountManager entry.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initialiseToolBar();
        initialiseStatusBar();

        showFooter();

        Bundle extras = getIntent().getExtras();
        // The launch intent must carry the "account", "targetClass" and PACKAGE_NAME extras; the
        // account is dereferenced right below.
        account = (Account) extras.get("account");
        targetClass = (Class) extras.get("targetClass");
        final String packageName = (String) extras.get(PACKAGE_NAME);
        currentPassword_editText = (EditText) findViewById(R.id.currentPaswd);
        EditText userName_EditText = (EditText) findViewById(R.id.userName3);

        email = account.name;

        String regex = "[a-zA-Z0-9._-]+@*[a-z]*\\.+[a-z]+@@"+getString(R.string.tenantName);
        if (email.matches(regex)) {
            email = account.name.replace("@@"+getString(R.string.tenantName), "");
        }

        // The user name field is optional in the layout; when present it shows the name read-only.
        if (userName_EditText != null) {
            userName_EditText.setText(email);
            userName_EditText.setEnabled(false);
        }

        userName = account.name;


        // set image according to Brand
        LinearLayout linearLayout_changePassword = (LinearLayout) findViewById(R.id.linearLayout_changePassword);
        LinearLayout linearLayout_changePassword_logo = (LinearLayout) findViewById(R.id.linearLayout_changePassword_logo);
        ImageView app_logo_change_password = (ImageView) findViewById(R.id.igg);
        newPassword_EditText = (EditText) findViewById(R.id.newPassword);
        // Both fields get a watcher, so a change to either one re-checks the pair.
        newPassword_EditText.addTextChangedListener(new ChangePasswordActivity.PasswordTextWatcher(newPassword_EditText));
        confirmPassword_editText = (EditText) findViewById(R.id.cnfmPassword);
        confirmPassword_editText.addTextChangedListener(new ChangePasswordActivity.PasswordTextWatcher(confirmPassword_editText));
        // The confirm field starts with only the leading lock icon; validateWhetherPasswordAreSame
        // adds the trailing tick once the pair is valid.
        confirmPassword_editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);

        submitButton = (Button) findViewById(R.id.button1);
        cancelButton = (Button) findViewById(R.id.button2);

        Log.d("base url --> ", "packageName " + packageName);

        try {
            // A value of 1 turns on per-caller branding, where the logo comes from a "custom_logo"
            // drawable inside the caller's own package resources. getIdentifier returns 0 when
            // that package has no such drawable, so the bundled logo is used instead.
            if (Integer.parseInt(getString(R.string.imageDisplayEnable)) == 1) {
                Resources resources = this.getPackageManager().getResourcesForApplication(packageName);
                int imageResource = resources.getIdentifier("custom_logo", "drawable", packageName);
                Log.d("base url --> ", "app image id " + imageResource);
                if (imageResource != 0) {
                    if (app_logo_change_password != null)
                        app_logo_change_password.setImageDrawable(ResourcesCompat.getDrawable(resources, imageResource, null));
                } else {
                    if (app_logo_change_password != null)
                        app_logo_change_password.setImageResource(R.drawable.igglogo);
                }
            } else {

                // With branding off, the logo row is hidden and the remaining content is centred
                // vertically.
                if (linearLayout_changePassword != null)
                    linearLayout_changePassword.setGravity(Gravity.CENTER_VERTICAL);

                if (linearLayout_changePassword_logo != null)
                    linearLayout_changePassword_logo.setVisibility(View.GONE);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // getResourcesForApplication throws when packageName is not installed; the layout then
            // keeps its default logo.
            e.printStackTrace();
            Log.d("base url --> ", "package name not found. ");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AccountManager accountManager = AccountManager.get(ChangePasswordActivity.this);
                // The stored password is the reference for checking the typed current password; no
                // server round trip is made for that check.
                String validPwd = accountManager.getPassword(account);
                String name = account.name;

                getApplicationContext();

                // The task receives these values when it is constructed. confirmPassword is sent
                // as the new password, which validation has already required to equal the new
                // field.
                currentPassword = currentPassword_editText.getText().toString().trim();
                confirmPassword = confirmPassword_editText.getText().toString().trim();

                // The request is sent only when both checks pass and a network is reported;
                // otherwise the field errors or the no-connection toast are the only feedback.
                if (ValidateAllField(validPwd)) {
                    if (NetworkStatus.isNetworkOnline(ChangePasswordActivity.this)) {
                        new ChangePasswordAsync(confirmPassword, currentPassword, packageName, account).execute();
                    } else {

                        Log.i("-->@@", TAG + " ---->Network Not Available....");
                        Toast.makeText(ChangePasswordActivity.this, getString(R.string.no_net_connection), Toast.LENGTH_LONG).show();
                    }

                }

            }
        });

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cancel result intent targets the caller class and carries no extras.
                    Intent intent = new Intent(ChangePasswordActivity.this, targetClass);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();

                }
            });
        }

    }



    private void showFooter() {

        // A brand logo value of 0 hides the footer; otherwise the footer shows this app's
        // versionName.
        Integer brandLogo = getResources().getInteger(R.integer.quavedex_brand_logo);
        LinearLayout linearLayout_changePassword_footer = (LinearLayout) findViewById(R.id.change_password_footer);

        // If the footer view is missing, the else branch still runs and sets the version text only
        // when its view exists.
        if (brandLogo == 0 && linearLayout_changePassword_footer != null) {
            linearLayout_changePassword_footer.setVisibility(View.GONE);

        } else {

            TextView textView = (TextView) findViewById(R.id.app_version_id);
            PackageInfo pInfo;
            String versionName;
            try {
                // Looks up this app's own package; the handler below only logs when the lookup
                // fails.
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                versionName = pInfo.versionName;

                Log.e("-->@@", "Current Version =" + versionName);

                if (textView != null) {
                    textView.setText(versionName);
                }

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("-->@@", "Exception Occur  while setting version Id cause" + e);
                e.printStackTrace();
            }

        }
    }


    /**
     * Method is use to initialize status Bar
     **/
    private void initialiseStatusBar() {

        Window window = this.getWindow();
        // The status bar colour only takes effect when the window draws system bar backgrounds and
        // the translucent-status flag is off, so both flag changes come before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setStatusBarColor exists only from API 21, so older devices keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
    }


    /**
     * Method is use to initialize tool Bar
     **/
    private void initialiseToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        if (toolbar != null) {

            igg_thin_palateImageView = (ImageView) findViewById(R.id.igg_thin_palate_logo);
            igg_toolBarImageView = (ImageView) findViewById(R.id.app_logo_change_password);

            // actionBarType 1 gives a solid colour with no toolbar logo. 2 uses the thick palate
            // drawable as background and hides both images. 3 gives a solid colour and keeps the
            // toolbar logo but not the thin palate. Any other value hides both images and keeps
            // the layout background.
            int actonbarType = Integer.parseInt(getString(R.string.actionBarType));

            // Set the actionbar frame as per display type
            if (actonbarType == 1) {

                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
                igg_toolBarImageView.setVisibility(View.GONE);

            } else if (actonbarType == 2) {

                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.igg_thick_palate));
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if (actonbarType == 3) {
                igg_thin_palateImageView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
            } else {
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }

            // Both title spans cover the whole string: a light sans-serif face and the configured
            // text colour.
            Spannable newTitle = new SpannableString(getString(R.string.title_activity_change_password));
            newTitle.setSpan(new TypefaceSpan("sans-serif-light"), 0, newTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            newTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.igg_actionbar_text_color)), 0, newTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toolbar.setTitle(newTitle);
        }
        setSupportActionBar(toolbar);
    }


    /* Validate All Fields; both checks run so that every field shows its error */
    private boolean ValidateAllField(String validPwd) {

        boolean flag = validateCurrentPassword(validPwd);
        if (!validateNewPassword()) {

            flag = false;

        }
        return flag;
    }

    // Validate New password
    private boolean validateNewPassword() {

        // Branches are checked in order (empty fields, then a mismatch, then the pattern), and
        // each failing branch sets errors and leaves flag false. Only full success clears both
        // errors. Example: "abc123" against "abc124" stops at the mismatch branch before the
        // pattern is tested.
        boolean flag = false;


        String newPwd = newPassword_EditText.getText().toString().trim();
        String confirmPwd = confirmPassword_editText.getText().toString().trim();

        // Each empty field gets its own message, so both can be flagged at once.
        if (newPwd.isEmpty() || confirmPwd.isEmpty()) {

            if (newPwd.isEmpty()) {
                newPassword_EditText.setError(getString(R.string.passwordErrorMessage1));

            }
            if (confirmPwd.isEmpty()) {
                confirmPassword_editText.setError(getString(R.string.passwordErrorMessage2));
            }

        } else if (!newPwd.equals(confirmPwd)) {
            confirmPassword_editText.setError(getString(R.string.passwordErrorMessage3));
            newPassword_EditText.setError(getString(R.string.passwordErrorMessage3));

        } else if (!(validatePasswordPattern(confirmPassword_editText.getText().toString().trim())
                && validatePasswordPattern(newPassword_EditText.getText().toString().trim()))) {
            newPassword_EditText.setError(getString(R.string.passwordErrorMessage));
            confirmPassword_editText.setError(getString(R.string.passwordErrorMessage));

        } else {
            newPassword_EditText.setError(null);
            confirmPassword_editText.setError(null);
            flag = true;
        }

        return flag;
    }


    //Validate Current password
    private boolean validateCurrentPassword(String pwd) {

        // Empty input gets its own message. Otherwise the entry is compared, ignoring case, with
        // the AccountManager password passed in, and a match clears the error.
        boolean flag = false;

        String curPwd = currentPassword_editText.getText().toString().trim();

        if (curPwd.isEmpty()) {

            currentPassword_editText.setError(getString(R.string.enter_current_pwd));

        } else if (!curPwd.equalsIgnoreCase(pwd)) {

            currentPassword_editText.setError(getString(R.string.didnot_match));

        } else {
            currentPassword_editText.setError(null);
            flag = true;
        }


        return flag;
    }

    //Validate whether password and confirm password are same or not
    public void validateWhetherPasswordAreSame() {
        // Runs after every edit to either field. The trailing tick appears only when both fields
        // are non-empty, both satisfy validatePasswordPattern and they are equal; every other case
        // resets to the lock icon alone. Example: "abc123" in both shows the tick, while "abcdef"
        // in both does not, having no digit.
        String pwd = newPassword_EditText.getText().toString().trim();
        String confirmPwd = confirmPassword_editText.getText().toString().trim();
        if (pwd.length() == 0 || confirmPwd.length() == 0) {
            confirmPassword_editText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_password1, 0, 0, 0);
        } else {
            if (validatePasswordPattern(confirmPassword_editText.getText().toString().trim()) && validatePasswordPattern(newPassword_EditText.getText().toString().trim())) {

                if (newPassword_EditText.getText().toString().trim().equals(confirmPassword_editText.getText().toString().trim())) {
                    confirmPassword_editText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_password1, 0, R.drawable.password_ok, 0);
                    Log.i("-->@@", TAG + "  --> Both password are same");


                } else {
                    confirmPassword_editText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_password1, 0, 0, 0);
                }
            } else {
                confirmPassword_editText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_password1, 0, 0, 0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /* Validate Password Pattern: 6 to 20 characters with at least one letter and one digit */
    private boolean validatePasswordPattern(CharSequence s) {
        // The lookaheads demand a letter and a digit anywhere in the input, and matches() then
        // requires the whole input to be 6 to 20 characters. "pass12" passes, "password" fails for
        // lack of a digit, and "a1b2" fails as too short.
        Pattern validPassPattern = Pattern
                .compile("((?=.*[a-zA-Z])(?=.*\\d).{6,20})");

        Matcher m = validPassPattern.matcher(s);
        Log.e("-->@@", "password Check=" + m.matches());
        return m.matches();
    }


    /**
     * Keeps the field it watches so the callback can tell which one changed; only afterTextChanged
     * does any work.
     */
    private class PasswordTextWatcher implements
            TextWatcher{

        private View view;

        private PasswordTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Both watched ids pass this test, so any edit to either field triggers the pair
            // check.
            if (view.getId() == R.id.cnfmPassword || view.getId() == R.id.newPassword) {
                validateWhetherPasswordAreSame();
            }
        }
    }



    @Override
    public void onBackPressed() {

        // Back does not leave directly; it asks for confirmation first.
        ShowAlertDialog();
    }

    /* Create alert dialog confirming to leave the change password screen */
    private void ShowAlertDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(ChangePasswordActivity.this);
        alert.setTitle(getResources().getString(R.string.change_password));
        // Not cancelable, so the user must pick OK or CANCEL; CANCEL only closes the dialog and
        // keeps the screen open.
        alert.setCancelable(false);
        alert.setPositiveButton(Constants.OK,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();
                        Intent intent1 = new Intent(ChangePasswordActivity.this, targetClass);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Leaving via the dialog returns RESULT_CANCELED without a password change,
                        // the same code the cancel button returns.
                        setResult(Activity.RESULT_CANCELED, intent1);
                        finish();
                    }
                });

        alert.setNegativeButton(Constants.CANCEL,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                    }
                });

        alert.setMessage(getResources().getString(R.string.change_password_back_press_msg));
        alert.show();
    }

    /**
     * AsyncTask to update User Password
     */

    public class ChangePasswordAsync extends AsyncTask<String, Void, Integer> {

        /**
         * Values are captured at construction on the UI thread, so the background step does not
         * read the fields.
         */
        private String newPassword, accountType;
        private String currentPassword;
        public String packageName;


        public ChangePasswordAsync(String newPassword, String currentPassword, String packageName, Account account) {
            this.newPassword = newPassword;
            this.currentPassword = currentPassword;
            this.packageName = packageName;
            accountType = account.type;
        }


        @Override
        protected void onPreExecute() {
            // Shown before the request and dismissed in onPostExecute. It cannot be cancelled by
            // touch or back, so the screen stays blocked for the whole request.
            dialog = new ProgressDialog(ChangePasswordActivity.this);
            dialog.setMessage("Changing the password");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... params) {


            String path = "";
            String requestParam = "";
            try {


                // for IE user only , request needs to be send to iesession
                //end point
                if (new CommonUtils().isUserNameIE(account.name)) {

                    path = "/api/iesession/v1/pass";
                    requestParam = "X-OLDPASS";

                } else {

                    path = "/api/session/v1/pass";
                    requestParam = "X-PASS";

                }

                // The base URL comes from BaseURLUtil for this app's context, and the path is
                // appended directly.
                String requestUrl = BaseURLUtil.getBaseURL(getApplicationContext()) + path;

                URL url = new URL(requestUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                SessionManager sessionManager = new AndroidSessionManager(ChangePasswordActivity.this, account);
                // The session id comes from the account's session manager and is sent as
                // X-SESSIONID.
                sessionId = sessionManager.getSessionId();

                // All credentials travel as request headers and no body is written;
                // getResponseCode below is what sends the request.
                urlConnection.setRequestProperty(requestParam, currentPassword);
                urlConnection.setRequestProperty("X-SESSIONID", sessionId);
                urlConnection.setRequestProperty("X-NEWPASS", newPassword);


                int statusCode = urlConnection.getResponseCode();
                Log.i("-->@@",TAG+" Response message"+ urlConnection.getResponseMessage()+" statusCode"+statusCode);

                // A non-200 code is only logged and returned, so onPostExecute shows the failure
                // toast and the stored password stays unchanged.
                if (statusCode != HttpURLConnection.HTTP_OK) {

                    Log.e("-->@@", "Response Message = " + urlConnection.getResponseMessage());

                } else {
                    AccountManager accountManager = AccountManager.get(ChangePasswordActivity.this);
                    // On success, the account is looked up again by its full name among accounts
                    // of the bridge account type; this local account shadows the activity field.
                    Account[] accountList = accountManager.getAccountsByType(getString(R.string.bridge_account_type));
                    Account account = null;
                    if (accountList.length > 0) {

                        for (Account availableAccount : accountList) {


                            //unique username
                            if (userName.equals(availableAccount.name)) {
                                account = availableAccount;
                                break;
                            }

                        }
                    }

                    // The new password is stored only when the account is found. The RESULT_OK
                    // intent carries the caller package and account type, and finish() is called
                    // before onPostExecute runs.
                    if (account != null) {

                        accountManager.setPassword(account, newPassword);


                        Intent intent1 = new Intent(ChangePasswordActivity.this, targetClass);
                        intent1.putExtra(PACKAGE_NAME, packageName);
                        intent1.putExtra("account_type", accountType);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        setResult(Activity.RESULT_OK, intent1);
                        finish();

                    }else{
                        // When no matching account exists, the activity closes and null is
                        // returned in place of the status code.
                        finish();
                        return null;
                    }

                }
                return statusCode;

            } catch (Exception e) {

                e.printStackTrace();

            }

            // Reached after any exception during the request, giving null.
            return null;

        }

        @Override
        protected void onPostExecute(Integer statusCode) {

            try {
                dialog.dismiss();

                // HTTP 200 shows the success toast and any other status code shows the failure
                // toast. Both toasts use the application context, since the activity may already
                // be finishing.
                if (statusCode == HttpURLConnection.HTTP_OK) {

                    Toast.makeText(getApplicationContext(), R.string.success, Toast.LENGTH_LONG).show();
                } else {

                    Toast.makeText(getApplicationContext(), R.string.pblm_change_pwd, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Log.e("-->@@", TAG + " Exception Occur Cause=" + e.getCause());
            }
        }
    }
}
