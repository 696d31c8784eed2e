/*
 * Presents a login screen for an Android account authenticator and, on success, registers the
 * account with AccountManager and returns its details to the caller. onCreate wires the views,
 * shows or hides optional UI parts based on integer and string resources, reads the caller's
 * extras (package_name, AUTH_TYPE, ACCOUNT_TYPE), and may call submit at once when launched after
 * sign-up. submit normalises the user name, appending "@@" and the tenant name to email-shaped
 * names, then runs an AsyncTask that creates a session against a base URL derived from
 * packageName. That task saves remember-me and package data in SharedPreferences and hands an
 * Intent either to finishLogin or to an error toast. A seven-tap listener on an icon opens a
 * dialog that toggles developer-mode values in a per-package SharedPreferences file and asks a
 * remote service for a URL.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavedex.bridge.accountlib.exception.WrongLoginInfoException;
import com.quavedex.bridge.accountlib.helper.LoginHelper;
import com.quavedex.bridge.accountlib.utils.CommonUtils;
import com.quavedex.bridge.accountlib.utils.ConnectionDetector;
import com.quavedex.bridge.accountlib.utils.Utils;
import com.quavedex.bridge.security.BridgeAccountType;
import com.quavedex.bridge.security.BridgeSessionHelper;
import com.quavedex.bridge.security.LoginException;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity which displays login screen to the user.
 */
public class AuthenticatorActivity extends AccountAuthenticatorActivity {
    /**
     * Used only for the exit log at the end of onCreate; every other log call goes through
     * android.util.Log.
     */
    private static final Logger LOG = LoggerFactory.getLogger(AuthenticatorActivity.class);

    /**
     * The Intent extra to store password.
     */
    private static final String PARAM_USER_PASS = "USER_PASS";

    /**
     * The Intent extra to store the error message.
     */
    private static final String KEY_ERROR_MESSAGE = "ERR_MSG";

    /**
     * Set in onCreate and used only in finishLogin, either to add the account or to update its
     * password.
     */
    private AccountManager mAccountManager;
    /**
     * finishLogin stores a new account's token under this type. It comes from the AUTH_TYPE extra,
     * or is "Full access" when that extra is absent.
     */
    private String mAuthTokenType;
    private CheckBox checkBox_RememberMe;
    private TextView password_TextView;
    private TextView user_TextView;
    /**
     * Also serves as the Log tag inside the AsyncTask callbacks below.
     */
    private String TAG = "AuthenticatorActivity";
    private LinearLayout linearLayout_auth_logo;
    private LinearLayout linearLayout_login;
    private ImageView igg_thin_palateImageView;
    private ImageView igg_toolBarImageView;
    /**
     * The caller's package from the "package_name" extra. It picks the logo shown, the base URL
     * used, and the developer-mode preferences file, and it is saved against the user name after a
     * login succeeds.
     */
    private String packageName;
    /**
     * A new connection is created each time the developer-mode checkbox is checked; the field is
     * null until the first check.
     */
    private RemoteDynamicUrlServiceConnection remoteServiceConnection;
    private TextView versionTextView;
    private String emailPattern = "[a-zA-Z0-9._]+@[a-z]+\\.+[a-z]+";
    /**
     * Starts true to match the field's masked state; each tap on the password icon flips it.
     */
    boolean isPasswordHidden = true;
    /**
     * Updated on every click of the checkbox and read later on the background thread in submit's
     * task.
     */
    private boolean isRememberMeChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including those inside the four
        // helper calls that follow.
        setContentView(R.layout.activity_authenticator);

        // These helpers run before mAccountManager and packageName are assigned, and none of them
        // read those fields.
        initialiseToolBar();
        initialiseStatusBar();
        showFooter();
        showPrivacyPolicy();

        mAccountManager = AccountManager.get(getBaseContext());
        packageName = getIntent().getStringExtra("package_name");
        linearLayout_auth_logo = (LinearLayout) findViewById(R.id.linearLayout_auth_iggLogo);
        linearLayout_login = (LinearLayout) findViewById(R.id.login);
        ImageView appImageView = (ImageView) findViewById(R.id.igg);
        // Placed after packageName is read, because a sign-up auto-login calls submit, which needs
        // packageName for the base URL. submit finds its views by id, and its result is handled in
        // onPostExecute after onCreate has returned, so mAuthTokenType is set by then.
        activateNewlyCreatedUser();
        password_TextView = (TextView) findViewById(R.id.password);
        user_TextView = (TextView) findViewById(R.id.username);
        user_TextView.setHint(getString(R.string.hint_authentication_username));

        //show hide password
        try {
            // The touch handler turns the field's right-hand compound drawable into a show/hide
            // switch for the password.
            password_TextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // The switch acts only when the field holds non-blank text, so the icon does
                    // nothing on an empty field.
                    if (!password_TextView.getText().toString().trim().isEmpty()) {
                        // The hit test compares the raw screen X with the view's right edge minus
                        // the width of drawable index 2, the right drawable. For example, with
                        // right 900 and a 60-wide icon, releases at x >= 840 toggle. The layout
                        // must supply a right drawable for this to work.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            if (motionEvent.getRawX() >= (password_TextView.getRight() - password_TextView.getCompoundDrawables()[2].getBounds().width())) {
                                if (isPasswordHidden) {
                                    Log.d("-->@@", TAG + " Show Password.....");
                                    isPasswordHidden = false;
                                    // Plain text is shown, and the icon switches to the hide image
                                    // so it shows what the next tap will do.
                                    password_TextView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                    password_TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, R.drawable.password_hide, 0);
                                    // Copies the user field's typeface so both fields look alike
                                    // after the switch; the hide branch does the same.
                                    password_TextView.setTypeface(user_TextView.getTypeface());
                                } else {
                                    Log.d("-->@@", TAG + " Hide Password.....");
                                    isPasswordHidden = true;
                                    password_TextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                    password_TextView.setTypeface(user_TextView.getTypeface());
                                    password_TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, R.drawable.password_show, 0);
                                }
                                // Returning true consumes this ACTION_UP, so the tap on the icon
                                // is not also handled as an ordinary touch on the text.
                                return true;
                            }
                    }

                    // Any other touch falls through to the field's normal handling.
                    return false;
                }
            });
        } catch (Exception ex) {
            // This catch only covers registering the listener. Exceptions thrown later inside
            // onTouch do not reach it.
            Log.e("-->@@", "Exception occur during touching of drawer....");
            ex.printStackTrace();
        }

        checkBox_RememberMe = (CheckBox) findViewById(R.id.checkBox_rememberMe);
        // The rememberMe string resource holds a number; "0" hides the checkbox. Integer.parseInt
        // throws NumberFormatException on non-numeric text. The background task checks the same
        // flag again before saving anything.
        if (Integer.parseInt(getString(R.string.rememberMe)) == 0 && checkBox_RememberMe != null) {
            checkBox_RememberMe.setVisibility(View.GONE);
        }
        checkBox_RememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRememberMeChecked = checkBox_RememberMe.isChecked();
            }
        });

        ImageView imageView_mindIcon = (ImageView) findViewById(R.id.img_mind);
        if (imageView_mindIcon != null) {
            // The tap-counting developer listener is attached only when the layout contains this
            // icon.
            imageView_mindIcon.setOnClickListener(new QuavedexIconClickListener());
        }

        Log.d("base url --> ", "packageName " + packageName);
        try {
            // An imageDisplayEnable value of "1" shows a logo; any other number hides the logo
            // area and re-centres the login block.
            if (Integer.parseInt(getString(R.string.imageDisplayEnable)) == 1) {
                // Looks up a drawable named custom_logo in the caller app's own resources. An id
                // of 0 means it is absent, and the local igglogo is used instead. If the package
                // is unknown, NameNotFoundException skips the rest of this block and the layout's
                // default image stays.
                int appImageId = getPackageManager().getResourcesForApplication(packageName).getIdentifier("custom_logo", "drawable", packageName);
                Log.d("base url --> ", "app image id " + appImageId);
                if (appImageId != 0) {
                    if (appImageView != null) {
                        appImageView.setImageDrawable(ResourcesCompat.getDrawable(getPackageManager().getResourcesForApplication(packageName), appImageId, null));
                    }
                } else {
                    if (appImageView != null) {
                        appImageView.setImageResource(R.drawable.igglogo);
                    }
                }
            } else {
                linearLayout_auth_logo.setVisibility(View.GONE);
                // Both rotation branches set vertical centring on the login area once the logo
                // area is gone.
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                int deviceOrientation = windowManager.getDefaultDisplay().getRotation();
                if (deviceOrientation == Surface.ROTATION_90) {
                    linearLayout_login.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    linearLayout_login.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("base url --> ", "package name not found. ");
        }

        mAuthTokenType = getIntent().getStringExtra("AUTH_TYPE");

        if (mAuthTokenType == null) {
            mAuthTokenType = "Full access";
        }

        LOG.info("<- onCreate");
        TextView forgotPassword = (TextView) findViewById(R.id.forgotPassword);
        // A forgotPassword value of "0" hides the link, but the click listener below is still
        // attached whenever the view exists.
        if (Integer.parseInt(getString(R.string.forgotPassword)) == 0) {
            forgotPassword.setVisibility(View.GONE);
        }
        if (forgotPassword != null) {

            // Read once at creation and captured for the click handler.
            final String account_type = getIntent().getStringExtra("ACCOUNT_TYPE");
            forgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request code comes from the caller's REQUEST_CODE extra and defaults to
                    // FORGET_PASSWORD_REQUEST_CODE. onActivityResult compares against that
                    // constant, though every branch there ends the same way.
                    int forgetPasswordRequest = getIntent().getIntExtra("REQUEST_CODE", Constants.FORGET_PASSWORD_REQUEST_CODE);
                    Intent i = new Intent(AuthenticatorActivity.this, ForgotPasswordActivity.class);
                    // Pre-fills the forgot-password screen with the trimmed typed name, under the
                    // key given by the userName string resource.
                    i.putExtra(getString(R.string.userName), user_TextView.getText().toString().trim());

                    i.putExtra("requested_package", packageName);
                    i.putExtra("account_type", account_type);
                    startActivityForResult(i, forgetPasswordRequest);
                }
            });
        }
    }

    /**
     * This Method shows or hides the privacy policy link.
     */
    private void showPrivacyPolicy() {
        // A value of 0 hides the policy text. Otherwise LinkMovementMethod makes the links inside
        // its text clickable.
        Integer privacyPolicy = getResources().getInteger(R.integer.privacyPolicy);
        TextView privacyTxtView = (TextView) findViewById(R.id.textview_privacy_policy);
        privacyTxtView.setMovementMethod(LinkMovementMethod.getInstance());
        if (privacyPolicy == 0) {
            if (privacyTxtView != null) {
                privacyTxtView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The status bar colour is applied only on API 21 and up. The flags are set first because
     * setStatusBarColor takes effect only when the window draws system bar backgrounds and the
     * status bar is not translucent.
     */
    private void initialiseStatusBar() {
        // Change the status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
    }

    /**
     * The actionBarType string resource selects a toolbar style. 1 uses a colour background and
     * keeps only the thin palate image; 2 uses the thick palate drawable and no images; 3 uses a
     * colour background and keeps only the toolbar logo; any other number hides both images.
     */
    private void initialiseToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            igg_thin_palateImageView = (ImageView) findViewById(R.id.igg_thin_palate_logo);
            igg_toolBarImageView = (ImageView) findViewById(R.id.app_logo_authenticator);
            int actionBarType = Integer.parseInt(getString(R.string.actionBarType));
            if (actionBarType == 1) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if (actionBarType == 2) {
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.igg_thick_palate));
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if (actionBarType == 3) {
                igg_thin_palateImageView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
            } else {
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }

            Spannable text = new SpannableString(getString(R.string.title_activity_authenticator));
            // The title gets a light sans-serif font and the action bar text colour across its
            // full length.
            text.setSpan(new TypefaceSpan("sans-serif-light"), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.igg_actionbar_text_color)), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toolbar.setTitle(text);
        }
    }

    /**
     * This Method check for auto login func request from sign up activity.
     */
    private void activateNewlyCreatedUser() {
        // Only a REQUEST_FROM of "SIGNUP" (in any case) triggers this. The USER extra is
        // lower-cased and PASS is used as given, both are filled into the fields, and submit is
        // called directly. That skips the connectivity and empty-field checks in clickToLogin. A
        // missing USER extra throws NullPointerException at toLowerCase.
        Log.d("-->@@", TAG + " --> activateNewlyCreatedUser");
        String requestFrom = getIntent().getStringExtra("REQUEST_FROM");
        if (requestFrom != null) {
            if (requestFrom.equalsIgnoreCase("SIGNUP")) {
                String UserName = getIntent().getStringExtra("USER");
                String PassWord = getIntent().getStringExtra("PASS");
                String lowCaseUserName = UserName.toLowerCase();

                if (findViewById(R.id.username) != null) {
                    ((TextView) findViewById(R.id.username)).setText(lowCaseUserName);
                }
                if (findViewById(R.id.password) != null) {
                    ((TextView) findViewById(R.id.password)).setText(PassWord);
                }
                submit();
            }
            Log.d("<--@@", TAG + " <-- activateNewlyCreatedUser");
        }
    }


    /**
     * This Method checks for internet connectivity and validates user name and password
     * and initiates login activity.
     *
     * @param clickedView this parameter is clicked view
     */
    public void clickToLogin(View clickedView) {
        // Checks connectivity first, then a non-empty user name, then a non-empty password, and
        // stops at the first failure with a toast. These checks use untrimmed text, so a name of
        // spaces passes here and is trimmed inside submit.
        Context context = getApplicationContext();
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet()) {
            String userName = ((TextView) findViewById(R.id.username)).getText().toString();
            String userPassword = ((TextView) findViewById(R.id.password)).getText().toString();
            if (userName.isEmpty() || userName.equalsIgnoreCase("")) {
                Toast.makeText(context, R.string.username_not_null, Toast.LENGTH_SHORT).show();
            } else if (userPassword.isEmpty() || userPassword.equalsIgnoreCase("")) {
                Toast.makeText(context, R.string.password_not_null, Toast.LENGTH_SHORT).show();
            } else {
                submit();
                // submit only starts an async task, so the keyboard is hidden right away, while
                // the progress dialog is showing.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } else {
            Toast.makeText(context, R.string.no_net_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This Method will invoke the webservice for login authentication
     */
    public void submit() {
        String username = ((TextView) findViewById(R.id.username)).getText().toString();
        // The name is lower-cased and trimmed before validation; the password below is only
        // trimmed, so " Pass " becomes "Pass".
        username = username.toLowerCase().trim();

        // If CommonUtils rejects the name, an invalid_username toast is shown and nothing is sent.
        if (new CommonUtils().validateUserName(username, this)) {

            final String userPass = ((TextView) findViewById(R.id.password)).getText().toString().trim();

            final String userName;

            if (username.matches(emailPattern)) {
                username += "@@" + getString(R.string.tenantName);
                Log.i("@@@@@@@@", username + "");
                userName = username;
            } else {
                userName = username;
            }

            // The ACCOUNT_TYPE extra is copied into the result Bundle, and finishLogin builds the
            // Account from it.
            final String accountType = getIntent().getStringExtra("ACCOUNT_TYPE");

            // execute() is called with no arguments, so params is empty. The task works only from
            // the captured final locals and the activity fields.
            new AsyncTask<String, Void, Intent>() {
                private ProgressDialog progressDialog;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    try {
                        // The dialog is made non-cancelable so it stays up until onPostExecute
                        // dismisses it. Any failure while building it is only logged.
                        progressDialog = new ProgressDialog(AuthenticatorActivity.this);
                        progressDialog.setMessage(getString(R.string.authenticating));
                        progressDialog.show();
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                    } catch (Exception e) {
                        Log.e(TAG, "onPreExecute: ", e);
                    }
                }

                @Override
                protected Intent doInBackground(String... params) {
                    Log.d(TAG, "doInBackground() called with: params = [" + params + "]");
                    Intent res = new Intent();
                    Bundle data = new Bundle();
                    try {
                        // The base URL is resolved for packageName on each attempt. A
                        // Resources.NotFoundException from this block becomes the "Server
                        // configuration" message.
                        String BASE_URL = Utils.getBaseURL(AuthenticatorActivity.this, packageName);

                        Log.d(TAG, "doInBackground: BASE URL : " + BASE_URL);
                        // Headers are built from the URL and the caller package. A
                        // WrongLoginInfoException thrown anywhere in this block becomes the
                        // configuration message below.
                        Map headers = LoginHelper.getLoginHeaders(AuthenticatorActivity.this, BASE_URL, packageName);
                        Log.d(TAG, "doInBackground: HEADERS : " + headers);

                        Log.d(TAG, "doInBackground: Account Type : " + String.valueOf(getAccountType(userName)));
                        // The endpoint is the base URL plus the API path for the type returned by
                        // getAccountType. A non-null token counts as success; null is treated as a
                        // wrong username or password.
                        String authToken = BridgeSessionHelper.createSession(BASE_URL + getAccountType(userName).getAPI(), userName, userPass, headers);
                        Log.d(TAG, "doInBackground: AUTH TOKEN received: " + (authToken != null));
                        if (authToken != null) {
                            // Remember-me is saved only when the resource flag is 1 and the box
                            // was checked. It writes status 1 and the account name; mode 0 is
                            // private.
                            int rememberMeFlag = Integer.parseInt(getString(R.string.rememberMe));
                            if (1 == rememberMeFlag && isRememberMeChecked) {
                                SharedPreferences sharedPreferences_checkboxstatus = getSharedPreferences(getString(R.string.shared_remember_me), 0); // 0 - for private mode
                                SharedPreferences.Editor editor = sharedPreferences_checkboxstatus.edit();
                                editor.putInt(getString(R.string.remember_me_status), 1);
                                editor.putString(getString(R.string.account_name), userName);
                                editor.apply();
                            }

                            // Maps the user name to the caller package in the ACCOUNT_MANAGER
                            // preferences, so a later login with the same name overwrites the
                            // stored package.
                            SharedPreferences accountTypeStorage = getSharedPreferences("ACCOUNT_MANAGER", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = accountTypeStorage.edit();
                            editor.putString(userName, packageName);
                            editor.apply();

                            // finishLogin reads exactly these keys; the absence of
                            // KEY_ERROR_MESSAGE is what marks success.
                            data.putString(AccountManager.KEY_ACCOUNT_NAME, userName);
                            data.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
                            data.putString(AccountManager.KEY_AUTHTOKEN, authToken);
                            data.putString(PARAM_USER_PASS, userPass);
                        } else {
                            data.putString(KEY_ERROR_MESSAGE, "Invalid username or password.");
                        }
                        res.putExtras(data);
                    } catch (Resources.NotFoundException e) {
                        Log.e(TAG, "doInBackground: ", e);
                        data.putString(KEY_ERROR_MESSAGE, "Server configuration is not correct");
                        res.putExtras(data);
                    } catch (LoginException e) {
                        Log.e(TAG, "doInBackground: ", e);
                        // LoginException carries the HTTP status. Its message is parsed as JSON
                        // for an errorMessage field. If the message is not JSON, serverMessage
                        // stays empty, and that matters only in the 404 branch.
                        int responseCode = e.getResponseCode();
                        Log.d(TAG, "doInBackground: RESPONSE CODE : " + responseCode);
                        String serverMessage = "";

                        try {
                            JSONObject responseJson = new JSONObject(e.getMessage());
                            serverMessage = responseJson.getString("errorMessage");
                        } catch (JSONException e2) {
                            Log.e(TAG, "doInBackground: ", e2);
                        }

                        // 503 or 0 maps to server-down; 401 or 400 maps to authentication failure.
                        // 404 maps to account-inactive when the server text equals
                        // user_inactive_message (ignoring case), else to authentication failure.
                        // Any other code maps to connection-refused.
                        switch (responseCode) {
                            case HttpURLConnection.HTTP_UNAVAILABLE:
                                data.putString(KEY_ERROR_MESSAGE, getString(R.string.server_down_msg));
                                break;
                            case 0:
                                data.putString(KEY_ERROR_MESSAGE, getString(R.string.server_down_msg));
                                break;

                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                data.putString(KEY_ERROR_MESSAGE, getString(R.string.authentication_fail_msg));
                                break;

                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                data.putString(KEY_ERROR_MESSAGE, getString(R.string.authentication_fail_msg));
                                break;

                            case HttpURLConnection.HTTP_NOT_FOUND:
                                if (serverMessage.equalsIgnoreCase(getString(R.string.user_inactive_message))) {
                                    data.putString(KEY_ERROR_MESSAGE, getString(R.string.user_account_inactive_msg));
                                } else {
                                    data.putString(KEY_ERROR_MESSAGE, getString(R.string.authentication_fail_msg));
                                }

                                break;

                            default:
                                data.putString(KEY_ERROR_MESSAGE, getString(R.string.connection_refuse_msg));
                                break;
                        }

                        res.putExtras(data);
                    } catch (WrongLoginInfoException e) {
                        Log.e(TAG, "doInBackground: ", e);
                        data.putString(KEY_ERROR_MESSAGE, "Wrong App configuration, Please contact your administrator.");
                        res.putExtras(data);
                    } catch (Exception e) {
                        Log.e(TAG, "doInBackground: ", e);
                        data.putString(KEY_ERROR_MESSAGE, "Something went wrong");
                        res.putExtras(data);
                    }
                    return res;
                }

                @Override
                protected void onPostExecute(Intent intent) {
                    try {
                        progressDialog.dismiss();
                        // An error shows only a toast and leaves the login screen open for another
                        // try; success ends the activity through finishLogin.
                        if (intent.hasExtra(KEY_ERROR_MESSAGE)) {
                            Toast.makeText(getBaseContext(), intent.getStringExtra(KEY_ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                        } else {
                            finishLogin(intent);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onPostExecute: ", e);
                    }
                }
            }.execute();
        } else {
            Toast.makeText(this, getString(R.string.invalid_username), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This Method saving logged in user account in accManager(account manager)
     *
     * @param intent this method is holding user details
     */
    private void finishLogin(Intent intent) {
        Log.d(TAG, "finishLogin() called with: intent = [" + intent + "]");
        String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        final String accountPassword = intent.getStringExtra(PARAM_USER_PASS);
        // The password is removed here, so neither the authenticator result nor the activity
        // result carries it; they hold the name, type and token.
        intent.removeExtra(PARAM_USER_PASS);
        final Account account = new Account(accountName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
        // With IS_ADDING_ACCOUNT true, the account is created with its password and no user data,
        // and the token is stored under mAuthTokenType. Otherwise only the existing account's
        // password is updated and the new token is not stored.
        if (getIntent().getBooleanExtra("IS_ADDING_ACCOUNT", false)) {
            String authToken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
            final String authtokenType = mAuthTokenType;

            // Creating the account on the device and setting the auth token we got
            mAccountManager.addAccountExplicitly(account, accountPassword, null);
            mAccountManager.setAuthToken(account, authtokenType, authToken);
        } else {
            mAccountManager.setPassword(account, accountPassword);
        }
        // AccountAuthenticatorActivity passes this Bundle to the waiting AccountManager response
        // when finish() runs, so the call order here matters.
        setAccountAuthenticatorResult(intent.getExtras());
        setResult(RESULT_OK, intent);
        finish();
    }

    private BridgeAccountType getAccountType(String username) {
        if (username.matches("[^@]+@@[^@]+")) {
            return BridgeAccountType.USER;
        } else if (username.matches("[a-zA-Z0-9._]+@[a-z]*\\.+[a-z]+@@[^@]+")) {
            return BridgeAccountType.USER;
        }
        return BridgeAccountType.IE;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child result ends this screen with RESULT_CANCELED and passes the child's data on.
        // For the forgot-password code, both result codes and the catch do the same, so the user
        // does not come back to the login form.
        if (requestCode != Constants.FORGET_PASSWORD_REQUEST_CODE) {
            setResult(RESULT_CANCELED, data);
            finish();
            Log.d("-->@@", TAG + " Normal --> OnResultActivity Handle properly on back press.");
        } else {
            try {
                if (resultCode == RESULT_CANCELED) {
                    setResult(RESULT_CANCELED, data);
                    finish();
                } else {
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            } catch (Exception e) {
                Log.e("-->@@", "On back press of forget password ");
                setResult(RESULT_CANCELED, data);
                finish();
            }
        }
    }

    /**
     * Setting version id
     */
    private void showFooter() {
        // A brand-logo value of 0 with a footer present hides the footer. Otherwise the footer
        // shows this app's own versionName (getPackageName), not the caller's.
        Integer quaveDexBrand = getResources().getInteger(R.integer.quavedex_brand_logo);
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.authenticator_footer);
        if (quaveDexBrand == 0 && footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        } else {
            versionTextView = (TextView) findViewById(R.id.app_version_id);
            String versionName;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
                Log.e("-->@@", "Current Version =" + versionName);
                versionTextView.setText(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("-->@@", "Exception Occur  while setting version Id cause" + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts taps on the icon. On the seventh tap it shows the developer dialog and resets the
     * count, so fourteen taps open it twice. Each activity instance gets its own counter.
     */
    private class QuavedexIconClickListener implements View.OnClickListener {
        int count = 0;

        @Override
        public void onClick(View view) {
            System.out.println("Image View Clicked");
            count++;
            if (count == 7) {
                LayoutInflater layoutinflater = LayoutInflater.from(AuthenticatorActivity.this);
                View turnOnDevMode = layoutinflater.inflate(R.layout.devmode, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AuthenticatorActivity.this);
                alertDialogBuilder.setView(turnOnDevMode);

                final CheckBox checkBox = (CheckBox) turnOnDevMode.findViewById(R.id.checkBox);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkBox.isChecked()) {
                            // connect to the service here
                            // Display the URL, if service connects successfully and there is a URL
                            // Otherwise, after 5 seconds, it should display connection timed out and log it

                            SharedPreferences bridgeurlStorage = getSharedPreferences(getString(R.string.bridge_url_shared_pref) + "." + packageName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor savebridgeurlStorage = bridgeurlStorage.edit();
                            Log.d("base url --> ", "Reseting AIDL url ");
                            savebridgeurlStorage.putString(getString(R.string.bridge_dev_url), "null");
                            savebridgeurlStorage.putString(getString(R.string.is_bridge_developer), "false");
                            savebridgeurlStorage.apply();

                            remoteServiceConnection = new RemoteDynamicUrlServiceConnection(AuthenticatorActivity.this, packageName);
                            // Asks the remote service for its URL. The reply is expected to land
                            // in the same preferences file, which the timeout check reads.
                            remoteServiceConnection.safelyQueryMessage();

                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    try {
                                        // Waiting for the service to respond, else stopping it
                                        Log.d("Setting service timer", "Timeout after 5 seconds");
                                        // Sleeps 5 seconds on a background thread, then checks
                                        // whether the service wrote a URL in the meantime.
                                        Thread.sleep(5000);
                                    } catch (InterruptedException e) {
                                        Log.d("Exception", "!!!!!!Thread interrupted");
                                        e.printStackTrace();
                                    }

                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    Log.d("Service Timed out", "Checking message");
                                    super.onPostExecute(aVoid);

                                    SharedPreferences bridgeurlStorage = getSharedPreferences(getString(R.string.bridge_url_shared_pref) + "." + packageName, Context.MODE_PRIVATE);
                                    String serviceBaseURL = bridgeurlStorage.getString(getString(R.string.bridge_dev_url), null);
                                    // Any stored value other than absent or the string "null"
                                    // counts as received and is shown in a toast.
                                    if (serviceBaseURL != null && !serviceBaseURL.equalsIgnoreCase("null"))
                                    {
                                        Toast.makeText(AuthenticatorActivity.this, "Base URL : " + serviceBaseURL, Toast.LENGTH_SHORT).show();

                                    } else    // Service didn't send any message, so unbind is called
                                    {
                                        Log.d("Connection Timed out", "Service not connected");
                                        Toast.makeText(AuthenticatorActivity.this, "Base URL not received.\nThis device does not support Developer Mode.", Toast.LENGTH_SHORT).show();

                                        // Set the checkbox to false again and turn developer mode off
                                        SharedPreferences.Editor savebridgeurlStorage = bridgeurlStorage.edit();
                                        // setChecked does not fire the click listener, so
                                        // unchecking here does not also run the else branch. The
                                        // flag is written "false" and the service is disconnected
                                        // once, below.
                                        checkBox.setChecked(false);
                                        savebridgeurlStorage.putString(getString(R.string.is_bridge_developer), "false");
                                        savebridgeurlStorage.apply();

                                        remoteServiceConnection.safelyDisconnectTheService();
                                    }
                                }
                            }.execute();


                        } else {
                            // Disconnect from the service
                            remoteServiceConnection.safelyDisconnectTheService();
                        }

                    }
                });
                // Pressing OK writes the final is_bridge_developer value, "true" or "false", from
                // the checkbox. Pressing Cancel keeps whatever the check-time writes already
                // stored.
                alertDialogBuilder.setTitle("Set Developer Option");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SharedPreferences bridgeurlStorage = getSharedPreferences(getString(R.string.bridge_url_shared_pref) + "." + packageName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor savebridgeurlStorage = bridgeurlStorage.edit();
                        if (checkBox.isChecked()) {
                            savebridgeurlStorage.putString(getString(R.string.is_bridge_developer), "true");
                            Log.d("base url ->", "isBridgeDeveloper set to true");
                        } else {
                            savebridgeurlStorage.putString(getString(R.string.is_bridge_developer), "false");
                            Log.d("base url ->", "isBridgeDeveloper set to false");
                        }
                        savebridgeurlStorage.apply();
                    }

                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismissing drops the dialog without changing preferences beyond what
                        // checking the box already applied.
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // The count resets after the dialog opens, so seven more taps are needed to open
                // it again.
                count = 0;
            }
        }
    }
}
