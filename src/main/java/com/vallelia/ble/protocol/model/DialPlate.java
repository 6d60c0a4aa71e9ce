package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 表盘
 */
public class DialPlate implements Serializable {
    private static final long serialVersionUID = 1L;

    public int dial_id;

    @Override
    public String toString() {
        return "DialPlate{" + "dial_id=" + dial_id + "}";
    }
}
