package cn.velrerel.ido.ui.sport.view.chatsview.graph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.ui.sport.view.chatsview.models.SumJchart;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动小结的曲线（配速、心率）：平滑折线，下方渐变填充，可从左到右展开
 */
public class SumJcoolGraph extends View {

    private final List<SumJchart> data = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.parseColor("#ff525f");
    private int[] shaderColors;
    private float pointRadius = 0;
    private float progress = 1f;//展开动画的进度

    public SumJcoolGraph(Context context) {
        this(context, null);
    }

    public SumJcoolGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SumJcoolGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        areaPaint.setStyle(Paint.Style.FILL);
    }

    public void setData(List<SumJchart> charts) {
        data.clear();
        if (charts != null) {
            data.addAll(charts);
        }
    }

    public void setChartData(List<SumJchart> charts) {
        setData(charts);
        refresh();
    }

    public void setLinePointRadio(float radius) {
        pointRadius = radius;
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setShaderAreaColors(int startColor, int endColor) {
        shaderColors = new int[]{startColor, endColor};
    }

    public void refresh() {
        invalidate();
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        if (count < 2 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float max = 0;
        for (SumJchart chart : data) {
            max = Math.max(max, chart.getValue());
        }
        if (max <= 0) {
            max = 1;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = width / (count - 1);
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = left + step * i;
            ys[i] = top + height - data.get(i).getValue() / max * height;
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            float midX = (xs[i - 1] + xs[i]) / 2;
            line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
        }
        canvas.save();
        canvas.clipRect(left, 0, left + width * progress, getHeight());
        if (shaderColors != null) {
            Path area = new Path(line);
            area.lineTo(xs[count - 1], top + height);
            area.lineTo(xs[0], top + height);
            area.close();
            areaPaint.setShader(new LinearGradient(0, top, 0, top + height, shaderColors[0], shaderColors[1], Shader.TileMode.CLAMP));
            canvas.drawPath(area, areaPaint);
        }
        linePaint.setColor(normalColor);
        canvas.drawPath(line, linePaint);
        if (pointRadius > 0) {
            for (int i = 0; i < count; i++) {
                pointPaint.setColor(data.get(i).getColor() == 0 ? normalColor : data.get(i).getColor());
                canvas.drawCircle(xs[i], ys[i], pointRadius, pointPaint);
            }
        }
        canvas.restore();
    }
}
