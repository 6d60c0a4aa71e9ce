/*
 * Extends HealthSport with a list of HealthSportItem records, so one object carries a day's totals
 * and its items.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 *
 * 运动数据+单天步数的总数据表
 *
 */
public class HealthSportAndItems extends HealthSport {
    public ArrayList<HealthSportItem> items;

    public HealthSportAndItems() {
        super();
    }

    /**
     * Copies year, month, day, the four totals, startTime and timeSpace only. dId, isUpload,
     * sportDataId and date stay as HealthSport() leaves them, and items stays null until it is
     * assigned.
     */
    public HealthSportAndItems(HealthSport sport) {
        super();
        this.year = sport.year;
        this.month = sport.month;
        this.day = sport.day;
        this.totalStepCount = sport.totalStepCount;
        this.totalCalory = sport.totalCalory;
        this.totalDistance = sport.totalDistance;
        this.totalActiveTime = sport.totalActiveTime;
        this.startTime = sport.startTime;
        this.timeSpace = sport.timeSpace;

    }

    @Override
    public String toString() {
        return "HealthSportAndItems [items=" + items + "]";
    }

}
