/*
 * Static string constants; summaryKey is public and non-final, so it can be reassigned.
 */
package cn.velrerel.ido.ui.sport.utils;

public class ConstantSport {
    /**
     * 运动首次统计界面展示
     */
    public static String summaryKey = "FIRST_ENTER_SUMMAY";


}
