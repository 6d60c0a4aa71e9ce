package cn.velrerel.ido.ui.view.calendar.view;

import cn.velrerel.ido.ui.view.calendar.model.CalendarDate;

/**
 * 月视图中的一格
 */
public class Day {

    public static final int CURRENT_MONTH = 0;
    public static final int PAST_MONTH = 1;
    public static final int NEXT_MONTH = 2;

    public CalendarDate date;
    public int state;
    public int posRow;
    public int posCol;

    public Day(CalendarDate date, int state, int posRow, int posCol) {
        this.date = date;
        this.state = state;
        this.posRow = posRow;
        this.posCol = posCol;
    }
}
