package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 心率区间
 */
public class HeartRateInterval implements Serializable {
    private static final long serialVersionUID = 1L;

    public int burnFatThreshold;//脂肪燃烧
    public int aerobicThreshold;//有氧锻炼
    public int limintThreshold;//极限锻炼
    public int userMaxHR;//用户最大心率

    @Override
    public String toString() {
        return "HeartRateInterval{" + "burnFatThreshold=" + burnFatThreshold + ", " + "aerobicThreshold=" + aerobicThreshold + ", " + "limintThreshold=" + limintThreshold + ", " + "userMaxHR=" + userMaxHR + "}";
    }
}
