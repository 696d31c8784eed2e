/*
 * Fills a new DeviceInfo from the platform: ANDROID_ID as the unique id, plus Build's
 * manufacturer, model and release string. id is set to 0 and deviceId to null. LoginHelper sends
 * this object to the server to obtain a device id.
 */
package com.quavedex.bridge.accountlib.manager;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.quavedex.bridge.accountlib.config.DeviceInfo;
import com.quavedex.bridge.accountlib.utils.Utils;

public class DeviceInfoManager {
    private DeviceInfoManager() {
    }

    public static DeviceInfo getInfo(@NonNull Context context) {
        DeviceInfo info = new DeviceInfo();
        info.setId(0);
        info.setUniqueId(Utils.getUniqueDeviceId(context));
        info.setDeviceId(null);
        info.setDeviceMake(Build.MANUFACTURER);
        info.setDeviceModel(Build.MODEL);
        info.setOsVersion(Build.VERSION.RELEASE);
        return info;
    }

}
