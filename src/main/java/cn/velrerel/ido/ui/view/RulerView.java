package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * 横向刻度尺：左右拖动选择 min~max 之间按 step 取整的值，中线为当前值
 */
public class RulerView extends View {

    private static final int LONG_TICK_EVERY = 10;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float minValue;
    private float maxValue = 100;
    private float step = 1;
    private float tickSpace;
    private float lastX;
    private float offset;//当前值相对于吸附值的像素偏移
    private Map<Integer, String> valueStr;
    private OnValueChangeListener listener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickSpace = 8 * density;
        tickPaint.setColor(0xffcccccc);
        tickPaint.setStrokeWidth(density);
        centerPaint.setColor(0xff3a8ef6);
        centerPaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param value 当前值
     * @param min   最小值
     * @param max   最大值
     * @param step  每格代表的值
     */
    public void setValue(float value, float min, float max, float step) {
        this.minValue = min;
        this.maxValue = max;
        this.step = step;
        this.value = clamp(value);
        this.offset = 0;
        invalidate();
    }

    /**
     * 刻度文字(值 -> 显示文字)，没有的值显示数字
     */
    public void setValueStr(Map<Integer, String> valueStr) {
        this.valueStr = valueStr;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        float snapped = minValue + Math.round((v - minValue) / step) * step;
        return Math.max(minValue, Math.min(maxValue, snapped));
    }

    private String label(float v) {
        if (valueStr != null && valueStr.containsKey(Math.round(v))) {
            return valueStr.get(Math.round(v));
        }
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastX - event.getX();
                lastX = event.getX();
                int ticks = (int) (offset / tickSpace);
                if (ticks != 0) {
                    float newValue = clamp(value + ticks * step);
                    offset -= ticks * tickSpace;
                    if (newValue != value) {
                        value = newValue;
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    } else {
                        offset = 0;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int half = (int) (centerX / tickSpace) + 1;
        for (int i = -half; i <= half; i++) {
            float tickValue = value + i * step;
            if (tickValue < minValue || tickValue > maxValue) {
                continue;
            }
            float x = centerX + i * tickSpace - offset;
            long index = Math.round((tickValue - minValue) / step);
            boolean longTick = index % LONG_TICK_EVERY == 0;
            canvas.drawLine(x, 0, x, longTick ? height / 2f : height / 4f, tickPaint);
            if (longTick) {
                canvas.drawText(label(tickValue), x, height - textPaint.descent(), textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, centerPaint);
    }
}
