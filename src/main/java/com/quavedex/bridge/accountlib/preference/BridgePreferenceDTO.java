/*
 * Carries a debug flag and a debug server string as public mutable fields, with a toString that
 * prints both and quotes the server.
 */
package com.quavedex.bridge.accountlib.preference;

public class BridgePreferenceDTO {

    public boolean isDebug;
    public String debugServer;

    @Override
    public String toString() {
        return "BridgePreferenceDTO{" +
                "isDebug=" + isDebug +
                ", debugServer='" + debugServer + '\'' +
                '}';
    }
}
