package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备回复交换中
 */
public class AppExchangeDataIngDeviceReplyData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int status;
    public int step;
    public int calories;
    public int distance;
    public int cur_hr_value;
    public int interval_second;
    public int hr_value_serial;
    public int[] hr_value;

    @Override
    public String toString() {
        return "AppExchangeDataIngDeviceReplyData{" + "status=" + status + ", " + "step=" + step + ", " + "calories=" + calories + ", " + "distance=" + distance + ", " + "cur_hr_value=" + cur_hr_value + ", " + "interval_second=" + interval_second + ", " + "hr_value_serial=" + hr_value_serial + ", " + "hr_value=" + java.util.Arrays.toString(hr_value) + "}";
    }
}
