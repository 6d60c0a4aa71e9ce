package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠分段柱状图：每段宽度按时长，颜色和高度按状态（1 清醒，2 浅睡，3 深睡）
 */
public class SleepBarChart extends View {

    private int[] colors = new int[]{0xfffdf100, 0xff03b5fd, 0xff4066f5};
    private healthSleep sleep;
    private List<healthSleepItem> items = new ArrayList<>();
    private Paint barPaint;

    public SleepBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 清醒、浅睡、深睡的颜色
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSleepData(healthSleep sleep, List<healthSleepItem> items) {
        this.sleep = sleep;
        this.items = items == null ? new ArrayList<healthSleepItem>() : items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        int total = 0;
        for (healthSleepItem item : items) {
            total += item.getOffsetMinute();
        }
        if (sleep != null && sleep.getTotalSleepMinutes() > total) {
            total = sleep.getTotalSleepMinutes();
        }
        if (total <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        for (healthSleepItem item : items) {
            int status = Math.max(1, Math.min(3, item.getSleepStatus()));
            float right = left + width * item.getOffsetMinute() / total;
            barPaint.setColor(colors[Math.min(colors.length - 1, status - 1)]);
            canvas.drawRect(left, bottom - height * status / 3f, right, bottom, barPaint);
            left = right;
        }
    }
}
