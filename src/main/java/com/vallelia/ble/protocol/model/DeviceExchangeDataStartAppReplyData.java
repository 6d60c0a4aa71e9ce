package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App回复设备
 */
public class DeviceExchangeDataStartAppReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int ret_code;

    @Override
    public String toString() {
        return "DeviceExchangeDataStartAppReplyData{" + "ret_code=" + ret_code + "}";
    }
}
