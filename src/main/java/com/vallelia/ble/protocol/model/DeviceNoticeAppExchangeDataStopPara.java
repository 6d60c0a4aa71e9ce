package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备通知App结束
 */
public class DeviceNoticeAppExchangeDataStopPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int is_save;
    public int durations;
    public int calories;
    public int distance;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataStopPara{" + "is_save=" + is_save + ", " + "durations=" + durations + ", " + "calories=" + calories + ", " + "distance=" + distance + "}";
    }
}
