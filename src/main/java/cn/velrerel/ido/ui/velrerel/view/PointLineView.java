package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.velrerel.ido.ui.velrerel.vo.BloodDetailItemVO;

import java.util.LinkedList;

/**
 * 血压折线：收缩压和舒张压两条线，横向滑动，居中的一次测量为选中项
 */
public class PointLineView extends HorzionScroll {

    private static final int VISIBLE_COUNT = 6;
    private LinkedList<BloodDetailItemVO> datas;
    private int selectedIndex;
    private float itemWidth;
    private float density;
    private Paint systolicPaint, diastolicPaint, pointPaint, selectedPaint;
    private onDateScrolling dateScrollListener;

    public PointLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        systolicPaint = linePaint(Color.parseColor("#FF5460"));
        diastolicPaint = linePaint(Color.parseColor("#5A7ADF"));
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStrokeWidth(density);
        selectedPaint.setColor(Color.parseColor("#33999999"));
        setWillNotDraw(false);
    }

    private Paint linePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(color);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / (float) VISIBLE_COUNT;
    }

    public void setDatas(LinkedList<BloodDetailItemVO> datas) {
        this.datas = datas;
        selectedIndex = 0;
        scrollTo(0, 0);
        invalidate();
    }

    public void setDateScrollingLinstener(onDateScrolling dateScrollingLinstener) {
        this.dateScrollListener = dateScrollingLinstener;
    }

    private float pointX(int index) {
        return getWidth() / 2f - itemWidth * index;
    }

    private float pointY(int value) {
        float top = 10 * density;
        float bottom = getHeight() - 10 * density;
        //血压值 40 ~ 200 映射到高度
        float ratio = (Math.max(40, Math.min(200, value)) - 40) / 160f;
        return bottom - (bottom - top) * ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (datas == null || datas.isEmpty() || itemWidth == 0) {
            return;
        }
        float centerX = getWidth() / 2f + getScrollX();
        canvas.drawLine(centerX, 0, centerX, getHeight(), selectedPaint);
        for (int i = 0; i < datas.size(); i++) {
            BloodDetailItemVO item = datas.get(i);
            if (i < datas.size() - 1) {
                BloodDetailItemVO next = datas.get(i + 1);
                canvas.drawLine(pointX(i), pointY(item.getSystolicPressure()), pointX(i + 1), pointY(next.getSystolicPressure()), systolicPaint);
                canvas.drawLine(pointX(i), pointY(item.getDiastolicPressure()), pointX(i + 1), pointY(next.getDiastolicPressure()), diastolicPaint);
            }
            float radius = (i == selectedIndex ? 5 : 3) * density;
            pointPaint.setColor(systolicPaint.getColor());
            canvas.drawCircle(pointX(i), pointY(item.getSystolicPressure()), radius, pointPaint);
            pointPaint.setColor(diastolicPaint.getColor());
            canvas.drawCircle(pointX(i), pointY(item.getDiastolicPressure()), radius, pointPaint);
        }
    }

    private int clampScroll(int scroll) {
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min((int) ((datas.size() - 1) * itemWidth), scroll));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemWidth == 0) {
            return;
        }
        int index = Math.round(clampScroll(-l) / itemWidth);
        if (index != selectedIndex) {
            selectedIndex = index;
            if (dateScrollListener != null) {
                dateScrollListener.onPositionChanged(selectedIndex);
            }
        }
    }

    @Override
    protected void snapToItem() {
        super.snapToItem();
        if (itemWidth == 0) {
            return;
        }
        int index = Math.round(clampScroll(-getScrollX()) / itemWidth);
        scrollTo((int) (-index * itemWidth), 0);
    }

    public interface onDateScrolling {
        void onPositionChanged(int position);
    }
}
