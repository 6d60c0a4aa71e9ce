package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App回复设备交换中
 */
public class DeviceExchangeDataIngAppReplyPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int status;
    public int distance;

    @Override
    public String toString() {
        return "DeviceExchangeDataIngAppReplyPara{" + "status=" + status + ", " + "distance=" + distance + "}";
    }
}
