package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * 健康指数圆弧进度：270 度圆弧，渐变色表示当前值，中间显示数值
 */
public class ColorArcProgressBar extends View {

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final int[] COLORS = {0xff4ad8f9, 0xff3a8ef6, 0xff8b6cf7, 0xff4ad8f9};

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float maxValues = 100f;
    private float currentValues;
    private float curValuePadding;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(8 * density);
        bgPaint.setColor(0x33ffffff);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(40 * density);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setColor(0x99ffffff);
        hintPaint.setTextSize(10 * density);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        this.currentValues = Math.max(0, Math.min(currentValues, maxValues));
        invalidate();
    }

    public void setTextSize(float size) {
        valuePaint.setTextSize(size);
        invalidate();
    }

    public void setHintSize(float size) {
        hintPaint.setTextSize(size);
        invalidate();
    }

    /**
     * 数值与提示文字的间距
     */
    public void setCurValuePadding(float padding) {
        this.curValuePadding = padding;
        invalidate();
    }

    public void setTextTypeFace(Typeface typeface) {
        valuePaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        arcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        arcPaint.setShader(new SweepGradient(arcRect.centerX(), arcRect.centerY(), COLORS, null));
        float sweep = maxValues > 0 ? SWEEP_ANGLE * currentValues / maxValues : 0;
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        canvas.drawText(String.valueOf(Math.round(currentValues)), arcRect.centerX(), arcRect.centerY(), valuePaint);
        canvas.drawText("/" + Math.round(maxValues), arcRect.centerX(),
                arcRect.centerY() + curValuePadding + hintPaint.getTextSize(), hintPaint);
    }
}
