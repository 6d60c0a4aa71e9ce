package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备回复开始
 */
public class AppExchangeDataStartDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int ret_code;//0 成功

    @Override
    public String toString() {
        return "AppExchangeDataStartDeviceReplyData{" + "ret_code=" + ret_code + "}";
    }
}
