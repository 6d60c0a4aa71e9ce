package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备回复结束
 */
public class AppExchangeDataStopDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int errCode;
    public int burn_fat_mins;
    public int aerobic_mins;
    public int limit_mins;

    @Override
    public String toString() {
        return "AppExchangeDataStopDeviceReplyData{" + "errCode=" + errCode + ", " + "burn_fat_mins=" + burn_fat_mins + ", " + "aerobic_mins=" + aerobic_mins + ", " + "limit_mins=" + limit_mins + "}";
    }
}
