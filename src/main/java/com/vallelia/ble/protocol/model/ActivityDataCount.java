package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 健康数据条数
 */
public class ActivityDataCount implements Serializable {
    private static final long serialVersionUID = 1L;

    public int sport_count;
    public int sleep_count;
    public int heart_rate_count;
    public int blood_pressure_count;
    public int activity_count;
    public int gps_count;

    @Override
    public String toString() {
        return "ActivityDataCount{" + "sport_count=" + sport_count + ", " + "sleep_count=" + sleep_count + ", " + "heart_rate_count=" + heart_rate_count + ", " + "blood_pressure_count=" + blood_pressure_count + ", " + "activity_count=" + activity_count + ", " + "gps_count=" + gps_count + "}";
    }
}
