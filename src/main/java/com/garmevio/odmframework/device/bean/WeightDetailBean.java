package com.garmevio.odmframework.device.bean;

import java.util.List;

/**
 * weight/detailByUserId 返回
 */
public class WeightDetailBean {

    private String rank;
    private double bmi;
    private double lastOne;
    private double lastMonth;
    private double lastYear;
    private List<WeightItemBean> list;

    public WeightDetailBean() {
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getLastOne() {
        return lastOne;
    }

    public void setLastOne(double lastOne) {
        this.lastOne = lastOne;
    }

    public double getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(double lastMonth) {
        this.lastMonth = lastMonth;
    }

    public double getLastYear() {
        return lastYear;
    }

    public void setLastYear(double lastYear) {
        this.lastYear = lastYear;
    }

    public List<WeightItemBean> getList() {
        return list;
    }

    public void setList(List<WeightItemBean> list) {
        this.list = list;
    }
}
