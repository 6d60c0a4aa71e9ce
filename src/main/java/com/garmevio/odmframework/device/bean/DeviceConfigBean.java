package com.garmevio.odmframework.device.bean;

/**
 * deviceConfig/getByUserId 返回，items为DeviceConfigCommonItemBean的json字符串
 */
public class DeviceConfigBean {

    private String userId;
    private String updateTime;
    public String items;

    public DeviceConfigBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
