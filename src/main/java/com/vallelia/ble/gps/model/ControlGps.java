package com.vallelia.ble.gps.model;

/**
 * 控制GPS
 */
public class ControlGps {
    /** 1 开启, 2 关闭 */
    public int operate;
    /** 1 写参数, 2 读参数 */
    public int type;
}
