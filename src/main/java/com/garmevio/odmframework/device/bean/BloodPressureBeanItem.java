package com.garmevio.odmframework.device.bean;

public class BloodPressureBeanItem {

    public String createTime;
    public int diasBlood;
    public int offset;
    public int sysBlood;

    public BloodPressureBeanItem() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDiasBlood() {
        return diasBlood;
    }

    public void setDiasBlood(int diasBlood) {
        this.diasBlood = diasBlood;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSysBlood() {
        return sysBlood;
    }

    public void setSysBlood(int sysBlood) {
        this.sysBlood = sysBlood;
    }
}
