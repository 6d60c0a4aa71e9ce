package cn.velrerel.ido.ui.velrerel.view;

import java.util.Calendar;

/**
 * 日历计算：闰年、某月天数、某天星期（星期一为 1，星期日为 7）
 */
public class SpecialCalendar {

    /**
     * 是否闰年
     */
    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 某月的天数，月份 0 和 13 记为上年十二月和下年一月
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * 某月一号的星期
     */
    public int getWeekdayOfMonth(int year, int month) {
        return getWeekdayOfDate(year, month, 1);
    }

    /**
     * 某天的星期
     */
    public int getWeekdayOfDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday == 0 ? 7 : weekday;
    }
}
