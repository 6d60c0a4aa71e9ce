package cn.velrerel.ido.ui.sport.view.dialplateview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 代谢当量（MET）表盘：刻度弧、进度弧和中间的数值
 */
public class VelocimeterView extends View {

    private static final float MAX_VALUE = 20f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float value;
    private float shownValue;

    public VelocimeterView(Context context) {
        this(context, null);
    }

    public VelocimeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelocimeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(8 * density);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setColor(Color.parseColor("#e6e6e6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#ff525f"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
    }

    /**
     * @param value   数值
     * @param animate 是否动画过渡到该值
     */
    public void setValue(float value, boolean animate) {
        this.value = Math.max(0, Math.min(value, MAX_VALUE));
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(shownValue, this.value);
            animator.setDuration(800);
            animator.addUpdateListener(animation -> {
                shownValue = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownValue = this.value;
            invalidate();
        }
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = backPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcRect.set(left, top, left + size, top + size);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backPaint);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * shownValue / MAX_VALUE, false, progressPaint);
        canvas.drawText(String.format("%.1f", shownValue), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
