/*
 * Converts an int into a reading that mixes Arabic digits with Chinese place units. toChinese
 * reverses the digit characters and cuts them into four-digit groups, starting from the lowest.
 * sectionToChinese reads each group with ten, hundred and thousand units and adds the 万 or 亿 group
 * suffix. Each group is prepended to the result, so the highest group comes out first.
 */
package cn.velrerel.ido.ui.sport.utils;

import com.vallelia.library.utils.NumUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 将整数转换成带中文单位的读法
 */
public class NumberReadToChieseUtil {

    /**
     * Each digit maps to itself as an ASCII character, not to a Chinese numeral.
     */
    private static Map<Integer, String> digitNames = new HashMap<>();

    /**
     * Keyed by a digit's position inside its group plus one. Key 5 is never read, because a group
     * holds at most four digits.
     */
    private static Map<Integer, String> unitNames = new HashMap<>();

    static {
        digitNames.put(0, "0");
        digitNames.put(1, "1");
        digitNames.put(2, "2");
        digitNames.put(3, "3");
        digitNames.put(4, "4");
        digitNames.put(5, "5");
        digitNames.put(6, "6");
        digitNames.put(7, "7");
        digitNames.put(8, "8");
        digitNames.put(9, "9");

        unitNames.put(1, "");
        unitNames.put(2, "十");
        unitNames.put(3, "百");
        unitNames.put(4, "千");
        unitNames.put(5, "万");
    }

    //入口
    public static String toChinese(int num) {
        // Zero is handled first because the group loop would produce an empty string for it.
        if (num == 0) return digitNames.get(0);
        String str = "" + num;
        //将整数转换成字符数组，即：[1,0,0,0,0]
        char[] chars = str.toCharArray();
        //字符数组反转，即：[0,0,0,0,1]
        chars = reverseChars(chars);
        String ret = "";
        int sectionNum;
        String numName;
        for (int i = 0; i < chars.length; i += 4) {
            //按照【0000】来截取，即：[0,0,0,0]
            sectionNum = i + 4 < chars.length ? i + 4 : chars.length;
            //中文字符
            numName = sectionToChinese(Arrays.copyOfRange(chars, i, sectionNum), (i + 1) / 4);
            // Example for 10020: the reversed digits are 0,2,0,0,1. The low group gives "02十" and
            // the next gives "1万", so the result is "1万02十".
            ret = numName + ret;
        }
        return ret;
    }

    /**
     * 数组反转
     *
     * @param chars
     * @return
     */
    private static char[] reverseChars(char[] chars) {
        char[] targetArray = new char[chars.length];
        //反转后，字符数字的索引
        int targetIndex = 0;
        for (int i = chars.length - 1; i >= 0; i--) {
            if (i < chars.length && targetIndex < chars.length) {
                targetArray[targetIndex] = chars[i];
                targetIndex++;
            } else {
                break;
            }
        }
        return targetArray;
    }

    //把反转后的四位一节转换成带单位的读法，n为节序（1加“万”，2加“亿”）
    private static String sectionToChinese(char[] chars, int n) {
        StringBuffer buffer = new StringBuffer();
        //判断，如果是零应该处置为“0”还是“”
        for (int i = chars.length - 1; i >= 0; i--) {
            // A zero is written only when it is not the lowest digit and the next lower digit is
            // nonzero. So a run of zeros gives a single "0", and trailing zeros give nothing.
            if (chars[i] == '0') {
                if (i != 0 && chars[i - 1] != '0') {
                    buffer.append(digitNames.get(NumUtil.toInt(chars[i] + "")));
                }
            } else {
                buffer.append(digitNames.get(NumUtil.toInt(chars[i] + "")));
                buffer.append(unitNames.get(i + 1));
            }
        }
        if (n != 0) {
            if (n == 1) buffer.append("万");
            else if (n == 2) buffer.append("亿");
        }
        return buffer.toString();
    }

}
