package com.vallelia.ble.bluetooth.utils;

import java.util.UUID;

/**
 * 连接层的常量
 */
public class ConnectConstants {

    public static final String LOG_TGA = "IDO_BLE_CONNECT";

    /**
     * 设备的通信服务（同 ProtocolUtils.RX_SERVICE_UUID）
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    /**
     * 普通命令：手机写入
     */
    public static final UUID NORMAL_WRITE_UUID = UUID.fromString("00000af6-0000-1000-8000-00805f9b34fb");
    /**
     * 普通命令：设备通知
     */
    public static final UUID NORMAL_NOTIFY_UUID = UUID.fromString("00000af7-0000-1000-8000-00805f9b34fb");
    /**
     * 健康数据：手机写入
     */
    public static final UUID HEALTH_WRITE_UUID = UUID.fromString("00000af1-0000-1000-8000-00805f9b34fb");
    /**
     * 健康数据：设备通知
     */
    public static final UUID HEALTH_NOTIFY_UUID = UUID.fromString("00000af2-0000-1000-8000-00805f9b34fb");
    /**
     * 通知开关描述符
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * 设备处于DFU模式时（Nordic bootloader）提供的服务
     */
    public static final UUID DFU_SERVICE_UUID = UUID.fromString("00001530-1212-efde-1523-785feabcd123");
    public static final UUID SECURE_DFU_SERVICE_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");

    /**
     * 连接超时
     */
    public static final long CONNECT_TIME_OUT_MS = 20 * 1000;
    /**
     * 发现服务超时
     */
    public static final long DISCOVER_SERVICES_TIME_OUT_MS = 15 * 1000;
    /**
     * 主动断开连接后等待系统回调的时间
     */
    public static final long DISCONNECT_TIME_OUT_MS = 3 * 1000;
    /**
     * 一包数据写入后等待回调的时间
     */
    public static final long WRITE_TIME_OUT_MS = 2 * 1000;
    /**
     * 连接超时时回调的GATT状态
     */
    public static final int GATT_STATUS_TIME_OUT = -1;

    /**
     * 一次搜索的时长
     */
    public static final long SCAN_PERIOD_MS = 10 * 1000;
    /**
     * 搜索目标设备：一次搜索的时长，未找到时下一次搜索前等待的时间
     */
    public static final long SCAN_TARGET_PERIOD_MS = 10 * 1000;
    public static final long SCAN_TARGET_DELAY_MS = 30 * 1000;

    /**
     * 重连：最大次数与每次前等待的时间
     */
    public static final int RECONNECT_MAX_TIMES = 5;
    public static final long RECONNECT_DELAY_MS = 5 * 1000;
}
