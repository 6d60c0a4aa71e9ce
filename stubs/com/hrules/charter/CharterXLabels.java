/*
 * Stand-in for CharterXLabels of the Charter chart library (com.hrules.charter, a vendor-modified copy that is not
 * served). Only the members the app calls: a row of labels under a chart, spread evenly over the width; with sticky
 * edges the first label starts at the left edge and the last ends at the right edge.
 */
package com.hrules.charter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CharterXLabels extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] values = new String[0];
    private boolean stickyEdges;

    public CharterXLabels(Context context) {
        this(context, null);
    }

    public CharterXLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff999999);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setValues(String[] values) {
        this.values = values == null ? new String[0] : values;
        invalidate();
    }

    public void setStickyEdges(boolean stickyEdges) {
        this.stickyEdges = stickyEdges;
        invalidate();
    }

    public void setLabelColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLabelSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int wanted = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.length;
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < count; i++) {
            String label = values[i] == null ? "" : values[i];
            float textWidth = paint.measureText(label);
            float x;
            if (stickyEdges && count > 1) {
                // first and last label flush with the edges, the others centred on even steps
                float center = left + width * i / (count - 1);
                x = Math.max(left, Math.min(left + width - textWidth, center - textWidth / 2f));
            } else {
                x = left + width * (i + 0.5f) / count - textWidth / 2f;
            }
            canvas.drawText(label, x, baseline, paint);
        }
    }
}
