/*
 * Stand-in for CharterBar of the Charter chart library (com.hrules.charter, a vendor-modified copy that is not
 * served). Only the members the app calls: a bar chart of the values it is given, one bar per value, scaled to the
 * largest; with setOpenClick(true) a tap on a bar selects it and reports its index to the listener.
 */
package com.hrules.charter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CharterBar extends View {

    /** Reports the index of the bar the user tapped. */
    public interface OnItemBarClickListener {
        void onItemBarClick(int position);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float[] values = new float[0];
    protected int[] colors = {0xff58d1a4};
    protected int[] colorsBackground = {0x1a000000};
    protected float barMargin;
    protected float minBarHeight;
    protected float gridLinesStrokeSize = 1f;
    protected boolean showGridLinesX;
    protected boolean paintBarBackground = true;
    private int selected = -1;
    private boolean openClick;
    private OnItemBarClickListener listener;

    public CharterBar(Context context) {
        this(context, null);
    }

    public CharterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(float[] values) {
        this.values = values == null ? new float[0] : values;
        invalidate();
    }

    public float[] getValues() {
        return values;
    }

    public void setBarMargin(float barMargin) {
        this.barMargin = barMargin;
        invalidate();
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
        invalidate();
    }

    public void setColorsBackground(int[] colorsBackground) {
        if (colorsBackground != null && colorsBackground.length > 0) {
            this.colorsBackground = colorsBackground;
        }
        invalidate();
    }

    public void setShowGridLinesX(boolean showGridLinesX) {
        this.showGridLinesX = showGridLinesX;
        invalidate();
    }

    public void setPaintBarBackground(boolean paintBarBackground) {
        this.paintBarBackground = paintBarBackground;
        invalidate();
    }

    /** The selected bar is drawn in the last colour, the others in the first. */
    public void setSelected(int position) {
        this.selected = position;
        invalidate();
    }

    /** Least height (px) of a bar, so that empty bars still show. */
    public void setInitHeight(int initHeight) {
        this.minBarHeight = initHeight;
        invalidate();
    }

    public void setOpenClick(boolean openClick) {
        this.openClick = openClick;
    }

    public void setOnItemBarClickListener(OnItemBarClickListener listener) {
        this.listener = listener;
    }

    protected int barColor(int index) {
        if (selected >= 0) {
            return index == selected ? colors[colors.length - 1] : colors[0];
        }
        return colors[index % colors.length];
    }

    private float barWidth() {
        int count = values.length;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return count == 0 ? 0 : Math.max(0, (width - barMargin * (count - 1)) / count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        float barWidth = barWidth();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.length; i++) {
            float x = left + i * (barWidth + barMargin);
            if (paintBarBackground) {
                paint.setColor(colorsBackground[i % colorsBackground.length]);
                canvas.drawRect(x, top, x + barWidth, bottom, paint);
            }
            float barHeight = max <= 0 ? 0 : height * values[i] / max;
            barHeight = Math.min(height, Math.max(barHeight, minBarHeight));
            if (barHeight > 0) {
                paint.setColor(barColor(i));
                canvas.drawRect(x, bottom - barHeight, x + barWidth, bottom, paint);
            }
        }
        if (showGridLinesX) {
            paint.setColor(0x33000000);
            paint.setStrokeWidth(gridLinesStrokeSize);
            canvas.drawLine(left, bottom, getWidth() - getPaddingRight(), bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!openClick || values.length == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) ((event.getX() - getPaddingLeft()) / (barWidth() + barMargin));
            if (index >= 0 && index < values.length) {
                setSelected(index);
                if (listener != null) {
                    listener.onItemBarClick(index);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
