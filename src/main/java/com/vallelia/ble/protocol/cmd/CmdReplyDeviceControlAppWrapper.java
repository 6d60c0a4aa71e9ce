/*
 * Declares static reply entry points for controls the device starts. Three take a
 * DeviceControlAppCallBack.ReplyDeviceControlState and one takes a DeviceControlEventType.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

/**
 * The class is package-private, so only classes in com.vallelia.ble.protocol.cmd can reach these
 * methods.
 */
class CmdReplyDeviceControlAppWrapper {
    /**
     * 回复设备开始寻找手机
     */
    public static void replyDeviceStartFindPhone(DeviceControlAppCallBack.ReplyDeviceControlState isSuccess) {

    }

    /**
     * 回复设备一键SOS开启
     */
    public static void replyDeviceStartOneKeySOS(DeviceControlAppCallBack.ReplyDeviceControlState isSuccess) {

    }

    /**
     * 回复设备开启防丢功能
     */
    public static void replyDeviceEnterAntiLostMode(DeviceControlAppCallBack.ReplyDeviceControlState isSuccess) {

    }

    /**
     * 设备发起的操作事件
     */
    public static void replyDeviceControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {

    }
}
