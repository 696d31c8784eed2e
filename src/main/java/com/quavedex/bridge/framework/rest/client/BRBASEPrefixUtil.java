/*
 * Holds the static URL prefix, empty at first, that the API builders read whenever an operation is
 * built.
 */
package com.quavedex.bridge.framework.rest.client;

public class BRBASEPrefixUtil {
    private static String tldPrefix = "";

    public static void setTLDPrefix(String tldPrefix) {
        BRBASEPrefixUtil.tldPrefix = tldPrefix;
    }

    public static String getTLDPrefix() {
        return tldPrefix;
    }
}
