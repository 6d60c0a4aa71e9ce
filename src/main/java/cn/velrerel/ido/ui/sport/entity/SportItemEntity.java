package cn.velrerel.ido.ui.sport.entity;

import java.io.Serializable;

import cn.velrerel.ido.ui.sport.utils.SportType;

/**
 * 用户运动类型列表中的一项（数据库 SportCountDomain）
 */
public class SportItemEntity implements Serializable {
    private int sportType;
    private SportType type;
    private int textRes;
    private long count;
    private String value;
    private short position;
    private boolean selected;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public SportType getType() {
        return type;
    }

    public void setType(SportType type) {
        this.type = type;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
