package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 电量信息
 */
public class BatteryInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public int voltage;
    public int status;
    public int level;

    @Override
    public String toString() {
        return "BatteryInfo{" + "type=" + type + ", " + "voltage=" + voltage + ", " + "status=" + status + ", " + "level=" + level + "}";
    }
}
