/*
 * Pairs a minute offset with a sleep status code and offers getters, setters and a toString that
 * prints both. Nothing here checks the offset range or the meaning of the status.
 */
package com.garmevio.odmframework.domain;

public class HealthSleepDomainItem {

    /**
     * With this constructor, sleepStatus stays at its default of zero.
     */
    public HealthSleepDomainItem(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public HealthSleepDomainItem(int offsetMinute, int sleepStatus) {
        this.offsetMinute = offsetMinute;
        this.sleepStatus = sleepStatus;
    }

    @Override
    public String toString() {
        return "HealthSleepDomainItem{" +
                "offsetMinute=" + offsetMinute +
                ", sleepStatus=" + sleepStatus +
                '}';
    }

    /**
     * 从开始时间到该值的时间状态
     */
    public int getOffsetMinute() {
        return offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    /**
     * Both fields are public, so callers can change them without going through the setters.
     */
    public int offsetMinute;
    public int sleepStatus;
}
