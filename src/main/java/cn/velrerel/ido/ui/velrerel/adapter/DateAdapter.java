/*
 * Lays out one week of a month calendar as seven grid cells and styles each cell as selected, in
 * range, or outside the allowed range. The eight-argument constructor gets month facts from
 * SpecialCalendar through initMonthInfo, fills the seven day numbers for the requested week with
 * fillDayLabels, then sets the range from the current user's creation date up to the present
 * moment. getView rebuilds each cell's full date with getCellYear and getCellMonth, because
 * first-week cells before the 1st belong to the previous month, and compares its midnight time
 * with that range. Only the eight-argument constructor creates calendar, which most methods
 * dereference.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.SpecialCalendar;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Selection state (selectedDate, selectedBackgroundRes) is set from outside through setters, while
 * year, month, week and showAll are fixed by the constructor and read back as strings by
 * getCellYear and getCellMonth.
 */
public class DateAdapter extends BaseAdapter
{
    /**
     * TAG
     */
    private static String TAG = DateAdapter.class.getSimpleName();
    /**
     * 闰年
     */
    private boolean leapYearFlag = false;
    /**
     * 当月天数
     */
    private int monthStartWeek = 0;
    /**
     * 当月1号的星期
     */
    private int monthFirstWeekday = 0;
    /**
     * 下月天数
     */
    private int nextMonthFirstWeekday = 0;
    /**
     * 当月最后一天的星期
     */
    private int startWeekday = 0;
    /**
     * 上月天数
     */
    private int prevMonthDays = 0;
    /**
     * 天数
     */
    private int monthDays = 0;
    /**
     * 日历工具
     */
    private SpecialCalendar calendar = null;
    /**
     * 资源
     */
    private Resources resources = null;
    /**
     * 选择的背景
     */
    private Drawable drawable = null;
    /**
     * day label
     */
    private String[] dayLabels = new String[7];
    /**
     * 当前时间格式化工具
     */
    private SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-M-d");
    private int todayIndex = -1;
    /**
     * 当前时间 年-月-日
     */
    private String today = "";
    /**
     * 当前时间 年
     */
    private String todayYear = "";
    /**
     * 当前时间 月
     */
    private String todayMonth = "";
    /**
     * 当前时间 日
     */
    private String todayDay = "";
    /**
     * 年
     */
    private String yearText = "";
    /**
     * 月
     */
    private String monthText = "";
    /**
     * 周
     */
    private String weekText = "";
    /**
     * 日
     */
    private String dayText = "";
    /**
     * 选择的位置
     */
    private int selectedPosition = -1;
    /**
     * 选择的日期
     */
    private String selectedDate;
    /**
     * 上下文
     */
    private Context context;
    private int yearOffset = 0;
    /**
     * 周
     */
    private int weekIndex = 0;
    /**
     * 是否显示全部
     */
    private boolean showAll;
    /**
     * day格式化工具
     */
    private SimpleDateFormat parseFormat;
    /**
     * 起始时间
     */
    private long minTime;
    /**
     * 结束时间
     */
    private long maxTime;
    /**
     * 当前时间的月份
     */
    private int todayMonthValue = 0;
    /**
     * 列的index
     */
    private int columnIndex;
    private int cellIndex = 0;
    private int cellOffset = 0;
    private int cellCount = 0;
    private int cellStart = 0;
    /**
     * 选中时的背景资源
     */
    private int selectedBackgroundRes;

    /**
     * Captures today's year, month and day as strings once, at construction. The eight-argument
     * constructor chains here, so the adapter keeps the day it was built on.
     */
    public DateAdapter()
    {
        today = todayFormat.format(new Date());
        // The pattern has no zero padding, so a month of 3 splits out as "3" rather than "03" and
        // parses directly into todayMonthValue.
        todayYear = today.split("-")[0];
        todayMonth = today.split("-")[1];
        todayDay = today.split("-")[2];
        todayMonthValue = Integer.parseInt(todayMonth);
    }

    /**
     * 设置选择的位置
     */
    public void setSelectedPosition(int position)
    {
        // Stores the column only; getView styles cells by selectedDate, not by this index.
        selectedPosition = position;
    }

    /**
     * 选择的日期
     */
    public void setSelectedDate(String selectedDate)
    {
        // Must be in the unpadded year-month-day form, such as a month of 3 written as "3",
        // because getView matches it with equals against strings it builds that way.
        this.selectedDate = selectedDate;
    }

    /**
     * @param context  上下文
     * @param resources 资源
     * @param year 年
     * @param month 月
     * @param week 周
     * @param day 日
     * @param column 列
     * @param showAll 是否显示全部
     */
    public DateAdapter(Context context, Resources resources, int year, int month, int week, int day, int column, boolean showAll)
    {
        // Runs the no-arg constructor first so today's fields exist before anything else reads
        // them.
        this();
        this.context = context;
        this.resources = resources;
        columnIndex = column;
        weekIndex = week;
        this.showAll = showAll;
        // Must exist before initMonthInfo and the cell-date helpers, all of which call it.
        calendar = new SpecialCalendar();
        boolean isLeapYear = calendar.isLeapYear(year);
        // 当月最后一天
        int lastDays = calendar.getDaysOfMonth(isLeapYear, month);
        // Weekday of the requested month's last day, using the day count just looked up.
        startWeekday = calendar.getWeekdayOfDate(year, month, lastDays);
        Log.i(TAG, "week_c:" + week);
        this.yearText = String.valueOf(year);
        this.monthText = String.valueOf(month);
        // dayText takes today's day of month, not the day parameter.
        this.dayText = String.valueOf(todayDay);
        // Must run before fillDayLabels, which reads the monthFirstWeekday and prevMonthDays set
        // here.
        initMonthInfo(Integer.parseInt(yearText), Integer.parseInt(monthText));
        this.weekText = String.valueOf(week);
        fillDayLabels(Integer.parseInt(yearText), Integer.parseInt(monthText), Integer.parseInt(weekText));
        // The upper bound is the moment of construction, so cells after today get the disabled
        // colour.
        setEndTimeNow();
        // The lower bound comes from the signed-in user's creation date and stays 0 when none is
        // available.
        loadStartTime();
    }

    /**
     * 今日的位置
     * @return 今日的星期, 7 记为 0
     */
    public int computeTodayPosition()
    {
        // A weekday of 7 maps to column 0 and any other value is the column itself, matching
        // fillDayLabels, where 7 puts day 1 in column 0. It also overwrites selectedPosition.
        int dayPosition = calendar.getWeekdayOfDate(Integer.parseInt(this.todayYear), Integer.parseInt(this.todayMonth),
                        Integer.parseInt(this.todayDay));
        if (dayPosition == 7)
        {
            selectedPosition = 0;
        }
        else
        {
            selectedPosition = dayPosition;
        }
        return selectedPosition;
    }

    /**
     * 获取cell对应的月
     */
    public int getCellMonth(int position)
    {
        // Same value as monthFirstWeekday. When it is 7 the week row starts on the 1st, so no cell
        // borrows from the previous month.
        int monthWeekday = calendar.getWeekdayOfMonth(Integer.parseInt(this.yearText), Integer.parseInt(this.monthText));
        int result = 0;
        if (showAll)
        {
            if (monthWeekday != 7)
            {
                result = Integer.parseInt(this.monthText);
                // Only the first week can hold leading cells, one per column below monthWeekday.
                // With monthWeekday 3, positions 0 to 2 belong to the previous month.
                if (weekIndex == 1 && position < monthWeekday)
                {
                    // January wraps back to 12 instead of 0.
                    result = Integer.parseInt(this.monthText) - 1 == 0 ? 12 : (Integer.parseInt(this.monthText) - 1);
                }
            }
            else
            {
                result = Integer.parseInt(this.monthText);
            }
        }
        else
        {
            // With showAll false, every cell reports the displayed month, including first-week
            // cells labelled with the previous month's days.
            result = Integer.parseInt(this.monthText);
        }
        return result;
    }

    /**
     * 获取cell对应的年
     */
    public int getCellYear(int position)
    {
        int monthWeekday = calendar.getWeekdayOfMonth(Integer.parseInt(this.yearText), Integer.parseInt(this.monthText));
        int result = 0;
        if (showAll)
        {
            if (monthWeekday != 7)
            {
                result = Integer.parseInt(this.yearText);
                // Mirrors getCellMonth's test. The year drops by one only when those leading cells
                // fall in December, that is, when the displayed month is 1.
                if (weekIndex == 1 && position < monthWeekday)
                {
                    result = Integer.parseInt(this.monthText) - 1 == 0 ? (Integer.parseInt(this.yearText) - 1)
                                    : Integer.parseInt(this.yearText);
                }
            }
            else
            {
                result = Integer.parseInt(this.yearText);
            }
        }
        else
        {
            result = Integer.parseInt(this.yearText);
        }
        return result;
    }


    /**
     * @param year  年
     * @param month 月
     */
    public void initMonthInfo(int year, int month)
    {
        // Caches the month facts that fillDayLabels needs. The previous and next month counts use
        // this year's leap flag with month - 1 and month + 1 as given. monthStartWeek receives the
        // displayed month's day count and nextMonthFirstWeekday the following month's day count.
        this.leapYearFlag = calendar.isLeapYear(year);
        // 本月的天数
        this.monthStartWeek = calendar.getDaysOfMonth(leapYearFlag, month);
        // 本月一号的星期
        this.monthFirstWeekday = calendar.getWeekdayOfMonth(year, month);
        // 上个月的天数
        this.prevMonthDays = calendar.getDaysOfMonth(leapYearFlag, month - 1);
        // 下个月的天数
        this.nextMonthFirstWeekday = calendar.getDaysOfMonth(leapYearFlag, month + 1);
    }

    /**
     * @param year  年
     * @param month 月
     * @param week  周
     */
    public void fillDayLabels(int year, int month, int week)
    {
        // Worked case: monthFirstWeekday 3 and prevMonthDays 30. Week 1 gives 28, 29, 30, 1, 2, 3,
        // 4, and week 2 gives 5 to 11.
        for (int i = 0; i < dayLabels.length; i++)
        {
            if (monthFirstWeekday == 7)
            {
                // The month starts in column 0, so week n covers days 7(n-1)+1 to 7n.
                dayLabels[i] = String.valueOf(i + 1 + (week - 1) * 7);
            }
            else
            {
                if (week == 1)
                {
                    if (i < monthFirstWeekday)
                    {
                        // Counts back from the previous month's last day, so the column just
                        // before monthFirstWeekday gets prevMonthDays.
                        dayLabels[i] = String.valueOf(prevMonthDays - (monthFirstWeekday - (i + 1)));
                    }
                    else
                    {
                        dayLabels[i] = String.valueOf(i - (monthFirstWeekday) + 1);
                    }
                }
                else
                {
                    // Week 1 ends on day 7 - monthFirstWeekday, so week n starts the day after
                    // that, plus 7(n-2) days.
                    dayLabels[i] = String.valueOf(7 - (monthFirstWeekday) + 1 + i + (week - 2) * 7);
                }
            }
        }
    }

    /**
     * 本周每天的日期
     */
    public String[] getDayLabels()
    {
        // Returns the adapter's own array, so callers see later fillDayLabels results.
        return dayLabels;
    }

    @Override
    public int getCount()
    {
        // Always seven cells, one week row.
        return dayLabels.length;
    }

    @Override
    public Object getItem(int i)
    {
        // Items are identified by position alone; getView reads dayLabels directly.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Drawable resource applied only to the cell whose date equals selectedDate.
     */
    public void setSelectedBackground(int resource)
    {
        selectedBackgroundRes = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Recycled views skip inflation, so every branch below resets selection, text colour
            // and background to avoid carrying over the previous cell's style.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_calendar, null);
        }
        TextView dayTV = (TextView) convertView.findViewById(R.id.tv_calendar);
        dayTV.setText(dayLabels[position]);
        // Builds the cell's full unpadded date. A first-week column before the 1st gets the
        // previous month and, in January, the previous year.
        String dateStr = getCellYear(position) + "-" + getCellMonth(position) + "-" + dayLabels[position];
        // Local midnight of that day. Today's midnight is at or before maxTime, so today stays
        // enabled while tomorrow does not.
        long curTime = parseTime(dateStr);
        DebugLog.info("date : " + dateStr + " time : " + curTime);
        // Dates before the user's creation day or after now fall to the grey style and never show
        // as selected.
        if (curTime >= minTime && curTime <= maxTime)
        {
            // Both sides must use the unpadded form; a zero-padded selectedDate never matches.
            if (StringUtil.isValidString(dateStr) && dateStr.equals(selectedDate))
            {
                Log.i("selectedDate", "getView: " + getCellYear(position) + "-" + getCellMonth(position) + "-" + dayLabels[position]);
                dayTV.setSelected(true);
                dayTV.setTextColor(0xFFFFFFFF);
                dayTV.setBackgroundResource(selectedBackgroundRes);
            }
            else
            {
                dayTV.setSelected(false);
                dayTV.setTextColor(context.getResources().getColor(R.color.color_666666));
                dayTV.setBackgroundColor(0x00000000);
            }
        }
        else
        {
            dayTV.setSelected(false);
            dayTV.setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
            dayTV.setBackgroundColor(0x00000000);
        }
        return convertView;
    }

    /**
     * Converts an unpadded year-month-day string to local-midnight millis. SimpleDateFormat
     * ignores the MM and dd widths when fields are separated, so single digits parse. A
     * ParseException yields 0, which counts as in range only while minTime is still 0.
     */
    public long parseTime(String dateStr)
    {
        if (parseFormat == null)
        {
            // Created on first use and reused for every later cell.
            parseFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        long time = 0;
        try
        {
            time = parseFormat.parse(dateStr).getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return time;
    }

    public void loadStartTime()
    {
        // Looks the presenter up on the bus by its fully qualified class name; the cast relies on
        // that registration.
        UserPresenterCard userPresenterCard
                        = (UserPresenterCard) BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.UserPresenterCard");
        UserInfoDomain curUser = userPresenterCard.getCurrentUser(context);
        // With no user or no creation date, minTime keeps its earlier value, 0 on first load, and
        // every past date stays enabled.
        if (curUser != null)
        {
            if (StringUtil.isValidString(curUser.getCreatedDateime()))
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try
                {
                    // parse reads only the leading yyyy-MM-dd part, so minTime is midnight of the
                    // creation day even if more text follows.
                    Date date = format.parse(curUser.getCreatedDateime());
                    minTime = date.getTime();
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                DebugLog.info("date : starttime : " + minTime + " dao " + curUser.getCreatedDateime());
            }
        }
    }

    public void setEndTimeNow()
    {
        // Sampled once, so after midnight the new day counts as future until this runs again.
        maxTime = System.currentTimeMillis();
        DebugLog.info("date : starttime : " + maxTime);
    }

    /**
     * Exposes the same bounds getView applies, so callers can check a date against them.
     */
    public long getMinTime()
    {
        return minTime;
    }

    public long getMaxTime()
    {
        return maxTime;
    }
}
