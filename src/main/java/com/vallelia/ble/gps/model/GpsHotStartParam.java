/*
 * Holds a clock offset and a position for a GPS hot start as scaled integers. Setters derive these
 * from plain doubles, while getters return the scaled form.
 */
package com.vallelia.ble.gps.model;

public class GpsHotStartParam {
    /**
     * 时钟偏移ppb，负值不会被设置
     */
    private int tcxo_offset = 200;
    /**
     * 度*10^6
     */
    private int longitude = 0;
    /**
     * 度*10^6
     */
    private int latitude = 0;
    /**
     * 米*10
     */
    private int altitude = 0;

    public int getTcxo_offset() {
        return tcxo_offset;
    }

    public void setTcxo_offset(int tcxo_offset) {
        if (tcxo_offset < 0) {
            return;
        }
        this.tcxo_offset = tcxo_offset;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        // Scaling is followed by truncation toward zero: 113.9512345 becomes 113951234 and
        // -22.5432109 becomes -22543210.
        this.longitude = (int) (longitude * (Math.pow(10,6)));
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = (int) (latitude * (Math.pow(10,6)));
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        // Truncated after scaling, so 12.34 becomes 123.
        this.altitude = (int) (altitude * 10);
    }

    @Override
    public String toString() {
        return "GpsHotStartParam{" +
                "tcxo_offset=" + tcxo_offset +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                '}';
    }
}
