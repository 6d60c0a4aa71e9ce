package com.vallelia.ble.gps.model;

/**
 * 连接参数
 */
public class ConnParam {
    /** 0 快速模式, 1 慢速模式 */
    public int mode;
}
