/*
 * Mutable bean filled through setters. uniqueId is the only field with a getter.
 */
package com.quavedex.bridge.accountlib.config;

/**
 * The device as registered with PUT /api/device/deviceid/v1; the field names are the JSON keys.
 */
public class DeviceInfo {
    /**
     * A primitive, so it reads 0 until setId is called; the string fields start as null.
     */
    private int id;
    private String uniqueId;
    private String deviceId;
    private String deviceMake;
    private String deviceModel;
    private String osVersion;

    public void setId(int id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        // Prints all six fields, with unset strings shown as null, for logging.
        return "DeviceInfo{id=" + id + ", uniqueId='" + uniqueId + "', deviceId='" + deviceId + "', deviceMake='"
                + deviceMake + "', deviceModel='" + deviceModel + "', osVersion='" + osVersion + "'}";
    }
}
