package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * OTP Notification DTO.
 */
public class OTPNotificationParametersDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Final and initialised at construction, so getParam never takes its null branch.
     */
    private final Map<String, String> params = new HashMap<>();

    private String notificationCode;
    private String fromUser;

    /**
     * Gets the param.
     *
     * @param key Message Param key.
     * @return Message param value.
     */
    public String getParam(String key) {
        // The field can never be null here, so this always returns params.get(key).
        final Map<String, String> params = this.params;
        if (null == params) {
            return null;
        }
        return params.get(key);
    }

    /**
     * Sets the param.
     *
     * @param key Param key.
     * @param value Param value.
     */
    public void setParam(String key, String value) {
        this.params.put(key, value);
    }

    /**
     * Gets the from user.
     *
     * @return the fromUser
     */
    public String getFromUser() {
        return fromUser;
    }

    /**
     * Sets the from user.
     *
     * @param fromUser the fromUser to set
     */
    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * Gets the notification code.
     *
     * @return the notificationCode
     */
    public String getNotificationCode() {
        return notificationCode;
    }

    /**
     * Sets the notification code.
     *
     * @param notificationCode the notificationCode to set
     */
    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    /**
     * Gets all params.
     *
     * @return a Map of Key-Value pairs of params.
     */
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Adds all entries of the given map to the params.
     *
     * @param map a map of params
     */
    public void setParams(Map<String, String> map) {
        this.params.putAll(map);
    }
}
