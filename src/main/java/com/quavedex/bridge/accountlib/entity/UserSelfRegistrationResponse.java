/*
 * Holds the three strings of a self-registration reply (otpSentMasg, modKey and responseMsg)
 * behind plain getters and setters, with no checks or defaults other than null.
 */
package com.quavedex.bridge.accountlib.entity;

public class UserSelfRegistrationResponse {
    private String otpSentMasg;
    private String modKey;
    private String responseMsg;

    public String getOtpSentMasg() {
        return otpSentMasg;
    }

    public void setOtpSentMasg(String otpSentMasg) {
        this.otpSentMasg = otpSentMasg;
    }

    public String getModKey() {
        return modKey;
    }

    public void setModKey(String modKey) {
        this.modKey = modKey;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
