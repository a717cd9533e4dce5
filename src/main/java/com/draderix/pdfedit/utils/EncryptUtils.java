/*
 * Computes MD5 digests as upper-case hexadecimal text with the JDK MessageDigest; each of the 16
 * digest bytes becomes two characters from HEX_DIGITS, so a non-empty input always yields 32
 * characters.
 */
package com.draderix.pdfedit.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：MD5。
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private EncryptUtils() {
    }

    /**
     * The MD5 of the UTF-8 bytes of data as upper-case hex; "" for a null or empty string.
     */
    public static String encryptMD5ToString(String data) {
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0, j = 0; i < digest.length; i++) {
                // The unsigned shift and the mask pick the high nibble even for negative bytes:
                // byte 0xAB (-85) gives 0xA, written as 'A', and the next line gives 'B' from the
                // low nibble 0xB.
                out[j++] = HEX_DIGITS[(digest[i] >>> 4) & 0x0f];
                out[j++] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
