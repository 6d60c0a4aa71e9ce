/*
 * Mutable settings holder with public fields plus matching getters and setters; toString prints
 * all four values.
 */
package com.garmevio.odmframework.domain;

public class SportSetting {
    /**
     * Defaults to 1, while the tips fields start at 0 or -1.
     */
    public int mapSource = 1; // 地图源
    public int tipsState = 0; // 提醒开关
    public int tipsType = 0; // 提醒类型
    /**
     * Starts at -1, unlike the other tips fields, which start at 0.
     */
    public int tipsValue = -1; // 提醒数值

    public int getMapSource() {
        return mapSource;
    }

    /**
     * Setters store any int as given, with no range check.
     */
    public void setMapSource(int mapSource) {
        this.mapSource = mapSource;
    }

    public int getTipsState() {
        return tipsState;
    }

    public void setTipsState(int tipsState) {
        this.tipsState = tipsState;
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public int getTipsValue() {
        return tipsValue;
    }

    public void setTipsValue(int tipsValue) {
        this.tipsValue = tipsValue;
    }

    @Override
    public String toString() {
        return "SportSetting{" +
                "mapSource=" + mapSource +
                ", tipsState=" + tipsState +
                ", tipsType=" + tipsType +
                ", tipsValue=" + tipsValue +
                '}';
    }
}
