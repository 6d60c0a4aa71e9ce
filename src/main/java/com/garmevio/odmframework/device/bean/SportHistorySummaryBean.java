/*
 * Groups one sport-history result: a CountBean total, a list of per-session items and a per-month
 * list. Each setter only replaces the stored reference.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

public class SportHistorySummaryBean {
    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<SprotHistoryItemBean> getSprotsHistory() {
        return sprotsHistory;
    }

    public void setSprotsHistory(List<SprotHistoryItemBean> sprotsHistory) {
        this.sprotsHistory = sprotsHistory;
    }

    public List<SportHistoryForMonthBean> getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(List<SportHistoryForMonthBean> monthCount) {
        this.monthCount = monthCount;
    }

    private List<SprotHistoryItemBean> sprotsHistory;
    private List<SportHistoryForMonthBean> monthCount;

    /**
     * There is no no-argument constructor, so every creation must pass all three values. The lists
     * are kept as the same references the caller passed.
     */
    public SportHistorySummaryBean(CountBean count, List<SprotHistoryItemBean> sprotsHistory, List<SportHistoryForMonthBean> monthCount) {
        this.count = count;
        this.sprotsHistory = sprotsHistory;
        this.monthCount = monthCount;
    }
}
