/*
 * Runs a two-mode sign-up screen: it either registers a new user with a REST service or activates
 * a pending registration with a six-digit one-time code, and on success adds a device account
 * through AccountManager and hands that account back to the caller. The mode comes from the local
 * "User" table: getInActiveUserAccount sets currentLayout from whether any row has isActive=0, and
 * showLayout rebuilds the same form to match, reusing the confirm-password field as the OTP field.
 * A registration goes through validation, RegisterAsync's POST, insertion of the returned user,
 * and then the activation layout with a countdown dialog. A code, typed or passed to setOTP,
 * drives AccountActivationAsync; when it succeeds the row is marked active and addNewAccount's
 * callback clears the table and finishes. The fields email and tenantName are written during
 * validation and reading of the table, and the background tasks read them later.
 */
package com.quavedex.bridge.accountlib;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Telephony;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.os.OperationCanceledException;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.accountlib.entity.Address;
import com.quavedex.bridge.accountlib.entity.Contact;
import com.quavedex.bridge.accountlib.entity.GlobalRefData;
import com.quavedex.bridge.accountlib.entity.Language;
import com.quavedex.bridge.accountlib.entity.User;
import com.quavedex.bridge.accountlib.entity.UserContact;
import com.quavedex.bridge.accountlib.entity.UserSelfRegistration;
import com.quavedex.bridge.accountlib.service.IncomingSms;
import com.quavedex.bridge.accountlib.utils.DBConfig;
import com.quavedex.bridge.accountlib.utils.DBHelper;
import com.quavedex.bridge.accountlib.utils.NetworkStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Self Registration Activity provides functionality to
 *      1. activate a user account which has been registered but not activated
 *           (the confirm-password EditText field is used for the OTP and the other fields are hidden).
 *      2. Register a user who has never been registered.
 *
 **/

public class SelfRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = SelfRegistrationActivity.class.getSimpleName();
    // Home page layout
    private EditText name_EditText, mobile_EditText, email_EditText, password_EditText, confirm_password_EditText;
    private Button register_Button;
    private TextView signup_again, accountStatus_TextView;
    LinearLayout linearLayout_Status;
    private ImageView igg_toolBarImageView;
    ImageView igg_thin_palateImageView;
    // Email Pattern
    String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    private ProgressDialog progressDialog;
    /**
     * Filled from the launching intent's "requested_package" and "account_type" extras;
     * accountType selects the accounts addAccount creates and getBridgeAccounts lists, and
     * packageName is the app whose "custom_logo" drawable may be shown.
     */
    String packageName, accountType;
    /**
     * Mode values compared against currentLayout; registration is 2 and activation is 1.
     */
    private int REGISTRATION_LAYOUT = 2;
    private static final int ACTIVATION_LAYOUT = 1;
    /**
     * Written only by getInActiveUserAccount. It starts at 0, which matches neither mode, so
     * showLayout's else branch (activation) runs if the table query throws before setting it.
     */
    private int currentLayout;
    private TextView generateOTP_TextView;
    String email;
    String tenantName;
    /**
     * Login name of the last inactive row found in the User table; used for the activation query,
     * the OTP request and the signup-again reset.
     */
    private String inActive_LoginName = "";
    /**
     * Data codes that tag the two contacts built in createUserSelfRegistrationDTO as the mail and
     * mobile contact types.
     */
    public static final String USER_CONTACT_MAIL_DATA_CODE = "CONTACT_TYPE.MAIL";
    public static final String USER_CONTACT_MOBILE_DATA_CODE = "CONTACT_TYPE.MOBILE";
    // All Permissions Code Value
    private int PERMISSION_ALL = 1;
    int SELF_REGISTRATION = 1;
    // SMS Constant
    public static final int OTP_SENT = 14;
    /**
     * Result code for a failed OTP request or an error message that no known pattern matches;
     * showOperationStatus has no case for it, so the status area keeps its previous text.
     */
    public static final int UNKNOWN_ERROR = 13;
    public static final int OTP_FAIL_TO_SEND = 15;
    // Broadcast receiver for automatic sms detection
    BroadcastReceiver incomingSms;
    // Permissions
    String[] PERMISSIONS;

    /**
     * Status codes produced by the network tasks and turned into user messages by
     * showOperationStatus; together with the OTP codes below they run from 1 to 15 without
     * overlap.
     */
    private static final int SUCCESSFULLY_CREATED_ACCOUNT = 1;
    private static final int FAIL_TO_CREATE_ACCOUNT = 2;
    private static final int NO_SUCH_ACCOUNT = 3;
    private static final int EMAIL_ALREADY_BEING_USED = 4;
    private static final int NUMBER_ALREADY_BEING_USED = 5;
    private static final int LOGIN_NAME_ALREADY_BEING_USED = 6;
    private static final int ALREADY_ACTIVATED = 7;
    private static final int SUCCESSFULLY_ACTIVATED = 8;
    private static final int FAIL_TO_ACTIVATE = 9;
    public static final int OTP_EXPIRED = 10;
    public static final int MOD_KEY_EXPIRED = 11;
    public static final int INVALID_OTP = 12;

    LinearLayout linearLayoutSocailLogin, linearLayoutRegistration, linearLayoutIggLogo;

    // Define timer value
    public long timerValue;

    /**
     * Runs once AccountManager.addAccount has finished. It reads the created account name, deletes
     * every local User row now that the device account exists, returns the name and the matching
     * Account in the result intent, and closes the screen.
     */
    private AccountManagerCallback<Bundle> completeLoginAfterAccountCreationCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            Log.d("->@@", TAG + " completeLoginAfterAccountCreationCallback.run");
            Bundle result = null;
            try {
                // Inside the callback the future is already complete, so getResult returns without
                // waiting; a cancelled, failed or I/O-interrupted request throws into the catch
                // blocks instead.
                result = future.getResult();
                bundleToSendResponse = future.getResult();


                String createdAccountUserName = result.getString(AccountManager.KEY_ACCOUNT_NAME);
                Log.d("-->@@", TAG + " reateAccount =" + createdAccountUserName);
                // After account created clean all user
                cleanUserData();

                Intent intent = new Intent();
                intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, result.getString(AccountManager.KEY_ACCOUNT_NAME));
                intent.putExtra("selected_account", getSelectedAccount(createdAccountUserName));
                // When this activity is embedded in a parent activity, the result is set on the
                // parent so that it reaches the original caller.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, intent);
                }

                // Runs only if everything above succeeded; on any caught exception the screen
                // stays open and the User table is left untouched.
                finish();
            } catch (OperationCanceledException | IOException
                    | AuthenticatorException e) {
                Log.e("-->@@", TAG + " *********** Error During getting AccountMessage = " + e.getCause() + e.getMessage());
                e.printStackTrace();
            } catch (android.accounts.OperationCanceledException e) {
                e.printStackTrace();
            }
            Log.i("<-@@@", TAG + " completeLoginAfterAccountCreationCallback.run");
        }
    };

    Bundle bundleToSendResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_registration);

        Log.i("-->@@", TAG + " ---->onCreate");
        // Tool Bar
        initialiseToolBar();
        // Status bar color
        initialiseStatusBar();
        // Show brand footer and version Id
        showFooter();
        // Show Privacy Policy
        showPrivacyPolicy();

        // Looks up the platform action-bar title view by its framework id name; getIdentifier
        // returns 0 and findViewById returns null when the theme has no such view, which the null
        // check covers.
        int actionBarTitleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitle = (TextView) findViewById(actionBarTitleId);
        if (actionBarTitle != null) {
            actionBarTitle.setTextColor(ContextCompat.getColor(this, R.color.igg_actionbar_text_color));
        }

        Intent intent = getIntent();
        packageName = intent.getStringExtra("requested_package");
        accountType = intent.getStringExtra("account_type");

        // IGG LOGO layout and Registration layout
        linearLayoutIggLogo = (LinearLayout) findViewById(R.id.linearLayout_iggLogo);
        linearLayoutSocailLogin = (LinearLayout) findViewById(R.id.linearLayout_social_Button1);
        linearLayoutRegistration = (LinearLayout) findViewById(R.id.linearLayout_registerContent);
        // The social sign-in row is always hidden on this screen; the button listeners below are
        // still attached if the buttons exist.
        linearLayoutSocailLogin.setVisibility(View.GONE);
        // id refer to registration page
        ImageView igLogoImageView = (ImageView) findViewById(R.id.igg);
        name_EditText = (EditText) findViewById(R.id.editText_name);
        mobile_EditText = (EditText) findViewById(R.id.editText_mobile);
        email_EditText = (EditText) findViewById(R.id.editText_email);
        password_EditText = (EditText) findViewById(R.id.editText_password);
        // show signup again text on the screen
        signup_again = (TextView) findViewById(R.id.textView_signup_again);
        // Confirm password
        confirm_password_EditText = (EditText) findViewById(R.id.editText_confirm_password);
        // Setting a locker icon inside the confirm-password EditText field
        confirm_password_EditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
        // Both watchers call validateWhetherPasswordAreSame after every edit, so the match icon on
        // the confirm field stays current while the user types in either field.
        password_EditText.addTextChangedListener(new PasswordTextWatcher(password_EditText));
        confirm_password_EditText.addTextChangedListener(new PasswordTextWatcher(confirm_password_EditText));
        register_Button = (Button) findViewById(R.id.button_register);
        Button fbButton = (Button) findViewById(R.id.button_facebook_reg);
        Button googleButton = (Button) findViewById(R.id.button_google_reg);

        accountStatus_TextView = (TextView) findViewById(R.id.textView_accountStatus);
        // Operations status
        linearLayout_Status = (LinearLayout) findViewById(R.id.linearLayout_status);
        // The status area stays hidden until showOperationStatus reports the first result.
        linearLayout_Status.setVisibility(View.GONE);
        // Listeners
        if (googleButton != null) {
            googleButton.setOnClickListener(this);
        }
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }
        register_Button.setOnClickListener(this);

        // To load the registration layout again
        signup_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before dropping the pending, unactivated registration and
                // returning to the blank registration form.
                Log.d("-->@@", TAG + "--> signup_again.setOnClickListener ");
                //show message dialog to confirm user's desire to self-register again.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelfRegistrationActivity.this);
                alertDialog.setMessage(getString(R.string.signup_again_message));
                alertDialog.setTitle(getString(R.string.account_unactivated));
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // Order matters: getInActiveUserAccount loads the pending login name,
                            // updateDb marks that row active so the isActive=0 query no longer
                            // finds it, and showLayout then finds no pending row and switches to
                            // the registration layout.
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d("-->@@", TAG + " --> On OK Press");
                                // get the current InActive User LoginName
                                getInActiveUserAccount();
                                // updating user's InActive status
                                updateDb(inActive_LoginName);
                                // nullifying the setText value.
                                accountStatus_TextView.setText(null);
                                accountStatus_TextView.setVisibility(View.GONE);
                                // after update database calling user registration
                                showLayout();
                            }
                        });

                alertDialog.setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                Log.d("<--@@", TAG + " <-- On Click Press ");
            }
        });

        // The "generate OTP" link starts hidden; showOperationStatus shows it only after an
        // expired code, an expired key or a failed OTP send.
        generateOTP_TextView = (TextView) findViewById(R.id.textView_generateOTP);
        if (generateOTP_TextView != null) {
            generateOTP_TextView.setVisibility(View.GONE);
        }

        generateOTP_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new code is requested only when a network is available; otherwise a toast is
                // shown and nothing is sent.
                if (NetworkStatus.isNetworkOnline(SelfRegistrationActivity.this)) {
                    Log.i("-->@", TAG + " ---->Available Network");
                    new OTPGenerationAsync(SelfRegistrationActivity.this).execute();
                } else {
                    Log.i("-->@", TAG + " ---->No Network");
                    Toast.makeText(SelfRegistrationActivity.this, getString(R.string.no_net_connection), Toast.LENGTH_LONG).show();
                }
            }
        });

        Log.d("base url --> ", "packageName " + packageName);
        try {
            // The resource string must parse as an integer; 1 enables the logo, and any other
            // number hides the logo block and centres the form.
            int isImageDisplayed = Integer.parseInt(getString(R.string.imageDisplayEnable));
            if (isImageDisplayed == 1) {
                PackageManager pm = this.getPackageManager();
                // Loads the resources of the requesting app so its own "custom_logo" drawable can
                // be shown; a package that cannot be found lands in the NameNotFoundException
                // handler and keeps the layout's default image.
                Resources resources = pm.getResourcesForApplication(packageName);

                int resId = resources.getIdentifier("custom_logo", "drawable", packageName);
                Log.d("base url --> ", "app image id " + resId);

                // getIdentifier returns 0 when the requesting app has no drawable with that name,
                // and the bundled default logo is used instead.
                if (resId != 0) {
                    if (igLogoImageView != null) {
                        igLogoImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, resId, null));
                    }
                } else {
                    if (igLogoImageView != null) {
                        igLogoImageView.setImageResource(R.drawable.igglogo);
                    }
                }
            } else {
                if (igLogoImageView != null) {
                    // With the logo block removed, the registration content is centred so the form
                    // does not sit at the top of the screen.
                    linearLayoutIggLogo.setVisibility(View.GONE);
                    linearLayoutRegistration.setGravity(Gravity.CENTER);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The screen still builds normally; only the logo choice is skipped.
            e.printStackTrace();
            Log.d("base url --> ", "package name not found. ");
        }

        // set the current layout
        showLayout();
        Log.i("<--@@", TAG + " <----onCreate");
    }

    /**
     * Shows or hides the privacy-policy text based on an integer resource, where 0 hides it;
     * LinkMovementMethod makes any links in that text clickable.
     */
    private void showPrivacyPolicy() {

        Integer isShowPrivacyPolicy = this.getResources().getInteger(R.integer.privacyPolicy);
        TextView privacyTextView = (TextView) findViewById(R.id.textview_signup_privacy_policy);

        if (privacyTextView != null) {
            privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (isShowPrivacyPolicy == 0) {
            if (privacyTextView != null) {
                privacyTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
     * FLAG_TRANSLUCENT_STATUS cleared for setStatusBarColor to have any effect, and that call
     * exists only from Lollipop on, hence the version check.
     */
    private void initialiseStatusBar() {

        Window window = this.getWindow();
        // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
    }

    /**
     * Styles the toolbar according to the integer in the actionBarType string: 1 gives a plain
     * coloured bar with the thin palate image, 2 a thick palate background with no logos, 3 a
     * coloured bar with the app logo, and any other value a bar with both logos hidden.
     */
    private void initialiseToolBar() {

        Toolbar selfRegisterToolbar = (Toolbar) findViewById(R.id.toolbar_self_register);
        if (selfRegisterToolbar != null) {

            igg_thin_palateImageView = (ImageView) findViewById(R.id.igg_thin_palate_logo);
            igg_toolBarImageView = (ImageView) findViewById(R.id.app_logo_self_register);

            // Throws NumberFormatException if the resource is not an integer; nothing here catches
            // it.
            int actionBarType = Integer.parseInt(this.getString(R.string.actionBarType));

            if (actionBarType == 1) {
                // Setting toolbar Background Color
                selfRegisterToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if (actionBarType == 2) {
                //set thick palate as action bar
                selfRegisterToolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.igg_thick_palate));
                igg_toolBarImageView.setVisibility(View.GONE);
                igg_thin_palateImageView.setVisibility(View.GONE);
            } else if (actionBarType == 3) {
                igg_thin_palateImageView.setVisibility(View.GONE);
                selfRegisterToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.igg_actionbar_backgroundColor));
            } else {
                // Hide both logos
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }

            // The title gets a light sans-serif face and the action-bar text colour across its
            // full length, from 0 to length.
            Spannable titleSpanText = new SpannableString(this.getString(R.string.title_activity_self_registration));
            // Set Font style and Text Color
            titleSpanText.setSpan(new TypefaceSpan("sans-serif-light"), 0, titleSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSpanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.igg_actionbar_text_color)), 0, titleSpanText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Setting tool bar title
            selfRegisterToolbar.setTitle(titleSpanText);
        }
    }

    /**
     * Hides the brand footer when its integer resource is 0; otherwise it fills the version label
     * with this app's versionName from the package manager.
     */
    private void showFooter() {

        Integer isShowQuavedexLogo = this.getResources().getInteger(R.integer.quavedex_brand_logo);
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.self_register_footer);

        // If the flag is 0 but the footer view is missing, the else branch still runs and only
        // sets the version text when that label exists.
        if (isShowQuavedexLogo == 0 && footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        } else {
            TextView versionId_TextView = (TextView) findViewById(R.id.app_version_id);
            // Show Current Version in Sign in Page
            try {
                // Looks up this app's own package, not the requesting one, so the version shown is
                // this library host's version.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String currentversion = packageInfo.versionName;
                Log.e("-->@@", "Current Version =" + currentversion);
                if (versionId_TextView != null) {
                    versionId_TextView.setText(currentversion);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("-->@@", "Exception Occur  while setting version Id cause", e);
            }
        }
    }

    /**
     * Creates an IncomingSms receiver for codes of the given length and registers it for the
     * system SMS_RECEIVED broadcast; any failure, such as one caused by missing permissions, is
     * only logged.
     */
    private void startSMSReceiver(int OTPLength) {
        try {
            incomingSms = new IncomingSms(OTPLength);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            registerReceiver(incomingSms, filter);
        } catch (Exception e) {
            Log.e("-->@@", TAG + "cause =" + e.getCause() + " , Message = " + e.getMessage());
        }
    }

    /**
     * Reads the local User table to decide the screen mode. No rows with isActive=0 gives the
     * registration layout; otherwise the loop keeps the login and tenant of the last such row and
     * chooses the activation layout. OTPGenerationAsync also calls this from its background thread
     * to refresh the login name before requesting a code.
     */
    private void getInActiveUserAccount() {
        Log.i("-->@@", TAG + "---->getInActiveUserAccount");
        try {
            // The DBConfig instance is created and discarded; only DBHelper's readable database is
            // queried.
            new DBConfig(this);
            DBHelper helper = new DBHelper(SelfRegistrationActivity.this);
            SQLiteDatabase dbcontext = helper.getReadableDatabase();
            String inActiveUserAccounts = "Select * from user where isActive=0";
            Cursor cursor = dbcontext.rawQuery(inActiveUserAccounts, null);
            // An empty result does not clear inActive_LoginName or tenantName, so values from an
            // earlier read stay in the fields.
            if (cursor.getCount() == 0) {
                currentLayout = REGISTRATION_LAYOUT;
            } else {
                // With several pending rows, each pass overwrites the fields, so the last row the
                // cursor returns wins.
                while (cursor.moveToNext()) {
                    inActive_LoginName = cursor.getString(cursor.getColumnIndex("loginName"));
                    tenantName = cursor.getString(cursor.getColumnIndex("tenantName"));
                    Log.e("-->@@", "Name =" + inActive_LoginName);
                }
                currentLayout = ACTIVATION_LAYOUT;
            }
            cursor.close();
            dbcontext.close();
            Log.i("<-->@@", TAG + "<----getInActiveUserAccount");
        } catch (Exception e) {
            // On failure currentLayout keeps its previous value, so showLayout repeats the last
            // mode, or chooses activation if no mode was ever set.
            Log.e("-->@@", TAG + "Exception Occur Cause =" + e.getCause() + " , Message =" + e.getMessage());
        }
    }

    /**
     * Based on the InActive User Account present in DB, set the layout either as Account activation  or user
     * registration  .
     */
    private void showLayout() {
        Log.i("-->@@", TAG + "---->showLayout........");
        // Check whether current Layout is ACTIVATION_LAYOUT or REGISTRATION_LAYOUT
        // Get InActive User account
        getInActiveUserAccount();
        // In registration mode the whole form is reset and shown. In activation mode only the
        // disabled login field and the OTP field remain, plus the signup-again link.
        if (currentLayout == REGISTRATION_LAYOUT) {
            // Account  Not Present in DB so have to register a new account
            email_EditText.getText().clear();
            // The field may have been disabled by the activation layout, so it is enabled again
            // before new input is typed.
            email_EditText.setEnabled(true);
            // visible all field
            name_EditText.setVisibility(View.VISIBLE);
            mobile_EditText.setVisibility(View.VISIBLE);
            password_EditText.setVisibility(View.VISIBLE);
            register_Button.setText(getString(R.string.register));
            confirm_password_EditText.setHint(getString(R.string.confirm_password));
            // signup again  hide the layout
            signup_again.setVisibility(View.GONE);

            // Reset confirm-password EditText
            InputFilter[] filterEditText = new InputFilter[1];
            // Caps the password at 20 characters, which matches the upper bound of
            // validatePasswordPattern's 6 to 20 length rule.
            filterEditText[0] = new InputFilter.LengthFilter(20);
            confirm_password_EditText.getText().clear();
            confirm_password_EditText.setFilters(filterEditText);
            confirm_password_EditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Switching the field back from OTP mode means the masking has to be restored
            // explicitly; the OTP layout removes it.
            confirm_password_EditText.setTransformationMethod(new PasswordTransformationMethod());
            confirm_password_EditText.setTypeface(Typeface.SANS_SERIF);
            confirm_password_EditText.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, R.color.igg_text_color_black));
            // The hint is built from HTML so it can carry its own grey colour and light face,
            // independent of the field's text colour.
            confirm_password_EditText.setHint(Html.fromHtml("<font color=\"#737464\" face=\"sans-serif-light\"   size=\"3\" >"
                    + getString(R.string.confirm_password) + "</font>"));
            // Setting error equal to null
            email_EditText.setError(null);
            name_EditText.setError(null);
            mobile_EditText.setError(null);
            password_EditText.setError(null);
            confirm_password_EditText.setError(null);
        } else {
            // get the InActive User and show his loginId in Email Edit Text and hide the rest of the layout
            if (inActive_LoginName != null) {
                // The login is shown as "login@@tenant" only for a non-default tenant, compared
                // case-insensitively with the tenantName resource; the default tenant shows the
                // bare login.
                if (tenantName != null && !tenantName.equalsIgnoreCase(getString(R.string.tenantName))) {
                    email_EditText.setText(inActive_LoginName.concat("@@" + tenantName));
                } else {
                    email_EditText.setText(inActive_LoginName);
                }
                // The login is locked because the activation request uses the stored pending row,
                // not whatever the field would contain.
                email_EditText.setEnabled(false);
            }
            name_EditText.setVisibility(View.GONE);
            mobile_EditText.setVisibility(View.GONE);
            password_EditText.setVisibility(View.GONE);
            signup_again.setVisibility(View.VISIBLE);
            register_Button.setText(getString(R.string.activate));

            // Update OTP EditText
            confirm_password_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // No transformation method means the digits of the code stay visible instead of being
            // masked.
            confirm_password_EditText.setTransformationMethod(null);
            confirm_password_EditText.setTypeface(Typeface.SANS_SERIF);
            confirm_password_EditText.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, R.color.igg_text_color_black));
            confirm_password_EditText.setHint(Html.fromHtml("<font color=\"#737464\" face=\"sans-serif-light\"   size=\"3\" >"
                    + getString(R.string.otp) + "</font>"));

            InputFilter[] filterEditText = new InputFilter[1];
            // Limits entry to 6 characters, the exact code length validatePassword requires in
            // activation mode.
            filterEditText[0] = new InputFilter.LengthFilter(6);
            confirm_password_EditText.setFilters(filterEditText);
            // Setting error equal to null
            confirm_password_EditText.setError(null);
            email_EditText.setError(null);
        }
        Log.i("<--@@", TAG + "<----showLayout........");
    }

    /**
     * Handles the shared register/activate button and the two social buttons. What the main button
     * does depends on currentLayout: register a new user or activate the pending one.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.button_register) {
            if (currentLayout == REGISTRATION_LAYOUT) {
                //  User've never been registered in this device.
                Log.d("-->@@", TAG + "--> Register new user ");

                // Cleared so that only a "login@@tenant" entry parsed by validateEmail during this
                // attempt sets a tenant; a plain e-mail then falls back to the default tenant in
                // RegisterAsync.
                tenantName = null;
                boolean isValidAll = true;

                // Each validator runs even after an earlier one fails, so every invalid field
                // shows its own error at once.
                if (!validateName()) {
                    isValidAll = false;
                }
                if (!validateEmail()) {
                    isValidAll = false;
                }
                if (!validateMobile()) {
                    isValidAll = false;
                }
                if (!validatePassword()) {
                    isValidAll = false;
                }

                if (isValidAll) {
                    // Splitting is on single spaces. For example, "Ann Marie Lee" gives first
                    // "Ann", middle "Marie" and last "Lee". Two spaces in a row produce an empty
                    // token, so "Ann  Lee" has 3 parts with an empty middle name.
                    String[] nameSplit = name_EditText.getText().toString().trim().split(" ");
                    String firstName = "";
                    String middleName = "";
                    String lastName = "";
                    if (nameSplit.length == 1) {
                        firstName = nameSplit[0];
                    } else if (nameSplit.length == 2) {
                        firstName = nameSplit[0];
                        middleName = nameSplit[1];
                    } else if (nameSplit.length == 3) {
                        firstName = nameSplit[0];
                        middleName = nameSplit[1];
                        lastName = nameSplit[2];
                    } else {
                        // Four or more parts put everything from the third token onward into
                        // lastName, each followed by a space. For example, "A B C D" gives last
                        // name "C D " with a trailing space.
                        firstName = nameSplit[0];
                        middleName = nameSplit[1];
                        for (int i = 2; i < nameSplit.length; i++) {
                            lastName = lastName + nameSplit[i] + " ";
                        }
                    }
                    try {
                        // The confirm field holds the same value as the password field here
                        // (validatePassword checked it), and it is sent as the X-PASS header of
                        // the registration POST.
                        String confirmPassword = confirm_password_EditText.getText().toString().trim();
                        // Creating Object for Send to POST process
                        UserSelfRegistration selfRegistrationDTO = createUserSelfRegistrationDTO(firstName, middleName, lastName);
                        // This JSON string is only logged; doHttpPost serialises the DTO again
                        // when it sends the request.
                        String json = new Gson().toJson(selfRegistrationDTO);
                        Log.e("-->@@", "json" + json);
                        if (NetworkStatus.isNetworkOnline(SelfRegistrationActivity.this)) {
                            Log.i("-->@@", TAG + "---->Network Available....");
                            // The DTO's login comes from the email field set by validateEmail
                            // above, so that validation must run first.
                            new RegisterAsync(selfRegistrationDTO, SelfRegistrationActivity.this, confirmPassword).execute();
                        } else {
                            Log.i("-->@@", TAG + "---->Network Not Available....");
                            Toast.makeText(SelfRegistrationActivity.this, getString(R.string.no_net_connection), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("-->@@", "Message =" + e.getMessage() + "  ,Cause= " + e.getCause());
                    }
                }
            } else {
                Log.d("-->@@", TAG + "--> Activate user's new account ");
                boolean isValid = true;
                // In activation mode the confirm field holds the one-time code.
                String otp = confirm_password_EditText.getText().toString().trim();
                // validate email and Otp
                if (!validateEmail()) {
                    isValid = false;
                }
                // In activation mode this checks the OTP field: it must be non-empty and exactly 6
                // characters.
                if (!validatePassword()) {
                    isValid = false;
                }
                if (isValid) {
                    // creating user obj which contain OTP, ModKey, UserId, tenantName,Active/InActive User etc.
                    User user = new User();
                    DBConfig dbConfig = new DBConfig(this);
                    // The pending row is read again by its login name to get the server userId,
                    // modKey, tenant and stored password that the activation and the later account
                    // creation need.
                    SQLiteDatabase sqlLiteDatabase = dbConfig.getDBContext(this);
                    // get the user based on loginName
                    String getUserByNameQuery = "Select * from User Where LoginName=?";
                    // inActive_LoginName was filled by the last getInActiveUserAccount call,
                    // normally the one made in showLayout.
                    Cursor cursor = sqlLiteDatabase.rawQuery(getUserByNameQuery, new String[]{String.valueOf(inActive_LoginName)});
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            // Activation page will be showed if userActive is false other wise user is already in active state
                            if (cursor.getInt(cursor.getColumnIndex("isActive")) == 1) {
                                Log.e("-->@@", TAG + "****************Already UserAccount is Active.....");
                            } else {
                                // Each inactive row that matches starts its own activation task,
                                // so two rows with the same login name would send two requests.
                                user.setActive(false);
                                user.setId(cursor.getInt(cursor.getColumnIndex("id")));
                                user.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
                                user.setLoginName(cursor.getString(cursor.getColumnIndex("loginName")));
                                user.setModKey(cursor.getString(cursor.getColumnIndex("modeKey")));
                                user.setTenantName(cursor.getString(cursor.getColumnIndex("tenantName")));
                                user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                                // Starts the network request; the database is closed right after,
                                // since the User object already holds every value the task needs.
                                activateAccount(user, otp);
                            }
                        }
                    } else {
                        Log.e("-->@@", " ************* NO user Detail found in db");
                    }
                    cursor.close();
                    sqlLiteDatabase.close();
                }
            }
        } else if (viewId == R.id.button_facebook_reg) {
            // Both social buttons only show a notice; neither starts any sign-in.
            Snackbar.make(findViewById(android.R.id.content), " facebook Login - Under Construction", Snackbar.LENGTH_LONG).show();
        } else if (viewId == R.id.button_google_reg) {
            Snackbar.make(findViewById(android.R.id.content), " Google Login - Under Construction", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the device account of accountType whose name equals the argument, or null when none
     * matches; on duplicate names the last one in the list wins. The name must be non-null
     * whenever any account exists.
     */
    protected Account getSelectedAccount(String selectedAccountName) {
        Log.d("-->@@", TAG + " getSelectedAccount selectedAccountName = {}" + selectedAccountName);

        Account selectedAccount = null;
        Account[] accounts = getBridgeAccounts();
        for (Account account : accounts) {
            if (selectedAccountName.equals(account.name)) {
                selectedAccount = account;
            }
        }
        Log.d("<--@@", TAG + " getSelectedAccount savedAccount = {}");
        return selectedAccount;
    }

    /**
     * Lists the device accounts of the type passed in the launching intent; only accounts of that
     * type are candidates for the result.
     */
    private Account[] getBridgeAccounts() {
        Log.d("-->@@", TAG + "  getBridgeAccounts");
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType(accountType);
        Log.d("<--@@ ", TAG + " getBridgeAccounts accounts={}" + Arrays.toString(accounts));
        return accounts;
    }

    /**
     * Deletes every row of the User table, which is run once the device account exists, so the
     * next visit starts in registration mode.
     */
    private void cleanUserData() {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        sqLiteDatabase.delete("User", null, null);
        sqLiteDatabase.close();
    }

    /**
     * Asks AccountManager to create an account of accountType. The String array goes into
     * addAccount's requiredFeatures parameter and carries the requesting package, the "SIGNUP"
     * marker, the login name and the password to the authenticator. A null handler means the
     * callback runs on the main thread.
     */
    private void addNewAccount(String createdAccountUserName, String password) {
        Log.d("-->@@", TAG + "  addNewAccount for self Register user");
        AccountManager accountManager = AccountManager.get(this);
        accountManager.addAccount(
                accountType,
                "Full access",
                // packageName, SIGNUP, accountLoginName, desired password
                new String[]{packageName, "SIGNUP", createdAccountUserName, password},
                null,
                SelfRegistrationActivity.this,
                completeLoginAfterAccountCreationCallback,
                null);
        Log.d("<--@@", TAG + "  addNewAccount  for self Register user");
    }

    /**
     * Starts AccountActivationAsync only when a network is available; otherwise a toast is shown
     * and nothing is sent.
     */
    private void activateAccount(User user, String otp) {
        // Async task for user account activation
        if (NetworkStatus.isNetworkOnline(SelfRegistrationActivity.this)) {
            AccountActivationAsync accountActivation = new AccountActivationAsync(user, otp, SelfRegistrationActivity.this);
            accountActivation.execute();
        } else {
            Toast.makeText(SelfRegistrationActivity.this, getString(R.string.no_net_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the password fields or the OTP field, depending on currentLayout. It sets or clears
     * the field errors and returns true only when the input passes; any exception returns false.
     */
    public boolean validatePassword() {

        try {
            // Registration checks run in a set order: both fields non-empty, then equal, then both
            // matching the letter-and-digit pattern. The first failure sets its errors and returns
            // false.
            if (currentLayout == REGISTRATION_LAYOUT) {
                //Validation of password for user registration
                if (password_EditText.getText().toString().trim().isEmpty() || confirm_password_EditText.getText().toString().trim().isEmpty()) {
                    if (password_EditText.getText().toString().trim().isEmpty()) {
                        password_EditText.setError(getString(R.string.passwordErrorMessage1));
                    }
                    if (confirm_password_EditText.getText().toString().trim().isEmpty()) {
                        confirm_password_EditText.setError(getString(R.string.passwordErrorMessage2));
                    }
                    return false;
                } else if (!password_EditText.getText().toString().trim().equals(confirm_password_EditText.getText().toString().trim())) {
                    // For a mismatch, both fields get the same error so the user sees which pair
                    // disagrees.
                    confirm_password_EditText.setError(getString(R.string.passwordErrorMessage3));
                    password_EditText.setError(getString(R.string.passwordErrorMessage3));
                    return false;
                } else if (!validatePasswordPattern(confirm_password_EditText.getText().toString().trim()) || !validatePasswordPattern(password_EditText.getText().toString().trim())) {
                    // Equal but weak passwords are rejected here; for example "abcdef" has no
                    // digit and fails, while "abc123" passes.
                    password_EditText.setError(getString(R.string.passwordErrorMessage));
                    confirm_password_EditText.setError(getString(R.string.passwordErrorMessage));
                    return false;
                } else {
                    password_EditText.setError(null);
                    confirm_password_EditText.setError(null);
                    return true;
                }
            } else {
                // OTP validation for user account activation
                if (confirm_password_EditText.getText().toString().trim().isEmpty()) {
                    confirm_password_EditText.setError(getString(R.string.otp_blank_msg));
                    return false;
                } else if (confirm_password_EditText.getText().toString().trim().length() != 6) {
                    // A code of 1 to 5 digits ends here; the 6-character input filter stops longer
                    // entries before this check.
                    confirm_password_EditText.setError(getString(R.string.otp_count));
                    return false;
                } else {
                    confirm_password_EditText.setError(null);
                    return true;
                }
            }
        } catch (Exception e) {
            // Reached only if something above throws, for example a missing string resource; the
            // method then returns false.
            Log.e("-->@@", "Error");
            e.printStackTrace();
        }
        return false;
    }

    private boolean validateEmail() {
        if ((email_EditText.getText().toString().trim()).isEmpty()) {
            email_EditText.setError(getString(R.string.emailErrorMessage1));
            return false;
        }
        if (!validateEmailPattern(email_EditText.getText().toString().trim())) {
            // check whether email is in the format of loginId@@tenantName
            String emailIdAndTenantName[] = email_EditText.getText().toString().trim().split("@@");
            // Splitting on "@@" must give exactly two parts. "x@@" gives one part and "a@@b@@c"
            // gives three, and both are rejected. The tenant part itself is not checked.
            if (emailIdAndTenantName.length == 2) {
                email = emailIdAndTenantName[0]; // emailId as Login
                tenantName = emailIdAndTenantName[1]; // get the tenant name
                Log.d("-->@@", TAG + "  Email Id.." + email + " and Tenant :" + tenantName);
                // now email validation again
                if (!validateEmailPattern(email)) {
                    // The part before "@@" must itself be a valid address.
                    email_EditText.setError(getString(R.string.emailErrorMessage));
                    return false;
                }
            } else {
                email_EditText.setError(getString(R.string.emailErrorMessage));
                return false;
            }
        } else {
            // A plain address that matches the pattern sets email and leaves tenantName as it was.
            email = email_EditText.getText().toString().trim(); // emailId as Login Name /Email Id
            email_EditText.setError(null);
            return true;
        }
        return true;
    }

    /**
     * Matches against emailPattern: a local part of letters, digits, "_", "-" or "+", optionally
     * with dot-separated groups, then "@", domain labels, and a final label of at least two
     * letters. matches() requires the whole string to fit, so "@@" never passes.
     */
    private boolean validateEmailPattern(CharSequence email) {
        return Pattern.compile(emailPattern).matcher(email)
                .matches();
    }

    private boolean validatePasswordPattern(CharSequence password) {
        // The two lookaheads require at least one letter and one digit, and ".{6,20}" bounds the
        // total length. A 21-character password fails even if it has both.
        return Pattern.compile("((?=.*[a-zA-Z])(?=.*\\d).{6,20})").matcher(password)
                .matches();
    }

    private boolean validateMobilePattern(CharSequence mobileNumber) {
        // Accepts exactly ten digits whose first digit is 7, 8 or 9. For example, "9123456789"
        // passes and "6123456789" or a nine-digit number fails.
        Pattern pattern = Pattern.compile("^[7-9]{1}[0-9]{9}$");
        Matcher matcher = pattern.matcher(mobileNumber);
        Log.e("-->@@", "Mobile Number Check=" + matcher.matches());
        return matcher.matches();
    }

    /**
     * Requires a non-empty mobile number that matches validateMobilePattern; it sets or clears the
     * field error to match the result.
     */
    private boolean validateMobile() {

        if ((mobile_EditText.getText().toString().trim()).isEmpty()) {
            mobile_EditText.setError(getString(R.string.mobileErrorMessage1));
            return false;
        }

        if (!validateMobilePattern(mobile_EditText.getText().toString().trim())) {
            mobile_EditText.setError(getString(R.string.mobileErrorMessage));
            return false;
        } else {
            mobile_EditText.setError(null);
            return true;
        }
    }

    /**
     * Only checks that the trimmed name is not empty; splitting into name parts happens in
     * onClick.
     */
    private boolean validateName() {

        if ((name_EditText.getText().toString().trim()).isEmpty()) {
            name_EditText.setError(getString(R.string.nameErrorMessage));
            return false;
        } else {
            name_EditText.setError(null);
            return true;
        }
    }

    /**
     * Turns a status code from the network tasks into the status message, its colour and any field
     * clearing. Codes without a case, such as UNKNOWN_ERROR, 0 or a raw HTTP status, leave the
     * status view visible with its previous text.
     */
    private void showOperationStatus(int accountStatus) {

        Log.d("-->@@", TAG + " ---->showOperationStatus........");
        InputMethodManager imm;
        View view = getCurrentFocus();
        // Hides the soft keyboard first so the status text is not covered.
        if (view != null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // INVISIBLE keeps the link's space in the layout; only the expired-code and failed-send
        // cases below show it again.
        generateOTP_TextView.setVisibility(View.INVISIBLE);
        linearLayout_Status.setVisibility(View.VISIBLE);
        accountStatus_TextView.setVisibility(View.VISIBLE);
        // Green is used for the success codes (created, already active, activated, OTP sent) and
        // red for every failure code.
        switch (accountStatus) {

            // Success Status
            case SUCCESSFULLY_CREATED_ACCOUNT:
                // After a successful creation every field is cleared; RegisterAsync then switches
                // to the activation layout.
                Toast.makeText(this, R.string.SUCCESS_USER_CREATION, Toast.LENGTH_LONG).show();
                accountStatus_TextView.setText(R.string.SUCCESS_USER_CREATION);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_green_dark));
                email_EditText.getText().clear();
                mobile_EditText.getText().clear();
                password_EditText.getText().clear();
                confirm_password_EditText.getText().clear();
                name_EditText.getText().clear();
                break;

            case ALREADY_ACTIVATED:
                accountStatus_TextView.setText(R.string.USER_ALREADY_ACTIVE);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_green_dark));
                email_EditText.getText().clear();
                confirm_password_EditText.getText().clear();
                break;

            case SUCCESSFULLY_ACTIVATED:
                accountStatus_TextView.setText(R.string.SUCCESS_USER_ACCOUNT_ACTIVATION);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_green_dark));
                email_EditText.getText().clear();
                confirm_password_EditText.getText().clear();
                break;
            case OTP_SENT:
                accountStatus_TextView.setText(R.string.GENERATE_OTP_SENT);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_green_dark));
                break;

            // Fail Status
            case FAIL_TO_CREATE_ACCOUNT:
                accountStatus_TextView.setText(R.string.FAIL_USER_CREATION);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case EMAIL_ALREADY_BEING_USED:
                accountStatus_TextView.setText(R.string.LOGIN_NAME_ALREADY_EXIST_MSG);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case NUMBER_ALREADY_BEING_USED:
                accountStatus_TextView.setText(R.string.NUMBER_ALREADY_EXIST_MSG);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case LOGIN_NAME_ALREADY_BEING_USED:
                accountStatus_TextView.setText(R.string.LOGIN_NAME_ALREADY_EXIST_MSG);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case NO_SUCH_ACCOUNT:
                accountStatus_TextView.setText(R.string.NO_USER_ERROR);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case FAIL_TO_ACTIVATE:
                accountStatus_TextView.setText(R.string.FAIL_USER_ACCOUNT_ACTIVATION);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case OTP_EXPIRED:
                // An expired code, an expired key or a failed send shows the "generate OTP" link
                // so the user can request a new code.
                generateOTP_TextView.setVisibility(View.VISIBLE);
                generateOTP_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, R.color.igg_link_color));
                accountStatus_TextView.setText(R.string.OTP_EXPIRED);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case OTP_FAIL_TO_SEND:
                generateOTP_TextView.setVisibility(View.VISIBLE);
                generateOTP_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, R.color.igg_link_color));
                accountStatus_TextView.setText(R.string.GENERATE_OTP_FAIL);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case INVALID_OTP:
                accountStatus_TextView.setText(R.string.INVALID_OTP);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;

            case MOD_KEY_EXPIRED:
                // An expired key shows the same expired-code message as OTP_EXPIRED and also
                // offers the regenerate link.
                generateOTP_TextView.setVisibility(View.VISIBLE);
                accountStatus_TextView.setText(R.string.OTP_EXPIRED);
                accountStatus_TextView.setTextColor(ContextCompat.getColor(SelfRegistrationActivity.this, android.R.color.holo_red_dark));
                break;
        }
        Log.d("<--@@", TAG + " <----showOperationStatus........");
    }

    /**
     * Sets isActive to true on the User rows with the given login name. This happens both after a
     * successful activation and when the user abandons a pending registration, and in either case
     * the row drops out of the isActive=0 query.
     */
    private void updateDb(String loginName) {
        Log.d("-->@@", TAG + "---->updateDb........");
        try {
            DBConfig dbConfig = new DBConfig(this);
            SQLiteDatabase sqLiteDatabase = dbConfig.getDBContext(this);

            ContentValues values = new ContentValues();
            // SQLite has no boolean type, so the true value is stored as 1, which is what the
            // isActive=0 query and the ==1 check in onClick compare against.
            values.put("isActive", true);
            String selection = "loginName=?";
            sqLiteDatabase.update("User", values, selection, new String[]{String.valueOf(loginName)});
            sqLiteDatabase.close();
        } catch (Exception e) {
            Log.e("-->@@", TAG + "Exception during updating db message=" + e.getMessage() + e.getCause());
        }
        Log.d("<--@@", TAG + "<----updateDb........");
    }

    /**
     * Builds the registration body from the form: the name parts, the login from the email field,
     * and two contacts (mail and mobile), each marked primary and active with id 0. Empty middle
     * or last names are left unset instead of sent as empty strings.
     */
    private UserSelfRegistration createUserSelfRegistrationDTO(String firstName, String middleName, String lastName) {

        Log.d("-->@@", TAG + "createUserSelfRegistrationDTO");
        // The mobile number is read straight from the field; validateMobile has already checked
        // its format.
        String mobileNumber = mobile_EditText.getText().toString().trim();
        List<UserContact> userContacts = new ArrayList<>();

        //Email address custom attribute
        Contact emailContact = new Contact();
        GlobalRefData emailContactTypeGlobalRefData = new GlobalRefData();
        // The contact type is identified only by its data code; both contacts share the same
        // structure and differ only in code and value.
        emailContactTypeGlobalRefData.setDataCode(USER_CONTACT_MAIL_DATA_CODE);
        emailContact.setContactType(emailContactTypeGlobalRefData);
        emailContact.setContactValue(email);
        emailContact.setIsActive(true);
        emailContact.setId(0);

        UserContact emailUserContact = new UserContact();
        emailUserContact.setId(0);
        emailUserContact.setPrimaryContact(true);
        emailUserContact.setContact(emailContact);
        emailUserContact.setIsActive(true);
        userContacts.add(emailUserContact);

        //Mobile Number custom attribute
        Contact mobileContact = new Contact();
        GlobalRefData mobileContactTypeGlobalRefData = new GlobalRefData();
        mobileContactTypeGlobalRefData.setDataCode(USER_CONTACT_MOBILE_DATA_CODE);
        mobileContact.setContactType(mobileContactTypeGlobalRefData);
        mobileContact.setContactValue(mobileNumber);
        mobileContact.setIsActive(true);
        mobileContact.setId(0);

        UserContact mobileUserContact = new UserContact();
        mobileUserContact.setId(0);
        mobileUserContact.setPrimaryContact(true);
        mobileUserContact.setContact(mobileContact);
        mobileUserContact.setIsActive(true);
        userContacts.add(mobileUserContact);
        Log.e("-->@@", " Test 3");
        //Address custom attribute

        // get the country code
        GlobalRefData countryGlobalRefData = new GlobalRefData();
        countryGlobalRefData.setDataCode("IN");

        // get state code
        GlobalRefData stateGlobalRefData = new GlobalRefData();
        stateGlobalRefData.setDataCode("IN-KA");

        // get city code
        GlobalRefData cityGlobalRefData = new GlobalRefData();
        cityGlobalRefData.setDataCode("IN-KA-Bengaluru");

        Address address = new Address();
        address.setAddressLine1("bangalore");
        address.setPinCode("560098");
        address.setCity(cityGlobalRefData);
        address.setState(stateGlobalRefData);
        address.setCountry(countryGlobalRefData);
        address.setId(0);

        address.setIsActive(true);

        Language language = new Language();
        language.setLanguageCode("ENG");

        GlobalRefData globalRefData = new GlobalRefData();
        globalRefData.setDataCode("USER_ADDRESS_TYPE.PERMANENT");
        globalRefData.setLanguage(language);

        UserSelfRegistration userSelfRegistration_object = new UserSelfRegistration();
        userSelfRegistration_object.setIsActive(true);
        userSelfRegistration_object.setFirstName(firstName);
        // Setters are skipped for empty parts, so a one-word name sends only firstName.
        if (!middleName.isEmpty()) {
            userSelfRegistration_object.setMiddleName(middleName);
        }
        if (!lastName.isEmpty()) {
            userSelfRegistration_object.setLastName(lastName);
        }
        // The login is the e-mail part only; a tenant given as "@@tenant" travels in the URL query
        // built by getRegistrationResponse instead.
        userSelfRegistration_object.setLogin(email);
        userSelfRegistration_object.setUserContacts(userContacts);
        userSelfRegistration_object.setId(0);

        Log.d("<--@@", TAG + "createUserSelfRegistrationDTO  SelfRegistrationDTO =" + userSelfRegistration_object.toString());
        return userSelfRegistration_object;
    }

    /**
     * Posts the registration on a background thread behind a non-cancellable progress dialog. On
     * success it stores the returned user as a pending local row and moves the screen to
     * activation. The status code, the exception flag and the parsed response are written in
     * doInBackground and read in onPostExecute.
     */
    public class RegisterAsync extends AsyncTask<Void, Void, Void> {

        private String TAG = RegisterAsync.class.getSimpleName();
        private ProgressDialog progressDialog;
        private UserSelfRegistration userSelfRegistrationDTO;
        private Activity activity;
        private String pass;
        /**
         * Set when the request fails with an I/O error, when its error body cannot be handled, or
         * when the error message matches no known pattern; onPostExecute then shows a generic
         * snackbar instead of a status.
         */
        private boolean exceptionStatus = false;
        private int userCreationStatusCode;
        /**
         * The user parsed from a 200 response; it stays null for every other outcome, which stops
         * onPostExecute from inserting a row.
         */
        private UserSelfRegistration createdUserDTO;
        private DBConfig dbConfig;

        public RegisterAsync(UserSelfRegistration selfRegistrationDTO, Activity activity, String pass) {
            this.activity = activity;
            this.userSelfRegistrationDTO = selfRegistrationDTO;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            Log.d("-->@@" + TAG, "---->onPreExecute....");
            try {
                dbConfig = new DBConfig(activity);
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.register_progress_message));
                // The dialog cannot be dismissed by back or an outside touch, which keeps the user
                // from submitting again while the request runs.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                Log.d("<--@@" + TAG, "<----onPreExecute....");
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "Exception occur during preExecute..." + e.getMessage(), e.getCause());
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d("-->@@" + TAG, "---->doInBackground....");
            try {
                // Runs the HTTP call off the UI thread; an exception sets the flag, and the status
                // code keeps its default of 0.
                userCreationStatusCode = getRegistrationResponse();
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "Exception occur during background Operation..." + e.getMessage(), e.getCause());
                exceptionStatus = true;
            }
            Log.d("<--@@" + TAG, "<----doInBackground....");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.d("-->@@" + TAG, "---->onPostExecute....");
            try {
                progressDialog.dismiss();
                // The generic snackbar takes priority over any status code, so a failed request
                // never reaches showOperationStatus.
                if (exceptionStatus) {
                    Log.d("-->@@" + TAG, "---->Exception has occur during transaction....");
                    InputMethodManager imm;
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Display Snackbar message
                    Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.reg_async_exception_msg), Snackbar.LENGTH_LONG).show();
                } else {
                    Log.d("-->@@" + TAG, "---->Successfully created a new user....");
                    // The status is shown before the insert; insertUserDetail shows the success
                    // message again once its row is written.
                    showOperationStatus(userCreationStatusCode);
                    if (createdUserDTO != null) {
                        // A response with no login is treated as not created: no row is stored and
                        // the screen stays in registration mode.
                        if (createdUserDTO.getLogin() != null) {
                            // if user have been successfully created  then add user to DB
                            insertUserDetail(createdUserDTO, pass);
                            // set the current layout to ACTIVATION_LAYOUT
                            showLayout();

                            // show progress dialog for automatic OTP detection
                            ShowAutomaticMessageDetectionProgress();

                            Log.d("-->@@" + TAG, " ****************** Inserted the user Detail.....");
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "Exception occur during postExecute..." + e.getMessage(), e.getCause());
            }
            Log.d("<--@@" + TAG, "<----onPostExecute....");
        }

        /**
         * Stores the created user as a local row so it can be activated later. The row holds the
         * server userId, the login, the tenant (the parsed one or the default), the server modKey,
         * the active flag, the chosen password and the timestamps in epoch milliseconds. Any
         * exception, such as a missing response section or creation date, is logged and 0 is
         * returned.
         */
        private int insertUserDetail(UserSelfRegistration createdUserDTO, String password) {
            Log.d("-->@@" + TAG, "---->insertUserDetail........");
            int rowId = 0;
            try {
                SQLiteDatabase sqLiteDatabase = dbConfig.getDBContext(activity);
                ContentValues contentValues = new ContentValues();
                // Inserting values into the db
                contentValues.put("userId", createdUserDTO.getId());
                contentValues.put("loginName", createdUserDTO.getLogin());
                // if tenantName is manual set one else store the default configure one
                if (tenantName != null) {
                    contentValues.put("tenantName", tenantName);
                } else {
                    contentValues.put("tenantName", activity.getString(R.string.tenantName));
                }
                // The modKey from the server's response section is later sent as a header in the
                // activation request.
                contentValues.put("modeKey", createdUserDTO.getResponseDTO().getModKey());
                contentValues.put("isActive", createdUserDTO.getIsActive());
                contentValues.put("password", password);
                // The creation date is required (a null value throws and the row is not inserted);
                // the update date is optional.
                contentValues.put("createdDate", createdUserDTO.getCreatedDateTime().getTime());

                if (createdUserDTO.getUpdatedDateTime() != null) {
                    contentValues.put("updatedDate", createdUserDTO.getUpdatedDateTime().getTime());
                }
                // showLayout switches to activation only if this row is stored with isActive
                // false; a user returned already active gives no pending row, and the form stays
                // in registration mode.
                rowId = (int) sqLiteDatabase.insert("User", null, contentValues);

                if (rowId != 0) {
                    showOperationStatus(SUCCESSFULLY_CREATED_ACCOUNT);
                }
                sqLiteDatabase.close();
            } catch (Exception e) {
                Log.e("-->@@" + TAG, "***************  Exception Occur during inserting userDetail in db..... ");
            }
            Log.d("<--@@" + TAG, "<----insertUserDetail........");
            return rowId;
        }

        /**
         * Parses the response body into a UserSelfRegistration with Gson. If parsing throws, the
         * freshly constructed empty object is returned instead of the parsed one.
         */
        private UserSelfRegistration dtoConversion(StringBuilder stringBuilder) {

            Log.d("-->@@" + TAG, "---->dtoConversion....");
            UserSelfRegistration createdUserSelfRegistrationDTO_Object = new UserSelfRegistration();
            try {
                GsonBuilder builder = new GsonBuilder();
                // Date fields arrive as epoch-millisecond numbers, so this adapter reads each as a
                // long; for example 0 becomes the epoch instant.
                builder.registerTypeAdapter(Date.class, new JsonDeserializer<java.util.Date>() {
                    public Date deserialize(JsonElement json, Type timestamp, JsonDeserializationContext context)
                            throws JsonParseException {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                });
                Gson gson = builder.create();
                Type dtoType = new TypeToken<UserSelfRegistration>() {
                }.getType();
                // The TypeToken gives Gson the target type; any malformed body throws and is
                // caught below.
                createdUserSelfRegistrationDTO_Object = gson.fromJson(stringBuilder.toString(), dtoType);
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "Exception Occur during dtoConversion");
            }
            Log.d("<--@@" + TAG, "<----dtoConversion....");
            return createdUserSelfRegistrationDTO_Object;
        }

        /**
         * Builds the registration URL from the base URL, the prefix resource and the fixed path,
         * appends the tenant query, and returns doHttpPost's status code.
         */
        public int getRegistrationResponse() throws IOException, JSONException {
            Log.d("-->@@" + TAG, "---->getRegistrationResponse....");
            // Call the registration REST endpoint
            String registrationUrl = null;
            registrationUrl = activity.getString(R.string.bridge_base_url).concat(activity.getString(R.string.techl_prefix).concat("/api/user/selfregistration/v1"));
            // With no tenant from the e-mail field the default tenant resource is used, so the
            // query always has a tenantName value.
            registrationUrl = registrationUrl + (tenantName == null ? "?tenantName=" + getString(R.string.tenantName) : "?tenantName=" + tenantName);
            Log.d("-->@@", "BaseURl = " + registrationUrl);
            int response = doHttpPost(registrationUrl, userSelfRegistrationDTO, pass);
            Log.d("<--@@" + TAG, "<----getRegistrationResponse....");
            return response;
        }

        /**
         * POSTs the DTO as JSON and turns the reply into a status code. A 200 parses the body into
         * createdUserDTO; any other code reads the error body's "errorMessage" and maps it to a
         * duplicate-number, duplicate-contact or duplicate-login code. An I/O failure sets
         * exceptionStatus and returns 0.
         */
        public int doHttpPost(String url, final Object dto, String pass) {
            Log.d("-->@@" + TAG, "---->doHttpPost....");

            Gson gson = new Gson();
            StringBuilder response = new StringBuilder();// or StringBuffer if not Android 2.2 or later
            int status = 0;
            try {
                URL httpUrl = new URL(url);
                HttpURLConnection client = (HttpURLConnection) httpUrl.openConnection();
                client.setRequestMethod("POST");
                client.setRequestProperty("Content-Type", "application/json");
                // The chosen password travels in the X-PASS request header rather than in the JSON
                // body.
                client.setRequestProperty("X-PASS", pass);
                client.setDoInput(true);
                client.setDoOutput(true);
                // A chunk length of 0 asks HttpURLConnection for its default chunk size, so the
                // body is streamed without a Content-Length header.
                client.setChunkedStreamingMode(0);
                if (dto != null) {
                    try {
                        String json = gson.toJson(dto);
                        OutputStreamWriter osw = new OutputStreamWriter(client.getOutputStream());
                        osw.write(json);
                        osw.close();
                    } catch (Exception e) {
                        Log.e("-->@@", "Exception occur during registeration..sending body Detail =" + e.getMessage());
                    }
                }
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // takes the error-body path.
                int responseCode = client.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = client.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                        // Lines are joined with '\r' separators, which JSON parsing treats as
                        // whitespace.
                        response.append('\r');
                    }
                    reader.close();
                    createdUserDTO = dtoConversion(response);
                    status = SUCCESSFULLY_CREATED_ACCOUNT;
                } else {
                    try {
                        Log.e("-->@@", "ResponseMessage =" + client.getResponseMessage());
                        Log.e("-->@@" + TAG, "*****************  Fail to onBoard new user ");
                        Log.e("-->@@" + TAG, "************ ResponseCode = " + client.getResponseCode() + "  ResponseMessage =" + client.getResponseMessage());
                        // The error stream holds the server's error body; if it is null or not
                        // JSON, the catch below sets exceptionStatus.
                        InputStream in = client.getErrorStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                            response.append('\r');
                        }
                        reader.close();
                        JSONObject object = new JSONObject(response.toString());
                        String errorMessage = (String) object.get("errorMessage");
                        Log.e("-->@@", "**************************** errorMessage =" + errorMessage);
                        // Order matters: a message such as "User with Contact Number 9876543210
                        // already registered" also matches the broader contact pattern below, so
                        // the ten-digit number check must come first.
                        if (errorMessage.matches("User with Contact Number \\d{10} already registered")) {
                            status = NUMBER_ALREADY_BEING_USED;
                        } else if (errorMessage.matches("User with Contact(.*.)already registered")) {
                            status = EMAIL_ALREADY_BEING_USED;
                        } else if (errorMessage.matches("user with login name(.*.)already exists")) {
                            status = LOGIN_NAME_ALREADY_BEING_USED;
                        } else {
                            // An unrecognised message is treated like a transport failure, so the
                            // user sees the generic snackbar.
                            exceptionStatus = true;
                            status = UNKNOWN_ERROR;
                        }
                    } catch (Exception e) {
                        Log.e("-->@@", "Error Message" + response);
                        Log.e("-->@@" + TAG, "*********Exception Message=" + e.getMessage());
                        exceptionStatus = true;
                    }
                }
            } catch (IOException e) {
                // Status stays 0 here, which showOperationStatus has no case for; the exception
                // flag makes onPostExecute show the snackbar instead.
                exceptionStatus = true;
                Log.e("-->@@" + TAG, "*********Exception Message=" + e.getMessage());
                e.printStackTrace();
            }
            Log.d("<--@@" + TAG, "<----doHttpPost.... response=" + response.toString());
            return status;
        }
    }

    /**
     * Sends the activation request for one pending user and OTP on a background thread. On success
     * it marks the local row active and creates the device account, which finishes the screen
     * through completeLoginAfterAccountCreationCallback.
     */
    public class AccountActivationAsync extends AsyncTask<Void, Void, Void> {
        private String TAG = AccountActivationAsync.class.getSimpleName();
        private ProgressDialog progressDialog;
        private int userAccActivationStatus;
        private User user;
        private String otp;
        private boolean exceptionStatus = false;
        private Activity activity;

        /**
         * The user must carry userId, modKey, tenantName, loginName and password from the pending
         * row; the request and the follow-up account creation use all five.
         */
        public AccountActivationAsync(User user, String otp, FragmentActivity activity) {
            this.user = user;
            this.otp = otp;
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            Log.d("-->@@", TAG + " ---->onPreExecute........");
            try {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.accountActivation_progress_message));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("-->@@", TAG + " Exception occur during preExecute..." + e.getMessage(), e.getCause());
            }
            Log.d("<--@@", TAG + " <----onPreExecute........");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d("-->@@", TAG + " ---->doInBackground........");
            try {
                // An I/O or JSON exception leaves the status at 0; establishConnection catches its
                // own I/O errors and sets exceptionStatus itself.
                userAccActivationStatus = activateUserAccount(user, otp);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("<--@@", TAG + " Exception occur during doInBackground...");
            } catch (JSONException e) {
                Log.e("<--@@", TAG + " Exception occur during doInBackground...");
                e.printStackTrace();
            }
            Log.d("<--@@", TAG + " <----doInBackground........");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d("-->@@", TAG + " ---->onPostExecute........");
            try {
                progressDialog.dismiss();
                // The exception flag wins over any status code, and a generic snackbar replaces
                // the status message.
                if (exceptionStatus) {
                    Log.d("-->@@", TAG + " ---->Exception Occur during Whole Transaction........");
                    InputMethodManager imm;
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.activation_async_exception_msg), Snackbar.LENGTH_LONG).show();
                } else {
                    Log.d("-->@@", TAG + " ---->Exception Occur during Whole Transaction........");
                    if (userAccActivationStatus == SUCCESSFULLY_ACTIVATED) {
                        Log.d("-->@@", TAG + " ---->Successfully Activated  User.......");

                        // Order: show success, mark the local row active, then create the device
                        // account; the account callback later deletes the row and finishes the
                        // activity.
                        showOperationStatus(SUCCESSFULLY_ACTIVATED);
                        // successfully activated now update DB
                        updateDb(user.getLoginName());
                        // After updating create new account in device
                        String userName = user.getLoginName();
                        // The device account name gets "@@tenant" only for a non-default tenant,
                        // the same rule showLayout uses when displaying the login.
                        if (tenantName != null && !tenantName.equalsIgnoreCase(activity.getString(R.string.tenantName))) {
                            userName = userName.concat("@@" + tenantName);
                        }
                        Log.e("-->@@", TAG + " Username= " + userName);
                        // The password stored during registration becomes the device account's
                        // password.
                        addNewAccount(userName, user.getPassword());
                    } else {
                        Log.d("-->@@", TAG + " ---->Some Error occur during activation.Check Msg for detail........");
                        // Failure codes such as OTP_EXPIRED or INVALID_OTP go to
                        // showOperationStatus, which may offer the regenerate link.
                        showOperationStatus(userAccActivationStatus);
                    }
                }
            } catch (Exception e) {
                Log.e("-->@@", TAG + " Exception occur during postExecute..." + e.getMessage(), e.getCause());
            }
            Log.d("<--@@", TAG + " <----onPostExecute........");
        }

        /**
         * Issues the activation GET and maps the reply to a status. A 200 gives
         * SUCCESSFULLY_ACTIVATED. Otherwise the status starts as the raw HTTP code and is replaced
         * if the error body's "errorMessage" matches a known message.
         */
        public int establishConnection(String activationUrl, String otp) {
            Log.d("-->@@", TAG + "---->establishConnection........");
            StringBuilder response = new StringBuilder();// or StringBuffer if not Android 2.2 or later
            int status = 0;
            try {
                URL url = new URL(activationUrl);
                HttpURLConnection client = (HttpURLConnection) url.openConnection();
                client.setRequestMethod("GET");
                client.setRequestProperty("Content-Type", "application/json");
                // The OTP, tenant and modKey go in request headers; only userId is in the URL.
                client.setRequestProperty("otp", otp);
                client.setRequestProperty("tenantName", user.getTenantName());
                client.setRequestProperty("modKey", user.getModKey());

                int responseCode = client.getResponseCode();
                // The success body is read and logged but not parsed; a 200 alone decides success.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.i("-->@@", TAG + " ****************  Response Code=" + client.getResponseCode());
                    Log.i("-->@@", TAG + "*****************  Successfully Activated Account");
                    status = SUCCESSFULLY_ACTIVATED;
                    InputStream in = client.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                        response.append('\r');
                    }
                    reader.close();
                } else {
                    Log.e("-->@@", TAG + "*****************  Fail to activate userAccount ");
                    Log.e("-->@@", TAG + "************ ResponseCode = " + client.getResponseCode() + "  ResponseMessage =" + client.getResponseMessage());
                    // If the error body cannot be read or parsed, the raw HTTP code, for example
                    // 400, is returned as the status and showOperationStatus has no case for it.
                    status = client.getResponseCode();

                    try {
                        InputStream in = client.getErrorStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                            response.append('\r');
                        }
                        reader.close();
                        JSONObject object = new JSONObject(response.toString());
                        String errorMessage = (String) object.get("errorMessage");
                        Log.e("-->@@", "Error Detail--------------------->errorMessage =" + errorMessage);
                        // The string resources are used as regular expressions that must match the
                        // whole message, so any regex metacharacters in those resources change
                        // what matches.
                        if (errorMessage.matches(getString(R.string.OTP_EXPIRED_MSG))) {
                            status = OTP_EXPIRED;
                        } else if (errorMessage.matches(getString(R.string.INVALID_OTP))) {
                            status = INVALID_OTP;
                        } else if (errorMessage.matches(getString(R.string.MODKEY_EXPIRED_MSG))) {
                            status = MOD_KEY_EXPIRED;
                        } else {
                            // An unknown message sets the exception flag, so onPostExecute shows
                            // the generic snackbar.
                            exceptionStatus = true;
                            status = UNKNOWN_ERROR;
                        }
                    } catch (Exception e) {
                        Log.e("-->@@", "Error Message" + response);
                    }
                }
            } catch (IOException e) {
                exceptionStatus = true;
                Log.e("<--@@", TAG + "<----Exception Occur during Activation of user Account........");
                e.printStackTrace();
            }
            Log.d("<--@@", TAG + "<----establishConnection........");
            return status;
        }

        /**
         * Builds the activation URL with the user's server id as the "userId" query parameter and
         * returns establishConnection's status code.
         */
        public int activateUserAccount(User user, String otp) throws IOException, JSONException {
            Log.d("-->@@", TAG + " ---->activateUserAccount........");
            String activationUrl = null;
            // The path is the registration path plus "/activate", under the same base URL and
            // prefix.
            activationUrl = getString(R.string.bridge_base_url).concat(activity.getString(R.string.techl_prefix).concat("/api/user/selfregistration/v1/activate"));
            activationUrl = activationUrl + "?userId=" + user.getUserId();
            int response = establishConnection(activationUrl, otp);
            Log.e("-->@@RESPONSE", String.valueOf(response));
            Log.d("<--@@", TAG + " <----activateUserAccount........");
            return response;
        }
    }

    /**
     * Handles the result of the permission request made with PERMISSION_ALL. For each denied
     * READ_SMS, it either points the user to the app's settings or explains why the permission is
     * needed and offers a retry; other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == PERMISSION_ALL) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.READ_SMS)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // When the system will not show a rationale, as after "never ask again",
                        // only the settings screen can grant the permission, so that dialog is
                        // shown; otherwise the explanation dialog with a retry is shown.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            showGetPermissionDialog(getString(R.string.never_ask_permission_sms_message));
                        } else {
                            ShowPermissionUseDetail(permissions[0]);
                        }
                    }
                }
            }
            return;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Explains why SMS access is needed. "Retry" re-requests the permission with the same
     * PERMISSION_ALL code, so the answer comes back through onRequestPermissionsResult again.
     */
    private void ShowPermissionUseDetail(final String permissionString) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Permission Denied");
        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.sms_permission_message));
        // On pressing "I'm sure" button
        alertDialog.setNegativeButton(getString(R.string.i_m_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // on pressing retry button
        alertDialog.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reusing PERMISSION_ALL routes the retry's result to the same handler.
                ActivityCompat.requestPermissions(SelfRegistrationActivity.this, new String[]{permissionString}, PERMISSION_ALL);
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shows a denial message whose OK button opens this app's system settings page, where a
     * permission refused permanently can still be granted.
     */
    private void showGetPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle("Permission Denied")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI names this app's own package, so the settings screen
                        // opens on its details page.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("CANCEL", null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //Class for generating new Otp in case of otp expiration
    class OTPGenerationAsync extends AsyncTask<Void, Void, Void> {

        private String TAG = OTPGenerationAsync.class.getSimpleName();
        private ProgressDialog progressDialog;
        private Activity activity;
        private int otpSentStatus;
        private boolean exceptionStatus = false;

        /**
         * Requests a fresh one-time code for the pending user when the earlier code or key has
         * expired or a send failed; it runs behind a non-cancellable progress dialog and reports
         * the result through showOperationStatus.
         */
        public OTPGenerationAsync(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            try {
                Log.d("-->@@" + TAG, "---->onPreExecute");
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.otpGeneration_progress_message));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                Log.d("<--@@" + TAG, "<----onPreExecute");
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "<---Exception occur during preExecute..." + e.getMessage(), e.getCause());
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Log.d("-->@@" + TAG, "---->doInBackground");
                // Reloads the pending login name and tenant from the User table before the
                // request; this runs on the background thread.
                getInActiveUserAccount();
                otpSentStatus = generateOTPOperation();
                Log.d("<--@@" + TAG, "<----doInBackground");
            } catch (Exception e) {
                exceptionStatus = true;
                Log.e("<--@@" + TAG, "Exception Occur during doInBackGround Operation");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d("-->@@" + TAG, "---->onPostExecute");
            try {
                // The dialog is dismissed only in the success branch.
                if (exceptionStatus) {
                    Log.i("-->@@" + TAG, "---->Exception has occur during transaction........");
                    InputMethodManager imm;
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.activation_async_exception_msg), Snackbar.LENGTH_LONG).show();
                } else {
                    Log.d("-->@@" + TAG, "---->Successfully generated OTP ........");
                    progressDialog.dismiss();
                    showOperationStatus(otpSentStatus);
                }
            } catch (Exception e) {
                Log.e("<--@@" + TAG, "Exception Occur during PostOperation");
            }
            Log.d("<--@@" + TAG, "<----onPostExecute");
        }

        /**
         * GETs the OTP endpoint with the user's full login in the X-USER header. It returns
         * OTP_SENT for a 200, OTP_FAIL_TO_SEND for any other code, and UNKNOWN_ERROR for an I/O
         * error.
         */
        private int generateOTPOperation() {
            Log.d("-->@@" + TAG, "---->generateOTPOperation......");
            int response = UNKNOWN_ERROR;
            String baseUrl = null;
            // This URL is built from the base URL alone, without the prefix resource the
            // registration and activation URLs use.
            baseUrl = getString(R.string.bridge_base_url).concat("/api/session/v1/otp");
            try {
                URL url = new URL(baseUrl);
                // Unlike the display rule, the login here always carries a tenant suffix, using
                // the default tenant when none is stored; for example "user@@" plus the default
                // tenant string.
                String loginName = inActive_LoginName.concat("@@" + (tenantName != null ? tenantName : getString(R.string.tenantName)));
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("X-USER", loginName);
                httpURLConnection.getResponseCode();
                // The response code is cached after the first call, so the repeated calls return
                // the same value without a new request.
                if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK && httpURLConnection.getResponseCode() != 0) {
                    Log.i("-->@@" + TAG, " ****************  Response Code=" + httpURLConnection.getResponseCode());
                    Log.i("-->@@" + TAG, "*****************  Successfully Sent OTP to registered Number");
                    response = OTP_SENT;
                } else {
                    Log.e("-->@@", "ResponseMessage =" + httpURLConnection.getResponseMessage());
                    Log.e("-->@@" + TAG, "*****************  Fail to send OTP ");
                    Log.e("-->@@" + TAG, "************ ResponseCode = " + httpURLConnection.getResponseCode() + "  ResponseMessage =" + httpURLConnection.getResponseMessage());
                    Log.e("-->@@", "ResponseMessage =" + httpURLConnection.getResponseMessage());
                    response = OTP_FAIL_TO_SEND;
                }
            } catch (IOException e) {
                Log.e("-->@@" + TAG, "Exception  during Otp generation.. cause=" + e.getCause() + e.getMessage());
                e.printStackTrace();
                response = UNKNOWN_ERROR;
            }
            Log.d("<--@@" + TAG, "<----generateOTPOperation......");
            return response;
        }
    }

    /**
     * Opens the countdown dialog shown while waiting for the code to arrive by SMS. It stores the
     * dialog in the activity's progressDialog field so that setOTP can dismiss it when a code is
     * delivered.
     */
    private void ShowAutomaticMessageDetectionProgress() {

        try {
            // Trying to detect the otp automatically; if that fails the user enters it manually
            progressDialog = new ProgressDialog(SelfRegistrationActivity.this);
            // The dialog is indeterminate; on Lollipop and later it uses the custom spinner
            // drawable.
            progressDialog.setMessage(getString(R.string.automaticSMSDetectionMessage));
            progressDialog.setIndeterminate(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressDialog.setIndeterminateDrawable(getDrawable(R.drawable.custom_progress_dialog));
            }

            progressDialog.setProgress(0);
            progressDialog.show();

            String message = "Trying to auto detect OTP ";

            // showCountDownTimer appends the remaining time to this prefix on each tick, for
            // example "Trying to auto detect OTP 1:35s".
            showCountDownTimer(progressDialog, message);

        } catch (Exception e) {
            Log.e("-->@@", TAG + " Exception occur message =" + e.getCause() + " , Message =" + e.getMessage());
        }
    }

    /**
     * Entry point for a code obtained outside the form. It closes the waiting dialog, writes the
     * code into the OTP field and clicks the main button, which in activation mode validates the
     * code and starts AccountActivationAsync. It touches views, so it must run on the UI thread.
     */
    public void setOTP(String otp) {
        try {
            // Progress dialog
            progressDialog.dismiss();
            if (confirm_password_EditText != null) {
                confirm_password_EditText.setText(otp);
                if (register_Button != null) {
                    // performClick goes through onClick, so the same 6-digit validation applies as
                    // for a typed code.
                    register_Button.performClick();
                } else {
                    register_Button = (Button) findViewById(R.id.button_register);
                    register_Button.performClick();
                }
            } else {
                confirm_password_EditText = (EditText) findViewById(R.id.editText_password);

                confirm_password_EditText.setText(otp);
                if (register_Button != null) {
                    register_Button.performClick();
                } else {
                    register_Button = (Button) findViewById(R.id.button_register);
                    register_Button.performClick();
                }
            }
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.e("-->@@", TAG + " Message=" + e.getMessage() + ",  cause = " + e.getCause());
        }
    }

    // Called from the password text watcher
    public void validateWhetherPasswordAreSame() {
        // Shows the check icon at the end of the confirm field only when both fields are
        // non-empty, both pass validatePasswordPattern and both are equal after trimming; every
        // other case shows only the lock icon.
        if (password_EditText.getText().toString().trim().length() != 0 && confirm_password_EditText.getText().toString().length() != 0) {
            if (validatePasswordPattern(confirm_password_EditText.getText().toString().trim()) && validatePasswordPattern(password_EditText.getText().toString().trim())) {
                // check whether both are same
                if (password_EditText.getText().toString().trim().equals(confirm_password_EditText.getText().toString().trim())) {
                    // The lock icon is set again each time, because
                    // setCompoundDrawablesWithIntrinsicBounds replaces all four drawables at once.
                    confirm_password_EditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, R.drawable.password_ok, 0);
                    Log.i("-->@@", TAG + "  --> Both password are same");
                } else {
                    confirm_password_EditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
                }
            } else {
                confirm_password_EditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
            }
        } else {
            confirm_password_EditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password1, 0, 0, 0);
        }
    }

    /**
     * Text watcher attached to both password fields so that any edit re-checks whether the
     * passwords match.
     */
    private class PasswordTextWatcher implements TextWatcher {

        private View view;

        private PasswordTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable editable) {
            // Both watched fields have one of these two ids, so every edit triggers the check.
            if (view.getId() == R.id.editText_confirm_password || view.getId() == R.id.editText_password) {
                validateWhetherPasswordAreSame();
            }
        }
    }

    private void CheckForPermission() {
        checkPermissions(this, PERMISSIONS);
    }

    /**
     * On Marshmallow and later, it requests every listed permission not yet granted in a single
     * PERMISSION_ALL request and returns false; it returns true only when all are already granted.
     * Older versions or null arguments return false without asking.
     */
    public boolean checkPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {

            List<String> permissionsList = new ArrayList<String>();
            ArrayList<String> denyPermissionList = new ArrayList();

            for (String permission : permissions) {
                // Each permission is checked on its own, so only the missing ones are requested.
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }

            if (!permissionsList.isEmpty()) {
                // The answer arrives asynchronously in onRequestPermissionsResult; the false
                // return only means a request was issued.
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_ALL);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Any exception from the superclass teardown is logged instead of propagated.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e("-->@@", TAG + " Exception Cause =" + e.getCause() + " , Message  =" + e.getMessage());
        }
    }

    /**
     * Runs the countdown for the SMS-wait dialog, starting from whatever timerValue holds and
     * ticking once per second. Each tick updates the dialog text and stores the remaining
     * milliseconds in timerValue, which onSaveInstanceState saves under "timer".
     */
    private void showCountDownTimer(final ProgressDialog progressDialog, final String message) {
        // Then you start the timer
        try {
            Log.e("-->@", " Before start timerValue = " + timerValue);
            new CountDownTimer(timerValue, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining time as minutes:seconds. For example, 95000 ms gives 1
                    // minute (1 % 60 = 1) and 35 seconds (95 % 60 = 35), shown as "1:35s".
                    String hms = String.format("%01d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1))
                            + "s";
                    // Keeping the remaining time in the field lets the saved state carry how long
                    // the wait still has to run.
                    progressDialog.setMessage(message.concat(hms));
                    // Save the current timer value
                    timerValue = millisUntilFinished;
                }

                // At zero the dialog closes and timerValue is set to -1, marking the countdown as
                // finished.
                public void onFinish() {
                    try {
                        progressDialog.dismiss();
                        //Reset the timer
                        timerValue = -1;


                        Date date = new Date();
                        Log.d("-->@@", "End Time = " + date.toString());
                        if (timerValue >= 0) {
                            Toast.makeText(SelfRegistrationActivity.this, "We couldn't detect OTP, Please check your inbox/mail", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        if (timerValue >= 0) {
                            Toast.makeText(SelfRegistrationActivity.this, "We couldn't detect OTP, Please check your inbox/mail", Toast.LENGTH_LONG).show();
                        }
                        Log.e("Error", e.getMessage());
                    }
                }
            }.start();
        } catch (Exception e) {
            Log.e("-->@@", "Exception occur during setting countDown timer cause = " + e.getCause());
        }
    }

    /**
     * Stores the remaining countdown time under the "timer" key when the activity state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Save the current timer value
        savedInstanceState.putLong("timer", timerValue);
    }

}
