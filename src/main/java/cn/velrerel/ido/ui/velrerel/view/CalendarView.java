package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.velrerel.ido.ui.velrerel.adapter.DateAdapter;
import cn.velrerel.ido.ui.velrerel.listener.OnDateSelectedListener;

import java.util.Calendar;

/**
 * 一周的日期条（星期日开始），左右滑动切换周，点击选择日期；今天以后的日期不可选
 */
public class CalendarView extends LinearLayout {

    private GridView gridView;
    private DateAdapter adapter;
    private OnDateSelectedListener dateSelectedListener;
    private int selectedDrawable;
    private String selectedDate;
    //当前显示的周的星期日
    private Calendar weekStart;
    private GestureDetector gestureDetector;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setVerticalScrollBarEnabled(false);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = Calendar.getInstance();
        selectedDate = format(today);
        weekStart = startOfWeek(today);
        showWeek();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar day = (Calendar) weekStart.clone();
                day.add(Calendar.DATE, position);
                if (day.getTimeInMillis() > adapter.getMaxTime()) {
                    return;
                }
                selectDate(day);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                Calendar next = (Calendar) weekStart.clone();
                next.add(Calendar.DATE, velocityX < 0 ? 7 : -7);
                if (next.getTimeInMillis() > System.currentTimeMillis()) {
                    return false;
                }
                weekStart = next;
                showWeek();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private static Calendar startOfWeek(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.add(Calendar.DATE, -(start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return start;
    }

    private static String format(Calendar day) {
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 用 DateAdapter 显示 weekStart 所在的周：跨月的周记为下个月的第一周
     */
    private void showWeek() {
        Calendar end = (Calendar) weekStart.clone();
        end.add(Calendar.DATE, 6);
        Calendar month = end.get(Calendar.MONTH) != weekStart.get(Calendar.MONTH) ? end : weekStart;
        int year = month.get(Calendar.YEAR);
        int monthValue = month.get(Calendar.MONTH) + 1;
        int week = 1;
        if (month == weekStart) {
            int firstColumn = new SpecialCalendar().getWeekdayOfMonth(year, monthValue) % 7;
            week = (weekStart.get(Calendar.DAY_OF_MONTH) - 1 + firstColumn) / 7 + 1;
        }
        adapter = new DateAdapter(getContext(), getResources(), year, monthValue, week, weekStart.get(Calendar.DAY_OF_MONTH), 0, true);
        adapter.setSelectedBackground(selectedDrawable);
        adapter.setSelectedDate(selectedDate);
        gridView.setAdapter(adapter);
    }

    private void selectDate(Calendar day) {
        selectedDate = format(day);
        adapter.setSelectedDate(selectedDate);
        adapter.notifyDataSetChanged();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * 设置日期选择的监听，并以今天回调一次
     */
    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
        Calendar today = Calendar.getInstance();
        weekStart = startOfWeek(today);
        showWeek();
        selectDate(today);
    }

    /**
     * 选中日期的背景
     */
    public void setSelectedDrawable(int drawableRes) {
        this.selectedDrawable = drawableRes;
        adapter.setSelectedBackground(drawableRes);
        adapter.notifyDataSetChanged();
    }
}
