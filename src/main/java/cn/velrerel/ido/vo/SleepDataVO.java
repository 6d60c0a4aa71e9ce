/*
 * Holds a sleep summary whose lastItems JSON string, a list of [minutes, status] int pairs, is
 * expanded into healthSleepItem objects and a total minute count when it is set. getSleepItems and
 * getTotalSleepTime read those results. setItemList and setTotalSleepTime overwrite the same
 * fields directly, so whichever setter runs last decides what they hold.
 */
package cn.velrerel.ido.vo;

import com.alibaba.fastjson.JSON;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠数据
 */

public class SleepDataVO {

    private String minValue;
    private String maxValue;
    private String lastDate;
    private String lastItems;
    private String lastValue;
    private String startTime;
    private String endTime;
    private int totalSleepTime;//总共睡眠的时间
    private List<healthSleepItem> itemList;//睡眠详情

    public String getMaxValue() {
        return maxValue;
    }


    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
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
        // An invalid string leaves itemList and totalSleepTime as earlier calls left them.
        if (StringUtil.isValidString(lastItems)) {

            itemList = new ArrayList<>();
            totalSleepTime = 0;
            // There is no try block here, so a parse error is thrown after lastItems has been
            // stored, itemList replaced with an empty list and the total reset to 0.
            List<int[]> list = JSON.parseArray(getLastItems(), int[].class);
            // A null or empty parse result leaves an empty list and a total of 0.
            if (list == null || list.isEmpty()) {
            } else {
                for (int[] min : list) {
                    // The total is the sum of every first element. For example, [[120,1],[90,2]]
                    // gives 210 and two items with offsets 120 and 90 and statuses 1 and 2.
                    totalSleepTime += min[0];
                    healthSleepItem item = new healthSleepItem();
                    item.setSleepStatus(min[1]);
                    item.setOffsetMinute(min[0]);
                    itemList.add(item);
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
     * Returns the internal list, not a copy.
     */
    public List<healthSleepItem> getSleepItems() {

        return itemList;
    }

    public void setItemList(List<healthSleepItem> itemList) {
        this.itemList = itemList;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }
}
