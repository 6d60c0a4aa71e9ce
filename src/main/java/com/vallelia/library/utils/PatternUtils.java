/*
 * Tests whether text has at least one ASCII letter or digit, compiling the pattern on every call;
 * null throws.
 */
package com.vallelia.library.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * 是否包含字母或者数字
     */
    public static boolean containsLetterOrDigit(String source){
        Pattern pattern = Pattern.compile("[0-9]|[a-z]|[A-Z]",Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }
}
