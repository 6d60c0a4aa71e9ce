package com.garmevio.odmframework.device.bean;

/**
 * 用户操作事件（打开app）
 */
public class UserHandleVo {

    private String userId;
    private String handleType;
    private String clientTime;

    public UserHandleVo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getClientTime() {
        return clientTime;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }
}
