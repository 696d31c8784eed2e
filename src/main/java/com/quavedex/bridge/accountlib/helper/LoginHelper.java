/*
 * Builds the header map an app sends when it logs in. getLoginHeaders reads the app id, key and
 * version through AppInfoManager and gathers device details through DeviceInfoManager. It then
 * calls getDeviceId, which PUTs those details as JSON to the server and takes the reply as the
 * device id. That request returns only once the response is back, and any status other than 200
 * ends in WrongLoginInfoException, so no partial map is ever returned.
 */
package com.quavedex.bridge.accountlib.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.accountlib.config.AppInfo;
import com.quavedex.bridge.accountlib.config.DeviceInfo;
import com.quavedex.bridge.accountlib.exception.WrongLoginInfoException;
import com.quavedex.bridge.accountlib.manager.AppInfoManager;
import com.quavedex.bridge.accountlib.manager.DeviceInfoManager;
import com.quavedex.framework.http.client.HttpRequest;
import com.quavedex.framework.http.client.HttpRequestMethod;
import com.quavedex.framework.http.client.HttpResponse;
import com.quavedex.framework.http.client.RestClient;
import com.quavedex.framework.http.client.RestClientFactory;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class LoginHelper {
    private static final String TAG = "LoginHelper";

    private LoginHelper() {

    }

    public static Map<String, String> getLoginHeaders(@NonNull Context context,
                                                      @NonNull String baseUrl,
                                                      @NonNull String appCode) {
        Log.d(TAG, "getLoginHeaders() called with: " +
                "context = [" + context + "], baseUrl = [" + baseUrl + "], " +
                "packageName = [" + appCode + "]");
        AppInfo appInfo = AppInfoManager.getInfo(context);
        Log.d(TAG, "getLoginHeaders: App Info: " + appInfo);
        DeviceInfo deviceInfo = DeviceInfoManager.getInfo(context);
        Log.d(TAG, "getLoginHeaders: Device Info:" + deviceInfo);
        // The device id is fetched before the map is built, so a registration failure throws
        // before any header exists. Every call to getLoginHeaders registers the device with the
        // server again.
        String deviceId = getDeviceId(baseUrl, deviceInfo);
        Map<String, String> headers = new HashMap<>();
        // Of the five X- headers, app id and key come from string resources, version is the
        // package's versionName, app code is passed through unchanged, and device id comes from
        // the server.
        headers.put("X-APPID", appInfo.getAppId());
        headers.put("X-APPVERSION", appInfo.getAppVersion());
        headers.put("X-APPKEY", appInfo.getAppKey());
        headers.put("X-APPCODE", appCode);
        headers.put("X-DEVICEID", deviceId);
        Log.d(TAG, "getLoginHeaders() returned: " + headers);
        return headers;
    }

    public static String getDeviceId(@NonNull String baseUrl, @NonNull DeviceInfo info) {
        Log.d(TAG, "getDeviceId() called with: " +
                "baseUrl = [" + baseUrl + "], info = [" + info + "]");
        RestClient restClient = RestClientFactory.getRestClient();
        HttpRequest request = new HttpRequest(
                HttpRequestMethod.PUT, baseUrl + "/api/device/deviceid/v1");
        Gson gson = new Gson();
        // With Gson's default settings, fields that are null are left out of the JSON tree.
        request.setContent(gson.toJsonTree(info));
        HttpResponse response = restClient.sendRequest(request);
        // Only exactly 200 counts as success; a 201 or 204 also throws.
        if (response.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw new WrongLoginInfoException("Device registration failed");
        // The value of response.getMessage() is returned unparsed as the device id.
        String deviceId = response.getMessage();
        Log.d(TAG, "getDeviceId() returned: " + deviceId);
        return deviceId;
    }
}
