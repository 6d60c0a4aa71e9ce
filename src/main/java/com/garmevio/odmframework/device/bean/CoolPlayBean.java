package com.garmevio.odmframework.device.bean;

import java.util.List;

/**
 * article/list 返回
 */
public class CoolPlayBean {

    private List<CoolPlayStrategyBean> content;

    public CoolPlayBean() {
    }

    public List<CoolPlayStrategyBean> getContent() {
        return content;
    }

    public void setContent(List<CoolPlayStrategyBean> content) {
        this.content = content;
    }
}
