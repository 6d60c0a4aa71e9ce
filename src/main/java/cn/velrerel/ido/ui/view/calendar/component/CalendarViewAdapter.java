package cn.velrerel.ido.ui.view.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.velrerel.ido.ui.view.calendar.interf.OnSelectDateListener;
import cn.velrerel.ido.ui.view.calendar.model.CalendarDate;
import cn.velrerel.ido.ui.view.calendar.view.Calendar;
import cn.velrerel.ido.ui.view.calendar.view.CustomDayView;
import cn.velrerel.ido.ui.view.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月日历的分页适配器：三个月视图循环使用，第 originPosition 页为本月
 */
public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarDate today = new CalendarDate();
    private HashMap<String, ?> marks;
    private int rowIndex;
    private OnCalendarTypeChanged onRowChangeListener;

    /**
     * 选中行变化的回调
     */
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(int rowIndex);
    }

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.WeekArrayType weekArrayType,
                               CustomDayView dayView) {
        Calendar.SelectionHolder selection = new Calendar.SelectionHolder();
        for (int i = 0; i < PAGE_COUNT; i++) {
            calendars.add(new Calendar(context, listener, weekArrayType, dayView, selection));
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % PAGE_COUNT);
        calendar.showDate(today.modifyMonth(position - MonthPager.originPosition));
        calendar.setMarks(marks);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar, 0);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (((View) object).getParent() == container && calendars.get(position % PAGE_COUNT) != object) {
            container.removeView((View) object);
        }
    }

    public ArrayList<Calendar> getCalendars() {
        return calendars;
    }

    /**
     * 有计划的日期(key 为 yyyy-MM-dd)显示标记
     */
    public void setMarks(HashMap<String, ?> marks) {
        this.marks = marks;
        for (Calendar calendar : calendars) {
            calendar.setMarks(marks);
        }
    }

    public void setRowIndex(int rowIndex) {
        if (this.rowIndex != rowIndex && onRowChangeListener != null) {
            onRowChangeListener.onCalendarTypeChanged(rowIndex);
        }
        this.rowIndex = rowIndex;
    }

    public int getSelectedRowIndex(int position) {
        return calendars.get(position % PAGE_COUNT).getSelectedRowIndex();
    }

    public void setOnRowChangeListener(OnCalendarTypeChanged listener) {
        this.onRowChangeListener = listener;
    }
}
