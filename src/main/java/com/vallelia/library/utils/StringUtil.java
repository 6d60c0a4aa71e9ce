/*
 * Static helpers that validate, trim and format strings, convert speeds, build text with mixed
 * font sizes and read string resources. Several methods are thin aliases that forward to one
 * implementation, so behaviour matches whichever name is called. isValidString is the shared gate:
 * trimTrailingZeros and createSizedSpannable rely on it, so a literal "null" counts as absent
 * there too.
 */
package com.vallelia.library.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 检查是否是有效值
     */
    public static boolean isValidString(String inStr) {
        // Rejects null, empty and the text "null" in any letter case, so "NULL" is invalid while a
        // single space is valid.
        return !TextUtils.isEmpty(inStr) && !"null".equalsIgnoreCase(inStr);
    }

    public static boolean isNotEmpty(String inStr) {
        return isValidString(inStr);
    }

    public static boolean a(String inStr) {
        return isValidString(inStr);
    }

    /**
     * 保留两位小数
     */
    public static String formatFloat(float num) {
        // Always keeps two decimals using DecimalFormat's default half-even rounding and
        // default-locale separator, e.g. 3.1f gives "3.10".
        return new DecimalFormat("0.00").format(num);
    }

    public static String formatNumber(String num) {
        return trimTrailingZeros(num);
    }

    public static String formatDecimal(String num) {
        return trimTrailingZeros(num);
    }

    /**
     * 去掉小数点后没用的0
     */
    public static String trimTrailingZeros(String num) {
        String str = "";
        if (isValidString(num)) {
            str = num;
            String regex = "\\.";
            String[] split = str.split(regex);
            // An exact "00" fraction drops the whole fraction, so "12.00" becomes "12"; input with
            // no dot splits into one piece and passes through unchanged.
            if (split.length != 1 && split[1].equals("00")) {
                str = split[0];
            } else if (split.length != 1 && split[1].endsWith("0")) {
                str = num.substring(0, num.length() - 1);
                if (str.endsWith(".")) {
                    str = str.substring(0, str.length() - 1);
                }
            }
        }
        // Invalid input, including null, yields an empty string rather than null.
        return str;
    }

    /**
     * 米每秒转公里每小时
     */
    public static String toKilometersPerHour(float m_s) {
        /**
         * 单位换算:
         * 1米=1/1000公里(km)
         * 1秒=1/3600小时(h)
         * 因此 1米/秒=3.6公里/小时  即:1米/秒 = （1/1000公里）/（1/3600小时）
         **/
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Dividing by 1000 and then by 1/3600 multiplies by 3.6, so 10 m/s gives "36.00".
        String speedKmh = decimalFormat.format(m_s / 1000 / (0.00027777778f));
        return speedKmh;
    }

    /**
     * 公里每小时转米每秒
     */
    public static String toMetersPerSecond(float km_h) {
        /**
         * 单位换算:
         * 1米=1/1000公里(km)
         * 1秒=1/3600小时(h)
         * 因此 1米/秒=3.6公里/小时  即:1米/秒 = （1/1000公里）/（1/3600小时）
         **/
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // 5 km/h gives 5000 / 3600 = 1.388..., formatted as "1.39".
        String speedMs = decimalFormat.format(km_h * 1000 / 3600);

        return speedMs;
    }

    /**
     * 把多个字符串合成的一个字符串的大小设置为不一样
     */
    public static Spannable createMultiSizeSpannable(String str1, String str2, String str3, String str4, int size1, int size2) {
        // The span offsets below are cumulative lengths into this joined text, so every argument
        // must be non-null.
        Spannable spannable = new SpannableString(str1 + str2 + str3 + str4);

        // Pieces one and three get size1 and pieces two and four get size2, in pixels;
        // "12","km","30","min" puts size1 on 0–2 and 4–6, size2 on 2–4 and 6–9.
        spannable.setSpan(new AbsoluteSizeSpan(size1), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(size1), (str1 + str2).length(), (str1 + str2 + str3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new AbsoluteSizeSpan(size2), str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(size2), (str1 + str2 + str3).length(), (str1 + str2 + str3 + str4).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * 把两个字符串合成的一个字符串的大小设置为不一样
     */
    public static Spannable createSizedSpannable(String mainStr, String unitStr, int mainSize, int unitSize) {

        Spannable spannable;

        // An empty, null or "null" unit is dropped, so only mainStr is shown.
        if (isValidString(unitStr)) {
            spannable = new SpannableString(mainStr + unitStr);
            //设置单位部分的字体大小
            spannable.setSpan(new AbsoluteSizeSpan(unitSize), mainStr.length(), mainStr.length() + unitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableString(mainStr);
        }
        //设置主体部分的字体大小
        spannable.setSpan(new AbsoluteSizeSpan(mainSize), 0, mainStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * 把int类型版本号转换成 V标志开头的版本号
     */
    public static String toVersionString(int version) {
        return "V" + String.valueOf(version);
    }

    public static String getResourceString(Context ctx, int id) {
        return ctx.getResources().getString(id);
    }

    public static String[] getResourceStringArray(Context ctx, int id) {
        return ctx.getResources().getStringArray(id);
    }

    public static String[] getStringArray(Context ctx, int id) {
        return getResourceStringArray(ctx, id);
    }

    /**
     * 超过7个字符时截断并加上省略号
     */
    public static String ellipsize(String name) {
        StringBuffer buffer;
        // Text longer than seven characters keeps its first seven plus "...", so "abcdefghij"
        // becomes "abcdefg..."; name must be non-null.
        if (name.length() > 7) {
            buffer = new StringBuffer();
            buffer.append(name.substring(0, 7));
            buffer.append("...");
            return buffer.toString();
        }
        return name;
    }

    /**
     * 检查手机号是否合法
     * mPhone:需要检测的手机号码
     */
    public static boolean isValidPhoneNumber(String mPhone) {
        // Accepts exactly eleven digits beginning with 1; spaces, a plus sign or a country prefix
        // fail.
        return Pattern.matches("^1\\d{10}$", mPhone);
    }

    /**
     * 把 integer list 转换成 String
     */
    public static String listToString(List<Integer> intList) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        // The last element closes the brace and breaks, so [1, 2, 3] becomes "{1,2,3}" with no
        // trailing comma.
        for (int i = 0; i < intList.size(); i++) {
            if ((intList.size() - 1) == i) {
                stringBuilder.append(intList.get(i));
                stringBuilder.append("}");
                break;
            }
            stringBuilder.append(intList.get(i));
            stringBuilder.append(",");
        }
        // An empty list skips the loop, so the brace is closed here, giving "{}".
        if (intList.isEmpty()) {
            stringBuilder.append("}");
        }
        return stringBuilder.toString();
    }

    /**
     * 获取等号后面的值
     */
    public static String getValueAfterEquals(String strWithEquals) {
        // Returns only the text between the first and second "=": "a=b=c" gives "b", while "key="
        // and "key" give "" because split drops trailing empty pieces.
        String[] split = strWithEquals.split("=");
        return split.length > 1 ? split[1] : "";
    }

    /**
     * 连接字符串
     *
     * @param str1 被连接的字符串
     * @param str2 连接的字符串
     * @return 连接后的字符串
     */
    public static String concat(String str1, String str2) {
        // A null argument is appended as the text "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(str1).append(str2);
        return stringBuffer.toString();
    }
}
