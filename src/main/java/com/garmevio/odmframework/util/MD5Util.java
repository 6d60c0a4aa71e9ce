/*
 * Computes a file's MD5 digest by streaming it in 1024-byte chunks, then renders the 16 digest
 * bytes as a 32-character lowercase hex string.
 */
package com.garmevio.odmframework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {


    /**

     * 获取单个文件的MD5值！

     * @param file

     * @return

     */

    public static String getFileMD5(File file) throws IOException,NoSuchAlgorithmException {

        // Missing paths and directories give null instead of an exception.
        if (!file.isFile()){

            return null;

        }

        MessageDigest digest = null;

        FileInputStream in=null;

        byte buffer[] = new byte[1024];

        int len;

        digest = MessageDigest.getInstance("MD5");

        in = new FileInputStream(file);

        while ((len = in.read(buffer, 0, 1024)) != -1) {

            digest.update(buffer, 0, len);

        }

        in.close();

        return bytesToHexString(digest.digest());

    }
    /**
     * 根据传入的字节数组，返回十六进制字符串
     * @param src 字节数组
     * @return  十六进制字符串
     */
    public static String bytesToHexString(byte[] src){
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and prints
            // "ff" instead of a sign-extended value.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero, so 0x0A prints "0a" and every byte takes
            // exactly two characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();

    }
}
