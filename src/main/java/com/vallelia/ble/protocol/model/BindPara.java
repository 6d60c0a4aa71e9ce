package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 绑定参数
 */
public class BindPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int system;//系统 1 android
    public int system_version;
    public int reserved;

    @Override
    public String toString() {
        return "BindPara{" + "system=" + system + ", " + "system_version=" + system_version + ", " + "reserved=" + reserved + "}";
    }
}
