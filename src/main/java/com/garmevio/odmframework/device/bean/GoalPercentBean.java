/*
 * Holds one date's sport, heart-rate and sleep percentages as public strings; toString prints each
 * field in quotes, so a null value appears as 'null'.
 */
package com.garmevio.odmframework.device.bean;

public class GoalPercentBean {
    public String date;
    public String sportPercent;
    public String heartRatePercent;
    public String sleepPercent;

    @Override
    public String toString() {
        return "GoalPercentBean{" +
                "date='" + date + '\'' +
                ", sportPercent='" + sportPercent + '\'' +
                ", heartRatePercent='" + heartRatePercent + '\'' +
                ", sleepPercent='" + sleepPercent + '\'' +
                '}';
    }
}
