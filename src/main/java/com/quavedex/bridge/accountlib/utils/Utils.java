/*
 * Static helpers that read login configuration from the app's resources, preferences and package
 * info. Each method first passes the context to Preconditions.checkNotNull. It then returns a
 * string resource, the bridge base URL, the device's ANDROID_ID or the app's PackageInfo. An empty
 * required resource raises WrongLoginInfoException.
 */
package com.quavedex.bridge.accountlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.quavedex.bridge.accountlib.R;
import com.quavedex.bridge.accountlib.exception.WrongLoginInfoException;

import java.util.Locale;

public class Utils {
    private Utils() {
    }

    public static String getLoginResource(@NonNull Context context, @StringRes int id) {
        Preconditions.checkNotNull(context, "context cannot be null");
        String string = context.getString(id);
        // An empty resource counts as missing. The message names the resource entry, e.g. "APP_KEY
        // string resource not found".
        if ("".equals(string))
            throw new WrongLoginInfoException(
                    String.format(Locale.ENGLISH, "%s string resource not found",
                            context.getResources().getResourceEntryName(id)));
        return string;
    }

    public static String getBaseURL(@NonNull Context context, @NonNull String appCode) {
        Preconditions.checkNotNull(context, "context cannot be null");
        String baseUrl = context.getString(R.string.bridge_base_url);
        String techlPrefix = context.getString(R.string.techl_prefix);
        if ("".equals(baseUrl))
            throw new WrongLoginInfoException("bridge_base_url string resource not found");
        // A non-empty techl_prefix is joined with a slash, so base "B" and prefix "p" become
        // "B/p".
        if (!"".equals(techlPrefix)) {
            baseUrl = String.format(Locale.ENGLISH, "%s/%s", baseUrl, techlPrefix);
        }
        // There is one preferences file per app code, named by the bridge_url_shared_pref string
        // plus "." plus appCode. The is_bridge_developer value is stored as a string, and only
        // "true" in any letter case enables debug. bridge_dev_url then replaces the URL, falling
        // back to the computed URL when it is unset.
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.bridge_url_shared_pref) + "." + appCode, Context.MODE_PRIVATE);
        boolean isDebug = Boolean.valueOf(preferences.getString(
                context.getString(R.string.is_bridge_developer), "false"));
        if (isDebug)
            baseUrl = preferences.getString(context.getString(R.string.bridge_dev_url), baseUrl);
        return baseUrl;
    }

    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        // The returned ANDROID_ID becomes DeviceInfo's unique id in DeviceInfoManager.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static PackageInfo getPackageInfo(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException becomes an unchecked IllegalStateException,
            // without the original exception attached as its cause.
            throw new IllegalStateException("Package not found");
        }
    }
}
