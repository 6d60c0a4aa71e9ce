package com.garmevio.odmframework.vo;

/**
 * 运动轨迹截图地址
 */
public class GpsPictureBean {

    private String url;

    public GpsPictureBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
