package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备通知App暂停
 */
public class DeviceNoticeAppExchangeDataPausePara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int status;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataPausePara{" + "status=" + status + "}";
    }
}
