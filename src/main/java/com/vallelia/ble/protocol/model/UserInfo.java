package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int height;//cm
    public int weight;//kg
    public int gender;//1 男, 2 女
    public int year;
    public int month;
    public int day;

    @Override
    public String toString() {
        return "UserInfo{" + "height=" + height + ", " + "weight=" + weight + ", " + "gender=" + gender + ", " + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + "}";
    }
}
