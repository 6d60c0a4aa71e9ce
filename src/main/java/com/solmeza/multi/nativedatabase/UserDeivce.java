package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "USER_DEIVCE".
 */
public class UserDeivce {

    public Long id;
    public Integer userId;
    public String macAddress;
    public Integer bindStatus;

    public UserDeivce() {
    }

    public UserDeivce(Long id, Integer userId, String macAddress, Integer bindStatus) {
        this.id = id;
        this.userId = userId;
        this.macAddress = macAddress;
        this.bindStatus = bindStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

}
