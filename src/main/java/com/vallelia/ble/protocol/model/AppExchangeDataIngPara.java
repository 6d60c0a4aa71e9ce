package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App运动数据交换中
 */
public class AppExchangeDataIngPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int status;
    public int duration;
    public int calories;
    public int distance;

    @Override
    public String toString() {
        return "AppExchangeDataIngPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "status=" + status + ", " + "duration=" + duration + ", " + "calories=" + calories + ", " + "distance=" + distance + "}";
    }
}
