/*
 * Mutable bean whose three fields stay null until they are set.
 */
package com.quavedex.bridge.accountlib.config;

/**
 * Identity of the app sent with the login headers.
 */
public class AppInfo {
    private String appId;
    private String appKey;
    private String appVersion;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        // appKey is left out of this text, so logging the object never prints the key.
        return "AppInfo{appId='" + appId + "', appVersion='" + appVersion + "'}";
    }
}
