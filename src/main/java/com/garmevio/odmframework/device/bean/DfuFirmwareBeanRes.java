package com.garmevio.odmframework.device.bean;

/**
 * firmware/getLatest(ByFirmwareId) 返回的固件信息（url 为空表示无需升级）
 */
public class DfuFirmwareBeanRes extends UpgradeBean {

    public String publishTime;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getDescriptionChinese() {
        return descriptionChinese;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
