package com.vallelia.ble.gps.model;

/**
 * GPS参数
 */
public class ConfigGPS {
    /** 启动方式: 1 冷启动, 2 热启动 */
    public int startMode;
    /** 工作模式 */
    public int operationMode;
    /** 定位周期(毫秒) */
    public int cycleMS;
    /** 卫星系统 */
    public int gnsValue;
}
