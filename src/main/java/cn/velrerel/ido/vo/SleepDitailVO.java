/*
 * Plain holder for one sleep detail view: sleep time, wake time, total, percentage and deep and
 * shallow durations, all as strings stored as given, plus a healthSleepItem list and a
 * HealthHeartRateItem list. No parsing or checking happens here, so units and formatting are left
 * to the caller.
 */
package cn.velrerel.ido.vo;

import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.util.List;

/**
 * 睡眠数据
 */

public class SleepDitailVO {

    private String sleepTime; //睡觉时间
    private String awakeTime;//醒来时间
    private String totalSleepTime; //总睡眠时间
    private String sleepPercent;//睡眠入睡百分比
    private String sleepDeep; //深睡时间
    private String sleepShallow; //浅睡时间
    /**
     * Stored and returned by reference through setItems and getItems, with no copy.
     */
    private List<healthSleepItem> items;

    /**
     * Set apart from items; nothing here lines up the two lists by time or by length.
     */
    private List<HealthHeartRateItem> heartRateItems;

    public String getSleepTime() {
        return sleepTime;
    }
    public List<HealthHeartRateItem> getHeartRateItems() {
        return heartRateItems;
    }

    public void setHeartRateItems(List<HealthHeartRateItem> heartRateItems) {
        this.heartRateItems = heartRateItems;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(String awakeTime) {
        this.awakeTime = awakeTime;
    }

    public String getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setTotalSleepTime(String totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    public String getSleepPercent() {
        return sleepPercent;
    }

    public void setSleepPercent(String sleepPercent) {
        this.sleepPercent = sleepPercent;
    }

    public String getSleepDeep() {
        return sleepDeep;
    }

    public void setSleepDeep(String sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public String getSleepShallow() {
        return sleepShallow;
    }

    public void setSleepShallow(String sleepShallow) {
        this.sleepShallow = sleepShallow;
    }

    /**
     * Leaves out heartRateItems, so logged output does not show the heart-rate list.
     */
    @Override
    public String toString() {
        return "SleepDitailVO{" +
                "sleepTime='" + sleepTime + '\'' +
                ", awakeTime='" + awakeTime + '\'' +
                ", totalSleepTime='" + totalSleepTime + '\'' +
                ", sleepPercent='" + sleepPercent + '\'' +
                ", sleepDeep='" + sleepDeep + '\'' +
                ", sleepShallow='" + sleepShallow + '\'' +
                ", items=" + items +
                '}';
    }

    public List<healthSleepItem> getItems() {
        return items;
    }

    public void setItems(List<healthSleepItem> items) {
        this.items = items;
    }
}
