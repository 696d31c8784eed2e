/*
 * Collects a new password, its confirmation and a six-digit one-time code for the user named in
 * the launching intent, checks them locally, then sends them to a server with an HTTP PUT from a
 * background task. On a 200 reply, it stores the new password on the matching device account of
 * the configured type. It then finishes with a result intent carrying the account type and
 * requested package. Other replies, or I/O and JSON failures, show a toast instead. Text watchers
 * on both password fields refresh a tick icon while the user types. The submit click runs the full
 * validation that sets field errors. Toolbar, status bar, footer and logo are styled from resource
 * values in onCreate before the intent extras are read.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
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

import com.quavedex.bridge.accountlib.service.IncomingSms;
import com.quavedex.bridge.accountlib.utils.BaseURLUtil;
import com.quavedex.bridge.accountlib.utils.CommonUtils;
import com.quavedex.bridge.accountlib.utils.NetworkStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class is used to put new password and submit
 */
public class ChangePasswordWhenForgotActivity extends AppCompatActivity {

    String userName;
    String password;
    String otp;
    EditText userNameEditText;
    EditText passwordEditText;
    EditText confirmPasswordEditText;
    EditText otpEditText;
    String confirmPassword;
    Button submitButton;
    /**
     * Path appended to the base URL for ordinary user names; the next field is used instead when
     * CommonUtils.isUserNameIE reports the name as IE.
     */
    String apiPath = "/api/session/v1/pass";
    String apiPathForIE = "/api/iesession/v1/pass";
    String packageName;
    /**
     * Extra key used both to read the requesting package from the launching intent and to return
     * it in every result intent.
     */
    public final static String PACKAGE_NAME = "requested_package";
    private String accountType;
    Intent intent;
    String modKey;
    private int PERMISSION_ALL = 2;
    String[] PERMISSIONS;
    ImageView igg_thin_palateImageView;
    private ImageView igg_toolBarImageView;
    TextView autoDetectLabelTextView;
    /**
     * Milliseconds left on the SMS auto-detect countdown; it seeds the CountDownTimer, is lowered
     * on each tick and is saved under "timer" when state is saved.
     */
    public long timerValue;
    TextView timerTextView;
    private String TAG = ChangePasswordWhenForgotActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * Reset to true at the start of each submit click.
     */
    boolean isAllDataValid = true;
    /**
     * Set by the background task when the server's errorMessage equals the INVALID_OTP string,
     * compared ignoring case.
     */
    boolean isInvalidOTP = false;
    int CHANGE_PASSWORD = 2;
    /**
     * Holds the IncomingSms receiver created and registered in startSMSReceiver.
     */
    BroadcastReceiver incomingSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar, footer and view lookups below, since they all
        // use findViewById.
        setContentView(R.layout.activity_change_password_when_forgot);
        initialiseToolBar();
        initialiseStatusBar();
        showFooter();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry a "username" extra. The trimmed full name, including any
        // tenant suffix, is used for the request header and the account lookup; only the displayed
        // copy is shortened.
        userName = bundle.get("username").toString().trim();
        packageName = intent.getStringExtra(PACKAGE_NAME);
        accountType = intent.getStringExtra("account_type");
        modKey = (String)bundle.get("key");
        userNameEditText = (EditText) findViewById(R.id.userName1);
        if(userNameEditText != null){
            if(userName.matches("[a-zA-Z0-9._]+@[a-z]+\\.+[a-z]+@@[A-Za-z0-9]+")){
                String tenantSuffix = "@@" + getString(R.string.tenantName);
                String tempuserName = userName.replace(tenantSuffix,"");
                userNameEditText.setText(tempuserName);
            }else{
                userNameEditText.setText(userName);
            }
            // Disabled so the name shown is fixed to the one passed in and cannot be edited.
            userNameEditText.setEnabled(false);
        }

        passwordEditText = (EditText) findViewById(R.id.newPassword);
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(passwordEditText));
        confirmPasswordEditText = (EditText) findViewById(R.id.confirmPassword);
        confirmPasswordEditText.addTextChangedListener(new PasswordTextWatcher(confirmPasswordEditText));
        confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
        otpEditText = (EditText) findViewById(R.id.otp);
        submitButton = (Button) findViewById(R.id.changePwd1);
        LinearLayout linearLayoutUsingActionBar = (LinearLayout)findViewById(R.id.linearLayout_changePasswd);
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linearLayout_changePasswd_logo);
        ImageView igg =(ImageView)findViewById(R.id.igg);
        Log.d("base url --> ", "packageName " + packageName);
        try  {
            // The imageDisplayEnable string is parsed as an integer. A value of 1 shows the logo,
            // and any other number hides the logo layout and centres the toolbar layout
            // vertically.
            if (Integer.parseInt(getString(R.string.imageDisplayEnable)) == 1) {
                PackageManager pm = getPackageManager();
                Resources resApp = pm.getResourcesForApplication(packageName);
                // Looks up a drawable named custom_logo inside the requesting package's resources.
                // getIdentifier returns 0 when it is absent, which selects this library's own
                // logo.
                int id = resApp.getIdentifier("custom_logo", "drawable", packageName);
                Log.d("base url --> ", "app image id " + id);
                if (id != 0) {
                    if(igg != null) {
                        igg.setImageDrawable(ResourcesCompat.getDrawable(resApp, id, null));
                    }
                } else {
                    if(igg != null) {
                        igg.setImageResource(R.drawable.igglogo);
                    }
                }
            } else {
                if(linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                if(linearLayoutUsingActionBar != null) {
                    linearLayoutUsingActionBar.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        }
       catch(PackageManager.NameNotFoundException e) {
           e.printStackTrace();
           Log.d("base url --> ", "package name not found. ");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isAllDataValid = true;
                // The trimmed values are copied into activity fields because ChangePasswordAsync
                // reads password and otp from there, so they must be set before execute.
                password = passwordEditText.getText().toString().trim();
                confirmPassword = confirmPasswordEditText.getText().toString().trim();
                otp = otpEditText.getText().toString().trim();
                // Network reachability is checked only after local validation passes, so field
                // errors appear even when offline.
                if (ValidateAllFields()) {
                    if (NetworkStatus.isNetworkOnline(ChangePasswordWhenForgotActivity.this)) {
                        // A new task is created on every click because an AsyncTask instance can
                        // be executed only once.
                        new ChangePasswordAsync().execute();
                    } else {
                        Log.i("-->@@", TAG + " ---->Network Not Available....");
                        Toast.makeText(ChangePasswordWhenForgotActivity.this, getString(R.string.no_net_connection), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void showFooter() {
        // A brand-logo integer of 0 hides the footer when it exists. Any other value, or a missing
        // footer, falls through to show the installed version name.
        Integer brandLogoId = getResources().getInteger(R.integer.quavedex_brand_logo);
        LinearLayout linearFooterLayout =(LinearLayout) findViewById(R.id.change_password_when_forgot_footer);
        if(brandLogoId == 0 && linearFooterLayout != null) {
            linearFooterLayout.setVisibility(View.GONE);
        } else {
            TextView appVersionTextView = (TextView) findViewById(R.id.app_version_id);
            try {
                String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Log.e("-->@@", "Current Version =" + currentVersion);
                if(appVersionTextView != null) {
                    appVersionTextView.setText(currentVersion);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("-->@@", "Exception Occur  while setting version Id cause" + e);
                e.printStackTrace();
            }
        }
    }

    private void initialiseStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
    }

    /**
     * Method is used to initialise logo & toolbar based on 'actionBarType' property
     */
    private void initialiseToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null) {
            igg_thin_palateImageView = (ImageView)findViewById(R.id.igg_thin_palate_logo);
            igg_toolBarImageView = (ImageView)findViewById(R.id.app_logo_change_password_when_forgot);

            // actionBarType selects the toolbar style. 1 gives a solid colour and hides the
            // toolbar logo. 2 uses the thick palate drawable and hides both images. 3 gives a
            // solid colour and hides the thin palate image. Any other value hides both images.
            // Both image views are used without null checks, so the layout must provide them
            // whenever the toolbar exists.
            int actionBarType = Integer.parseInt(getString(R.string.actionBarType));
            if(actionBarType == 1) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if(actionBarType == 2) {

                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.igg_thick_palate));
                igg_toolBarImageView.setVisibility(View.GONE);
                igg_thin_palateImageView.setVisibility(View.GONE);
            } else if(actionBarType == 3) {
                igg_thin_palateImageView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
            } else {
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }

            Spannable actionTitle = new SpannableString(getString(R.string.title_activity_change_password_when_forgot));
            // The light typeface and the title colour span the whole title, from 0 to its length.
            actionTitle.setSpan(new TypefaceSpan("sans-serif-light"), 0, actionTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.igg_actionbar_text_color)), 0, actionTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toolbar.setTitle(actionTitle);
        }
        // Runs even when no toolbar was found, passing null in that case.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method is used to validate all data
     */
    private boolean ValidateAllFields() {
        // Both validators are called without short-circuiting, so OTP and password errors are
        // shown together on one click.
        boolean isValid = true;
        if (!ValidateOTP()) {
            isValid = false;
        }
        if (!validatePassword()) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Method is used to validate OTP
     */
    private boolean ValidateOTP() {
        boolean isValid = true;
        String enteredOTP = otpEditText.getText().toString().trim();
        if (enteredOTP.isEmpty()) {
            isValid = false;
            otpEditText.setError(getString(R.string.otp_blank_msg));
        } else {
            // The code must be exactly six characters after trimming. For example, "12345" and
            // "1234567" both get the length error, while "123456" clears it.
            if (otpEditText.getText().toString().trim().length() != 6) {
                isValid = false;
                otpEditText.setError(getString(R.string.otp_length_error_msg));
            }else {
                otpEditText.setError(null);
            }
        }
        return isValid;
    }

    /**
     * Method is used to set captured OTP from SMS
     */
    public void setOTP(String capturedOTP){
        try {
            // Dismisses the auto-detect dialog before filling the code. Any exception here,
            // including one from a dialog that was never created, is caught below and only logged.
            progressDialog.dismiss();
            if(otpEditText != null){
                otpEditText.setText(capturedOTP);
            }else{
                // When the OTP field reference is null, it is looked up again under the
                // editText_password id.
                otpEditText = (EditText) findViewById(R.id.editText_password);
                otpEditText.setText(capturedOTP);
            }
        } catch (Exception e) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.e("-->@@", TAG + " Message=" + e.getMessage() + ",  cause = " + e.getCause());
        }
    }

    /**
     * Method is used to validate password
     */
    private boolean validatePassword() {
        boolean isValidPassword = true;
        String password = passwordEditText.getText().toString().trim();
        String confirmPassword = confirmPasswordEditText.getText().toString().trim();
        // Checks run in order: emptiness first, then equality, then pattern. A later check is
        // reached only when the earlier ones pass, so only one kind of error is shown at a time.
        if(password.isEmpty() || confirmPassword.isEmpty()) {
            isValidPassword = false;
            if (passwordEditText.getText().toString().trim().isEmpty()) {
                passwordEditText.setError(getString(R.string.passwordErrorMessage1));
            }
            if (confirmPasswordEditText.getText().toString().trim().isEmpty()) {
                confirmPasswordEditText.setError(getString(R.string.passwordErrorMessage2));
            }
        } else {
            //check both passwords are same or not
            if(!passwordEditText.getText().toString().trim().equals(confirmPasswordEditText.getText().toString().trim())){
                confirmPasswordEditText.setError(getString(R.string.passwordErrorMessage3));
                passwordEditText.setError(getString(R.string.passwordErrorMessage3));
                isValidPassword = false;
            } else {
                //check password pattern for both passwords
                if(!validatePasswordPattern(confirmPasswordEditText.getText().toString().trim()) || !validatePasswordPattern(passwordEditText.getText().toString().trim())) {
                    passwordEditText.setError(getString(R.string.passwordErrorMessage));
                    confirmPasswordEditText.setError(getString(R.string.passwordErrorMessage));
                    isValidPassword = false;
                } else {
                    passwordEditText.setError(null);
                    confirmPasswordEditText.setError(null);
                }
            }
        }
        return isValidPassword;
    }

    /**
     * Method is used to validate password pattern
     */
    private boolean  validatePasswordPattern(CharSequence password) {
        // Requires at least one letter and one digit and a total length of 6 to 20 characters. For
        // example, "abc123" passes, "abcdef" fails for lacking a digit, and "a1" fails for length.
        Pattern editTextPattern = Pattern.compile("((?=.*[a-zA-Z])(?=.*\\d).{6,20})");
        return editTextPattern.matcher(password).matches();
    }

    /**
     * Method is used to change password
     */
    public class ChangePasswordAsync extends AsyncTask<String, Void, Integer> {
        /**
         * Set by either catch in doInBackground and read in onPostExecute on the UI thread, where
         * it takes precedence over the response code.
         */
        private boolean exceptionStatus = false;
        private ProgressDialog dialog;
        private String TAG = "ChangePasswordAsync";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ChangePasswordWhenForgotActivity.this);
            dialog.setMessage("Please Wait...");
            // The dialog cannot be cancelled, which keeps the user on this screen until
            // onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            StringBuilder responseString = new StringBuilder();  //holds response string
            Integer responseCode = null;
            try {
                String url;
                // The OTP and key are URL-encoded as UTF-8 query parameters. For example, otp
                // "123456" gives "?otp=123456&key=…". String.valueOf turns a null value into the
                // text "null".
                String query = "?otp=" + URLEncoder.encode(String.valueOf(otp), "UTF-8")
                        + "&key=" + URLEncoder.encode(String.valueOf(modKey), "UTF-8");
                if(!(new CommonUtils().isUserNameIE(userName))){
                    url = BaseURLUtil.getBaseURL(getApplicationContext()) + apiPath + query;
                }else{
                    url = BaseURLUtil.getBaseURL(getApplicationContext()) + apiPathForIE + query;
                }
                URL obj = new URL(url);
                HttpURLConnection con = (HttpURLConnection) obj.openConnection();
                con.setRequestMethod("PUT");
                con.setDoOutput(true);
                // The user name and the new password are sent as request headers; no request body
                // is written.
                con.setRequestProperty("X-USER", userName);
                con.setRequestProperty("X-NEWPASS", password);
                con.setRequestProperty("Content-Type", "application/json");

                // The first getResponseCode call sends the request. Later calls return the same
                // stored code.
                responseCode = con.getResponseCode();
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    responseCode = con.getResponseCode();
                    Log.e("-->@@", TAG + " *****************  Fail to change password");
                    Log.e("-->@@", TAG + " ************ ResponseCode = " + con.getResponseCode() + "  ResponseMessage =" + con.getResponseMessage());
                    // When the server sends no error body, only the status code is returned and
                    // isInvalidOTP is left unchanged.
                    InputStream in = con.getErrorStream();
                    if (in == null) {
                        return responseCode;
                    }
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

                    String line;
                    while ((line = bufferedReader.readLine()) != null)
                    {
                        responseString.append(line);
                        responseString.append('\r');
                    }
                    bufferedReader.close();
                    // Each line is joined with '\r', and the whole body is parsed as a JSON object
                    // that must contain a string errorMessage. A missing key or non-JSON body goes
                    // to the JSONException catch.
                    JSONObject object = new JSONObject(responseString.toString());
                    String errorMessage = (String)object.get("errorMessage");
                    Log.e("-->@@", "  **************************** errorMessage =" + errorMessage);
                    if(errorMessage.equalsIgnoreCase(getString(R.string.INVALID_OTP))){
                        isInvalidOTP = true;
                    }

                } else {
                    Log.d("-->@@", TAG + " ************ ResponseCode = " + con.getResponseCode() + "  ResponseMessage =" + con.getResponseMessage());
                    Log.i("-->@@", TAG + " ************Change password successfully");
                    responseCode = con.getResponseCode();
                }
            }catch(IOException e)
            {
                exceptionStatus = true;
                Log.e("-->@@", TAG + " Exception Occur --> Cause=" + e.getCause() + " Message =" + e.getMessage());
            }catch(JSONException jsonE){
                exceptionStatus = true;
                Log.e("-->@@", TAG + " ********* JsonException Message=" + jsonE.getMessage());
                jsonE.printStackTrace();
            }
            // Null only when an IOException happens before a code is read. exceptionStatus is then
            // true, so onPostExecute never unboxes the null in its comparison.
            return responseCode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                dialog.dismiss();
                if (exceptionStatus) {
                    Toast.makeText(getApplicationContext(), R.string.pblm_change_pwd, Toast.LENGTH_LONG).show();
                } else if (result != HttpURLConnection.HTTP_OK) {
                    Log.i("Status code", "" + result);
                    Toast.makeText(getApplicationContext(), R.string.pblm_change_pwd, Toast.LENGTH_LONG).show();
                    submitButton.setEnabled(true);
                } else {
                    AccountManager mAccountManager = AccountManager.get(ChangePasswordWhenForgotActivity.this);
                    // Only accounts of the bridge_account_type are searched. The first one whose
                    // name equals the full user name, including any tenant suffix, gets the new
                    // password; if none matches, nothing is stored.
                    Account[] availableAccounts = mAccountManager.getAccountsByType(getString(R.string.bridge_account_type));
                    Account updateAccount = null;
                    if (availableAccounts.length > 0) {
                        for (Account account : availableAccounts) {
                            if (userName.equals(account.name)) {
                                updateAccount = account;
                                break;
                            }
                        }
                        if (updateAccount != null) {
                            mAccountManager.setPassword(updateAccount, password);
                        }
                    }
                    Toast.makeText(getApplicationContext(), R.string.success, Toast.LENGTH_LONG).show();

                    Intent intent = new Intent();
                    intent.putExtra("account_type",accountType);
                    intent.putExtra(PACKAGE_NAME,packageName);
                    // Finishes with RESULT_CANCELED and the same two extras that the back-press
                    // confirmation returns.
                    ChangePasswordWhenForgotActivity.this.setResult(RESULT_CANCELED,intent);
                    ChangePasswordWhenForgotActivity.this.finish();
                }
            } catch (Exception e) {
                Log.e("-->@@", TAG + " Exception occur Cause=" + e.getCause() + "message=" + e.getMessage());
            }
        }
    }

    /**
     * Watches one of the two password fields and re-checks the pair after every edit; the other
     * callbacks do nothing.
     */
    private class PasswordTextWatcher implements TextWatcher {

        private View view;

        private PasswordTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields trigger the same pair check, so editing either one updates the icon on
            // the confirm field.
            if(view.getId() == R.id.confirmPassword || view.getId() == R.id.newPassword){
                validateWhetherPasswordAreSame();
            }
        }
    }

    /**
     * Method is used to validate whether both passwords are same, pattern & length
     */

    public void validateWhetherPasswordAreSame() {
        // The tick icon on the right of the confirm field appears only when both fields are
        // non-empty, both match the pattern and both are equal. For example, "abc123" in both
        // shows it, while "abc123" and "abc124" clear it.
        if (passwordEditText.getText().toString().trim().length() != 0 && confirmPasswordEditText.getText().toString().trim().length() != 0) {
            if(!validatePasswordPattern(confirmPasswordEditText.getText().toString().trim()) || !validatePasswordPattern(passwordEditText.getText().toString().trim())) {
                confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
            } else {
                if(passwordEditText.getText().toString().trim().equals(confirmPasswordEditText.getText().toString().trim())) {
                    confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, R.drawable.password_ok, 0);
                    Log.i("-->@@", TAG + "  --> Both password are same");
                }else{
                    confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
                }
            }
        } else {
            confirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
        }
    }


    /**
     * Method is used to start the incoming SMS broadcast receiver
     */
    private void startSMSReceiver(int customProgress) {
        try {
            // Creates the receiver with the given progress value and listens for the SMS_RECEIVED
            // broadcast action.
            incomingSms = new IncomingSms(customProgress);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(incomingSms, filter);
        }catch(Exception e){
            Log.e("-->@@", TAG + "cause =" + e.getCause() + " , Message = " +e.getMessage());
        }
    }

    @Override
    public void onBackPressed(){
        // Back navigation is replaced by a confirmation dialog, so the screen closes only through
        // its OK button or a successful change.
        showAlertDialog();
    }

    /**
     * Method is used to show alert dialog asking whether to leave this screen
     */
    private void showAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.forgot_password));
        // Not cancellable, so only the two buttons close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("account_type", accountType);
                        intent.putExtra(ChangePasswordWhenForgotActivity.PACKAGE_NAME, packageName);
                        // OK returns RESULT_CANCELED carrying the account type and the requested
                        // package, then finishes.
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                });

        alertDialog.setNegativeButton(
                "CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.setMessage(getResources().getString(R.string.change_password_back_press_msg));
        alertDialog.show();
    }

    /**
     * Method is used to check Runtime Permissions
     */
    private void CheckForPermission() {
        // Checks the PERMISSIONS array; whatever that holds when this runs is what gets requested.
        checkPermissions(this, PERMISSIONS);
    }

    /**
     * Method check for the Permission
     *
     * @return True is given permissions are available; false otherwise
     */
    public boolean checkPermissions(Context context, String... permissions) {
        // Returns false without asking anything below Android M, or when the context or array is
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            List<String> permissionsNeeded = new ArrayList<String>();
            List<String> permissionsList = new ArrayList<String>();
            for (String p : permissions) {
                int result = ActivityCompat.checkSelfPermission(context, p);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(p);
                }
            }
            if (!permissionsList.isEmpty()) {
                // Requests only the permissions not yet granted, under request code PERMISSION_ALL
                // (2). The answer arrives asynchronously, so false here means a request was
                // started.
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_ALL);
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method is used to show automatic message detection progress dialog
     */
    private void showAutomaticMessageDetectionProgress() {
        try {
            // Stored in the field that setOTP dismisses once a code is captured.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.automaticSMSDetectionMessage));
            progressDialog.setIndeterminate(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = getDrawable(R.drawable.custom_progress_dialog);
                progressDialog.setIndeterminateDrawable(drawable);
            }
            // setProgress(0) is applied to the dialog before it is shown. The countdown then
            // writes the remaining time into its message each second.
            progressDialog.setProgress(0);
            progressDialog.show();
            showCountDownTimer(progressDialog, "Trying to auto detect OTP ");
        }catch(Exception e){
            Log.e("-->@@", TAG + " Exception occur message =" + e.getCause() + " , Message =" + e.getMessage());
        }
    }

    /**
     * Method is used to set count down timer for automatic sms detection progress dialog
     */
    private void showCountDownTimer(final ProgressDialog progressDialog, final String opt_message) {
        try{
            Log.e("-->@", " Before start timerValue = " + timerValue);
            // Counts down from timerValue milliseconds and ticks every 1000 ms.
            CountDownTimer countDownTimer = new CountDownTimer(timerValue, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Formats the remaining time as minutes and seconds. For example, 75000 ms
                    // gives minutes 1 and seconds 75 % 60 = 15, so the message reads "Trying to
                    // auto detect OTP 1:15s".
                    String hms = String.format("%01d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)) + "s";
                    progressDialog.setMessage(opt_message.concat(hms));
                    // Keeps the remaining time so it can be saved with the instance state.
                    timerValue = millisUntilFinished;
                }

                public void onFinish() {
                    try {
                        // The dialog is closed when time runs out, whether or not a code was
                        // captured.
                        progressDialog.dismiss();
                        timerValue = -1;
                        Log.d("-->@@", "End Time = " + new Date().toString());
                        long duration = timerValue;
                        if (duration >= 0) {
                            Toast.makeText(ChangePasswordWhenForgotActivity.this, "We couldn't detect OTP, Please check your inbox/mail", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        long duration = timerValue;
                        if (duration >= 0) {
                            Toast.makeText(ChangePasswordWhenForgotActivity.this, "We couldn't detect OTP, Please check your inbox/mail", Toast.LENGTH_LONG).show();
                        }
                        Log.e("Error", e.getMessage());
                    }
                }
            }.start();
        }catch (Exception ex){
            Log.e("-->@@", "Exception occur during setting countDown timer");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the remaining countdown milliseconds under the "timer" key.
        outState.putLong("timer", timerValue);
    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception thrown by the superclass teardown is logged instead of propagated.
            super.onDestroy();
        } catch (Exception e) {
            Log.e("-->@@", TAG + " Exception Cause =" + e.getCause() + " , Message  =" + e.getMessage());
        }
    }
}
