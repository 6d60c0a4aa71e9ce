package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 卡路里和距离目标
 */
public class CalorieAndDistanceGoal implements Serializable {
    private static final long serialVersionUID = 1L;

    public int calorie;
    public int distance;

    @Override
    public String toString() {
        return "CalorieAndDistanceGoal{" + "calorie=" + calorie + ", " + "distance=" + distance + "}";
    }
}
