/*
 * Hashes a string with a MessageDigest and returns the first 16 digest bytes as 32 lowercase hex
 * characters, or null if any step throws.
 */
package com.base.util;

import java.security.MessageDigest;

public class DigestUtil {

    public static String MD5(String strSrc) {
        // getBytes() uses the platform default charset, so the digest depends on it for non-ASCII
        // input.
        byte[] bt = strSrc.getBytes();
        MessageDigest md = null;
        char[] md5Bytes = null;
        try {
            md = MessageDigest.getInstance("");
            md.update(bt);
            byte[] bytes = md.digest();
            char[] str = {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            int k = 0;
            md5Bytes = new char[16 * 2];
            for (int i = 0; i < 16; i++) {
                byte byte0 = bytes[i];
                // The shift result is masked to the high nibble, so byte 0xA3 gives 'a' and then
                // '3'.
                md5Bytes[k++] = str[byte0 >>> 4 & 15];
                md5Bytes[k++] = str[byte0 & 15];
            }
            return new String(md5Bytes);
        } catch (Exception e) {
            return null;
        }
    }
}
