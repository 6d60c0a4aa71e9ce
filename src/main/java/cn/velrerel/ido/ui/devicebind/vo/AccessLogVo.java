package cn.velrerel.ido.ui.devicebind.vo;

/**
 * App 访问日志(上传到服务器，Gson 序列化)
 */
public class AccessLogVo {
    private String deviceId;//设备 id
    private String appName;
    private String appVersion;
    private String createTime;
    private String ip;
    private String mobileBrand;
    private int os;//1 Android
    private String osVersion;
    private String userId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AccessLogVo{deviceId=" + deviceId + ", appName=" + appName + ", appVersion=" + appVersion + ", createTime=" + createTime + ", ip=" + ip + ", mobileBrand=" + mobileBrand + ", os=" + os + ", osVersion=" + osVersion + ", userId=" + userId + "}";
    }
}
