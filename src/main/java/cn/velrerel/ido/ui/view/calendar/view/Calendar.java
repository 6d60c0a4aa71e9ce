package cn.velrerel.ido.ui.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import cn.velrerel.ido.ui.view.calendar.component.CalendarAttr;
import cn.velrerel.ido.ui.view.calendar.interf.OnSelectDateListener;
import cn.velrerel.ido.ui.view.calendar.model.CalendarDate;

import java.util.Map;

/**
 * 一个月的日历：6 行 7 列，点击选择日期，点击上/下月的日期时通知翻页
 */
public class Calendar extends View {

    public static final int ROWS = 6;

    private final CustomDayView dayView;
    private final OnSelectDateListener listener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final Week[] weeks = new Week[ROWS];
    private CalendarDate seedDate = new CalendarDate();
    private Map<String, ?> marks;
    private SelectionHolder selection;
    private float downX, downY;

    /**
     * 同一个适配器里的各月共享选中日期
     */
    public static class SelectionHolder {
        public CalendarDate selected = new CalendarDate();
    }

    public Calendar(Context context, OnSelectDateListener listener, CalendarAttr.WeekArrayType weekArrayType,
                    CustomDayView dayView, SelectionHolder selection) {
        super(context);
        this.listener = listener;
        this.weekArrayType = weekArrayType;
        this.dayView = dayView;
        this.selection = selection;
        buildWeeks();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        buildWeeks();
        invalidate();
    }

    public void setMarks(Map<String, ?> marks) {
        this.marks = marks;
        invalidate();
    }

    /**
     * 选中日期所在的行，没有则为 0
     */
    public int getSelectedRowIndex() {
        for (Week week : weeks) {
            for (Day day : week.days) {
                if (day.state == Day.CURRENT_MONTH && day.date.equals(selection.selected)) {
                    return week.weekIndex;
                }
            }
        }
        return 0;
    }

    private void buildWeeks() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int firstDay = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;//周日为 0
        if (weekArrayType == CalendarAttr.WeekArrayType.Monday) {
            firstDay = (firstDay + 6) % 7;
        }
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -firstDay);
        for (int row = 0; row < ROWS; row++) {
            weeks[row] = new Week(row);
            for (int col = 0; col < 7; col++) {
                int month = calendar.get(java.util.Calendar.MONTH) + 1;
                int year = calendar.get(java.util.Calendar.YEAR);
                int state;
                if (year == seedDate.getYear() && month == seedDate.getMonth()) {
                    state = Day.CURRENT_MONTH;
                } else if (year * 12 + month < seedDate.getYear() * 12 + seedDate.getMonth()) {
                    state = Day.PAST_MONTH;
                } else {
                    state = Day.NEXT_MONTH;
                }
                weeks[row].days[col] = new Day(new CalendarDate(year, month,
                        calendar.get(java.util.Calendar.DAY_OF_MONTH)), state, row, col);
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellWidth = getWidth() / 7;
        int cellHeight = getHeight() / ROWS;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        CalendarDate today = new CalendarDate();
        for (Week week : weeks) {
            for (Day day : week.days) {
                boolean marked = marks != null && marks.containsKey(day.date.toString());
                dayView.drawDay(canvas, day, day.date.equals(selection.selected), marked, day.date.equals(today),
                        day.posCol * cellWidth, day.posRow * cellHeight, cellWidth, cellHeight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onCellClick((int) (event.getX() / (getWidth() / 7f)), (int) (event.getY() / (getHeight() / (float) ROWS)));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onCellClick(int col, int row) {
        if (col < 0 || col > 6 || row < 0 || row >= ROWS) {
            return;
        }
        Day day = weeks[row].days[col];
        selection.selected = day.date;
        if (listener != null) {
            listener.onDateSelected(day.date);
            if (day.state == Day.PAST_MONTH) {
                listener.onMonthOffset(-1);
            } else if (day.state == Day.NEXT_MONTH) {
                listener.onMonthOffset(1);
            }
        }
        invalidate();
    }
}
