/*
 * Parses and rounds numbers and computes body mass index values. The parse helpers never throw on
 * bad input: they print the exception and return a default, 0 unless one is given, and the float
 * and double parsers accept a comma as decimal separator. Many public methods are plain aliases of
 * parseIntOrZero, parseFloat, parseDouble or formatTwoDecimals.
 */
package com.vallelia.library.utils;

import java.math.BigDecimal;

public class NumUtil {

    /**
     * 判断字符串是不是由全部，数字组成的
     */
    public static boolean isDigitsOnly(String source) {
        // Only ASCII 0-9 count, an empty string gives false, and null throws NullPointerException.
        return source.matches("[0-9]+");
    }

    /**
     * 保留两位小数
     *
     * @param source
     *            需要保留的数
     */
    public static String formatTwoDecimals(double source) {
        // String.valueOf drops trailing zeros: 2.5 gives "2.5", not "2.50".
        String str = String.valueOf(roundTo(source, 2));
        return str;
    }

    public static double roundTo(double source, int num) {
        double num2 = Math.pow(10, num);
        // Math.round rounds halves toward positive infinity: 3.14159 with num 2 gives 314.159,
        // then 314, then 3.14, and -1.5 with num 0 gives -1.0.
        return Math.round(source * num2) / num2;
    }

    /**
     *
     * @param weight 单位 kg
     * @param height 单位 m
     * @return bmi
     */
    public static String calculateBmi(float weight, final float height) {
        if (height <= 0) {
            throw new IllegalArgumentException("height 必须大于0");
        }

        // weight divided by height squared, e.g. 70 kg and 1.75 m: 70 / 3.0625 = 22.857...,
        // returned as "22.86".
        return formatTwoDecimals((float) (weight / Math.pow(height, 2)));
    }

    public static int[] getBmiThresholds(float height) {
        if (height <= 0) {
            throw new IllegalArgumentException("height 必须大于0");
        }

        // Body weights at which BMI reaches each cut-off for this height; with 1.75 the result is
        // 57, 73, 85, 98, 104.
        int bmi1 = (int) Math.round(18.5 * Math.pow(height, 2));
        int bmi2 = (int) Math.round(23.9 * Math.pow(height, 2));
        int bmi3 = (int) Math.round(27.9 * Math.pow(height, 2));
        int bmi4 = (int) Math.round(32.0 * Math.pow(height, 2));
        int bmi5 = (int) Math.round(34.0 * Math.pow(height, 2));

        return new int[] {
                bmi1, bmi2, bmi3, bmi4, bmi5
        };
    }


    public static int indexOfFirstNonDigit(String s) {
        int result = -1;
        // Returns the index of the first character outside 0-9, or -1 when there is none or s is
        // empty; "12a3" gives 2.
        for (int i = 0; i < s.length(); i++) {
            final String str = s.substring(i, i + 1);
            if (!NumUtil.isDigitsOnly(str)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 保留2位小数
     * 使用银行家舍入模式(HALF_EVEN)
     */
    public static float roundToTwoDecimals(float num){
        // new BigDecimal(float) keeps the exact binary value, so ties arise only for exactly
        // representable values: 0.125 gives 0.12 and 0.375 gives 0.38.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bigDecimal.floatValue();
    }
    public static float roundToOneDecimal(float num){
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_EVEN);
        return bigDecimal.floatValue();
    }

    public static Integer parseIntOrZero(String str){
        return parseIntOrDefault(str,0);
    }

    public static Integer toInt(String str){
        return parseIntOrZero(str);
    }

    public static Integer toInteger(String str){
        return parseIntOrZero(str);
    }

    public static Integer parseInt(String str){
        return parseIntOrZero(str);
    }

    public static Integer parseInteger(String str){
        return parseIntOrZero(str);
    }

    public static String formatNumber(float num){
        return formatTwoDecimals(num);
    }

    public static float toFloat(String str){
        return parseFloat(str);
    }

    public static float parseDecimal(String str){
        return parseFloat(str);
    }

    public static float parseNumber(String str){
        return parseFloat(str);
    }

    public static double toDouble(String str){
        return parseDouble(str);
    }

    public static Integer parseIntOrDefault(String str,int defaultValue){
        Integer result = defaultValue;
        if(str != null && !str.equals("")){
            try {
                // Integer.parseInt does not trim, so " 5" falls back to the default just as "abc"
                // does.
                result = Integer.parseInt(str);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    public static float parseFloat(String str){
        float result = 0f;
        if(str != null && !str.equals("")){
            String strCopy = str;
            if(strCopy.contains(",")){
                // Every comma becomes a dot, so "3,5" parses to 3.5 but "1,234.5" becomes
                // "1.234.5" and gives 0.
                strCopy = strCopy.replaceAll(",",".");
            }
            try {
                result = Float.parseFloat(strCopy);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    public static double parseDouble(String str){
        double result = 0f;
        if(str != null && !str.equals("")){
            String strCopy = str;
            if(strCopy.contains(",")){
                strCopy = strCopy.replaceAll(",",".");
            }
            try {
                result = Double.parseDouble(strCopy);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }


}
