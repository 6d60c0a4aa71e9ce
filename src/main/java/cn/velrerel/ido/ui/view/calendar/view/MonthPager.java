package cn.velrerel.ido.ui.view.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 按月翻页的日历容器，从 originPosition 向两侧翻页
 */
public class MonthPager extends ViewPager {

    public static int originPosition = 1000;

    private int viewHeight;
    private int rowIndex;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getAdapter() instanceof cn.velrerel.ido.ui.view.calendar.component.CalendarViewAdapter) {
                    rowIndex = ((cn.velrerel.ido.ui.view.calendar.component.CalendarViewAdapter) getAdapter())
                            .getSelectedRowIndex(position);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getCellHeight() {
        return viewHeight / Calendar.ROWS;
    }

    /**
     * 当前月中选中日期所在的行
     */
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * 向前(负)或向后翻若干月
     */
    public void setPageOffset(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }
}
