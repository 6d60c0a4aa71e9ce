package cn.velrerel.ido.ui.calendar.vo;

import java.util.List;

/**
 * 服务器返回的一周中某一天的计划
 */
public class PlanListVo {
    private int month;
    private int day;
    private int week;
    private List<PlanItemVo> planItems;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<PlanItemVo> getPlanItems() {
        return planItems;
    }

    public void setPlanItems(List<PlanItemVo> planItems) {
        this.planItems = planItems;
    }
}
