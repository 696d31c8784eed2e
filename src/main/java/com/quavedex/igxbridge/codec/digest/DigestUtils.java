package com.quavedex.igxbridge.codec.digest;

import java.io.IOException;
import java.io.InputStream;

/**
 * DigestUtils of commons-codec under the name the operation splitter uses.
 */
public class DigestUtils {

    private DigestUtils() {
    }

    /**
     * Reads the stream to its end without closing it. The digest is 16 bytes.
     */
    public static byte[] md5(InputStream data) throws IOException {
        return org.apache.commons.codec.digest.DigestUtils.md5(data);
    }
}
