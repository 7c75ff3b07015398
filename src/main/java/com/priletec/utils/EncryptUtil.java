/*
 * Hashes text with MD5 over its UTF-8 bytes, so the same text gives the same digest on any device,
 * and writes the 16-byte digest as hex using a fixed upper-case digit table.
 */
package com.priletec.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests.
 */
public class EncryptUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The MD5 of the text as 32 upper-case hex digits; null gives "".
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The shift keeps the byte's sign bits, so the mask leaves only the top nibble:
                // byte 0xA3 (-93) >> 4 is -6, and -6 & 0x0F is 10, giving "A", then 3 gives "3".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
