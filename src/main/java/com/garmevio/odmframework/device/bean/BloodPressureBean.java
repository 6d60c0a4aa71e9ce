package com.garmevio.odmframework.device.bean;

import java.util.List;

/**
 * bloodPressure/add 请求体
 */
public class BloodPressureBean {

    private String userId;
    private String createTime;
    private int diastolicPressure;
    private int systolicPressure;
    public List<BloodPressureBeanItem> items;

    public BloodPressureBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public List<BloodPressureBeanItem> getItems() {
        return items;
    }

    public void setItems(List<BloodPressureBeanItem> items) {
        this.items = items;
    }
}
