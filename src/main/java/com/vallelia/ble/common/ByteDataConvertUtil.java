package com.vallelia.ble.common;

import java.nio.charset.Charset;

/**
 * 字节与字符串的转换
 */
public class ByteDataConvertUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 设备返回的json字节转成字符串(去掉末尾的0)
     */
    public static String bytetoString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = data.length;
        while (len > 0 && data[len - 1] == 0) {
            len--;
        }
        return new String(data, 0, len, UTF_8);
    }

    /**
     * json字符串转成发送给so库的字节, 以0结尾
     */
    public static byte[] getJsonByte(String json) {
        byte[] data = stringToByte(json);
        byte[] result = new byte[data.length + 1];
        System.arraycopy(data, 0, result, 0, data.length);
        return result;
    }

    public static byte[] stringToByte(String str) {
        if (str == null) {
            return new byte[0];
        }
        return str.getBytes(UTF_8);
    }
}
