/*
 * Stand-in for JcoolGraph of the JGraph chart library (com.jonas.jgraph, not served; the app calls it by ProGuard
 * names). Only the members the app calls: a line chart of the points it is given over a filled area; dragging a
 * finger across it selects the nearest point, marks it and reports its index to OnChartScrollSelected.
 */
package com.jonas.jgraph.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jonas.jgraph.models.Jchart;

import java.util.ArrayList;
import java.util.List;

import cn.velrerel.donghalibrary.listener.OnChartScrollSelected;

public class JcoolGraph extends View {

    protected final List<Jchart> charts = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xffff5460;
    private int shaderTop = 0x66ff5460;
    private int shaderBottom = 0x00ff5460;
    private int selectedMode;
    protected int selected = -1;
    private OnChartScrollSelected scrollSelectedListener;

    public JcoolGraph(Context context) {
        this(context, null);
    }

    public JcoolGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        areaPaint.setStyle(Paint.Style.FILL);
    }

    /** Feeds the points to draw. */
    public void a(List<Jchart> data) {
        charts.clear();
        if (data != null) {
            charts.addAll(data);
        }
        if (selected >= charts.size()) {
            selected = -1;
        }
        invalidate();
    }

    /** Area fill: a gradient from the first colour at the top to the second at the bottom. */
    public void setShaderAreaColors(int top, int bottom) {
        this.shaderTop = top;
        this.shaderBottom = bottom;
        invalidate();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    /** 0: no mark; otherwise the selected point is marked. */
    public void setSelectedMode(int mode) {
        this.selectedMode = mode;
        invalidate();
    }

    public void setOnScrollSelectedListener(OnChartScrollSelected listener) {
        this.scrollSelectedListener = listener;
    }

    protected float pointX(int index) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        int n = charts.size();
        return getPaddingLeft() + (n <= 1 ? width / 2f : width * index / (n - 1));
    }

    protected float pointY(int index) {
        float max = 0;
        for (Jchart chart : charts) {
            max = Math.max(max, chart.i());
        }
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float value = charts.get(index).i();
        return max <= 0 ? bottom : bottom - (bottom - top) * value / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = charts.size();
        if (n == 0) {
            return;
        }
        float bottom = getHeight() - getPaddingBottom();
        Path line = new Path();
        Path area = new Path();
        area.moveTo(pointX(0), bottom);
        for (int i = 0; i < n; i++) {
            float x = pointX(i);
            float y = pointY(i);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            area.lineTo(x, y);
        }
        area.lineTo(pointX(n - 1), bottom);
        area.close();
        areaPaint.setShader(new LinearGradient(0, getPaddingTop(), 0, bottom, shaderTop, shaderBottom,
                Shader.TileMode.CLAMP));
        canvas.drawPath(area, areaPaint);
        linePaint.setColor(normalColor);
        canvas.drawPath(line, linePaint);
        if (selected >= 0 && (selectedMode != 0 || scrollSelectedListener != null)) {
            float x = pointX(selected);
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() / 2);
            canvas.drawLine(x, getPaddingTop(), x, bottom, linePaint);
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() * 2);
            areaPaint.setShader(null);
            areaPaint.setColor(normalColor);
            canvas.drawCircle(x, pointY(selected), linePaint.getStrokeWidth() * 2, areaPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = charts.size();
        if (n == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                int index = n <= 1 || width <= 0 ? 0
                        : Math.round((event.getX() - getPaddingLeft()) * (n - 1) / width);
                index = Math.max(0, Math.min(n - 1, index));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (scrollSelectedListener != null) {
                        scrollSelectedListener.onScrollSelected(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
