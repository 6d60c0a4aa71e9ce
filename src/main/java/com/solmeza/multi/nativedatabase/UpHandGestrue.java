package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "UP_HAND_GESTRUE".
 */
public class UpHandGestrue {

    public long dId;
    public boolean onOff;
    public int showSecond;

    public UpHandGestrue() {
    }

    public UpHandGestrue(long dId, boolean onOff, int showSecond) {
        this.dId = dId;
        this.onOff = onOff;
        this.showSecond = showSecond;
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

    public int getShowSecond() {
        return showSecond;
    }

    public void setShowSecond(int showSecond) {
        this.showSecond = showSecond;
    }

}
