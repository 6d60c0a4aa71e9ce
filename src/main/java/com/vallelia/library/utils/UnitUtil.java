/*
 * Converts metric body measures to whole-number imperial values.
 */
package com.vallelia.library.utils;

/**
 * <p> 单位转换工具类 </p>
 */

public class UnitUtil {

    /**
     * 根据厘米转换英尺和英寸
     */
    public static int[] toFeetAndInches(int centimetre) {
        int[] feetAndInches = new int[2];

        // convert to inches
        int totalInches = UnitUtil.convertCmToInches(centimetre);

        // 170 cm rounds to 67 inches, stored as 5 feet at index 0 and 7 inches at index 1.
        feetAndInches[1] = totalInches; // inches
        feetAndInches[0] = totalInches / 12; // feet
        feetAndInches[1] %= 12; // inches

        return feetAndInches;
    }

    /**
     * 厘米转换为英寸
     */
    public static int convertCmToInches(int cm) {
        return Math.round(cm / 2.54f);
    }

    public static float convertKgToPounds(float kg) {
        // Rounds to the nearest whole pound though a float is returned: 70 kg gives 154.0.
        return Math.round(kg * 2.2046225f);
    }
}
