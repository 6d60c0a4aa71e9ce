package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * HID信息
 */
public class HIDInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int HID;

    @Override
    public String toString() {
        return "HIDInfo{" + "HID=" + HID + "}";
    }
}
