package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 血压测量回复
 */
public class BloodPressureMeasureDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int flag;
    public int status;
    public int sys_blood;
    public int dias_blood;

    @Override
    public String toString() {
        return "BloodPressureMeasureDeviceReplyData{" + "flag=" + flag + ", " + "status=" + status + ", " + "sys_blood=" + sys_blood + ", " + "dias_blood=" + dias_blood + "}";
    }
}
