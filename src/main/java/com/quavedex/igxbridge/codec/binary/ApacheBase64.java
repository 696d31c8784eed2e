package com.quavedex.igxbridge.codec.binary;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64 of commons-codec under the name the offline queue uses.
 */
public class ApacheBase64 {

    /**
     * Static helpers only; input handling is entirely commons-codec's.
     */
    private ApacheBase64() {
    }

    public static byte[] decodeBase64(String base64String) {
        return Base64.decodeBase64(base64String);
    }

    public static String encodeBase64String(byte[] binaryData) {
        return Base64.encodeBase64String(binaryData);
    }
}
