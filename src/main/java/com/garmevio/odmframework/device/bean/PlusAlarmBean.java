package com.garmevio.odmframework.device.bean;

import com.vallelia.ble.protocol.model.Alarm;

/**
 * BaseNewADDevice.sendAlarm 下发的闹钟
 */
public class PlusAlarmBean extends Alarm {
}
