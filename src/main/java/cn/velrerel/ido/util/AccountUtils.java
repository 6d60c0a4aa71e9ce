package cn.velrerel.ido.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 账号(手机号)校验
 */
public class AccountUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是 11 位大陆手机号
     */
    public static boolean isValidAccount(String account) {
        return !TextUtils.isEmpty(account) && MOBILE.matcher(account).matches();
    }
}
