package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App回复设备
 */
public class DeviceExchangeDataResumeAppReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int ret_code;

    @Override
    public String toString() {
        return "DeviceExchangeDataResumeAppReplyData{" + "ret_code=" + ret_code + "}";
    }
}
