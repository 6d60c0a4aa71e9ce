package com.garmevio.odmframework.vo;

import com.garmevio.odmframework.domain.ADLatLngDomain;

/**
 * 一次定位结果：精度、速度、GPS信号状态与坐标
 */
public class LatLngVO {

    private int accuracy;
    private float speed;
    private int gpsAccuracyStatus;
    private ADLatLngDomain myLatLng;

    public LatLngVO() {
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        this.gpsAccuracyStatus = gpsAccuracyStatus;
    }

    public ADLatLngDomain getMyLatLng() {
        return myLatLng;
    }

    public void setMyLatLng(ADLatLngDomain myLatLng) {
        this.myLatLng = myLatLng;
    }

    @Override
    public String toString() {
        return "LatLngVO{" +
                "accuracy=" + accuracy +
                ", speed=" + speed +
                ", gpsAccuracyStatus=" + gpsAccuracyStatus +
                ", myLatLng=" + myLatLng +
                '}';
    }
}
