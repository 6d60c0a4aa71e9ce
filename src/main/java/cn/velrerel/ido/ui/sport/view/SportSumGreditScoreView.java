/*
 * Draws a three-axis triangular chart: dashed spokes from a centre point, a translucent triangle
 * whose corners sit along each spoke in proportion to a value, and a coloured label beyond each
 * spoke tip. onSizeChanged fixes the centre and radius. draw then paints the grid, the data and
 * the labels in that order, and all three place their points through computeVertex. setValues
 * stores three values as targets. startAnimation then runs an ObjectAnimator from 0 to totalValue,
 * and each frame goes through setData, which fills the three values one after another so the
 * triangle grows corner by corner.
 */
package cn.velrerel.ido.ui.sport.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;

/**
 * 项目中使用的是三角形
 */

public class SportSumGreditScoreView extends View {

    /**
     * Only 3 works: computeVertex, values, labels and colors all handle exactly three positions.
     */
    private int sides = 3;

    /**
     * 圆心坐标X
     */
    private int centerX;

    /**
     * 圆心坐标Y
     */
    private int centerY;

    private float radius;



    /**
     * 网格画笔
     */
    private Paint gridPaint;

    /**
     * 数据区域画笔
     */
    private Paint dataPaint;

    /**
     * 文字画笔
     */
    private Paint labelPaint;

    /**
     * 原点画笔
     */
    private Paint dotPaint;

    /**
     * 角度
     */
    private float sectorAngle = (float) (Math.PI * 2 / sides);

    /**
     * Values actually drawn by drawData; while animating, setData rewrites them every frame, so
     * they can differ from the targets in valueOne..valueThree.
     */
    private float[] values = new float[]{0,0,0};
    private String[] labels;

    /**
     * Label colours, indexed like labels and vertex positions: 0 top, 1 lower right, 2 lower left.
     */
    private String[] colors = new String[]{"#ff616c","#ffe312","#ff903e"};

    /**
     * 最大值
     */
    private float maxValue = 100;

    /**
     * label离图的距离
     */
    private int labelPadding;
    private int labelMargin;
    /**
     * Pixel size converted from 12sp in initView.
     */
    private int labelTextSize;

    /**
     * Kept so setValues can pause a running animation and startAnimation can refuse to start a
     * second one.
     */
    private ObjectAnimator animator;

    /**
     * valueOne..valueThree are the animation targets copied in setValues; totalValue is the end
     * value the animator runs to.
     */
    private float valueOne,valueTwo,valueThree,totalValue;
    public SportSumGreditScoreView(Context context) {
        this(context,null);
    }

    public SportSumGreditScoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public SportSumGreditScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds labels and paints once at construction. The context is cast to Activity for
     * ScreenUtils, so the view must be created with an Activity context or the cast throws
     * ClassCastException.
     */
    private void initView() {
        // Label order matches vertex positions: extreme exercise at the top, fat at lower right,
        // heart at lower left.
        labels = new String[]{this.getResources().getString(R.string.extreme_exercise),
       this.getResources().getString(R.string.fat_exercise),this.getResources().getString(R.string.heart_exercise)};

        ScreenUtils screenUtils = ScreenUtils.getInstance((Activity) this.getContext());

        labelPadding = screenUtils.dpToPx(15.0F);
        labelMargin = screenUtils.dpToPx(30.0F);
        labelTextSize = screenUtils.spToPx((this.getResources()),12);

        //网格画笔
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);//抗锯齿
        gridPaint.setStrokeWidth(0.3F);//边框宽度
        gridPaint.setColor(Color.WHITE);//颜色
        gridPaint.setStyle(Paint.Style.STROKE);//空心

        //虚线
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        // The intervals alternate 5 px drawn and 5 px skipped, with a phase of 1, which makes the
        // spokes dashed.
        gridPaint.setPathEffect(effects);
        //数据区域画笔
        dataPaint = new Paint();
        dataPaint.setAntiAlias(true);
        dataPaint.setColor(Color.parseColor("#ffe312"));
        // Alpha 120 of 255 makes the triangle partly transparent, so the dashed spokes stay
        // visible through it.
        dataPaint.setAlpha(120);
        dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The integer division happens before the 0.75 scale: for w=300 and h=201 the minimum is
        // 201, 201/2 gives 100, and the radius is 75.0.
        radius = Math.min(h, w) / 2 * 0.75f;
        centerX = w / 2;
        // The centre sits 40 px below the middle of the view.
        centerY = h / 2 + 40;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // Super runs first, so the chart lands on top of the normal view content. Labels go last
        // so their text covers the triangle.
        super.draw(canvas);
        drawGrid(canvas);
        drawData(canvas);
        drawLabels(canvas);
    }

    private void drawGrid(Canvas canvas) {
        Path path = new Path();

        // Each spoke is its own path from the centre to a full-radius vertex; reset clears the
        // previous spoke first.
        for (int i = 0; i < sides; i++) {
            path.reset();
            path.moveTo(centerX, centerY);

            path.lineTo(getVertex(i).x, getVertex(i).y);
            canvas.drawPath(path,gridPaint);
        }
    }


    private void drawData(Canvas canvas) {
        Path path = new Path();


        for (int i = 0; i < sides; i++) {
            // A value equal to maxValue reaches the spoke tip. For example, 50 of 100 gives ratio
            // 0.5, so with radius 75 the top corner sits about 37 px above the centre. Values
            // above maxValue push the corner past the tip.
            float ratio = values[i] / maxValue;
            int x = computeVertex(i,0, ratio).x;
            int y = computeVertex(i,0, ratio).y;

            if (i==0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // There is a stroke pass and then a fill pass on the same path, and the style is put back
        // to FILL_AND_STROKE afterwards.
        dataPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path,dataPaint);
        dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path,dataPaint);
    }

    private void drawLabels(Canvas canvas) {

        for (int i = 0; i < sides; i++) {
            float textLength = labelPaint.measureText(labels[i]);

            // Ratio 1 with labelPadding puts each label anchor labelPadding px beyond its spoke
            // tip.
            int x = computeVertex(i,labelPadding, 1).x;
            int y = computeVertex(i,labelPadding, 1).y;
            int textHeight = getTextHeight(labelPaint);

            // The top label is centred on its anchor. The two lower labels drop one text height so
            // they sit below their tips, and they move left by 1/1.4 or 1/3.5 of their width.
            if (i==0) {
                x -= textLength/2;
            } else if(i==1) {
                x -= textLength/1.4f;
                y += textHeight;
            } else if (i==2) {
                x -= textLength/3.5f;
                y += textHeight;
            }


            labelPaint.setColor(Color.parseColor(colors[i]));
            canvas.drawText(labels[i], x, y, labelPaint);
        }
    }

    private Point getVertex(int position) {
        return computeVertex(position,0, 1);
    }

    /**
     * Half of sectorAngle is 60°, so the lower corners are offset by sin 60° ≈ 0.866 sideways and
     * cos 60° = 0.5 downward of the scaled distance. With radius 75, padding 0 and ratio 1,
     * position 1 is (centerX+64, centerY+37). Coordinates are truncated to int, and any position
     * other than 0–2 gives (0,0).
     */
    private Point computeVertex(int position, int padding, float ratio) {
        Point point = new Point(0, 0);
        if (position == 0) {
            point = new Point(centerX, ((int) (centerY - (radius + padding) * ratio)));
        } else if (position == 1) {
            point = new Point(((int) (centerX + (radius + padding) * Math.sin(sectorAngle / 2) * ratio)), ((int) (centerY + (radius + padding) * Math.cos(sectorAngle / 2) * ratio)));
        } else if (position == 2) {
            point = new Point(((int) (centerX - (radius + padding) * Math.sin(sectorAngle / 2) * ratio)), ((int) (centerY + (radius + padding) * Math.cos(sectorAngle / 2) * ratio)));
        }
        return point;
    }

    /**
     * Ascent is negative in Paint.FontMetrics, so descent minus ascent is the full glyph height.
     */
    private int getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) (fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * The array needs at least three entries, and only the first three are stored, but every
     * element is added to totalValue. maxValue changes only when the argument is positive, so
     * drawData always divides by a positive number. With isInvalidate, a running animation is
     * paused and dropped and the new values are drawn at once; without it, nothing redraws here.
     */
    public void setValues(float[] values,boolean isInvalidate,float maxValue){
        if (isInvalidate) {
            if (animator != null && animator.isRunning()) {
                animator.pause();
                animator = null;
            }
        }
        this.values[0] = values[0];
        this.values[1] = values[1];
        this.values[2] = values[2];

        for (float value : values) {
            this.totalValue += value;
        }

        if (maxValue > 0) {
            this.maxValue = maxValue;
        }
        // These are targets for setData; they stay fixed while the animator rewrites values.
        valueOne = this.values[0];
        valueTwo = this.values[1];
        valueThree = this.values[2];

        if (isInvalidate) {
            invalidate();
        }
    }

    public void startAnimation(){
        // There is nothing to animate when totalValue is zero or negative, and an animation
        // already running is left to finish.
        if (totalValue<=0 || (animator != null && animator.isRunning())) {
            return;
        }
        // Both endpoints are given, so the getter's constant 0 doesn't set the start. Each frame
        // calls set, which forwards to setData.
        animator = ObjectAnimator.ofFloat(this, new Property<SportSumGreditScoreView, Float>(Float.class, "data") {
            @Override
            public Float get(SportSumGreditScoreView view) {
                return 0f;
            }

            @Override
            public void set(SportSumGreditScoreView view, Float value) {
                view.setData(value);
            }
        }, 0, totalValue);
        // One 4000 ms run covers the whole range 0..totalValue.
        animator.setDuration(4000);
        animator.start();
    }

    /**
     * 方法必须写,属性动画会调用这个方法
     */
    private void setData(float v){
        // The running total v is split across the three values in order. With targets 30, 20 and
        // 10, v=40 gives 30, 10, 0 and v=55 gives 30, 20, 5. Once v passes the sum of the targets,
        // the last branch holds all three at their targets.
        if (v<=valueOne) {
            this.values[0] = v;
            this.values[1] = 0;
            this.values[2] = 0;
            invalidate();
        } else if(v - valueOne<=valueTwo){
            this.values[0] = valueOne;
            this.values[1] = v - valueOne;
            this.values[2] = 0;
            invalidate();
        } else if (v - valueOne - valueTwo<=valueThree) {
            this.values[0] = valueOne;
            this.values[1] = valueTwo;
            this.values[2] = v - valueOne - valueTwo;
            invalidate();
        } else {
            this.values[0] = valueOne;
            this.values[1] = valueTwo;
            this.values[2] = valueThree;
            invalidate();
        }
   }
}
