/*
 * Draws a horizontally scrollable line chart: each value in dataPoints becomes a dot at x =
 * screenWidth/2 - itemWidth*index, joined to the next by a white line with a shaded area down to
 * baseY. Higher indices sit further left and are brought to the centre by a negative scrollX.
 * initSizes derives every size from the screen width, and computeScale maps the largest value, at
 * least 1.0, to chartHeight. An ObjectAnimator drives setAnimControll from 0 to 1 so the points
 * rise from the baseline. Scrolling updates selectedIndex, which is reported to the
 * onDateScrolling listener and marked by a ringed dot, and snapToItem rounds the scroll to the
 * nearest item.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.LinkedList;

public class WeightLineView extends HorzionScroll {
    //动画
    private ObjectAnimator animator;
    /**
     * Growth factor from 0 to 1 applied to every point's height; at 0 all points sit at the same
     * height near baseY.
     */
    private float animFraction;
    //常规数据定义
    //数据源
    private LinkedList<Float> dataPoints;
    /**
     * Six item widths span the screen width, which sets itemWidth.
     */
    private final int visibleItemCount=6;
    private int firstVisibleIndex;
    /**
     * -1 hides the selection indicator until attach, scrolling or setCurrentItem assigns an index.
     */
    private int selectedIndex=-1;
    private int[] colors=new int[]{0xf6725f,0x42ace6,0xed677c};
    private int color=colors[0];
    //缩放尺度
    private float valueScale;
    private float maxValue;
    private float itemWidth;
    private float baseY;
    private float chartHeight;
    private float topPadding=20;
    private float bottomPadding=20;
    //圆点定义
    private float outerRadius, innerRadius;
    //画笔
    private Paint circlePaint, areaPaint, linePaint;
    private int screenWidth;
    private onDateScrolling dateScrollListener;
    public WeightLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenUtils.getInstance((Activity) context);
        initSizes();
        initPaints();

        setWillNotDraw(false);

    }


    /**
     * Sizes scale from a 720-pixel-wide layout using integer division; a 720 screen gives
     * itemWidth 120, baseY 230, chartHeight 200, outerRadius 14 and innerRadius 3.
     */
    private void initSizes(){
        maxValue = 1.0f;
        screenWidth = ScreenUtils.getScreenWidth();
        itemWidth = screenWidth / visibleItemCount;
        baseY = screenWidth * 230 / 720;
        chartHeight = baseY - 30;
        outerRadius = (float) (screenWidth * 14 / 720);
        innerRadius = (float) (screenWidth * 3 / 720);
    }

    private void initPaints(){
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(screenWidth / 720f);
        linePaint.setColor(Color.WHITE);

        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(getResources().getColor(R.color.color_33333335));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Reports 0 to the listener whatever index is passed. On a view as wide as the screen, scrollX
     * = -index*itemWidth puts point index at the centre, because that point is drawn at
     * screenWidth/2 - itemWidth*index.
     */
    public void setCurrentItem(int index){
        selectedIndex=0;
        scrollTo((int) (-index * itemWidth), 0);
        if(dateScrollListener!=null){
            dateScrollListener.onPositionChanged(selectedIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 230/1280 of the screen height, whatever the measure spec asks for.
        setMeasuredDimension(getMeasuredWidth(),ScreenUtils.getScreenHeight()*230/1280);
        computeScale();
        if(selectedIndex!=0){
            scrollTo((int) (-selectedIndex * itemWidth), 0);
        }
        // Each measure pass restarts the rise animation from 0.
        startAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * maxValue starts at 1.0, so values that all stay below 1 are not stretched; with a maximum of
     * 80 and chartHeight 200, valueScale is 2.5.
     */
    private void computeScale(){
        maxValue = 1.0f;
        if(dataPoints!=null&&dataPoints.size()>0){
            for(int i=0;i<dataPoints.size();i++){
                maxValue=Math.max(maxValue,dataPoints.get(i));
            }
        }

        valueScale=chartHeight/maxValue;

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDataLine(canvas);
        drawSelectedIndicator(canvas);
    }

    private void drawSelectedIndicator(Canvas canvas) {
        if(dataPoints==null||dataPoints.isEmpty()||selectedIndex==-1)
            return;
        // Uses the same vertical formula as drawDataLine so the ring centres on the dot; here
        // startX holds the vertical coordinate and startY the horizontal one. selectedIndex must
        // be a valid index into dataPoints.
        float startX=baseY-dataPoints.get(selectedIndex)*valueScale*animFraction+outerRadius/2+topPadding-30;
        float startY=screenWidth / 2 - itemWidth*selectedIndex;
        circlePaint.setColor(getResources().getColor(R.color.color_33ffffff));
        canvas.drawCircle(startY, startX-2, outerRadius, circlePaint);
        circlePaint.setColor(getResources().getColor(R.color.color_white));
        // A white disc of two-thirds radius goes over the translucent one, and the paint is left
        // white for the next drawDataLine.
        canvas.drawCircle( startY, startX-2, outerRadius * 2 / 3, circlePaint);

    }

    private void drawDataLine(Canvas canvas){
        // Reset to white because drawSelectedIndicator changes this paint.
        circlePaint.setColor(getResources().getColor(R.color.color_white));
        //绘制
        ArrayList<Float> lastVisibleDatas = getVisiblePoints();

        for (int i = 0; i < lastVisibleDatas.size(); i++) {
            canvas.save();
            // Vertical position; on a 720 screen with valueScale 2.5, a value of 80 at full
            // animation gives 230 - 200 + 7 + 20 - 30 = 27.
            float startX = baseY - dataPoints.get(firstVisibleIndex + i) * valueScale * animFraction+outerRadius/2+topPadding-30;
            Path linePath = new Path();
            Path areaPath = new Path();
            // The last visible point gets only its dot, since the segment and fill need the
            // following point.
            if (i < lastVisibleDatas.size() - 1) {
                float endX = baseY - dataPoints.get(firstVisibleIndex + i + 1) * valueScale * animFraction + outerRadius/2+topPadding-30;

                linePath.moveTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i), startX);
                linePath.lineTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i + 1), endX);

                areaPath.moveTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i), startX);
                // The fill is a quadrilateral from both points straight down to baseY.
                areaPath.lineTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i), baseY);
                areaPath.lineTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i + 1), baseY);
                areaPath.lineTo(screenWidth / 2 - itemWidth*(firstVisibleIndex + i + 1), endX);
                areaPath.close();
                canvas.drawPath(linePath, linePaint);
                canvas.drawPath(areaPath, areaPaint);
            }
            //circle
            canvas.drawCircle( screenWidth / 2 - itemWidth*(firstVisibleIndex + i), startX
                    , innerRadius, circlePaint);

            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View parent= (View) getParent();
        // The selection always restarts at 0 on attach; the listener hears of it only when both
        // this view and its parent are visible.
        selectedIndex=0;
        if(dateScrollListener!=null&&getVisibility()==VISIBLE&&parent.getVisibility()==VISIBLE)
            dateScrollListener.onPositionChanged(selectedIndex);
    }

    /**
     * Also sets firstVisibleIndex, which drawDataLine adds to list positions to get data indices,
     * so it must run before those lookups.
     */
    private ArrayList<Float> getVisiblePoints() {
        ArrayList<Float> visibleDatas = new ArrayList<>();
        if(dataPoints!=null){
            // 根据scrollX值获得第一个能可见的数据，-screenWidth/2 保证第一个元素居中
            firstVisibleIndex = (int)((-getScrollX() - screenWidth / 2) / itemWidth);
            firstVisibleIndex = Math.max(0, Math.min(firstVisibleIndex, dataPoints.size()));
            // 多取两个作为缓冲，保证滑动的时候不会闪烁
            int visibleItemCount1 = visibleItemCount+2;
            int maxIndex = Math.min(firstVisibleIndex + visibleItemCount1, dataPoints.size());

            for (int i = firstVisibleIndex; i < maxIndex; i++) {
                visibleDatas.add(dataPoints.get(i));
            }
        }
        return visibleDatas;
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With l = -250 and itemWidth 120, 250 / 120 gives index 2; for a non-empty list the clamp
        // keeps the index between 0 and size - 1.
        selectedIndex = clampScroll(-l) / (int) itemWidth;
       if(dateScrollListener!=null){
           dateScrollListener.onPositionChanged(selectedIndex);
       }
    }

    /**
     * Clamps an offset that grows to the right (the negated scrollX) to 0..(size-1)*itemWidth;
     * with no data it returns 0.
     */
    protected int clampScroll(int scrollX) {
        int min = 0;
        int max = 0;
        if(dataPoints!=null){
            max = (int) ((dataPoints.size() - 1) * itemWidth);
            return Math.min(max, Math.max(min, scrollX));
        }else{
            return 0;
        }
    }

    @Override
    protected void snapToItem() {
        super.snapToItem();
        int snapped = clampScroll(-getScrollX());
        // Rounds to the nearest item using the selectedIndex that onScrollChanged set for this
        // offset: 310 % 120 = 70 > 60 snaps to item 3 (scrollX -360), while 300 % 120 = 60 stays
        // on item 2 (scrollX -240).
        if(snapped%(int)itemWidth>itemWidth*.5f){
            int realSelected=selectedIndex+1;
            snapped = (int) (itemWidth*realSelected );
        }else{
            snapped = (int)(selectedIndex*itemWidth);
        }
        scrollTo(-snapped, 0);
    }

    public void setDateScrollingLinstener(onDateScrolling dateScrollingLinstener) {
        this.dateScrollListener = dateScrollingLinstener;
    }

    /**
     * The given list itself is stored; null is ignored and keeps the previous data.
     */
    public void setDatas(LinkedList<Float> datas) {
        if(datas!=null){
            this.dataPoints = datas;
            computeScale();
            startAnimation();
            invalidate();
        }
    }
    public void setColor(int color) {
        this.color = color;
    }

    public interface onDateScrolling{
        void onPositionChanged(int position);
    }

    /**
     * Called by the ObjectAnimator through the "animControll" property name; it redraws only when
     * the fraction changes.
     */
    public void setAnimControll(float animControll){
        if(animFraction !=animControll){
            this.animFraction =animControll;
            invalidate();
        }
    }

    private void startAnimation(){
        // Eases from 0 to 1 over 500 ms, raising the points from the baseline to their full
        // heights.
        animator= ObjectAnimator.ofFloat(this,"animControll",0,1);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
