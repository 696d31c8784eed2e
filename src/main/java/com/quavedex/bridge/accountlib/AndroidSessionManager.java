/*
 * Implements SessionManager on top of Android's AccountManager for one fixed account. Session ids
 * are "Full access" auth tokens fetched with a blocking call, so getSessionId must not run on the
 * main thread. Renewal invalidates the cached token first and then fetches again, which makes the
 * authenticator produce a fresh one. The class also supplies the user id (the account name), a
 * base URL that can be redirected by a developer override in shared preferences, and request
 * headers built from app and device info.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;

import com.quavedex.bridge.accountlib.config.AppInfo;
import com.quavedex.bridge.accountlib.config.DeviceInfo;
import com.quavedex.bridge.accountlib.manager.AppInfoManager;
import com.quavedex.bridge.accountlib.manager.DeviceInfoManager;
import com.quavedex.bridge.accountlib.utils.Preconditions;
import com.quavedex.bridge.security.SessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AndroidSessionManager implements SessionManager{

    private static final String TAG = "AndroidSessionManager";
    @NonNull
    private final Context context;
    @NonNull
    private final Account account;
    /**
     * Both arguments are checked here once, so the other methods use context and account without
     * checking them.
     */
    public AndroidSessionManager(@NonNull Context context, @NonNull Account account) {
        Log.d(TAG, "AndroidSessionManager() called with: context = [" + context + "], account = [" + account + "]");
        this.context = Preconditions.checkNotNull(context, "Context cannot be null");
        this.account = Preconditions.checkNotNull(account, "account cannot be null");
    }

    @Override
    public String getSessionId() {
        Log.d(TAG, "getSessionId() called");
        String sessionId = null;
        try {
            AccountManager accountManager = AccountManager.get(context);
            // The call waits for the authenticator. With notifyAuthFailure false, no notification
            // is posted when user interaction is needed, and the result can then be null.
            String authToken = accountManager.blockingGetAuthToken(account, "Full access", false);
            // Only whether a token exists is logged, never its value; the other log lines in this
            // class keep the same rule.
            Log.d(TAG, String.format(Locale.ENGLISH,"getSessionId: SESSION_ID: %s", authToken != null ? "[hidden]" : null));
            sessionId=authToken;
        } catch (android.accounts.OperationCanceledException | IOException | android.accounts.AuthenticatorException e) {
            // Cancellation, I/O and authenticator failures all end with a null session id instead
            // of an exception.
            Log.e(TAG, "getSessionId: ", e);
        }
        Log.d(TAG, "getSessionId() returned: " + (sessionId != null ? "[hidden]" : null));
        return sessionId;
    }

    @Override
    public String getNewSessionId(String sessionId) {
        Log.d(TAG, "getNewSessionId() called with: sessionId = [" + (sessionId != null ? "[hidden]" : null) + "]");
        String oldSessionId= Preconditions.checkNotNull(sessionId,"oldSessionId cannot be null");
        // Invalidating first removes the old token from AccountManager's cache; without it,
        // getSessionId would hand back the same token.
        invalidateSessionId(oldSessionId);

        String s = getSessionId();
        Log.d(TAG, "getNewSessionId() returned: " + (s != null ? "[hidden]" : null));
        return s;
    }

    @Override
    public void invalidateSessionId(String sessionId) {
        Log.d(TAG, "invalidateSessionId() called with: sessionId = [" + (sessionId != null ? "[hidden]" : null) + "]");
        AccountManager.get(context).invalidateAuthToken(account.type,sessionId);
    }

    @Override
    public String getUserId() {
        Log.d(TAG, "getUserId() called");
        String name = account.name;
        Log.d(TAG, "getUserId() returned: " + name);
        return name;
    }

    @Override
    public String getBaseURL() {
        Log.d(TAG, "getBaseURL() called");
        // Starts from this library's own resource; it is replaced below by the host app's string
        // of the same name when that package resolves.
        String baseUrl= context.getString(R.string.bridge_base_url);
        Log.d(TAG, String.format(Locale.ENGLISH,"getBaseURL: BASE URL : %s", baseUrl));
        String packageName=context.getPackageName();
        Log.d(TAG, String.format(Locale.ENGLISH,"getBaseURL: PACKAGE NAME : %s", packageName));
        try {
            PackageManager packageManager = context.getPackageManager();
            Resources resourcesForApplication = packageManager.getResourcesForApplication(packageName);

            // The string is looked up by name in the host app's package, so each app's own
            // bridge_base_url value is the one used.
            int resourceID = resourcesForApplication.getIdentifier("bridge_base_url", "string", packageName);
            // The preferences file is per package: the configured prefix, a dot, then the package
            // name.
            SharedPreferences bridgeUrlPreferences = context.getSharedPreferences(context.getString(R.string.bridge_url_shared_pref)+"."+ packageName, Context.MODE_PRIVATE);
            // Only the stored value "true" (any case) turns on the developer URL; a missing key
            // defaults to "false". If no developer URL is stored, the app's resource value is used
            // instead.
            if(bridgeUrlPreferences.getString(context.getString(R.string.is_bridge_developer),"false").equalsIgnoreCase("true")){
                baseUrl=bridgeUrlPreferences.getString(context.getString(R.string.bridge_dev_url),resourcesForApplication.getString(resourceID));
            } else {
                baseUrl=resourcesForApplication.getString(resourceID);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be resolved, the library's default URL read above is
            // returned.
            Log.e(TAG, "getBaseURL: ", e);
            e.printStackTrace();
        }
        Log.d(TAG, "getBaseURL() returned: " + baseUrl);
        return baseUrl;
    }

    @Override
    public Map<String, String> getHeaders() {

        // The headers are rebuilt on every call from current app and device info; X-APPCODE is
        // always the calling package name.
        AppInfo appInfo = AppInfoManager.getInfo(context);
        Log.d(TAG, "getAuthToken: App Info: "+appInfo);
        DeviceInfo deviceInfo = DeviceInfoManager.getInfo(context);
        Log.d(TAG, "getAuthToken: Device Info:"+deviceInfo);
        Map<String,String> headers = new HashMap<>();
        headers.put("X-APPID", appInfo.getAppId());
        headers.put("X-APPVERSION", appInfo.getAppVersion());
        headers.put("X-APPKEY", appInfo.getAppKey());
        headers.put("X-APPCODE", context.getPackageName());
        headers.put("X-DEVICEID", deviceInfo.getUniqueId());
        return headers;

    }
}
