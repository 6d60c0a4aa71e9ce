package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App发起运动数据交换开始
 */
public class AppExchangeDataStartPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int sportType;
    public int target_type;
    public int target_value;
    public int force_start;

    @Override
    public String toString() {
        return "AppExchangeDataStartPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "sportType=" + sportType + ", " + "target_type=" + target_type + ", " + "target_value=" + target_value + ", " + "force_start=" + force_start + "}";
    }
}
