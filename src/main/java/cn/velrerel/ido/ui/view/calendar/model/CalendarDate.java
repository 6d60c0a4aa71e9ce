package cn.velrerel.ido.ui.view.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历中的一天(月份从 1 开始)
 */
public class CalendarDate implements Serializable {

    private int year;
    private int month;
    private int day;

    /**
     * 今天
     */
    public CalendarDate() {
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * 相对本日期偏移若干月后的当月 1 日
     */
    public CalendarDate modifyMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, offset);
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    public boolean equals(CalendarDate date) {
        return date != null && date.year == year && date.month == month && date.day == day;
    }

    @Override
    public String toString() {
        return String.format("%d-%02d-%02d", year, month, day);
    }
}
