package cn.velrerel.ido.ui.sport.entity;

import java.io.Serializable;

/**
 * 轨迹上的一个点：经纬度、平均配速（分钟/公里）、当前速度，每满一公里 kmFlag 为 1
 */
public class LatlngAndSpeedEntity implements Serializable {
    private double latitude;
    private double longitude;
    private float avgPaceSpeed;
    private float currentSpeed;
    private int kmFlag;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAvgPaceSpeed() {
        return avgPaceSpeed;
    }

    public void setAvgPaceSpeed(float avgPaceSpeed) {
        this.avgPaceSpeed = avgPaceSpeed;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public int getKmFlag() {
        return kmFlag;
    }

    public void setKmFlag(int kmFlag) {
        this.kmFlag = kmFlag;
    }
}
