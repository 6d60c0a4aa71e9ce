/*
 * Records whether the do-not-disturb setting changed, as CHANGED (1) or NOT_CHANGE (0).
 */
package com.vallelia.ble.protocol.model;

/**
 * 设备发生变化
 */
public class DeviceChangedPara {

    public int doNotDisturb;//免打扰是否有变化

    public static final int CHANGED = 1;
    public static final int NOT_CHANGE = 0;
}
