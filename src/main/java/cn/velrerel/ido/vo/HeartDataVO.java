/*
 * Holds a heart-rate summary whose lastItems JSON string is expanded into a fixed float series of
 * 288 slots, one for each five minutes of a day, read back through getHeartItems. setLastItems
 * parses the string as a list of int pairs and places them using startTime. startTime must
 * therefore be set before lastItems, or the series is laid out as if no start time existed. Slots
 * with no reading hold 1 rather than 0.
 */
package cn.velrerel.ido.vo;

import com.alibaba.fastjson.JSON;
import com.vallelia.library.utils.StringUtil;

import java.util.List;

/**
 * 心率数据 lastitems:[offsetMin, avg心率] 每5分钟一个点
 */

public class HeartDataVO {

    private String minValue;
    private String maxValue;
    private String lastDate;
    private String lastValue;
    private String startTime;
    private String endTime;
    private String lastItems;
    /**
     * Null when lastItems is invalid or parses to an empty list; otherwise it always has 288
     * entries.
     */
    private float[] items;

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


    public void setLastItems(String lastItems) {
        this.lastItems = lastItems;

        if (!StringUtil.isValidString(lastItems)) {
            items = null;
        } else {
            //一天按每5分钟一个点
            int arrindex=24*60/5;
            // 24*60/5 gives 288 slots. The array is allocated before parsing and set back to null
            // if the list turns out empty.
            items=new float[arrindex];
            List<int[]> list = null;
            // A parse failure is rethrown unchanged, which leaves lastItems stored and items
            // allocated but all zeros.
            try {
                list = JSON.parseArray(getLastItems(), int[].class);
            } catch (Exception e) {
                throw e;
            }
            if (list == null || list.isEmpty()) {
                items = null;
            } else {
                setItems(list);

            }
        }

    }

    /**
     * Each pair is [minutes, value]. The minutes are divided by 5 with integer division, so 7
     * becomes 1, and then added up, so each entry is a step forward from the one before.
     */
    private void setItems(List<int[]> list) {

        for (int i = 0; i < items.length; i++) {
            items[i] = 1f;
        }
        // With no start time, the first pair only sets the base slot and its value is dropped. For
        // example, [[60,70],[5,72],[10,75]] gives base 12, then slot 13 gets 72 and slot 15 gets
        // 75.
        if (null == getStartTime() || getStartTime().equals("0") || getStartTime().equals("")) {
            int offset = 0;
            int tmpoffset = 0;
            for (int i = 0; i < list.size(); i++) {
                int[] time_0 = list.get(i);
                if (i == 0) {
                    offset = time_0[0] / 5;
                } else {
                    tmpoffset += time_0[0] / 5;
                    // Positions outside 0 to 287 are skipped without error.
                    if (offset + tmpoffset < items.length && offset + tmpoffset >= 0) {
                        // A zero reading is stored as 1, the same value used to fill empty slots.
                        items[offset + tmpoffset] = time_0[1] == 0 ? 1f : time_0[1];
                    }

                }

            }
        } else {
            // With a start time in minutes, every pair, including the first, moves the position
            // forward. For example, start "480" gives base 96, and [[0,60],[5,65]] fills slots 96
            // and 97. A non-numeric start time makes parseInt throw.
            int start = Integer.parseInt(getStartTime());
            int offset = 0;
            int startOffset = start / 5;
            for (int i = 0; i < list.size(); i++) {
                int[] min = list.get(i);
                offset += min[0] / 5;
                if (startOffset + offset < items.length && startOffset + offset >= 0) {
                    items[startOffset + offset] = min[1] == 0 ? 1f : min[1];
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
    public float[] getHeartItems() {

        return items;
    }
}
