/*
 * Draws a filled center circle, a full ring around it, and a rounded arc over the ring that grows
 * clockwise from twelve o'clock with progress. Size and colors come from the TasksCompletedView
 * attributes read once in the constructor. setProgress stores the value and requests a redraw.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.velrerel.ido.R;

public class CompletedView extends View {
    private Paint progressPaint,ringPaint,centerPaint;
    /**
     * Drawn as a fraction of maxProgress (100); zero or negative values draw no arc.
     */
    private int progress;
    private int centerColor,progressColor,ringColor;
    /**
     * radius sizes the filled circle, strokeWidth the ring and arc thickness, and arcRadius is the
     * path both strokes follow.
     */
    private float radius,strokeWidth,arcRadius;
    private int maxProgress = 100;
    private int centerX,centerY;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
        initPaints();
    }

    //读取声明的属性值
    private void readAttributes(Context context,AttributeSet attrs) {

        // Attributes are read by index in the order radius, stroke width, center color, progress
        // color and ring color. The dimension defaults 80 and 10 are in pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        //获取属性值
        radius = typedArray.getDimension(0,80);
        strokeWidth = typedArray.getDimension(1,10);
        centerColor = typedArray.getColor(2,0x00000000);
        progressColor = typedArray.getColor(3,0xFFFFFFFF);
        ringColor = typedArray.getColor(4,0xFFFFFFFF);

        //计算圆环的半径
        arcRadius = radius+strokeWidth/2;
    }

    //初始化画笔，进度条画笔，圆环画笔，圆心画笔
    private void initPaints(){

        //设置第一个paint：圆心
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);//指定该画笔是否使用抗锯齿功能，
        // 如果使用，会使绘图速度变慢
        centerPaint.setColor(centerColor);
        centerPaint.setStyle(Paint.Style.FILL);

        //第二个paint为圆环画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        //第三个paint将画进度条
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//当画线样式为STROKE或FILL_OR_STROKE时,设置笔刷的图形样式，如圆形样式 Cap.ROUND,or 方形样式 Cap.SQUARE
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆心坐标取控件的中心点
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        //先画圆心
        canvas.drawCircle(centerX,centerY,radius,centerPaint);
        //画圆环
        RectF oval = new RectF();
        // The oval is the square of side 2*arcRadius around the center. arcRadius is radius plus
        // half the stroke, so the stroke's inner edge meets the filled circle, e.g. 80 and 10 give
        // 85 and a ring from 80 to 90.
        oval.left = (centerX - arcRadius);
        oval.top = (centerY - arcRadius);
        oval.right = arcRadius*2 + (centerX - arcRadius);  //加上arcRadius*2是为了组装成一个圆
        oval.bottom = arcRadius*2 +(centerY - arcRadius);
        canvas.drawArc(oval,0,360,false,ringPaint);
        Log.i("progress watcher "," onDraw  " +progress);

        //画进度条
        if(progress>0){
            RectF ProOval = new RectF();
            ProOval.left = (centerX - arcRadius);
            ProOval.top = (centerY - arcRadius);
            ProOval.right = arcRadius*2 +(centerX - arcRadius);
            ProOval.bottom = arcRadius*2 +(centerY - arcRadius);
            // Sweep is the progress fraction of 360 degrees starting at -90, the top: progress 25
            // gives a 90 degree arc ending at three o'clock. The float cast keeps the fraction
            // from truncating to zero.
            canvas.drawArc(ProOval,-90,360*((float)progress / maxProgress),false,progressPaint);
        }
    }

    /**
     * 设置进度，调用postInvalidate()能在非UI线程刷新界面
     */
    public void setProgress(int progress){
        this.progress = progress;
        postInvalidate();
    }
}
