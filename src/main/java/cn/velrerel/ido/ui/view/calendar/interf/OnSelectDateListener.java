package cn.velrerel.ido.ui.view.calendar.interf;

import cn.velrerel.ido.ui.view.calendar.model.CalendarDate;

/**
 * 日期选择回调
 */
public interface OnSelectDateListener {

    void onDateSelected(CalendarDate date);

    /**
     * 点击了上个月(-1)或下个月(1)的日期
     */
    void onMonthOffset(int offset);
}
