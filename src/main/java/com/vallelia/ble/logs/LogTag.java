/*
 * Holds log tag strings. The first four are plain names. The last four are bracketed labels ending
 * in a space, so text appended to them stays separated.
 */
package com.vallelia.ble.logs;

public class LogTag {
    //BLE通讯发送与接收数据的log标签
    public static final String TAG_CMD = "IDO_CMD";
    //BLE通讯底层数据处理的log标签
    public static final String TAG_DATA_OPERATOR = "IDO_DATA";
    //GPS log 标签
    public static final String TAG_GPS = "IDO_GPS";
    //SO库操作行为log标签
    public static final String TAG_SO_LIB_ACTION = "SO_LIB_ACTION";
    //绑定手环、快捷解绑
    public static final String TAG_CMD_BIND_UNBIND = "[BIND_UNBIND] ";
    //设置状态，如Fm的开关、发送音乐时间等
    public static final String TAG_CMD_SET = "[SET_PARA] ";
    //获取信息，如检测手表状态、获取Fm音乐时间等
    public static final String TAG_CMD_GET = "[GET_INFO] ";
    //同步数据、目标、记录等
    public static final String TAG_CMD_SYNC = "[SYNC_DATA] ";
}
