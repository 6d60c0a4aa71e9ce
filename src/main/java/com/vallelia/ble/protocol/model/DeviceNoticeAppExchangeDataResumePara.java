package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备通知App恢复
 */
public class DeviceNoticeAppExchangeDataResumePara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int status;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataResumePara{" + "status=" + status + "}";
    }
}
