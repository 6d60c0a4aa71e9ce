package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备软件版本汇总
 */
public class DeviceSummarySoftVersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int fw_version;
    public int font_version;
    public int bt_version;

    @Override
    public String toString() {
        return "DeviceSummarySoftVersionInfo{" + "fw_version=" + fw_version + ", " + "font_version=" + font_version + ", " + "bt_version=" + bt_version + "}";
    }
}
