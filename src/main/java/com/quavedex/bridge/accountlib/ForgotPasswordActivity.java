/*
 * Lets a user ask for a password reset. It takes a user name, prefilled from the launching intent,
 * validates it, and appends the tenant suffix to plain email forms. On submit, a background task
 * calls two session endpoints on the base URL: one sends an OTP and one returns a key. The OTP
 * call's error body sets flags on the activity, and the task's completion step reads those flags
 * together with both HTTP statuses to pick a message. When both calls return 200, the name, key,
 * package name and account type are forwarded to ChangePasswordWhenForgotActivity. Every way out
 * of this screen ends it with RESULT_CANCELED.
 */
package com.quavedex.bridge.accountlib;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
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

import com.quavedex.bridge.accountlib.utils.BaseURLUtil;
import com.quavedex.bridge.accountlib.utils.CommonUtils;
import com.quavedex.bridge.accountlib.utils.NetworkStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Created in GetKey.onPreExecute and dismissed in GetKey.onPostExecute; kept as a field so
     * both callbacks reach the same instance.
     */
    ProgressDialog dialog;
    EditText uName;
    String userName;
    Button submitBtn;
    String emailPattern = "[a-zA-Z0-9._]+@[a-z]+\\.+[a-z]+";
    String emailWithTenantPattern = "[a-zA-Z0-9._-]+@*[a-z]*\\.+[a-z]+@@*[a-zA-Z0-9._-]*";
    String loginWithTenantPattern ="[a-zA-Z0-9._-]+@@*[a-zA-Z0-9._-]*";
    /**
     * Path suffixes appended to the BaseURLUtil base URL in GetKey.doInBackground; the IE pair is
     * picked when isUserNameIE is true and holds the same paths as this pair.
     */
    String url_key="/api/session/v1/pass";
    String url_otp="/api/session/v1/otp";
    String url_ie_key="/api/session/v1/pass";
    String url_ie_otp="/api/session/v1/otp";
    /**
     * Written only by generateModKey, and only when the key response body is non-empty; sent as
     * the "key" extra to the change-password screen.
     */
    String modKey;
    private String TAG = ForgotPasswordActivity.class.getSimpleName();
    /**
     * Intent extra key for the requesting app's package, read in onCreate, used to load its logo
     * and forwarded to the next screen.
     */
    public static final String PACKAGE_NAME = "requested_package";
    String packageName;
    /**
     * Set true by either request method on any non-200 status or exception, and reset to false in
     * GetKey.onPreExecute before each attempt.
     */
    public boolean exceptionStatus =false;
    /**
     * These three are set from the OTP error body's "errorMessage" and are read in
     * GetKey.onPostExecute, only when the OTP status is 404.
     */
    public boolean inActiveUser=false;
    public boolean inValidTenant =false;
    public boolean inValidUser =false;

    private String accountType;
    private ImageView igg_toolBarImageView;
    ImageView igg_thin_palateImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initialiseToolBar();
        initialiseStatusBar();
        showFooter();
        Intent intent = getIntent();
        // The extra's key is itself a string resource; the value is trimmed, and stays null when
        // the extra is absent so the field is left empty.
        String userNameExtra = intent.getStringExtra(getString(R.string.userName));
        userName = userNameExtra != null ? userNameExtra.trim() : null;
        packageName = intent.getStringExtra(PACKAGE_NAME);
        accountType = intent.getStringExtra("account_type");

        uName = (EditText) findViewById(R.id.user2);
        uName.setHint(getString(R.string.hint_forgotPassword_username));

        LinearLayout forgotPasswordLayout = (LinearLayout) findViewById(R.id.linearLayout_forgotPassword);
        LinearLayout logoLayout = (LinearLayout) findViewById(R.id.linearLayout_forgotPasswordLogo);
        ImageView logo = (ImageView) findViewById(R.id.igg);
        if(userName!=null)
        {
            if(userName.matches("[a-zA-Z0-9._-]+@*[a-z]*\\.+[a-z]+@@" + getString(R.string.tenantName)))
            {
                userName =userName.replace("@@"+getString(R.string.tenantName),"");
            }
            uName.setText(userName);
            Log.i("-->@@",TAG+" -->"+userName);
        }

        Log.d("base url --> ", "packageName " + packageName);
        try {
            // With imageDisplayEnable equal to 1, the logo comes from the requesting package's
            // "custom_logo" drawable. Otherwise the logo block is hidden and the form is centered
            // vertically.
            if (Integer.parseInt(getString(R.string.imageDisplayEnable)) == 1) {
                PackageManager packageManager = getPackageManager();
                // This throws NameNotFoundException when no such package is installed; the catch
                // below then leaves the layout's default logo in place.
                Resources resources = packageManager.getResourcesForApplication(packageName);
                int imageId = resources.getIdentifier("custom_logo", "drawable", packageName);
                Log.d("base url --> ", "app image id " + imageId);

                // getIdentifier returns 0 when the package has no drawable of that name, so the
                // bundled igglogo is used instead.
                if (imageId != 0) {
                    if (logo != null) {
                        logo.setImageDrawable(ResourcesCompat.getDrawable(resources, imageId, null));
                    }
                } else {
                    if (logo != null) {
                        logo.setImageResource(R.drawable.igglogo);
                    }
                }

            } else {
                if (logoLayout != null) {
                    logoLayout.setVisibility(View.GONE);
                }
                if (forgotPasswordLayout != null) {
                    forgotPasswordLayout.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("base url --> ", "package name not found. ");
        }
        submitBtn = (Button) findViewById(R.id.button);
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: non-empty, validateUserName, tenant suffix, IE
                // check, network check. Only when all of them pass is the GetKey task started.
                String uNameText = uName.getText().toString().trim();
                CommonUtils commonUtilsObj = new CommonUtils();
                boolean isTextValid=false;
                if (!uNameText.isEmpty()) {
                    isTextValid = commonUtilsObj.validateUserName(uNameText,ForgotPasswordActivity.this);
                    if (isTextValid) {
                        if (uNameText.matches(emailPattern)) {
                            uNameText = uNameText.concat("@@" + getString(R.string.tenantName));
                        }
                        boolean isUserIE = commonUtilsObj.isUserNameIE(uNameText);
                        // IE names are stopped here with a toast, so this handler never starts
                        // GetKey for them.
                        if(!isUserIE) {
                            if (NetworkStatus.isNetworkOnline(ForgotPasswordActivity.this)) {
                                new GetKey(uNameText).execute();
                            } else {
                                Log.i("-->@@",TAG+" ---->Network Not Available....");
                                Toast.makeText(ForgotPasswordActivity.this,getString(R.string.no_net_connection),Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            Log.i("-->@@",TAG+" ---->"+"Currently we don't support IE forget password feature ....");
                            Toast.makeText(ForgotPasswordActivity.this,getString(R.string.no_forgot_password_support_for_ie),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.invalid_username), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.enter_username, Toast.LENGTH_LONG).show();
                }
                // Runs after every branch, so the keyboard is hidden whether or not a request was
                // started.
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(),
                            0);
                }
            }
        });
    }
    private void initialiseToolBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        if(toolBar!=null) {
            igg_thin_palateImageView = (ImageView) findViewById(R.id.igg_thin_palate_logo);
            igg_toolBarImageView = (ImageView) findViewById(R.id.app_logo_forgot_password);
            // The actionBarType resource selects the toolbar style. 1 gives a colour background
            // and keeps the thin palate image. 2 gives the thick palate drawable and hides both
            // images. 3 gives a colour background and keeps the toolbar logo. Any other value
            // hides both images and leaves the default background.
            int actionBarType = Integer.parseInt(getString(R.string.actionBarType));
            if (actionBarType == 1) {
                toolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.igg_actionbar_backgroundColor));
                igg_toolBarImageView.setVisibility(View.GONE);
            } else if(actionBarType == 2) {
                toolBar.setBackground(ContextCompat.getDrawable(this,R.drawable.igg_thick_palate));
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }
            else if(actionBarType ==3)
            {
                igg_thin_palateImageView.setVisibility(View.GONE);
                toolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.igg_actionbar_backgroundColor));
            }else {
                igg_thin_palateImageView.setVisibility(View.GONE);
                igg_toolBarImageView.setVisibility(View.GONE);
            }
            // Both spans cover the whole title, giving it a light sans-serif face and the action
            // bar text colour.
            Spannable sb = new SpannableString(getString(R.string.title_activity_forgot_password));
            sb.setSpan(new TypefaceSpan("sans-serif-light"), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.igg_actionbar_text_color)), 0, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toolBar.setTitle(sb);
        }
        setSupportActionBar(toolBar);
    }

    /**
     * Sends a GET with the user name in the X-USER header and returns the HTTP status, or 0 when
     * an IOException occurs before a status is read. Only a 200 response has its body read; each
     * line is appended followed by '\r'.
     */
    private int generateModKey(String url_modKey,String userName)
    {
        Log.d("-->@@", TAG + " ---->generateModKey....");
        StringBuilder out = new StringBuilder();
        int responseCode=0;
        try
        {
            URL reqURL = new URL(url_modKey);
            HttpURLConnection urlConnection = (HttpURLConnection) reqURL.openConnection();
            urlConnection.setRequestProperty ("accept-encoding", "deflate");
            urlConnection.setRequestProperty("X-USER", userName);

            if(urlConnection.getResponseCode()== HttpURLConnection.HTTP_OK)
            {
                Log.d("-->@@", TAG +  " ************ ResponseCode = "+ urlConnection.getResponseCode() + "  ResponseMessage ="+urlConnection.getResponseMessage());
                Log.i("-->@@", TAG + " ************mod Key Generated");

                responseCode =HttpURLConnection.HTTP_OK;

                InputStream response=urlConnection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(response));
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                    out.append("\r");
                }
                reader.close();
                // The key is the text after the last '=' of the response
                if(out.length()!=0) {
                    // If the body has no '=', lastIndexOf gives -1 and the whole body is kept. The
                    // stored value includes the '\r' added after the last line; for example the
                    // body "k=abc" yields "abc\r".
                    modKey = out.substring(out.lastIndexOf("=") + 1);
                }

            }else
            {
                // A non-200 status is returned as is and its body is not read;
                // GetKey.onPostExecute compares this value with 200 and 401.
                responseCode=urlConnection.getResponseCode();
                exceptionStatus =true;
                Log.e("-->@@",TAG+" *****************  Fail to generate modKey "  );
                Log.e("-->@@", TAG +  " ************ ResponseCode = "+ urlConnection.getResponseCode() + "  ResponseMessage =" + urlConnection.getResponseMessage());
            }

        } catch (IOException e)
        {
            // responseCode stays 0 here, which matches none of the specific cases in
            // GetKey.onPostExecute and leads to the generic server message.
            exceptionStatus =true;

            Log.e("-->@@",TAG+" *********Exception Message="+e.getMessage());
            e.printStackTrace();
        }
        Log.d("<--@@", TAG + " <----generateModKey.... response length="+out.length());
        return responseCode;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    /**
     * Sends a GET with the user name in the X-USER header and returns the HTTP status, or 0 on
     * IOException. On a non-200 status it reads the error stream as JSON and compares its
     * "errorMessage" case-insensitively with three string resources. Each match sets a flag that
     * GetKey.onPostExecute uses to choose a message. Only inActiveUser is cleared at the start of
     * this method.
     */
    public int generateOTPToChangePassword(String url_otp,String userName)
    {
        Log.d("-->@@", TAG + " ---->generateOTPToChangePassword....");
        int responseCode=0;

        inActiveUser =false;
        StringBuilder out =new StringBuilder();
        try {
            URL reqURL = new URL(url_otp);
            HttpURLConnection urlConnection = (HttpURLConnection) reqURL.openConnection();

            urlConnection.setRequestProperty("accept-encoding", "deflate");
            urlConnection.setRequestProperty("X-USER", userName);

            if(urlConnection.getResponseCode()!=HttpURLConnection.HTTP_OK)
            {
                // The status is stored before the body is parsed, so a JSONException below still
                // returns the server's error status rather than 0.
                responseCode =urlConnection.getResponseCode();

                exceptionStatus =true;
                Log.e("-->@@",TAG+" *****************  Fail to generate OTP "  );
                Log.e("-->@@", TAG +  " ************ ResponseCode = "+ urlConnection.getResponseCode() + "  ResponseMessage ="+ urlConnection.getResponseMessage());

                InputStream response = urlConnection.getErrorStream();

                BufferedReader rd = new BufferedReader(new InputStreamReader(response));
                String line;
                while ((line = rd.readLine()) != null) {
                    out.append(line);
                    out.append("\r");
                }
                rd.close();

                String errorMessage;
                // A body without an "errorMessage" key throws JSONException, which is caught below
                // with no flag set.
                Object result = new JSONObject(out.toString()).get("errorMessage");
                errorMessage =(String)result;
                Log.e("-->@@","  **************************** errorMessage ="+errorMessage);
                if(errorMessage.equalsIgnoreCase(getString(R.string.user_inactive_message)))
                {
                   inActiveUser=true;
                }if(errorMessage.equalsIgnoreCase(getString(R.string.invalid_tenant_message)))
                {
                   inValidTenant=true;
                }
                if(errorMessage.equalsIgnoreCase(getString(R.string.invalid_user_message)))
                {
                    inValidUser=true;
                }

            }
            else
            {
                Log.d("-->@@", TAG + " ************ ResponseCode = "+ urlConnection.getResponseCode() + "  ResponseMessage ="+ urlConnection.getResponseMessage());
                Log.i("-->@@", TAG + " ************OTP SENT");
                responseCode=urlConnection.getResponseCode();
            }
        } catch (IOException e)
        {
            exceptionStatus =true;

            Log.e("-->@@",TAG+" *********Exception Message="+e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            exceptionStatus =true;

            Log.e("-->@@",TAG+" ********* JsonException Message="+e.getMessage());

        }
        Log.d("<--@@", TAG + " <----generateOTPToChangePassword.... response="
        );

        return responseCode;
    }


    @Override
    public void onBackPressed() {

        Intent intent1 =new Intent();
        // getParent() is non-null only when this activity is embedded in another one, and in that
        // case the cancel result is set on the parent.
        if (getParent() == null)
        {
            setResult(RESULT_CANCELED, intent1);
        }
        else
        {
            getParent().setResult(RESULT_CANCELED, intent1);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code used when launching the change-password screen comes from the
        // "REQUEST_CODE" extra and defaults to FORGET_PASSWORD_REQUEST_CODE. A caller-supplied
        // code therefore lands in the else branch, which also finishes with RESULT_CANCELED.
        if(requestCode ==Constants.FORGET_PASSWORD_REQUEST_CODE)
        {
            try {
                if(resultCode ==RESULT_CANCELED)
                {
                    setResult(RESULT_CANCELED,intent);
                    finish();
                }
                else
                {
                    setResult(RESULT_CANCELED,intent);
                    finish();
                }
            }
            catch(Exception e)
            {
                Log.e("-->@@","On back press of forget password ");
                setResult(RESULT_CANCELED,intent);
                finish();
            }

        }
        else
        {
            setResult(RESULT_CANCELED,intent);
            finish();
            Log.d("-->@@",TAG+" Normal --> OnResultActivity Handle properly on back press.");
        }
    }
    /**
     * Runs one reset attempt. onPreExecute runs on the UI thread and shows a non-cancelable
     * dialog. doInBackground makes the OTP request and then the key request and keeps both
     * statuses. onPostExecute maps the two statuses and the activity flags to either the next
     * screen or a toast. The execute() parameters are not used; the name comes from the
     * constructor.
     */
    public class GetKey extends AsyncTask<String, Void, String> {
        private int modKeyGenerationStatus =0;
        private int otpGenerationStatus = 0;
        private String TAG= GetKey.class.getSimpleName();
        /**
         * This is the name as submitted, including any appended tenant suffix, and it is forwarded
         * as the "username" extra.
         */
        private String userName ;

        public GetKey(String userName)
        {
            this.userName =userName;
        }

        @Override
        protected void onPreExecute() {
            // Resetting exceptionStatus here keeps an earlier attempt's failure from carrying into
            // this one.
            exceptionStatus =false;

            dialog = new ProgressDialog(ForgotPasswordActivity.this);
            dialog.setMessage(getString(R.string.please_wait));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String url_otp_temp,url_key_temp;
                String baseUrl= BaseURLUtil.getBaseURL(getApplicationContext());
                String baseUrl_temp= BaseURLUtil.getBaseURL(getApplicationContext());
                CommonUtils commonUtilsObj =new CommonUtils();
                boolean isUserIE = commonUtilsObj.isUserNameIE(userName);

                if(isUserIE)
                {
                    url_otp_temp=baseUrl.concat(url_ie_otp);
                    url_key_temp=baseUrl_temp.concat(url_ie_key);
                }
                else
                {
                    url_otp_temp=baseUrl.concat(url_otp);
                    url_key_temp=baseUrl_temp.concat(url_key);
                }
                // The OTP request runs first and the key request second. If either one throws past
                // its own catches, the remaining statuses stay 0 and the generic message is shown.
                otpGenerationStatus = generateOTPToChangePassword(url_otp_temp, userName);
                modKeyGenerationStatus = generateModKey(url_key_temp, userName);
            } catch (Exception e) {
                Log.e("-->@@" + TAG, "Exception Occur ... cause =" + e.getCause() + "Message = " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String success) {
            try {
                // The cases are checked in order: both 200 opens the next screen; both 401 means
                // invalid user name; then an OTP 404 combined with the inactive, invalid-user or
                // invalid-tenant flag, in that order. For example, OTP 404 with inActiveUser set
                // and key 401 shows the inactive-account toast, while OTP 500 with key 200 shows
                // the generic message.
                if (otpGenerationStatus == HttpURLConnection.HTTP_OK && modKeyGenerationStatus == HttpURLConnection.HTTP_OK)
                {
                    Toast.makeText(ForgotPasswordActivity.this,R.string.SUCCESS_USER_CREATION,Toast.LENGTH_LONG).show();

                    int requestCode = getIntent().getIntExtra("REQUEST_CODE", Constants.FORGET_PASSWORD_REQUEST_CODE);

                    Intent intent = new Intent(ForgotPasswordActivity.this, ChangePasswordWhenForgotActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("key", modKey);
                    intent.putExtra(PACKAGE_NAME, packageName);
                    intent.putExtra("account_type",accountType);
                    startActivityForResult(intent, requestCode);
                } else if (otpGenerationStatus == HttpURLConnection.HTTP_UNAUTHORIZED && modKeyGenerationStatus == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.invalid_username), Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"  Invalid Username ....");
                } else if(otpGenerationStatus == HttpURLConnection.HTTP_NOT_FOUND && inActiveUser)
                {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.inactive_user_Account), Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"  InActive user ....");
                }else if(otpGenerationStatus == HttpURLConnection.HTTP_NOT_FOUND && inValidUser)
                {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.invalid_username), Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"  Invalid user ....");
                }
                else if(otpGenerationStatus == HttpURLConnection.HTTP_NOT_FOUND && inValidTenant)
                {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.invalid_username), Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"Invalid tenant ....");
                }
                else if(otpGenerationStatus == HttpURLConnection.HTTP_NOT_FOUND && modKeyGenerationStatus == HttpURLConnection.HTTP_OK)
                {
                    Toast.makeText(ForgotPasswordActivity.this,R.string.contact_info_unavailable,Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"Contact information not available, please contact administrator");
                }
                else {
                    Toast.makeText(ForgotPasswordActivity.this, "we are trouble reaching our server, please try again later.", Toast.LENGTH_LONG).show();
                    Log.e("-->@@",TAG+"we are trouble reaching our server, please try again later.");
                }
                // Dismissed only after the message or navigation step has run.
                dialog.dismiss();
            } catch (Exception e) {
                Log.e("-->@@" + TAG, "Exception occur");
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initialiseStatusBar() {
        Window window = getWindow();
        // These window flags are set on every API level, while the status bar colour is applied
        // only from API 21 upward.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.igg_status_bar_color));
        }
    }

    private void showFooter()
    {
        Integer show =getResources().getInteger(R.integer.quavedex_brand_logo);
        LinearLayout footer =(LinearLayout)findViewById(R.id.forget_password_footer);

        // A footer that is not found makes this test fail, so the else branch still sets the
        // version text.
        if(show==0&&footer!=null)
        {
            footer.setVisibility(View.GONE);
        }else
        {
            TextView richText = (TextView) findViewById(R.id.app_version_id);
            try {
                // Reads this app's own versionName, not the requesting package's.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                Log.e("-->@@", "Current Version =" + version);
                richText.setText(version);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("-->@@", "Exception Occur  while setting version Id cause" + e);
                e.printStackTrace();
            }
        }
    }
}
