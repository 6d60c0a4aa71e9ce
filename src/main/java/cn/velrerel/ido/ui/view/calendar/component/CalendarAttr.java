package cn.velrerel.ido.ui.view.calendar.component;

/**
 * 日历属性
 */
public class CalendarAttr {

    /**
     * 每周第一天
     */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
