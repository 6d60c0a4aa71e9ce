package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 实时数据
 */
public class LiveData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total_step;
    public int total_calories;
    public int total_distances;
    public int total_active_time;
    public int heartRate;

    @Override
    public String toString() {
        return "LiveData{" + "total_step=" + total_step + ", " + "total_calories=" + total_calories + ", " + "total_distances=" + total_distances + ", " + "total_active_time=" + total_active_time + ", " + "heartRate=" + heartRate + "}";
    }
}
