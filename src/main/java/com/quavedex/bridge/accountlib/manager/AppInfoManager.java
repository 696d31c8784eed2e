/*
 * Assembles an AppInfo from the APP_ID and APP_KEY string resources and the installed package's
 * versionName. An empty resource makes Utils.getLoginResource throw WrongLoginInfoException, and a
 * package lookup failure throws IllegalStateException.
 */
package com.quavedex.bridge.accountlib.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.quavedex.bridge.accountlib.R;
import com.quavedex.bridge.accountlib.config.AppInfo;
import com.quavedex.bridge.accountlib.utils.Utils;

public class AppInfoManager {
    private AppInfoManager() {
    }

    public static AppInfo getInfo(@NonNull Context context) {
        AppInfo info = new AppInfo();
        info.setAppId(Utils.getLoginResource(context, R.string.APP_ID));
        info.setAppKey(Utils.getLoginResource(context, R.string.APP_KEY));
        info.setAppVersion(Utils.getPackageInfo(context).versionName);
        return info;
    }
}
