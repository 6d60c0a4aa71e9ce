package com.garmevio.odmframework.domain;

public class DeviceDomain implements Cloneable {

    private String userId;
    private String deviceId;
    private String macAddress;
    private String name;
    private String showName;
    private long uuid;
    private int battStatus;
    private int firmwareVersion;
    private int energe;
    private int deviceType;

    public DeviceDomain() {
    }

    public DeviceDomain(String userId, String deviceId, String macAddress, String name, String showName, long uuid, int battStatus, int firmwareVersion, int energe, int deviceType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.macAddress = macAddress;
        this.name = name;
        this.showName = showName;
        this.uuid = uuid;
        this.battStatus = battStatus;
        this.firmwareVersion = firmwareVersion;
        this.energe = energe;
        this.deviceType = deviceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public int getBattStatus() {
        return battStatus;
    }

    public void setBattStatus(int battStatus) {
        this.battStatus = battStatus;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getEnerge() {
        return energe;
    }

    public void setEnerge(int energe) {
        this.energe = energe;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public DeviceDomain clone() {
        DeviceDomain deviceDomain;
        try {
            deviceDomain = (DeviceDomain) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            deviceDomain = this;
        }
        return deviceDomain;
    }
}
