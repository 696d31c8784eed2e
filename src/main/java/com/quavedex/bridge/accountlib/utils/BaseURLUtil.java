/*
 * Looks up the bridge_base_url and optional techl_prefix string resources by name in the calling
 * app's own resources and joins them with no separator. If the package lookup fails, it prints the
 * stack trace and returns an empty string.
 */
package com.quavedex.bridge.accountlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class BaseURLUtil {
    public static String getBaseURL(Context context) {
        String baseurl = "";
        String packageName = context.getPackageName();
        try {
            Resources resources = context.getPackageManager()
                    .getResourcesForApplication(packageName);
            int value_from_bridge_base_url = resources.getIdentifier("bridge_base_url", "string", packageName);
            int value_from_techl_prefix = resources.getIdentifier("techl_prefix", "string", packageName);

            // getIdentifier returns 0 for a missing resource, so without a prefix the base URL is
            // used alone. Base "A" and prefix "B" give "AB", unlike Utils.getBaseURL, which
            // inserts a slash.
            if (value_from_techl_prefix != 0)
                baseurl = resources.getString(value_from_bridge_base_url) + resources.getString(value_from_techl_prefix);
            else baseurl = resources.getString(value_from_bridge_base_url);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return baseurl;
    }
}
