package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备回复暂停
 */
public class AppExchangeDataPauseDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int err_code;

    @Override
    public String toString() {
        return "AppExchangeDataPauseDeviceReplyData{" + "err_code=" + err_code + "}";
    }
}
