/*
 * Public-field holder for a step-history span with totals, StepBean entries and per-month step
 * counts.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

/**
 * 步数历史的bean类
 *
 */
public class StepDetailBean {

    public String startDate;
    public String endtDate;
    public int steps;
    public int calories;
    public int distances;
    public int totalSeconds;
    public List<StepBean> sports;
    public List<Month> stepByMonth;

    /**
     * Month is an inner, non-static class, so creating one needs an enclosing instance, as in
     * detail.new Month().
     */
    public class Month{
        public String month;
        public int steps;
    }

    /**
     * Lists are printed through their own toString. Month has none, so its items print as a class
     * name and hash.
     */
    @Override
    public String toString() {
        return "StepDetailBean{" +
                "startDate='" + startDate + '\'' +
                ", endtDate='" + endtDate + '\'' +
                ", steps=" + steps +
                ", calories=" + calories +
                ", distances=" + distances +
                ", totalSeconds=" + totalSeconds +
                ", sports=" + sports +
                ", stepByMonth=" + stepByMonth +
                '}';
    }
}
