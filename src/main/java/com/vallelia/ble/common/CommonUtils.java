package com.vallelia.ble.common;

import android.content.Context;

/**
 * SDK公共方法
 */
public class CommonUtils {

    private static Context sAppContext;

    public static void setAppContext(Context context) {
        sAppContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * 把src复制到dest的开头, 长度取两者中较小的
     */
    public static void copy(byte[] src, byte[] dest) {
        System.arraycopy(src, 0, dest, 0, Math.min(src.length, dest.length));
    }
}
