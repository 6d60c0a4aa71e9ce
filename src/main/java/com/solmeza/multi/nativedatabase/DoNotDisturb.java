package com.solmeza.multi.nativedatabase;

import com.vallelia.ble.protocol.model.NotDisturbPara;

/**
 * Entity mapped to table "DO_NOT_DISTURB".
 */
public class DoNotDisturb {

    public long dId;
    public boolean onOFf;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public DoNotDisturb() {
    }

    public DoNotDisturb(long dId, boolean onOFf, int startHour, int startMinute, int endHour, int endMinute) {
        this.dId = dId;
        this.onOFf = onOFf;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getOnOFf() {
        return onOFf;
    }

    public void setOnOFf(boolean onOFf) {
        this.onOFf = onOFf;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * 转成发给手环的勿扰参数: 开 0xAA, 关 0x55
     */
    public static NotDisturbPara toNotDisturbPara(DoNotDisturb disturb) {
        NotDisturbPara para = new NotDisturbPara();
        para.onOFf = disturb.onOFf ? 0xAA : 0x55;
        para.startHour = disturb.startHour;
        para.startMinute = disturb.startMinute;
        para.endHour = disturb.endHour;
        para.endMinute = disturb.endMinute;
        return para;
    }
}
