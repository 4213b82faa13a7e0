/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using Base64 text for
 * ciphertext and UTF-8 for plaintext. Each call first runs init with the class's fixed key and IV
 * bytes. That rewrites the shared static key and iv, which the cipher then uses.
 */
package com.base.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * android 使用des加密解密方法
 */
public class DesUtil {
    public final static byte[] DESkey = { };
    public final static byte[] DESIV = { };
    /**
     * These are shared static state, written by init at the start of every encode or decode and
     * read right after.
     */
    public static AlgorithmParameterSpec iv = null;
    public static Key key = null;

    /**
     * 解码
     */
    public static String decode(String data) throws Exception {
        init(DESkey, DESIV);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] pasByte = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(pasByte, "UTF-8");
    }

    /**
     * 编码
     */
    public static String encode(String data) throws Exception {
        init(DESkey, DESIV);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] b = cipher.doFinal(data.getBytes("utf-8"));
        // NO_WRAP yields a single line with no line breaks, and decode reads it back with
        // Base64.DEFAULT.
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * DESKeySpec uses the first 8 key bytes and throws InvalidKeyException if there are fewer. The
     * caught exceptions leave key and iv as they were before the call.
     */
    public static void init(byte[] DESkey, byte[] DESIV) {
        try {
            DESKeySpec keySpec = new DESKeySpec(DESkey); // 设置密钥参数  
            iv = new IvParameterSpec(DESIV); // 设置向量  
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); // 获得密钥工厂  
            key = keyFactory.generateSecret(keySpec); // 得到密钥对象  
        } catch (InvalidKeyException e) {

        } catch (NoSuchAlgorithmException e) {

        } catch (InvalidKeySpecException e) {

        }
    }
}
