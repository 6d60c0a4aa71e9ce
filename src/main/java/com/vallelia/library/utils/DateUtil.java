/*
 * Static helpers that convert dates between "yyyy-MM-dd" text, compact yyyyMMdd numbers held in a
 * long, Date objects and millisecond times, and that compare them or find week, month and year
 * bounds. Each call builds its own SimpleDateFormat or Calendar, so the methods share no state,
 * and several public methods only forward to others. Most parse failures are caught and turned
 * into a fallback value such as 0, null, false, the input text or the current time. All results
 * follow the device's default time zone and locale.
 */
package com.vallelia.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 获取当前日期及时间
     *
     * @return
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date myDate = new Date();
        return sdf.format(myDate);

    }

    /**
     * Gives the same digits as dateToLong(new Date()), but as a String, e.g. "20120506".
     */
    public static String getCurrentDateCompact() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date myDate = new Date();
        return sdf.format(myDate);
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date myDate = new Date();
        return sdf.format(myDate);
    }

    public static String formatDate(Date datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(datetime);
    }

    /**
     * 将类似"2011-03-19" 的字符串转换为 "2011年03月19日". 解析失败时返回原字符串
     *
     * @param date_str
     * @return
     */
    public static String formatDate(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date datetime = null;
        String s_date = date_str;
        try {
            datetime = formatter.parse(date_str);
            // The parsed date is formatted again before splitting so the parts come back
            // zero-padded; "2011-3-9" parses and becomes "2011年03月09日".
            String[] da = formatter.format(datetime).split("-");
            s_date = da[0] + "年" + da[1] + "月" + da[2] + "日";
        } catch (Exception e) {
            // On any exception s_date keeps its initial value, so the caller gets the input string
            // back unchanged.
            e.printStackTrace();
        }
        return s_date;
    }

    /**
     * Splits a compact string through the getXOfCompact helpers and pads again: "20110304" gives
     * "2011-03-04". Non-numeric input makes Long.parseLong throw NumberFormatException to the
     * caller.
     */
    public static String formatCompactDate(String ymd) {
        return formatDateParts(Integer.valueOf(getYearOfCompact(ymd)), Integer.valueOf
                (getMonthOfCompact(ymd)), Integer.valueOf(getDayOfCompact(ymd)));
    }

    /**
     * Gives the same "yyyy-MM-dd HH:mm:ss" text as getCurrentDateTime; it takes the time from a
     * Calendar instead of a new Date.
     */
    public static String getNowDateTime() {
        // 设定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calObj = Calendar.getInstance();
        return sdf.format(calObj.getTime());
    }

    /**
     * 构造一个日期时间 long（精确到秒）
     *
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static long makeTodayLong(int hour, int minute, int second) {
        SimpleDateFormat sdf_date = new SimpleDateFormat("yyyyMMdd");
        Date myDate = new Date();
        String s_date = sdf_date.format(myDate);
        StringBuffer s_datetime_buffer = new StringBuffer();
        s_datetime_buffer.append(s_date);
        // Each field is padded to two digits and appended after today's date, e.g. on 2011-03-19,
        // (8, 5, 0) gives 20110319080500, which fits easily in a long.
        s_datetime_buffer.append(String.format("%02d", hour)).append(String.format("%02d",
                minute)).append(String.format("%02d", second));
        return Long.parseLong(s_datetime_buffer.toString());
    }

    /**
     * 构造一个日期时间 long（精确到秒）
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static long makeDateTimeLong(int year, int month, int day, int hour, int minute, int second) {
        StringBuffer s_datetime_buffer = new StringBuffer();
        // For example (2011, 3, 9, 15, 4, 5) gives 20110309150405. The year is appended without
        // padding.
        s_datetime_buffer.append(year + "").append(String.format("%02d", month)).append(String.format("%02d", day)).append(String.format("%02d", hour)).append(String.format("%02d", minute)).append(String.format("%02d", second));
        return Long.parseLong(s_datetime_buffer.toString());
    }

    /**
     * 构造的日期时间（精确到分钟）是否早于当前时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static boolean isBeforeNow(int year, int month, int day, int hour, int minute) {
        // The text built here has the "yyyy-MM-dd HH:mm" shape that isDateTimeBeforeNow parses, so
        // the two formats must change together.
        return isDateTimeBeforeNow(formatDateTimeParts
                (year, month, day, hour, minute));
    }

    /**
     * 获取当前的小时 (24小时)
     *
     * @return
     */
    public static int getCurrentHour() {
        // HOUR_OF_DAY gives 0 to 23, unlike Calendar.HOUR, which gives 0 to 11.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * 获取当前的分钟
     *
     * @return
     */
    public static int getCurrentMinute() {
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        return minute;
    }

    /**
     * 将分钟计数值改写为小时与分钟的格式显示，例如  1时2分
     *
     * @param minutes
     * @return
     */
    public static String formatMinutesAsHours(int minutes) {
        StringBuffer display = new StringBuffer();
        // Integer division and remainder split the count, e.g. 135 gives 2 and 15, shown as
        // "2时15分".
        int hour = minutes / 60;
        int minute = minutes % 60;
        display.append(hour + "时").append(minute + "分");
        return display.toString();
    }

    /**
     * 获取当前的年份
     *
     * @return
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前的月份
     *
     * @return
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give January as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前的日期（几号）
     *
     * @return
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 生成long型的日期数值
     *
     * @param year
     * @param month
     * @param days
     * @return
     */
    public static long makeDateLong(int year, int month, int days) {
        StringBuffer sdf = new StringBuffer();
        // The parts are joined as digits, e.g. (2012, 5, 6) gives 20120506, the same compact form
        // that yearOfLong, monthOfLong and dayOfLong split back apart.
        sdf.append(year);
        sdf.append(String.format("%02d", month)).append(String.format("%02d", days));
        return Long.parseLong(sdf.toString());
    }

    /**
     * 构造一个日期long值
     *
     * @param date 格式 2012-01-01
     * @return
     */
    public static long parseDateLong(String date) {
        long s_date = 0L;
        try {
            // Dashes are removed and the rest is parsed as a number: "2012-01-01" gives 20120101.
            // Non-numeric text or null is caught and gives 0.
            s_date=Long.parseLong(date.replaceAll("-",""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s_date;
    }

    /**
     * @param dateTime
     * @return
     */
    public static long parseDateTimeLong(String dateTime) {
        long s_date = 0L;
        // DebugLog prints only when it has been enabled.
        DebugLog.printInfo("转换前.......date:" + dateTime);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddHHmmss");
            // Parses with the dashed pattern and formats with the compact one, e.g. "2011-03-29
            // 15:03:07" gives 20110329150307. Any failure leaves 0.
            s_date = Long.parseLong(format2.format(format.parse(dateTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.printInfo("转换后............:" + s_date);
        return s_date;
    }

    /**
     * 删除掉给定日期值中的所有“-"
     *
     * @param date
     * @return
     */
    public static String removeDashes(String date) {
        String s_date = "";
        try {
            // A null date is caught here, so the method returns "" instead of throwing.
            s_date = date.replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s_date;
    }

    /**
     * 将Date日期值转换为long数值表示的日期数值
     *
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        long s_date = 0L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // For example 6 May 2012 gives 20120506. Any exception, such as one caused by null,
            // gives 0.
            s_date = Long.parseLong(format.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s_date;
    }

    /**
     * 将Date日期值转换为格式为2012-01-01的字符串
     *
     * @param date
     * @return
     */
    public static String formatDayOf(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /***
     * 将指定的年月日值格式化为 2012-01-01 的字符串
     */
    public static String formatDateParts(int year, int month, int day) {
        StringBuffer date_buffer = new StringBuffer();
        // For example (2012, 1, 1) gives "2012-01-01". The year is not padded.
        date_buffer.append(year).append("-").append(String.format("%02d",
                month)).append("-").append(String.format("%02d", day));

        return date_buffer.toString();
    }

    /**
     * 构造一个date_time字符串      例如：2011-03-29 15:03
     *
     * @param year
     * @param month
     * @param days
     * @param hours
     * @param minutes
     * @return
     */
    public static String formatDateTimeParts(int year, int month, int days,
                                             int hours, int minutes) {
        StringBuffer dt_buffer = new StringBuffer();
        // For example (2011, 3, 29, 15, 3) gives "2011-03-29 15:03".
        dt_buffer.append(year).append("-").append(String.format("%02d", month))
                .append("-").append(String.format("%02d", days)).append(" ")
                .append(String.format("%02d", hours)).append(":")
                .append(String.format("%02d", minutes));
        return dt_buffer.toString();
    }


    public static String getTodayDate() {
        return getCurrentDate();
    }

    /**
     * Returns the compact yyyyMMdd number from makeDateLong, e.g. (2012, 5, 6) gives 20120506, not
     * a millisecond count.
     */
    public static long getDayMillis(int year, int month, int days) {
        return makeDateLong(year, month, days);
    }

    /**
     * Gives 0 for Sunday through 6 for Saturday; see getDayOfWeekIndex.
     */
    public static int getWeekdayOfDate(String day) {
        return getDayOfWeekIndex(day);
    }

    /**
     * True when the dashed date falls between this week's Sunday and Saturday.
     */
    public static boolean isCurrentWeek(String current_date) {
        return isInCurrentWeek(current_date);
    }

    /**
     * Day-level comparison that includes equality; see isOnOrAfter.
     */
    public static boolean isSameOrAfter(String first, String second) {
        return isOnOrAfter(first, second);
    }

    /**
     * True only when the given minute is earlier than the present moment.
     */
    public static boolean isTimeInRange(int year, int month, int day, int hour, int minute) {
        return isBeforeNow(year, month, day, hour, minute);
    }

    /**
     * Gives the HH:mm:ss clock text from formatSecondsAsClock.
     */
    public static String formatSeconds(int seconds) {
        return formatSecondsAsClock(seconds);
    }

    /**
     * 将精确到天的long值拆分为3部分，构造一个标准日期字符串 例如 2011-04-04
     *
     * @param ld_date 精确到天的long值
     * @return
     */
    public static String formatLongDate(long ld_date) {
        StringBuffer date_buffer = new StringBuffer();
        // Splits the number by division: 20110404 / 10000 gives 2011, 20110404 % 10000 / 100 gives
        // 4 and 20110404 % 100 gives 4, shown as "2011-04-04".
        date_buffer.append(ld_date / 10000).append("-")
                .append(String.format("%02d", ld_date % 10000 / 100)).append("-")
                .append(String.format("%02d", ld_date % 100));
        return date_buffer.toString();
    }

    public static String formatSecondsAsClock(int seconds) {
        StringBuffer day_buffer = new StringBuffer();
        // For example 3725 gives "01:02:05". Hours are not capped at 24, so 90000 gives
        // "25:00:00".
        day_buffer.append(String.format("%02d", seconds / 3600)).append(":")
                .append(String.format("%02d", seconds % 3600 / 60)).append(":")
                .append(String.format("%02d", seconds % 3600 % 60));
        return day_buffer.toString();
    }

    /**
     * The result is not padded, e.g. "20110304" gives "4"; formatCompactDate pads it again.
     */
    public static String getDayOfCompact(String date) {
        return String.valueOf(Long
                .parseLong(date) % 100);
    }

    public static String getMonthOfCompact(String date) {
        return String.valueOf(Long.parseLong
                (date) % 10000 / 100);
    }

    public static String getYearOfCompact(String date) {
        return String.valueOf(Long
                .parseLong(date) / 10000);
    }

    /***
     * 获取2010-01-01 格式日期 "年"
     *
     * @param date
     * @return
     */
    public static String getYearOf(String date) {
        // The input must parse as "yyyy-MM-dd"; otherwise parseDate returns null and setTime
        // receives null.
        Date s_date = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(s_date);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 获取2010-01-01 格式日期 "月"
     *
     * @param date
     * @return
     */
    public static String getMonthOf(String date) {
        Date s_date = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(s_date);
        return String.valueOf((calendar.get(Calendar.MONTH) + 1));
    }

    /**
     * 获取2010-01-01 格式日期 "日"
     *
     * @param date
     * @return
     */
    public static String getDayOf(String date) {
        Date s_date = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(s_date);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String getYear(String date) {
        return getYearOf(date);
    }

    public static String getMonth(String date) {
        return getMonthOf(date);
    }

    public static String getDay(String date) {
        return getDayOf(date);
    }

    /**
     * Start and end variants read the one date passed in, so getStartMonth and getEndMonth return
     * the same value for the same input, as do getStartDay and getEndDay.
     */
    public static String getStartMonth(String date) {
        return getMonthOf(date);
    }

    public static String getEndMonth(String date) {
        return getMonthOf(date);
    }

    public static String getStartDay(String date) {
        return getDayOf(date);
    }

    public static String getEndDay(String date) {
        return getDayOf(date);
    }

    /**
     * 获取毫秒时间的 "月"
     */
    public static int getMonth(long millis) {
        // millis is an epoch time read in the default time zone; the month is shifted from 0-based
        // to 1-based.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取毫秒时间的 "日"
     */
    public static int getDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取2010-01-01 格式日期的前一天
     */
    public static String getBeforeDate(String date) {
        return addDays(date, -1);
    }

    /**
     * 获取2010-01-01 格式日期的后一天
     */
    public static String getAfterDate(String date) {
        return addDays(date, 1);
    }

    /**
     * Calendar.add carries across month and year ends, e.g. ("2012-03-01", -1) gives "2012-02-29".
     * The input must parse as "yyyy-MM-dd".
     */
    private static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date));
        calendar.add(Calendar.DATE, days);
        return formatDayOf(calendar.getTime());
    }

    /**
     * @param date
     * @return
     */
    public static Date parseDate(String date) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over, e.g.
        // "2012-13-01" gives 1 January 2013. Unparseable text gives null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date s_date = null;
        try {
            s_date = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s_date;
    }

    /**
     * 取得date_long值的“年”值
     *
     * @param date_long
     * @return
     */
    public static int yearOfLong(long date_long) {
        // For example 20110404 gives 2011 here, 4 from monthOfLong and 4 from dayOfLong.
        return (int) (date_long / 10000);
    }

    /**
     * 取得date_long值的“月”值
     *
     * @param date_long
     * @return
     */
    public static int monthOfLong(long date_long) {
        return (int) (date_long % 10000 / 100);
    }

    /**
     * 取得date_long值的“日”值
     *
     * @param date_long
     * @return
     */
    public static int dayOfLong(long date_long) {
        return (int) (date_long % 100);
    }

    /**
     * 获取本周周日（周日为每周第1天） long型数据
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static long getWeekStartLong(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);
        int days = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so stepping back DAY_OF_WEEK - 1 days reaches Sunday:
        // 2012-05-09 is a Wednesday (4), so the result is 20120506.
        cal.add(Calendar.DATE, -days + 1);

        int yearMonday = cal.get(Calendar.YEAR);
        int monthMonday = cal.get(Calendar.MONTH) + 1;
        int dayMonday = cal.get(Calendar.DATE);
        return DateUtil.makeDateLong(yearMonday, monthMonday, dayMonday);
    }

    /**
     * 获取相对于本周往前或往后 week_offset 周的那一周的起始日期
     *
     * @param week_offset 周前推或者后推
     * @param week_day    0 为周六作为每周第一天， 1为周日作为每周第一天， 2为周一作为每周第一天
     * @return
     */
    public static Date getWeekStartDate(int week_offset, int week_day) {
        // day_first shifts DAY_OF_WEEK so the chosen first weekday counts as 1; values other than
        // 0, 1 or 2 fall back to a Sunday start.
        int day_first;
        if (week_day == 0) {
            day_first = -1;
        } else if (week_day == 1) {
            day_first = 0;
        } else if (week_day == 2) {
            day_first = 1;
        } else {
            day_first = 0;
        }
        Calendar cal = Calendar.getInstance();
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - day_first;

        // offDay is the number of days back to the week's first day, e.g. with week_day 2 on a
        // Wednesday, day_of_week is 4 - 1 = 3 and offDay is -2, which is Monday.
        int offDay = 1 - day_of_week;

        System.out.println("getStartdayThisWeek " + "day_of_week:"
                + day_of_week + ",offDay:" + offDay);

        // With a Monday start on a Sunday, day_of_week is 0 and offDay is 1; subtracting 7 gives
        // -6, the previous Monday.
        if (offDay > 0) {// 解决周日的问题
            offDay = offDay - 7;
        }

        // With a Saturday start on a Saturday, day_of_week is 8 and offDay is -7; resetting it to
        // 0 keeps today as the first day.
        if (offDay <= -7) {// 处理invalid requests
            offDay = 0;
        }

        System.out.println("getStartdayThisWeek 往前推...." + ":"
                + day_of_week + ",offDay...." + ":" + offDay);

        // 计算想对于今天的日期
        cal.add(Calendar.DATE, offDay + week_offset * 7);
        // Only the date moves; the time of day stays that of the current moment.
        return cal.getTime();
    }

    /**
     * 获取本周周六 long型数据
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static long getWeekEndLong(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);
        // 周日为每周第1天，周六为每周第7天。
        int inputDay = cal.get(Calendar.DAY_OF_WEEK);
        int dayBase = 0;

        int first = 0;

        // inputDay runs from 1 (Sunday) to 7 (Saturday), so offset is the number of days forward
        // to Saturday: 2012-05-09, a Wednesday (4), moves 3 days to 20120512, and a Saturday moves
        // 0 days.
        int offset = 7 - (inputDay - dayBase);
        if (offset < 0)
            offset = 6;

        int valueSum = first + offset;
        if (valueSum == 7) {
            valueSum = 0;
        }
        cal.add(Calendar.DATE, valueSum < 7 ? valueSum : 0);
        int yearSuday = cal.get(Calendar.YEAR);
        int monthSuday = cal.get(Calendar.MONTH) + 1;
        int daySu = cal.get(Calendar.DATE);
        return DateUtil.makeDateLong(yearSuday, monthSuday, daySu);
    }

    /**
     * 将long值转换为所传入的模板格式的字符串
     *
     * @param date_long
     * @param template  yyyy/MM/dd/ HH:mm:ss
     * @return
     */
    public static String formatDate(long date_long, String template) {
        return formatDateWithPattern(date_long, template);
    }

    public static String formatDateWithPattern(long date_long, String template) {
        String format_date = "";
        try {
            // date_long is read as milliseconds since the epoch, not as a compact yyyyMMdd number.
            Date dd = new Date(date_long);
            // An invalid pattern makes this constructor throw IllegalArgumentException, which the
            // NumberFormatException handler does not catch.
            SimpleDateFormat sdf = new SimpleDateFormat(template);
            format_date = sdf.format(dd);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return format_date;
    }

    /**
     * 求某一年份某一月的总天数
     *
     * @param year 年份
     * @param m    月份（从0开始）
     */
    public static int daysInMonth(int year, int m) {
        int daysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // 如果是 闰年 函数内部进行闰年判断
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            daysInMonth[1]++;
        }
        // m is 0-based, so 1 means February. A value outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException.
        return daysInMonth[m];
    }

    /**
     * 获取指定偏移月（相对于本月 从0 开始）的开头日期，例如 2011-11-11 本月为 从 2011年 11月 01日起
     *
     * @param month_offset
     * @return
     */
    public static String getDateByOffset(int month_offset) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免月底日期在切换月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The lenient Calendar carries month overflow into the year, e.g. in November 2011 an
        // offset of 3 sets month index 13, giving "2012-02-01", and -11 gives "2010-12-01".
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + month_offset);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuffer s_month_firtday = new StringBuffer();
        s_month_firtday.append(year).append("-").append(String.format("%02d", month))
                .append("-").append("01");

        return s_month_firtday.toString();
    }


    /**
     * 获取指定偏移月（相对于本月 从0 开始）的月底日期，例如 2011-11-11 本月为 截止到 2011年 11月 30日
     *
     * @param month_offset
     * @return
     */
    public static String getMonthEndString(int month_offset) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免月底日期在切换月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + month_offset);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // The last day comes from daysInMonth with a 0-based month, e.g. in January 2012 an offset
        // of 1 gives "2012-02-29".
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(calendar.get(Calendar.YEAR), month - 1));

        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取当前日期是星期几
     */
    public static String getWeekText() {
        String weekday = "";
        try {
            Date date = new Date(System.currentTimeMillis());
            if (date != null) {
                // Date.getDay returns 0 for Sunday through 6 for Saturday in local time, which the
                // cases map to Chinese weekday names.
                switch (date.getDay()) {
                    case 0:
                       weekday = "周日";
                       break;
                    case 1:
                        weekday = "周一";
                       break;
                    case 2:
                        weekday = "周二";
                       break;
                    case 3:
                        weekday = "周三";
                       break;
                    case 4:
                        weekday = "周四";
                        break;
                    case 5:
                        weekday = "周五";
                        break;
                    case 6:
                       weekday = "周六";
                       break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekday;
    }

    public static int getDayOfWeekIndex(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // Unparseable input leaves date null, which setTime receives, so the input must parse as
        // "yyyy-MM-dd".
        calendar.setTime(date);
        calendar.get(Calendar.WEEK_OF_MONTH);
        int currentTime = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the result runs from 0 to 6, e.g.
        // "2012-05-09" gives 3.
        return currentTime - 1;
    }

    /**
     * 获取传入日期所在周的周六
     *
     * @param date_time
     * @return
     */
    public static String getWeekEndString(Date date_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date_time);
        // Setting DAY_OF_WEEK stays inside the calendar's current week, whose first day follows
        // the default locale. With a Sunday start, Saturday is on or after the input.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return format.format(calendar.getTime());
    }

    /**
     * 按指定格式解析日期字符串，失败时返回当前时间
     *
     * @param date_str
     * @return
     */
    public static Date parseDateWithPattern(String date_str, String pattern) {
        // Starts as the current time so a failed parse returns now instead of null.
        Date curr_date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            curr_date = format.parse(date_str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curr_date;
    }

    /**
     * 比较2个 Date 是否为同一天
     *
     * @param first_date
     * @param second_date
     * @return
     */
    public static boolean isSameDay(Date first_date, Date second_date) {
        // Compares the calendar day in the default time zone, so two times 23:59 and 00:01 apart
        // on different dates give false.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String first_dt = format.format(first_date);
        String second_dt = format.format(second_date);
        if (first_dt.equals(second_dt)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 获取指定年月的最后一天是几号
     *
     * @param year
     * @param month
     * @return int
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes DATE without touching MONTH, so rolling back from the 1st wraps to the last
        // day of the same month, e.g. (2012, 2) gives 29.
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 当前日期是否在 本周内 规则为：周日至周六为一周
     *
     * @return boolean
     */
    public static boolean isInCurrentWeek(String current_date) {
        long start_day_long = 0L;
        long end_day_long = 0L;
        Calendar curr_c = Calendar.getInstance();
        // A Sunday first day keeps the two DAY_OF_WEEK sets inside the same Sunday-to-Saturday
        // week.
        curr_c.setFirstDayOfWeek(Calendar.SUNDAY);
        curr_c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Date start_day = curr_c.getTime();
        start_day_long = dateToLong(start_day);

        // The largest DAY_OF_WEEK is Saturday, so end_day is this week's Saturday.
        curr_c.set(Calendar.DAY_OF_WEEK, curr_c.getActualMaximum(Calendar.DAY_OF_WEEK));// 7day/week max day
        Date end_day = curr_c.getTime();
        end_day_long = dateToLong(end_day);

        // Both ends and the input become compact yyyyMMdd numbers, so comparing them as longs
        // matches date order. Unparseable input gives 0, which is below any start, so the result
        // is false.
        long c_day = parseDateLong(current_date);
        if (c_day >= start_day_long && c_day <= end_day_long) {
            return true;
        }
        return false;
    }

    /**
     * 比较2个格式固定为 "yyyy-MM-dd HH:mm:ss" 的时间
     *
     * @param frist_date_time
     * @param second_date_time
     * @return boolean
     */
    public static boolean isFirstAfterSecond(String frist_date_time, String second_date_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date first_date_dv = format.parse(frist_date_time);
            Date second_date_dv = format.parse(second_date_time);
            // Strictly later only: equal times, and any parse failure, give false.
            if (first_date_dv.getTime() > second_date_dv.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断是否是同一天或者大于这一天
     *
     * @return boolean
     */
    public static boolean isOnOrAfter(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date first_date = format.parse(first);
            Date second_date = format.parse(second);
            // Greater than or equal, so ("2012-05-06", "2012-05-06") gives true; a parse failure
            // gives false.
            if (first_date.getTime() >= second_date.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断第一个日期是否晚于第二个日期
     *
     * @return boolean
     */
    public static boolean isAfterDate(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date first_date = format.parse(first);
            Date second_date = format.parse(second);
            // Unlike isOnOrAfter, equal dates give false.
            if (first_date.getTime() > second_date.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断 2个 0~6 的索引值是否是同一天
     *
     * @return boolean
     */
    public static boolean isSameWeekday(int first, int second) {
        // A second value of 0 is read as 7 before the comparison, so (7, 0) gives true.
        if (second == 0) {
            second = 7;
        }
        if (first == second) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获得传入日期所在周的周六  日期格式为yyyy-MM-dd
     *
     * @param dt_time 格式为yyyy-MM-dd
     * @return
     */
    public static String getSaturdayOf(String dt_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so the current week's
            // Saturday is returned.
            calendar.setTime(sdf.parse(dt_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取当前所在周的周六   格式为yyyy-MM-dd
     */
    public static String getEndDate() {
        // Returns the later of this month's end and this week's Saturday, e.g. on 2012-05-29 they
        // are 2012-05-31 and 2012-06-02, giving "2012-06-02".
        String first_end = DateUtil.getMonthEndString(0);
        String saturday_of_this_week = DateUtil.getSaturdayOf(DateUtil.getCurrentDate());

        String curr_week_end = "";
        boolean is_bigger = DateUtil.isOnOrAfter(first_end, saturday_of_this_week);

        if (is_bigger) {
            curr_week_end = first_end;
        } else {
            curr_week_end = saturday_of_this_week;
        }
        return curr_week_end;
    }

    /**
     * 获取下一周的周六   格式为yyyy-MM-dd
     */
    public static String getLastDate() {
        // Compares next month's last day with this week's Saturday and returns the later one, e.g.
        // on 2012-05-29 this gives "2012-06-30".
        String first_end = DateUtil.getMonthEndString(1);
        String saturday_of_this_week = DateUtil.getSaturdayOf(DateUtil.getCurrentDate());

        String curr_week_end = "";
        boolean is_bigger = DateUtil.isOnOrAfter(first_end, saturday_of_this_week);

        if (is_bigger) {
            curr_week_end = first_end;
        } else {
            curr_week_end = saturday_of_this_week;
        }
        return curr_week_end;
    }


    /**
     * 求指定日期的月初时间，例如 2012-05-06 的月初为  2012-05-01 格式为yyyy-MM-dd
     */
    public static String getMonthStartOf(String date_string) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String first_month_date = null;
        try {
            Date given_date = format.parse(date_string);
            Calendar cal = Calendar.getInstance();
            cal.setTime(given_date);
            // Only the day is set to 1; unparseable input returns null.
            cal.set(Calendar.DATE, 1);
            cal.add(Calendar.MONTH, 0);

            first_month_date = format.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return first_month_date;
    }

    /**
     * 获取指定日期的月底日期， 例如  2011-05-06 的 月底为2011-05-31  格式为yyyy-MM-dd
     */
    public static String getMonthEndOf(String date_string) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String last_month_date = null;
        try {
            Date given_date = format.parse(date_string);
            Calendar cal = Calendar.getInstance();
            cal.setTime(given_date);
            // getActualMaximum follows the month's real length, e.g. "2012-02-10" gives
            // "2012-02-29"; unparseable input returns null.
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            last_month_date = format.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return last_month_date;
    }

    /**
     * 获取某个日期的年末 Date 对象
     */
    public static Date getYearEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moves to 31 December of the same year, keeping the time of day.
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
        return cal.getTime();
    }

    /**
     * 取得年中第几天
     */
    public static int getDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 求得两个日期之间的页数
     *
     * @param last_diary_date
     * @param most_recent
     * @return
     */
    public static int countPagesBetween(Date last_diary_date, Date most_recent) {
        // Counts calendar days from the first date to the second, both included. For example,
        // 2011-12-30 to 2012-01-02 is year_diff 1: 365 - 364 + 1 = 2, plus 2, giving 4. A second
        // date in an earlier year gives 0.
        int year1 = DateUtil.yearOfLong(DateUtil.dateToLong(last_diary_date));
        int year2 = DateUtil.yearOfLong(DateUtil.dateToLong(most_recent));
        int year_diff = year2 - year1;
        int page = 0;
        if (year_diff == 0) {
            page = DateUtil.getDayOfYear(most_recent) - DateUtil.getDayOfYear(last_diary_date) + 1;
        } else if (year_diff == 1) {
            page = DateUtil.getDayOfYear(DateUtil.getYearEnd(last_diary_date)) - DateUtil
                    .getDayOfYear(last_diary_date) + 1 + DateUtil.getDayOfYear(most_recent);
        } else if (year_diff > 1) {
            int first_part = DateUtil.getDayOfYear(DateUtil.getYearEnd(last_diary_date)) - DateUtil
                    .getDayOfYear(last_diary_date) + 1;
            int second_part = 0;
            // 累加中间各整年的天数
            for (int i = 1; i < year_diff; i++) {
                // Adds the full years strictly between the two, e.g. 2010-12-31 to 2012-01-01
                // gives 1 + 365 + 1 = 367.
                second_part += daysInYear(year1 + i);
            }
            page = first_part + second_part + DateUtil.getDayOfYear(most_recent);
        }
        DebugLog.printInfo(" debug_log  page " + page);
        return page;
    }


    /**
     * 获取一年的总天数
     *
     * @param year
     * @return
     */
    public static int daysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;

    }

    /**
     * 判断是否为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // For example 2012 and 2000 are leap years, while 1900 and 2011 are not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 判断时间是否早于当前
     */
    public static boolean isDateTimeBeforeNow(String last_date_time) {
        boolean result = false;
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Calendar cal_curr = Calendar.getInstance();
        cal_curr.setTime(curDate);

        // The input must match "yyyy-MM-dd HH:mm", the shape formatDateTimeParts builds; seconds
        // are not compared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal_l = Calendar.getInstance();
        try {
            cal_l.setTime(format.parse(last_date_time));
            int last_year = cal_l.get(Calendar.YEAR);
            int curr_year = cal_curr.get(Calendar.YEAR);
            // Compares year, then month, then day, then hour, then minute, and stops at the first
            // field that differs. For example, at 2012-05-06 10:30, "2012-05-06 10:29" gives true
            // and "2012-06-01 00:00" gives false.
            if (last_year == curr_year) {
                int last_month = cal_l.get(Calendar.MONTH);
                int curr_month = cal_curr.get(Calendar.MONTH);
                if (last_month == curr_month) {
                    int day_diff = cal_l.get(Calendar.DATE) - cal_curr.get(Calendar.DATE);
                    if (day_diff == 0) { //当天
                        int l_h = cal_l.get(Calendar.HOUR_OF_DAY);
                        int c_h = cal_curr.get(Calendar.HOUR_OF_DAY);
                        int hour_diff = 0;
                        hour_diff = l_h - c_h;
                        int minute_diff = 0;
                        minute_diff = cal_l.get(Calendar.MINUTE) - cal_curr.get(Calendar.MINUTE);
                        if (hour_diff == 0) {
                            // Within the same minute the result is false, so only strictly earlier
                            // minutes count as before now.
                            if (minute_diff < 0) {
                                result = true;
                            } else {
                                result = false;
                            }
                        } else if (hour_diff > 0) {
                            result = false;
                        } else if (hour_diff < 0) {
                            result = true;//早于当前时间
                        }
                    } else if (day_diff > 0) {
                        result = false;
                    } else if (day_diff < 0) {
                        result = true;//早于当前时间
                    }

                } else if (last_month > curr_month) {
                    result = false;
                } else if (last_month < curr_month) {
                    result = true;
                }
            } else if (last_year > curr_year) {
                result = false;
            } else if (last_year < curr_year) {
                result = true;
            }
        } catch (ParseException e) {
            // A parse failure leaves result false.
            e.printStackTrace();
        }

        return result;
    }
}
