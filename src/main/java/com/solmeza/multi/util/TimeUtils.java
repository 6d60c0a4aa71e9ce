package com.solmeza.multi.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * 时间制式 (1 为 24 小时制, 2 为 12 小时制) 与时间文本
 */
public class TimeUtils {

    /** 与时间选择框的上下午文字一致 */
    public static final String AM = "上午";
    public static final String PM = "下午";

    /** 1 为 24 小时制, 2 为 12 小时制 (跟随手机设置) */
    public static int getTimeMode(Context context) {
        return is24HourFormat(context) ? 1 : 2;
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** 24 小时制的小时文本, 如 08 */
    public static String get24Hour(int hour) {
        return String.format("%02d", hour);
    }

    /** 12 小时制的小时文本: 0 点为 12, 13-23 点为 1-11 */
    public static String get12Hour(int hour) {
        int h = hour % 12;
        return String.format("%02d", h == 0 ? 12 : h);
    }

    /** 0-11 点为上午, 12-23 点为下午 */
    public static String get12AmPm(int hour) {
        return hour < 12 ? AM : PM;
    }

    public static String getMin(int minute) {
        return String.format("%02d", minute);
    }

    /** 当前分钟 */
    public static int getMin() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /** 当前小时 (0-23) */
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 把选择的小时换成 24 小时制: 12 小时制下 12 点上午为 0 点, 下午 1-11 点加 12; 已大于 12 的小时本就是 24 小时制
     */
    public static int getStartHour(int hour, int timeMode, String amPm) {
        if (timeMode != 2 || hour > 12) {
            return hour;
        }
        if (PM.equals(amPm)) {
            return hour == 12 ? 12 : hour + 12;
        }
        return hour == 12 ? 0 : hour;
    }
}
