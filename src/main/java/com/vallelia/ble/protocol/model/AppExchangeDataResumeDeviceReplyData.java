package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备回复恢复
 */
public class AppExchangeDataResumeDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int err_code;

    @Override
    public String toString() {
        return "AppExchangeDataResumeDeviceReplyData{" + "err_code=" + err_code + "}";
    }
}
