package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备基本信息
 */
public class BasicInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int deivceId;//设备ID
    public int firmwareVersion;//固件版本
    public int mode;//0 未绑定, 1 已绑定
    public int battStatus;//电池状态
    public int energe;//电量
    public int pairFlag;//配对标志
    public int reboot;//重启标志
    public int bind_confirm_method;//1 授权码

    @Override
    public String toString() {
        return "BasicInfo{" + "deivceId=" + deivceId + ", " + "firmwareVersion=" + firmwareVersion + ", " + "mode=" + mode + ", " + "battStatus=" + battStatus + ", " + "energe=" + energe + ", " + "pairFlag=" + pairFlag + ", " + "reboot=" + reboot + ", " + "bind_confirm_method=" + bind_confirm_method + "}";
    }
}
