package com.garmevio.odmframework.device.bean;

/**
 * SOS紧急联系人
 */
public class CoolSosPersonBean {

    private String id;
    private String userId;
    private String firendName;
    private String phone;
    private String editTime;

    public CoolSosPersonBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirendName() {
        return firendName;
    }

    public void setFirendName(String firendName) {
        this.firendName = firendName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    @Override
    public String toString() {
        return "CoolSosPersonBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", firendName='" + firendName + '\'' +
                ", phone='" + phone + '\'' +
                ", editTime='" + editTime + '\'' +
                '}';
    }
}
