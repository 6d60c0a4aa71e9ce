package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 血压校准状态回复
 */
public class BloodPressureAdjustDeviceReplyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int flag;
    public int status;

    public BloodPressureQueryAdjustResultPara toResult() {
        BloodPressureQueryAdjustResultPara result = new BloodPressureQueryAdjustResultPara();
        result.flag = status;
        return result;
    }

    @Override
    public String toString() {
        return "BloodPressureAdjustDeviceReplyInfo{" + "flag=" + flag + ", " + "status=" + status + "}";
    }
}
