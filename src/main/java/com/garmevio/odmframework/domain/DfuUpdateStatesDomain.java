package com.garmevio.odmframework.domain;

public class DfuUpdateStatesDomain {

    private String userId;
    private String uuid;
    private String clientTime;

    public DfuUpdateStatesDomain() {
    }

    public DfuUpdateStatesDomain(String userId, String uuid, String clientTime) {
        this.userId = userId;
        this.uuid = uuid;
        this.clientTime = clientTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getClientTime() {
        return clientTime;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }
}
