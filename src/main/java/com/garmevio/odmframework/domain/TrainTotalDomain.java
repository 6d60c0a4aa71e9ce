package com.garmevio.odmframework.domain;

public class TrainTotalDomain {

    private String userId;
    private String deviceId;
    private String content;

    public TrainTotalDomain() {
    }

    public TrainTotalDomain(String userId, String deviceId, String content) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.content = content;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
