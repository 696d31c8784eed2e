/*
 * Account authenticator, registered through AuthenticatorService, that sends account creation and
 * any token request it cannot answer to AuthenticatorActivity as a KEY_INTENT bundle. For the
 * "Full access" type, getAuthToken returns the cached token, or logs in with the stored password
 * against a base URL. That URL is chosen from the package name saved under the account name in the
 * "ACCOUNT_MANAGER" preferences. Other token types get an error bundle. editProperties,
 * confirmCredentials, updateCredentials and hasFeatures do nothing and return null.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.quavedex.bridge.accountlib.exception.LogInFailedException;
import com.quavedex.bridge.accountlib.exception.WrongLoginInfoException;
import com.quavedex.bridge.accountlib.helper.LoginHelper;
import com.quavedex.bridge.accountlib.utils.Preconditions;
import com.quavedex.bridge.accountlib.utils.Utils;
import com.quavedex.bridge.security.BridgeAccountType;
import com.quavedex.bridge.security.BridgeSessionHelper;

import java.util.Locale;
import java.util.Map;

public class Authenticator extends AbstractAccountAuthenticator {

    private static final String TAG = "Authenticator";
    @NonNull
    private Context mContext;

    public Authenticator(@NonNull Context context) {
        // The context is checked before super receives it, since the superclass constructor takes
        // it directly.
        super(Preconditions.checkNotNull(context, "context cannot be null"));
        Log.d(TAG, "Authenticator() called with: context = [" + context + "]");
        mContext = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        Log.d(TAG, "editProperties() called with: response = [" + accountAuthenticatorResponse + "], accountType = [" + s + "]");
        Log.d(TAG, "editProperties() returned: " + null);
        return null;
    }

    /**
     * Array positions carry meaning: [0] is the requesting package, [1] the requester and, for
     * "SIGNUP", [2]/[3] the user and password. Missing positions are treated as not supplied.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse,
                             String accountType, String authTokenType,
                             String[] strings, Bundle bundle) throws NetworkErrorException {
        Log.d(TAG, "addAccount() called with: response = [" + accountAuthenticatorResponse + "], accountType = [" + accountType + "], authTokenType = [" + authTokenType + "], requiredFeatures = [" + strings + "], options = [" + bundle + "]");
        String requester = "-";
        String userName = "-";
        String password = "-";
        if (strings != null && strings.length > 1 && strings[1] != null) {
            requester = strings[1];
            // Example: {"pkg","SIGNUP","u","p"} gives requester SIGNUP, USER u and PASS p, while
            // {"pkg","LOGIN"} keeps USER and PASS at "-".
            if (requester.equalsIgnoreCase("SIGNUP") && strings.length > 3) {
                userName = strings[2];
                password = strings[3];
            }
        }
        Intent intent = new Intent(mContext, AuthenticatorActivity.class);
        intent.putExtra("ACCOUNT_TYPE", accountType);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("IS_ADDING_ACCOUNT", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        intent.putExtra("package_name", strings != null && strings.length > 0 ? strings[0] : null);
        intent.putExtra("REQUEST_FROM", requester);
        intent.putExtra("USER", userName);
        intent.putExtra("PASS", password);
        // Returning KEY_INTENT makes AccountManager launch the activity; the response object
        // inside the intent lets the activity report the result back.
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable(AccountManager.KEY_INTENT, intent);
        Log.d(TAG, "addAccount() returned: " + bundle1);
        return bundle1;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        Log.d(TAG, "confirmCredentials() called with: response = [" + accountAuthenticatorResponse + "], account = [" + account + "], options = [" + bundle + "]");
        Log.d(TAG, "confirmCredentials() returned: " + null);
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        Log.d(TAG, "getAuthToken() called with: response = [" + response + "], account = [" + account + "], authTokenType = [" + authTokenType + "], options = [" + options + "]");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("ACCOUNT_MANAGER", Context.MODE_PRIVATE);
        // The package name saved when the account was added; it is null if none was stored, and it
        // is passed to Utils.getBaseURL either way.
        String packageName = sharedPreferences.getString(account.name, null);
        Log.d(TAG, String.format(Locale.ENGLISH, "getAuthToken: PACKAGE NAME : %S", packageName));
        if (authTokenType.equals("Full access")) {
            AccountManager am = AccountManager.get(mContext);

            // peekAuthToken reads only AccountManager's cache and never contacts the server.
            String authToken = am.peekAuthToken(account, authTokenType);
            Log.d(TAG, String.format(Locale.ENGLISH, "getAuthToken: AUTH_TOKEN : %s", TextUtils.isEmpty(authToken) ? authToken : "[hidden]"));
            if (TextUtils.isEmpty(authToken)) {
                // With no stored password the login is skipped, and the method falls through to
                // the activity intent below.
                final String password = am.getPassword(account);
                if (password != null) {
                    try {
                        String baseURL = Utils.getBaseURL(mContext, packageName);
                        Log.d(TAG, String.format(Locale.ENGLISH, "getAuthToken: BASE URL : %s", baseURL));
                        Map loginHeaders = LoginHelper.getLoginHeaders(mContext, baseURL, packageName);
                        Log.d(TAG, "getAuthToken: HEADERS : " + loginHeaders);
                        // The login URL is the base URL plus the API path of the account type
                        // derived from the account name by getAccountType.
                        authToken = BridgeSessionHelper.createSession(baseURL + getAccountType(account.name).getAPI()
                                , account.name, password, loginHeaders);
                    } catch (WrongLoginInfoException e) {
                        // Rejected credentials reach the caller as LogInFailedException. Any other
                        // failure is only logged, which leaves the token empty and leads to the
                        // activity intent below.
                        throw new LogInFailedException(e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "getAuthToken: ", e);
                    }
                }
            }

            if (!TextUtils.isEmpty(authToken)) {
                final Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
                Log.d(TAG, "getAuthToken() returned: " + result.keySet());
                return result;
            }
        } else {
            // An unknown token type gets an error bundle and no activity is started.
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            Log.d(TAG, "getAuthToken() returned: " + result);
            return result;
        }
        // Reached only for "Full access" when no token could be obtained; ACCOUNT_NAME lets the
        // activity sign in again as the same account.
        final Intent intent = new Intent(mContext, AuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra("ACCOUNT_TYPE", account.type);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("ACCOUNT_NAME", account.name);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        Log.d(TAG, "getAuthToken() returned: " + bundle);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        Log.d(TAG, "getAuthTokenLabel() called with: authTokenType = [" + authTokenType + "]");
        // Example: "Full access" becomes "Full access(Label)".
        String s = String.format(Locale.ENGLISH, "%s(Label)", authTokenType);
        Log.d(TAG, "getAuthTokenLabel() returned: " + s);
        return s;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) throws NetworkErrorException {
        Log.d(TAG, "updateCredentials() called with: response = [" + accountAuthenticatorResponse + "], account = [" + account + "], authTokenType = [" + authTokenType + "], options = [" + bundle + "]");
        Log.d(TAG, "updateCredentials() returned: " + null);
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        Log.d(TAG, "hasFeatures() called with: response = [" + accountAuthenticatorResponse + "], account = [" + account + "], features = [" + strings + "]");
        Log.d(TAG, "hasFeatures() returned: " + null);
        return null;
    }

    private com.quavedex.bridge.security.BridgeAccountType getAccountType(String userName) {
        Log.d(TAG, "getAccountType() called with: userName = [" + userName + "]");
        com.quavedex.bridge.security.BridgeAccountType accountType;
        if (userName.matches("[^@]+@@[^@]+"))// if username contains not email
            accountType = com.quavedex.bridge.security.BridgeAccountType.USER;
        else if (userName.matches("[a-zA-Z0-9._]+@[a-z]*\\.+[a-z]+@@[^@]+")) // if username contains email
            accountType = com.quavedex.bridge.security.BridgeAccountType.USER;
        else
            accountType = com.quavedex.bridge.security.BridgeAccountType.IE;

        Log.d(TAG, "getAccountType() returned: " + accountType);
        return accountType;
    }
}
