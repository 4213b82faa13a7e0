/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the fixed key and
 * IV bytes declared here, and carries the ciphertext as Base64. SignParamHandler calls encrypt to
 * turn the signed parameters into the request's data field.
 */
package app.network.api;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密算法类，使用的是DES/CBC/PKCS5Padding填充方式
 */
public class DesUtil {
    //密匙
    public final static byte[] key = "YOUR_KEY".getBytes();
    //指定密钥向量
    public static final byte[] iv = "YOUR_IV8".getBytes();


    /**
     * 加密
     */
    public static String encrypt(String message) throws Exception {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        DESKeySpec desKey = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey, paramSpec);
        // The message becomes bytes in the platform default charset, and NO_WRAP keeps the Base64
        // result on a single line so it can be sent as one parameter.
        return new String(Base64.encode(cipher.doFinal(message.getBytes()), Base64.NO_WRAP));
    }

    /**
     * 解密
     */
    public static String decrypt(String message) throws Exception {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        SecretKey key1 = new SecretKeySpec(key, "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key1, paramSpec);
        // Reverses encrypt by decoding the Base64 text and then decrypting and removing the
        // padding. A different key or IV, or corrupted input, makes doFinal throw.
        return new String(cipher.doFinal(Base64.decode(message, Base64.NO_WRAP)));
    }

}
