package com.garmevio.odmframework.vo;

/**
 * accessLog/addErrorLog 请求体（反馈日志）
 */
public class ErrorLogReqBean {

    private String userId;
    private String userPhone;
    private String braceletType;
    private String mac;
    private String appVersion;
    private String phoneType;
    private String errorMsg;
    private String errorLogResourceUrl;
    private String createTime;

    public ErrorLogReqBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBraceletType() {
        return braceletType;
    }

    public void setBraceletType(String braceletType) {
        this.braceletType = braceletType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorLogResourceUrl() {
        return errorLogResourceUrl;
    }

    public void setErrorLogResourceUrl(String errorLogResourceUrl) {
        this.errorLogResourceUrl = errorLogResourceUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
