package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

/**
 * 运动心率区间：极限、燃脂、心肺锻炼的分钟数，各一条按比例的横条
 */
public class SportHeartRateView extends View {

    private static final int[] COLORS = new int[]{Color.parseColor("#FF5460"), Color.parseColor("#FF9E13"), Color.parseColor("#6DDDB7")};
    private int[] minutes = new int[3];
    private String[] names;
    private float density;
    private Paint barPaint, textPaint;

    public SportHeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        names = new String[]{getResources().getString(R.string.heart_extreme_exercise),
                getResources().getString(R.string.heart_fat_exercise), getResources().getString(R.string.heart_lung_exercise)};
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
    }

    /**
     * 极限锻炼、燃脂锻炼、心肺锻炼的分钟数
     */
    public void setExerciseData(int extreme, int fat, int heart) {
        minutes = new int[]{extreme, fat, heart};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (3 * 36 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = Math.max(1, Math.max(minutes[0], Math.max(minutes[1], minutes[2])));
        float left = getPaddingLeft();
        float labelWidth = 80 * density;
        float valueWidth = 60 * density;
        float barWidth = getWidth() - getPaddingRight() - left - labelWidth - valueWidth;
        float rowHeight = 36 * density;
        for (int i = 0; i < 3; i++) {
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2;
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(names[i], left, centerY + 4 * density, textPaint);
            barPaint.setColor(COLORS[i]);
            float barLeft = left + labelWidth;
            float barRight = barLeft + Math.max(4 * density, barWidth * minutes[i] / max);
            canvas.drawRoundRect(new RectF(barLeft, centerY - 5 * density, barRight, centerY + 5 * density), 5 * density, 5 * density, barPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(minutes[i] + getResources().getString(R.string.sleep_min), getWidth() - getPaddingRight(), centerY + 4 * density, textPaint);
        }
    }
}
