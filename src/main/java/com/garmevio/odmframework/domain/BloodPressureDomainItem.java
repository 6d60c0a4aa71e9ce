package com.garmevio.odmframework.domain;

import android.support.annotation.NonNull;

/**
 * Plain holder with public fields; ordering considers only date.
 */
public class BloodPressureDomainItem implements Comparable<BloodPressureDomainItem>{

    public long date;
    public int systolic_pressure;
    public int diastolic_pressure;
    public int offset;


    /**
     * 先按时间倒序排列
     * @param domain the item to compare with
     * @return -1 if this item is newer, 0 if the dates are equal, otherwise 1
     */
    @Override
    public int compareTo(@NonNull BloodPressureDomainItem domain) {
        // The arguments are swapped so the newest item comes first. For example, this date 10
        // against other date 20 gives 1, so this item sorts after. Long.compare avoids the
        // overflow that subtraction could cause.
        return Long.compare(domain.date, date);
    }

    @Override
    public String toString() {
        return "BloodPressureDomainItem{" +
                "date=" + date +
                ", offset=" + offset +
                ", systolic_pressure=" + systolic_pressure +
                ", diastolic_pressure=" + diastolic_pressure +
                '}';
    }
}
