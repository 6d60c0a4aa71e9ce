/*
 * Groups heart-rate figures for a date range: summary values and percentages kept as strings, a
 * list of HeartRateBean records and per-month averages. Neither list has an initializer, so both
 * stay null until assigned.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

public class HeartRateDetailBean {
    public String startDate;
    public String endtDate;//结束的时间
    public String average;
    public String min;
    public String max;
    public String fatBurnPercent;//集中燃脂心率
    public String cardiopulmonaryExercisePercent;//心肺锻炼心率
    public String limitPercent;//极限心率
    public String fitnessPercent;//健身心率
    public String noIntervalPercent;

    public List<HeartRateBean> heartRates;//心率记录
    /**
     * Month is a non-static inner class, so creating one from outside needs an enclosing instance,
     * as in detail.new Month().
     */
    public List<Month> monthCount;//按月统计

    /**
     * Each list prints through its own toString; Month does not override toString, so its entries
     * appear as a class name and hash.
     */
    @Override
    public String toString() {
        return "HeartRateDetailBean{" +
                "startDate='" + startDate + '\'' +
                ", endtDate='" + endtDate + '\'' +
                ", average='" + average + '\'' +
                ", min='" + min + '\'' +
                ", max='" + max + '\'' +
                ", fatBurnPercent='" + fatBurnPercent + '\'' +
                ", cardiopulmonaryExercisePercent='" + cardiopulmonaryExercisePercent + '\'' +
                ", limitPercent='" + limitPercent + '\'' +
                ", fitnessPercent='" + fitnessPercent + '\'' +
                ", noIntervalPercent='" + noIntervalPercent + '\'' +
                ", heartRates=" + heartRates +
                ", monthCount=" + monthCount +
                '}';
    }

    public class Month {
        public String month;
        public int averageSilentHeartRate;
    }
}
