/*
 * Groups goal, step, sleep and heart-rate beans in four public fields.
 */
package com.garmevio.odmframework.device.bean;

public class StepSleepHeartRateBean {

    public GoalBean goalSetting;
    public StepBean sport;
    public SleepBean sleep;
    public HeartRateBean heartRate;

}
