package com.vallelia.ble.data.manage.presenter.base;

import com.vallelia.ble.data.manage.DataBaseManager;
import com.vallelia.ble.data.manage.database.DaoSession;

import java.util.Calendar;
import java.util.Date;

/**
 * 数据库 presenter 的基类
 */
public class BasePresenter {

    protected DaoSession getDaoSession() {
        return DataBaseManager.getInstance().getDaoSession();
    }

    /**
     * year 年第 week 周的第一天 (周日) 00:00:00.000
     */
    protected Date getWeekStartDate(int year, int week) {
        return getWeekCalendar(year, week).getTime();
    }

    /**
     * year 年第 week 周的最后一天 (周六) 23:59:59.999
     */
    protected Date getWeekEndDate(int year, int week) {
        Calendar calendar = getWeekCalendar(year, week);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /** 一周从周日开始, 1 月 1 日所在的周为第 1 周 */
    private Calendar getWeekCalendar(int year, int week) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar;
    }
}
