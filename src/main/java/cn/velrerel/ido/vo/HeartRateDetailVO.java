/*
 * Carries heart-rate detail: the rest, average, maximum and minimum rates as strings, three int
 * exercise counters, a start time string for the samples, and the list of HealthHeartRateItem
 * samples. Every value goes through plain getters and setters with no parsing or checks. The
 * string fields are null until set, and the int counters are 0.
 */
package cn.velrerel.ido.vo;

import com.solmeza.multi.nativedatabase.HealthHeartRateItem;

import java.util.List;

public class HeartRateDetailVO {
    private String restHeartRate; // 静息心率
    private String avgHeartRate;     // 平均心率
    /**
     * The rates are kept as strings, so a caller must parse them before doing arithmetic; each is
     * null if it was never set.
     */
    private String maxHeartRate;
    private String minHeartRate;
    /**
     * The int counters default to 0, so a counter that was never set reads the same as a real
     * zero.
     */
    private int extremeExercise; // 极限锻炼
    private int fatExercise;  // 燃脂锻炼
    private int heartExercise;

    /**
     * Kept apart from itemList and not filled in by setItemList; the two must be set separately.
     */
    private String itemsStartTime;
    private List<HealthHeartRateItem> itemList;

    public List<HealthHeartRateItem> getItemList() {
        return itemList;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes to that list show up here.
     */
    public void setItemList(List<HealthHeartRateItem> itemList) {
        this.itemList = itemList;
    }

    public String getItemsStartTime() {
        return itemsStartTime;
    }

    public void setItemsStartTime(String itemsStartTime) {
        this.itemsStartTime = itemsStartTime;
    }

    public String getRestHeartRate() {
        return restHeartRate;
    }

    public void setRestHeartRate(String restHeartRate) {
        this.restHeartRate = restHeartRate;
    }

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public String getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(String minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getExtremeExercise() {
        return extremeExercise;
    }

    public void setExtremeExercise(int extremeExercise) {
        this.extremeExercise = extremeExercise;
    }

    public int getFatExercise() {
        return fatExercise;
    }

    public void setFatExercise(int fatExercise) {
        this.fatExercise = fatExercise;
    }

    public int getHeartExercise() {
        return heartExercise;
    }

    public void setHeartExercise(int heartExercise) {
        this.heartExercise = heartExercise;
    }

    /**
     * Prints every field except itemsStartTime. itemList is printed through each item's toString,
     * so a long sample list produces a long string.
     */
    @Override
    public String toString() {
        return "HeartRateDetailVO{" +
                "restHeartRate='" + restHeartRate + '\'' +
                ", avgHeartRate='" + avgHeartRate + '\'' +
                ", maxHeartRate='" + maxHeartRate + '\'' +
                ", minHeartRate='" + minHeartRate + '\'' +
                ", extremeExercise=" + extremeExercise +
                ", fatExercise=" + fatExercise +
                ", heartExercise=" + heartExercise +
                ", itemList=" + itemList +
                '}';
    }
}
