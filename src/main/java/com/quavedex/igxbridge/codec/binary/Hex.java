package com.quavedex.igxbridge.codec.binary;

/**
 * Hex of commons-codec under the name the operation splitter uses.
 */
public class Hex {

    private Hex() {
    }

    /**
     * Two lower-case hex characters per byte, so 16 bytes give 32 characters.
     */
    public static char[] encodeHex(byte[] data) {
        return org.apache.commons.codec.binary.Hex.encodeHex(data);
    }
}
