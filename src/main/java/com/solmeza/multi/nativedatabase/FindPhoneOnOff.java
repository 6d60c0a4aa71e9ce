package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "FIND_PHONE_ON_OFF".
 */
public class FindPhoneOnOff {

    public long dId;
    public boolean onOff;

    public FindPhoneOnOff() {
    }

    public FindPhoneOnOff(long dId, boolean onOff) {
        this.dId = dId;
        this.onOff = onOff;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

}
