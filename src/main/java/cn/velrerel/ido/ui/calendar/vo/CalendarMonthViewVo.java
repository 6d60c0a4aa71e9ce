package cn.velrerel.ido.ui.calendar.vo;

import java.util.List;

/**
 * 服务器返回的月视图：有计划的日期和计划项
 */
public class CalendarMonthViewVo {
    private List<String> dates;
    private List<PlanItemVo> planItems;

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public List<PlanItemVo> getPlanItems() {
        return planItems;
    }

    public void setPlanItems(List<PlanItemVo> planItems) {
        this.planItems = planItems;
    }
}
