/*
 * Carries one device's reported battery status letter, battery level, total used minutes and
 * voltage reading, together with its id. Its single constructor takes all five values, so an
 * instance cannot be created empty, and unlike the capability beans it is not Serializable.
 */
package com.garmevio.odmframework.device.bean;

/**
 * <p>
 *
 * @Modify: 设备一般上报的状态
 * </p>
 */
public class DeviceStatusBean {
    /**
     * These are the four status letters batteryStatus is documented to hold. Neither the
     * constructor nor setBatteryStatus checks against them, so a letter such as 'X' is stored as
     * given.
     */
    public final static char BATTERYSTATUS_C = 'C'; /*充电中*/
    public final static char BATTERYSTATUS_L = 'L'; /*低电量*/
    public final static char BATTERYSTATUS_N = 'N';/*普通稳定状态*/
    public final static char BATTERYSTATUS_O = 'O'; /*电池电量充满*/

    /** 设备唯一标识 **/
    private String deviceId;
    /** 电池状态(C:充电中/L:电量低/N:普通状态/O:满电) **/
    private char batteryStatus;
    /** 电池电量 **/
    private int batteryLevel;
    /** 佩戴时长 **/
    private int totalUsedMinutes;
    /** 电池电压 **/
    private int tatteryVoltage;


    public DeviceStatusBean(String deviceId, char batteryStatus, int batteryLevel, int totalUsedMinutes, int tatteryVoltage) {
        this.deviceId = deviceId;
        this.batteryStatus = batteryStatus;
        this.batteryLevel = batteryLevel;
        this.totalUsedMinutes = totalUsedMinutes;
        this.tatteryVoltage = tatteryVoltage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public char getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(char batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * The level, minutes and voltage are plain ints with no unit or range enforced; they are
     * returned exactly as stored.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getTotalUsedMinutes() {
        return totalUsedMinutes;
    }

    public void setTotalUsedMinutes(int totalUsedMinutes) {
        this.totalUsedMinutes = totalUsedMinutes;
    }

    public int getTatteryVoltage() {
        return tatteryVoltage;
    }

    public void setTatteryVoltage(int tatteryVoltage) {
        this.tatteryVoltage = tatteryVoltage;
    }

    @Override
    public String toString() {
        // batteryStatus prints as its letter, e.g. batteryStatus=C for a bean holding
        // BATTERYSTATUS_C.
        return "DeviceStatusBean{" +
                "deviceId='" + deviceId + '\'' +
                ", batteryStatus=" + batteryStatus +
                ", batteryLevel=" + batteryLevel +
                ", totalUsedMinutes=" + totalUsedMinutes +
                ", tatteryVoltage=" + tatteryVoltage +
                '}';
    }
}
