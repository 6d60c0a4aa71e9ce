package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.jonas.jgraph.graph.JcoolGraph;

/**
 * 体重排名曲线：在分布曲线上标出用户所在的位置
 */
public class WeightRankGraph extends JcoolGraph {

    private float markValue;
    private Paint markPaint;

    public WeightRankGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setSelectedMode(1);
    }

    /**
     * 标出第 index 个点（值为 value）
     */
    public void a(int index, float value) {
        selected = charts.isEmpty() ? -1 : Math.max(0, Math.min(charts.size() - 1, index));
        markValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected < 0 || selected >= charts.size() || markValue <= 0) {
            return;
        }
        float x = pointX(selected);
        float y = pointY(selected);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setColor(0xffffffff);
        canvas.drawCircle(x, y, markPaint.getStrokeWidth() * 3, markPaint);
    }
}
