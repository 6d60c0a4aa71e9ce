package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * BMI 进度条：五段颜色，分界处标出对应体重，指示当前 BMI 的位置
 */
public class BmiSeekBar extends View {

    private static final int[] COLORS = new int[]{Color.parseColor("#5A7ADF"), Color.parseColor("#6DDDB7"),
            Color.parseColor("#FFC046"), Color.parseColor("#FF9E13"), Color.parseColor("#FF5460")};
    private int[] weightKg;
    private int max = 100;
    private float progress;
    private float density;
    private Paint barPaint, textPaint, thumbPaint;

    public BmiSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStrokeWidth(6 * density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    /**
     * 各段分界对应的体重
     */
    public void setWeightKg(int[] weightKg) {
        this.weightKg = weightKg;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * 移动到进度（0 ~ max）
     */
    public void setSeekTo(float progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    /**
     * 进度条的长度
     */
    public float getLineLenght() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 16 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = getPaddingLeft() + 8 * density;
        float length = getLineLenght();
        float lineY = 12 * density;
        float segment = length / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            barPaint.setColor(COLORS[i]);
            canvas.drawLine(start + segment * i, lineY, start + segment * (i + 1), lineY, barPaint);
            if (weightKg != null && i < COLORS.length - 1 && i < weightKg.length) {
                canvas.drawText(String.valueOf(weightKg[i]), start + segment * (i + 1), lineY + 18 * density, textPaint);
            }
        }
        float thumbX = start + length * progress / max;
        canvas.drawCircle(thumbX, lineY, 7 * density, thumbPaint);
    }
}
