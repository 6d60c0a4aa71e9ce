/*
 * Holds two integer status values, gSensorStatus and HRSensorStatus, as public fields with getter
 * and setter pairs and a toString that prints both; nothing limits their range.
 */
package com.solmeza.multi.nativedatabase;

public class RealTimeSensorDataStatus {

    public int gSensorStatus;
    public int HRSensorStatus;

    public int getgSensorStatus() {
        return gSensorStatus;
    }

    public void setgSensorStatus(int gSensorStatus) {
        this.gSensorStatus = gSensorStatus;
    }

    public int getHRSensorStatus() {
        return HRSensorStatus;
    }

    public void setHRSensorStatus(int hRSensorStatus) {
        HRSensorStatus = hRSensorStatus;
    }

    @Override
    public String toString() {
        return "RealTimeSensorDataStatus [gSensorStatus=" + gSensorStatus
                + ", HRSensorStatus=" + HRSensorStatus + "]";
    }

}
