/*
 * Pairs one heart rate summary with the list of its item records.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

public class HealthHeartRateAndItems extends HealthHeartRate {
    /**
     * Left null by both constructors until assigned.
     */
    public ArrayList<HealthHeartRateItem> items;

    public HealthHeartRateAndItems() {

    }

    /**
     * Copies the date parts, start time, threshold and minute fields, but not dId, isUpload,
     * rateDataId or date.
     */
    public HealthHeartRateAndItems(HealthHeartRate rate) {
        year = rate.year;
        month = rate.month;
        day = rate.day;
        startTime = rate.startTime;
        silentHeart = rate.silentHeart;
        burn_fat_threshold = rate.burn_fat_threshold;
        aerobic_threshold = rate.aerobic_threshold;
        limit_threshold = rate.limit_threshold;
        burn_fat_mins = rate.burn_fat_mins;
        aerobic_mins = rate.aerobic_mins;
        limit_mins = rate.limit_mins;
    }
}
