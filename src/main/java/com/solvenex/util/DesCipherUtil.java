/*
 * Encrypts a string for transport. The UTF-8 bytes are DES-encrypted with a key taken from the
 * password bytes, written as upper-case hex, gzipped, and Base64-encoded on one line. Any
 * exception in that chain is printed and encrypt returns null.
 */
package com.solvenex.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipherUtil {
    public static final String encrypt(String data, String pwd) {
        String result = null;
        try {
            AppLogger.getInstance().logDebug("System.out", "加密前的值为：data=" + data);
            AppLogger.getInstance().logDebug("System.out", "加密前的值为：pwd=***");
            // The data uses UTF-8, while pwd.getBytes() uses the platform default charset.
            String hex = DesCipherUtil.toHexString(DesCipherUtil.desEncrypt(data.getBytes("UTF-8"), pwd.getBytes()));
            result = DesCipherUtil.encodeBase64(GzipUtil.gzip(hex.getBytes("UTF-8")));
            AppLogger.getInstance().logDebug("System.out", "加密后的值为：" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String encodeBase64(byte[] bytes) {
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        return Base64.encodeToString(bytes, 2);
    }

    /**
     * des密码加密
     *
     * @param src     待加密的字符
     * @param keyData 密码
     */
    public static byte[] desEncrypt(byte[] src, byte[] keyData) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom random = new SecureRandom();
        // DESKeySpec uses the first 8 bytes of keyData and throws InvalidKeyException when fewer
        // are given.
        DESKeySpec keySpec = new DESKeySpec(keyData);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        // A provider registered as "BC" is required; without it getInstance throws
        // NoSuchProviderException. ECB uses no IV, so the same input and key always give the same
        // ciphertext.
        Cipher key = Cipher.getInstance("DES/ECB/PKCS7Padding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        key.init(1, secretKey, random);
        byte[] encrypted = key.doFinal(src);
        return encrypted;
    }

    public static String toHexString(byte[] bytes) {
        String hex = "";
        int i;
        for (i = 0; i < bytes.length; ++i) {
            // Masking with 255 turns a signed byte such as -1 into 255, giving "ff". A single
            // digit such as "a" is padded to "0a", so each byte yields exactly two characters.
            String digits = Integer.toHexString(bytes[i] & 255);
            if (digits.length() == 1) {
                hex = hex + "0" + digits;
            } else {
                hex = hex + digits;
            }
        }

        return hex.toUpperCase();
    }
}
