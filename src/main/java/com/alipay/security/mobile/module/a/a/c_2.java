/*
 * Encrypts text under a password and reverses it, with uppercase hex as the outer form. Encryption
 * builds a PBE key spec with a 16-byte salt, derives an AES key and emits the salt followed by the
 * ciphertext. Decryption reads the first 16 bytes back as that salt, derives the key again and
 * decrypts the rest. Both directions take their IV from b() and return null on any failure.
 */
package com.alipay.security.mobile.module.a.a;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.log.ErrorLogger;

public final class c_2 {
    public static String a_4 = "";

    /**
     * Collects the characters of a_4 at indices 0, 4, 8 and so on while the index is below length
     * minus one; a nine-character value gives indices 0 and 4 only.
     */
    public static String a() {
        String keyHex = new String();
        for (int i = 0; i < (a_4.length() - 1); i += 4) {
            StringBuilder builder = ErrorLogger.newBuilder(keyHex);
            builder.append(a_4.charAt(i));
            keyHex = builder.toString();
        }
        return keyHex;
    }

    public static String a(String password, String plainText) {
        String hexStr;
        try {
            PBEKeySpec keySpec = a(password);

            byte[] plainBytes = plainText.getBytes();
            byte[] iv = b();
            // The key is derived from the password, the 16-byte salt, 10 iterations and a 128-bit
            // length, all set in a(String).
            SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(keySpec);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
            byte[] shortSaltBytes = keySpec.getSalt();
            // The salt goes first so that b(String, String) can find it in the first 16 bytes. The
            // buffer holds the salt plus the cipher's maximum output size.
            ByteBuffer encrypted = ByteBuffer.allocate(shortSaltBytes.length + cipher.getOutputSize(plainBytes.length));
            encrypted.put(shortSaltBytes);
            cipher.doFinal(ByteBuffer.wrap(plainBytes), encrypted);
            hexStr = a(encrypted.array());
        } catch (Exception e) {
            hexStr = null;
        }
        return hexStr;
    }

    /**
     * Writes two uppercase hex characters per byte, and the mask removes sign extension: byte -93
     * (0xA3) gives 10 and 3, so "A3". Null input yields an empty string.
     */
    public static String a(byte[] bytes) {
        if (null == bytes) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            buffer.append("0123456789ABCDEF".charAt((bytes[i] >> 4) & 15));
            buffer.append("0123456789ABCDEF".charAt(bytes[i] & 15));
        }
        return buffer.toString();
    }

    public static PBEKeySpec a(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        int shortsalt = 16;
        Class clz = Class.forName(new String(a_2.a(new String())));
        Object obj = clz.newInstance();
        byte[] salt = new byte[shortsalt];
        Method method = clz.getMethod(new String(), salt.getClass());
        method.setAccessible(true);
        Object[] objArr = new Object[1];
        objArr[0] = salt;
        // the reflected method fills the salt array
        method.invoke(obj, objArr);
        return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
    }

    public static String b(String password, String hexCipherText) {
        String plainText;
        try {
            // Only this spec's password is used below. Its salt is replaced by the one stored at
            // the front of the ciphertext.
            PBEKeySpec keySpec = a(password);

            // Each pair of hex digits becomes one byte, so "FF" parses to 255 and narrows to -1. A
            // trailing odd digit is dropped by the integer division.
            byte[] cipherBytes = new byte[(hexCipherText.length() / 2)];
            for (int i = 0; i < cipherBytes.length; i++) {
                cipherBytes[i] = Integer.valueOf(hexCipherText.substring(i * 2, (i + 1) * 2), 16).byteValue();
            }

            byte[] iv = b();
            byte[] decryptedBytes = null;
            int ivLength = 16;
            // Input of 16 bytes or fewer holds no ciphertext after the salt. decryptedBytes then
            // stays null and the method returns null.
            if (cipherBytes.length > ivLength) {
                SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(cipherBytes, 16), 10, 128));
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
                decryptedBytes = cipher.doFinal(cipherBytes, 16, cipherBytes.length - ivLength);
            }
            if (null == decryptedBytes) {
                throw new Exception();
            }
            plainText = new String(decryptedBytes);
            // The decrypted text is returned only if a_2.c accepts it; otherwise the result is
            // null.
            if (com.alipay.security.mobile.module.a.a_2.c(plainText)) {
                return plainText;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes every other character of a 48-character source (24 characters) and decodes them with
     * a_2.a into the IV. Returns null if any step throws.
     */
    public static byte[] b() {
        byte[] ivBytes;
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 48; i += 2) {
                builder.append("".charAt(i));
            }
            ivBytes = a_2.a(builder.toString());
        } catch (Exception e) {
            ivBytes = null;
        }
        return ivBytes;
    }
}
