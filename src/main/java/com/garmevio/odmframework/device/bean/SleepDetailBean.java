/*
 * Summarises sleep over a date range: totals and a day count as ints, per-stage averages and their
 * increases as floats, the underlying SleepBean records and per-month averages. Unlike
 * HeartRateDetailBean, both lists start as empty ArrayLists, so toString prints [] and callers can
 * add entries without a null check.
 */
package com.garmevio.odmframework.device.bean;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailBean {
    public String startDate;
    public String endtDate;
    /**
     * Averages are floats while the totals below are ints. Nothing here divides the totals by
     * days, so the two sets agree only if whoever fills them makes them agree; for example, 2100
     * deep minutes over 7 days gives 300.0.
     */
    public float averageAwake;//平均醒的时长
    public float averageDeep;//平均深睡时长
    public float averageLight;//平均浅睡时长
    public int awakeSleepMinutes;//总醒时长
    public int days;//共记录天数
    public int deepSleepMinutes;//总深睡时长
    public int lightSleepMinutes;//总浅睡时长
    public int totalMinutes;
    public float averageDeepIncrease;//平均深睡时长增加
    public float averageLightIncrease;//平均浅睡时长增加
    public float averageAwakeIncrease;//平均醒的时长增加
    public List<SleepBean> sleeps = new ArrayList<>();
    public List<SleepByMonth> sleepByMonth = new ArrayList<>();

    @Override
    public String toString() {
        return "SleepDetailBean{" +
                "startDate='" + startDate + '\'' +
                ", endtDate='" + endtDate + '\'' +
                ", averageAwake=" + averageAwake +
                ", averageDeep=" + averageDeep +
                ", averageLight=" + averageLight +
                ", awakeSleepMinutes=" + awakeSleepMinutes +
                ", days=" + days +
                ", deepSleepMinutes=" + deepSleepMinutes +
                ", lightSleepMinutes=" + lightSleepMinutes +
                ", totalMinutes=" + totalMinutes +
                ", averageDeepIncrease=" + averageDeepIncrease +
                ", averageLightIncrease=" + averageLightIncrease +
                ", averageAwakeIncrease=" + averageAwakeIncrease +
                ", sleeps=" + sleeps +
                ", sleepByMonth=" + sleepByMonth +
                '}';
    }

    /**
     * A non-static inner class that holds monthly averages as ints, so a fractional value such as
     * 300.5 must be rounded or truncated to fit. Creating one from outside needs an enclosing
     * instance.
     */
    public class SleepByMonth {
        public String month;
        public int averageLight;
        public int averageDeep;
        public int averageAwake;

        @Override
        public String toString() {
            return "SleepByMonth{" +
                    "month='" + month + '\'' +
                    ", averageLight=" + averageLight +
                    ", averageDeep=" + averageDeep +
                    ", averageAwake=" + averageAwake +
                    '}';
        }
    }
}
