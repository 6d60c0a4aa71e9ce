/*
 * Describes a numbered week whose start and end dates are each split into string parts.
 */
package com.garmevio.odmframework.device.bean;

public class WeeklyBean {
    public String endDay;
    public String endMonth;
    public String endYear;
    public int index;
    public String startDay;
    public String startMonth;
    public String startYear;
}
