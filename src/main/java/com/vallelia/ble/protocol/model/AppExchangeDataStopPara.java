package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App结束运动数据交换
 */
public class AppExchangeDataStopPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int sport_type;
    public int durations;
    public int calories;
    public int distance;
    public int is_save;

    @Override
    public String toString() {
        return "AppExchangeDataStopPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "sport_type=" + sport_type + ", " + "durations=" + durations + ", " + "calories=" + calories + ", " + "distance=" + distance + ", " + "is_save=" + is_save + "}";
    }
}
