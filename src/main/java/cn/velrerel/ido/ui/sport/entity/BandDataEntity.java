/*
 * Holds the latest band readings for a workout (steps, heart rate, distance, calories) and derives
 * an average heart rate from a thinned sample of the heart-rate stream. setCurHrValue feeds the
 * sample list and getAvgHrValueCount averages it.
 */
package cn.velrerel.ido.ui.sport.entity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BandDataEntity {

    private int step;//步数
    private int curHrValue;//当前心率值
    private int avgHrValue;//平均心率值
    private int distance;//运动距离
    private int calories;//卡路里

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCurHrValue() {
        return curHrValue;
    }

    /**
     * Starts at -1 so that the first reading brings it to 0 and is sampled.
     */
    private int count = -1;

    public void setCurHrValue(int curHrValue) {
        this.curHrValue = curHrValue;
        count++;
        //每5次取一个值用于计算平均数
        if (avgHrValues == null) {
            avgHrValues = new CopyOnWriteArrayList<>();
        }
        // Samples the 1st, 6th, 11th and later readings in that pattern: only count 0 and
        // multiples of 5 pass, so 11 readings yield 3 samples.
        if (count == 0 || count % 5 == 0) {
            avgHrValues.add(curHrValue);
        }
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    private List<Integer> avgHrValues;

    public List<Integer> getAvgHrValues() {
        return avgHrValues;
    }

    /**
     * Replaces the sample list, but count is not reset, so sampling continues from the current
     * position in the every-fifth pattern.
     */
    public void setAvgHrValues(LinkedList<Integer> avgHrValues) {
        this.avgHrValues = avgHrValues;
    }

    /**
     * Integer mean with truncation; for example, samples 70, 75 and 81 give 226 / 3 = 75, which is
     * also stored in avgHrValue. With no samples it returns whatever avgHrValue last held.
     */
    public int getAvgHrValueCount() {
        if (avgHrValues != null && !avgHrValues.isEmpty()) {
            long sum = 0;
            for (Integer avgHrValue : avgHrValues) {
                sum += avgHrValue;
            }
            avgHrValue = (int) (sum / avgHrValues.size());
        }
        return avgHrValue;
    }

    public void setAvgHrValue(int avgHrValue) {
        this.avgHrValue = avgHrValue;
    }
}
