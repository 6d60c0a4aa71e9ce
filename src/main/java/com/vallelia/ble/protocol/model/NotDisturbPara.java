package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 勿扰模式
 */
public class NotDisturbPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int onOFf;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "NotDisturbPara{" + "onOFf=" + onOFf + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + "}";
    }
}
