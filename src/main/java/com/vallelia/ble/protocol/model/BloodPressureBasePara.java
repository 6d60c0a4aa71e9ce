package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 血压参数
 */
public class BloodPressureBasePara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int flag;

    @Override
    public String toString() {
        return "BloodPressureBasePara{" + "flag=" + flag + "}";
    }
}
