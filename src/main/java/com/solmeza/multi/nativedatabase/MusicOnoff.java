package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "MUSIC_ONOFF".
 */
public class MusicOnoff {

    public long dId;
    public boolean onOff;

    public MusicOnoff() {
    }

    public MusicOnoff(long dId, boolean onOff) {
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
