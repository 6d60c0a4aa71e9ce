/*
 * Holds a step summary whose lastItems JSON object, which maps a slot index to an int array, is
 * turned into a float series of 96 slots for drawing when it is set. Gson reads the keys as
 * Integer, and each slot from 0 to 95 takes the first element of its array, or 0 if there is none.
 * getSportSteps returns the series, and setSteps replaces it directly.
 */
package cn.velrerel.ido.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.Map;

public class StepCardDataVO {

    private String minValue;
    private String maxValue;
    private String lastDate;
    private String lastValue;
    private String startTime;
    private String endTime;
    private String lastItems;
    private float[] steps;//画图用的步数数据

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastItems() {
        return lastItems;
    }

    /**
     * An invalid string leaves steps as it was before, which is null if it was never set.
     */
    public void setLastItems(String lastItems) {
        this.lastItems = lastItems;
        if (StringUtil.isValidString(getLastItems())) {
            Gson gson = new Gson();
            Type map = new TypeToken<Map<Integer, int[]>>() {
            }.getType();
            Map<Integer, int[]> timeAxisUtilsPartition;
            try {
                timeAxisUtilsPartition = gson.fromJson(getLastItems(), map);
            } catch (Exception e) {
                // A parse failure is rethrown unchanged after lastItems has already been stored.
                throw e;
            }
            // An empty map also leaves steps untouched rather than clearing it.
            if (!timeAxisUtilsPartition.isEmpty()) {

                // Keys outside 0 to 95 are ignored. For example, {"0":[120],"5":[300,1]} gives
                // steps[0]=120, steps[5]=300 and 0 in every other slot.
                steps = new float[96];
                for (int i = 0; i < steps.length; i++) {
                    int[] step = timeAxisUtilsPartition.get(i);
                    if (step != null) {
                        // Only the first element is read; an empty array under a key would throw
                        // ArrayIndexOutOfBoundsException.
                        steps[i] = (float) step[0];
                    } else {
                        steps[i] = (float) 0;
                    }
                }

            }
        }
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }



    /**
     * Returns the internal array itself, so changes made by a caller alter this object's series.
     */
    public float[] getSportSteps() {
        return steps;
    }

    public void setSteps(float[] steps) {
        this.steps = steps;
    }
}
