/*
 * Holds a heart-rate measuring setting, made of a mode code and an optional daily time window, and
 * copies it into the protocol library's HeartRateMeasureMode.
 */
package com.solmeza.multi.jsonprotocol;

import com.vallelia.ble.protocol.model.HeartRateMeasureMode;

public class HeartRateMode {
    public static int onMode = 0;
    public static int offMode = 170;//0xaa
    public static int autoMode = 0x88;//0x88
    /**
     * Set once from autoMode and offMode when the class loads, so reassigning those non-final
     * fields later does not update these two.
     */
    public static int AUTO_MODE = autoMode;
    public static int CLOSE_MODE = offMode;
    public int mode = autoMode;
    public int hasTimeRange = 1; // 1 代表开启  可以设置开始 时间 分钟 与结束时间 分钟    0 代表 关闭  不用设置  时间
    public int startHour;
    public int startMinute;
    /**
     * With startHour and startMinute left at 0, the default window runs from 00:00 to 23:59.
     */
    public int endHour = 23;
    public int endMinute = 59;
    public int showMode = autoMode;
    public HeartRateMode(){}
    /**
     * Copies every field except showMode into a new HeartRateMeasureMode; a null argument throws
     * NullPointerException.
     */
    public static HeartRateMeasureMode toHeartRateMeasureMode(HeartRateMode hr){
        HeartRateMeasureMode mode = new HeartRateMeasureMode();
        mode.endHour = hr.endHour;
        mode.endMinute = hr.endMinute;
        mode.hasTimeRange = hr.hasTimeRange;
        mode.mode = hr.mode;
        mode.startHour = hr.startHour;
        mode.startMinute = hr.startMinute;
        return mode;
    }

    @Override
    public String toString() {
        return "HeartRateMode [mode=" + mode + ", hasTimeRange=" + hasTimeRange + ", startHour=" + startHour
                + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute
                + ", showMode=" + showMode + "]";
    }

}
