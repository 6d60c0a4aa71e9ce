package com.garmevio.odmframework.domain;

import com.garmevio.odmframework.device.bean.SportCountBean;

/**
 * 用户的运动类型列表（顺序、选中、次数），即带userId的SportCountBean
 */
public class SportCountDomain extends SportCountBean {

    private String userId;

    public SportCountDomain() {
        super(0, 0, null, false, (short) 0);
    }

    public SportCountDomain(String userId, int type, long count, String value, short position, boolean selected) {
        super(count, type, value, selected, position);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public short getPosition() {
        return position;
    }

    public void setPosition(short position) {
        this.position = position;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
