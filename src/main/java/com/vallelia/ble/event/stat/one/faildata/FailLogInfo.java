package com.vallelia.ble.event.stat.one.faildata;

/**
 * 上传失败的统计日志, 以 time 区分
 * Entity mapped to table "FAIL_LOG_INFO".
 */
public class FailLogInfo {

    private Long id;
    private String time;

    public FailLogInfo() {
    }

    public FailLogInfo(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
