package com.solmeza.multi.util;

import android.os.Build;

import java.util.Locale;

/**
 * 手机系统信息
 */
public class SystemUtil {

    /** 系统语言, 如 zh, en */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** 系统版本号, 如 9 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
