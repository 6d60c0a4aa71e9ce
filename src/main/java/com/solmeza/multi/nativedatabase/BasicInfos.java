package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "BASIC_INFOS".
 */
public class BasicInfos {

    public long dId;
    public int deivceId;
    public String macAddress;
    public String basicName;
    public long sysTime;
    public int firmwareVersion;
    public int battStatus;
    public int mode;
    public int pairFlag;
    public int reboot;
    public int energe;

    public BasicInfos() {
    }

    public BasicInfos(long dId, int deivceId, String macAddress, String basicName, long sysTime, int firmwareVersion, int battStatus, int mode, int pairFlag, int reboot, int energe) {
        this.dId = dId;
        this.deivceId = deivceId;
        this.macAddress = macAddress;
        this.basicName = basicName;
        this.sysTime = sysTime;
        this.firmwareVersion = firmwareVersion;
        this.battStatus = battStatus;
        this.mode = mode;
        this.pairFlag = pairFlag;
        this.reboot = reboot;
        this.energe = energe;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getDeivceId() {
        return deivceId;
    }

    public void setDeivceId(int deivceId) {
        this.deivceId = deivceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getBattStatus() {
        return battStatus;
    }

    public void setBattStatus(int battStatus) {
        this.battStatus = battStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPairFlag() {
        return pairFlag;
    }

    public void setPairFlag(int pairFlag) {
        this.pairFlag = pairFlag;
    }

    public int getReboot() {
        return reboot;
    }

    public void setReboot(int reboot) {
        this.reboot = reboot;
    }

    public int getEnerge() {
        return energe;
    }

    public void setEnerge(int energe) {
        this.energe = energe;
    }

}
