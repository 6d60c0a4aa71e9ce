package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App回复设备通知
 */
public class DeviceNoticeAppExchangeDataStopAppReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int err_code;
    public int duration;
    public int calories;
    public int distance;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataStopAppReplyData{" + "err_code=" + err_code + ", " + "duration=" + duration + ", " + "calories=" + calories + ", " + "distance=" + distance + "}";
    }
}
