package com.garmevio.odmframework.domain;

public class DeviceTypeDomain {

    private String deviceId;
    private String deviceName;
    private String devicePic;

    public DeviceTypeDomain() {
    }

    public DeviceTypeDomain(String deviceId, String deviceName, String devicePic) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.devicePic = devicePic;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }
}
