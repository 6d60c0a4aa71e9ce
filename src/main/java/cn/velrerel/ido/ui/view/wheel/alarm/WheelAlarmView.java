package cn.velrerel.ido.ui.view.wheel.alarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择文字，松手后吸附到最近的一项，可循环
 */
public class WheelAlarmView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selectedPosition;
    private int itemsVisible = 5;
    private boolean loop = true;
    private float itemHeight;
    private float scrollOffset;//拖动的像素偏移
    private float lastY;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    public WheelAlarmView(Context context) {
        this(context, null);
    }

    public WheelAlarmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelAlarmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        selectedPaint.setTextSize(20 * density);
        selectedPaint.setColor(0xff333333);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(16 * density);
        normalPaint.setColor(0xffaaaaaa);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(density);
    }

    public void setItems(List<String> items, int initPosition) {
        this.items = items == null ? new ArrayList<String>() : items;
        this.selectedPosition = this.items.isEmpty() ? 0 : Math.max(0, Math.min(initPosition, this.items.size() - 1));
        this.scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setData(List<String> items, int initPosition) {
        setItems(items, initPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 可见的条目数(奇数)
     */
    public void setItemsVisible(int count) {
        this.itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * itemsVisible), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private int indexAt(int position) {
        int size = items.size();
        if (loop) {
            return ((position % size) + size) % size;
        }
        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                int steps = Math.round(scrollOffset / itemHeight);
                if (steps != 0) {
                    int target = selectedPosition + steps;
                    if (!loop) {
                        target = Math.max(0, Math.min(items.size() - 1, target));
                    }
                    scrollOffset -= steps * itemHeight;
                    selectedPosition = indexAt(target);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(selectedPosition, getSelectedItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = itemsVisible / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int position = selectedPosition + i;
            if (!loop && (position < 0 || position >= items.size())) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            float y = centerY + i * itemHeight - scrollOffset;
            canvas.drawText(items.get(indexAt(position)), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }
}
