/*
 * Draws a horizontal ruler whose scroll offset selects an integer value: tick i sits under the
 * center line when getScrollX() equals i * tickStep, and each tick is worth valueInterval /
 * (stepLineNum * 2) units. onSizeChanged feeds updateMetrics, which derives the tick geometry and
 * re-applies currentData through setData. Drags move the view with scrollBy. On release, the
 * measured velocity drives scrollRunnable, which either runs a few decelerating fling steps or
 * calls snapToNearest to land on a tick. Each scroll change is turned back into a value by
 * positionToValue and reported to the OnDataSelectedListener.
 */
package cn.velrerel.ido.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DebugLog;

import java.util.Calendar;

@SuppressLint("ClickableViewAccessibility")
public class NewRulerView extends View {
    // 从xml中配置
    private float rulerTextSize = 30;   //刻度值文字字体大小
    private int maxValue = 1000;            //刻度尺最大值
    private int minValue = 0;           //刻度尺最小值
    private int valueInterval = 10;                     //刻度值每间隔
    private int lineColor = 0xff168aad;//刻度线颜色
    private int centerLineColor = 0xffe25832;//中线的颜色
    private int textColor = 0xff4b4b4b;
    private int highlightColor = 0xffe25832;
    private int contentWidth;       //尺子内容的宽度
    private int contentHeight;      //刻度尺内容的高度
    private boolean isWeight = false;
    private String currentUnit;//默认单位
    private String[] units = {"kg", "lbs"};//体重单位
    private float unitTextSize = 15;//单位字体大小
    private int stepLineNum;        //每个刻度值显示刻度线的数量,默认是５
    private int tickCount;          //刻度线的数量
    private int visibleTicks;       //可见的刻度线的数量|总会是奇数值
    private int tickGap;            //刻度线间的间隔
    private int tickStep;           //刻度线之间的步长
    private int centerX;            //当前处于中间刻度线的位置坐标
    private int maxScrollX;         //最大可滚位移
    private int centerData;         //中间数据，用于回调
    private int visibleRadiusInt;   //以中间为准，一边可见的刻度线的数量
    private float lineMaxHeight;    //刻度线最大长度
    private float tickHeightMultiplier;//刻度线的高度控制
    private boolean currentLineShow = true;//中间线的显示状态
    private boolean limitScroll;    //是否限制滚动范围在刻度值内
    private int viewWidth;
    private int viewHeight;

    private String unit = "";//默认单位
    private String secondaryUnit = "";//第二单位
    private String label;//类型label，如：身高、体重
    private Paint linePaint;
    private Paint textPaint;

    private int scrollTarget;
    private int currentData;
    private OnDataSelectedListener listener;
    private float lastRawX;
    private float downRawX;
    private boolean initialized = false;

    float downX;
    float downRawY;
    float downY;

    public NewRulerView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 尺子
     *
     * @param context
     * @param attrs
     */
    public NewRulerView(Context context, AttributeSet attrs) {
        // Only this constructor reads XML attributes; the other two keep the field initializers,
        // such as maxValue 1000 and minValue 0.
        super(context, attrs);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewRulerView);
        lineColor = typedArray.getColor(R.styleable.NewRulerView_lineColor, 0xff168aad);
        centerLineColor = typedArray.getColor(R.styleable.NewRulerView_centerLineColor, 0xffe25832);
        textColor = typedArray.getColor(R.styleable.NewRulerView_textColor, 0xff4b4b4b);
        highlightColor = typedArray.getColor(R.styleable.NewRulerView_highlightColor, 0xffe25832);
        currentLineShow = typedArray.getBoolean(R.styleable.NewRulerView_currentLineShow, true);
        limitScroll = typedArray.getBoolean(R.styleable.NewRulerView_limitScroll, false);
        // Without the maxNum and minNUm attributes, the range runs from 150 years before the
        // current calendar year up to the current year, e.g. year Y gives minValue Y-150 and
        // maxValue Y.
        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        maxValue = typedArray.getInteger(R.styleable.NewRulerView_maxNum, yearInt);
        minValue = typedArray.getInteger(R.styleable.NewRulerView_minNUm, yearInt - 150);
        valueInterval = typedArray.getInteger(R.styleable.NewRulerView_valueInterval, 10);
        visibleRadiusInt = typedArray.getInteger(R.styleable.NewRulerView_visibleRadius, 20);
        stepLineNum = typedArray.getInt(R.styleable.NewRulerView_stepLineNum, 5);
        unit = typedArray.getString(R.styleable.NewRulerView_unit);
        secondaryUnit = typedArray.getString(R.styleable.NewRulerView_secondaryUnit);
        label = typedArray.getString(R.styleable.NewRulerView_label);
        // Null attribute strings become "", so getTickLabel and snapToNearest can call equals on
        // unit and secondaryUnit.
        unit = getnewStringString(unit);
        secondaryUnit = getnewStringString(secondaryUnit);
        label = getnewStringString(label);
        // Replaces the field default of 30 whatever the attributes say.
        rulerTextSize = 36;
        typedArray.recycle();
        initPaints();
    }

    /**
     * Full line height from top to bottom of the font metrics; drawTicks uses it to place labels
     * below the tick baseline.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.bottom - fm.top);
    }

    public void setIsWeight(boolean isWeight) {
        this.isWeight = isWeight;
    }

    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
    }

    public void setmCurrentLineShow(boolean currLineShow) {
        this.currentLineShow = currLineShow;
    }


    //null转为空字符串
    private String getnewStringString(String string) {
        // Returns "" for null and otherwise returns the input unchanged.
        if (null == string)
            return "";
        if (string.equals("") || string.equals(""))
            return "";
        return string;
    }

    public NewRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("ywx", "onSizeChanged(" + w + "," + h + "," + oldw + "," + oldh + ")");
        Log.d("ywx", "pLeft:" + getPaddingLeft() + " pRight:" + getPaddingRight() + " pBottom:" + getPaddingBottom() + " pTop:" + getPaddingTop());
        Log.d("ywx", "getWidth:" + getWidth() + " getHeight:" + getHeight());
        viewWidth = w;
        viewHeight = h;
        // The geometry depends on the final size and padding, so it is recomputed on every size
        // change before any drawing or scrolling uses it.
        updateMetrics();
    }

    /**
     * 尺子的宽高等进行计算和更新
     */
    public void updateMetrics() {
        contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        contentHeight = viewHeight - getPaddingBottom() - getPaddingTop();
        lineMaxHeight = contentHeight * 1.0f;
        // One tick per value step across the range plus one for the end: the defaults give
        // 150/10*10+1 = 151 ticks.
        tickCount = (int) ((maxValue - minValue) / (valueInterval * 1.0f) * (stepLineNum * 2) + 1);
        visibleTicks = visibleRadiusInt * 2 + 1;
        // Spreads visibleTicks lines of 2 px across contentWidth; e.g. contentWidth 1000 and
        // visibleRadius 20 give 41 ticks, a gap of (1000-82)/40 = 22 px and a tickStep of 24. A
        // visibleRadius of 0 makes the divisor zero.
        tickGap = (contentWidth - visibleTicks * 2) / (visibleTicks - 1);//刻度线在尺子中的间隔
        tickStep = tickGap + 2;
        centerX = viewWidth / 2 - 1 ;//设置中间位置数字的x值
        // The scroll offset that centers the last tick: 150 * 24 = 3600 in the example.
        maxScrollX = (tickCount - 1) * tickStep;//刻度线的长度*刻度数
        // Must be set before setData so that its scrollTo call actually runs.
        initialized = true;
        centerData = minValue;
        // Re-applies the last requested value with the new tickStep, so a value set before layout
        // takes effect here.
        setData(currentData);
    }

    /**
     * 画笔和颜色这些都进行初始化
     */
    public void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2);
        linePaint.setTextAlign(Paint.Align.CENTER);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(18));
        // Labels always use this grey paint; only the tick lines change color per tick.
        textPaint.setColor(getResources().getColor(R.color.grey));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
        if (currentLineShow) {
            drawCenterLine(canvas);
        }
        // Drawn last so the overlay covers both the ticks and the center line.
        drawGradient(canvas);
    }

    /**
     * 绘制刻度线
     * 先计算可见刻度线的范围，然后再绘制刻度线及刻度值
     *
     * @param canvas
     */
    public void drawTicks(Canvas canvas) {

        // drawCenterLine leaves a 5 px stroke on the shared paint, so the width is reset on each
        // frame.
        linePaint.setStrokeWidth(2);
        int scrollOffset = getScrollX();
        // The first tick index to draw, since ticks to its left are off screen. E.g. scroll 720,
        // centerX 499 and tickStep 24 give 221/24+1 = 10.
        int startTickIndex = centerX > scrollOffset ? 0 : (scrollOffset - centerX) / tickStep + 1;
        int endIndex = Math.max(visibleTicks + startTickIndex, tickCount);//刻度线数量
        endIndex = endIndex >= tickCount ? tickCount : endIndex;
        canvas.save();
        //刻度线开始滚动的坐标
        int startScrollX = centerX - scrollOffset;

        float scaleTextHeight = (1.0f * getFontHeight(textPaint));
        DebugLog.info("scaleTextheight:" + scaleTextHeight);
        canvas.translate(startScrollX, 0);
        tickHeightMultiplier = 1.0f;//刻度线的高度控制

        for (int i = startTickIndex; i < endIndex; i++) {//绘制尺子的刻度线及刻度值
            int newScrollX = tickStep * i + scrollOffset;//刻度线实时滚动坐标
            int unscrolledX = tickStep * i + startScrollX;
            // Ticks whose screen x falls inside the left or right padding are drawn fully
            // transparent.
            if (!(unscrolledX >= getPaddingLeft() && unscrolledX <= getWidth() - getPaddingRight())) {
                linePaint.setColor(0x00000000);//两边的刻度线透明度是0
            } else {
                linePaint.setColor(lineColor);//刻度线颜色
                linePaint.setTextSize(rulerTextSize);//刻度线文字大小
            }
            String tickValue = getTickLabel(i);//获取线的值
            // Every stepLineNum-th tick is a tall, labelled tick at half of lineMaxHeight; the
            // others are drawn at 0.3. With stepLineNum 5 and one unit per tick, labels appear
            // every 5 units.
            if (i % stepLineNum == 0 || i % stepLineNum == 5) {   //绘制大刻度线及刻度值
                DebugLog.info("i:" + i + "    stepLineNum:" + stepLineNum);
                tickHeightMultiplier = 0.5f;
                DebugLog.info("刻度值value：" + tickValue);
                // The label baseline is one font height below the tick bottom, inside the bottom
                // padding.
                canvas.drawText(tickValue, newScrollX, contentHeight + scaleTextHeight, textPaint);
            } else {    //绘制小刻度线
                tickHeightMultiplier = 0.3f;
            }
            // tickValue must parse as an integer, which holds because getTickLabel only formats
            // ints.
            int value = Integer.valueOf(tickValue);
            canvas.drawLine(newScrollX, contentHeight, newScrollX, contentHeight - lineMaxHeight * tickHeightMultiplier, linePaint);
        }
        canvas.restore();
    }

    /**
     * 绘制中间选中的位置的线条
     *
     * @param canvas
     */
    private void drawCenterLine(Canvas canvas) {
        // Uses scrolled canvas coordinates, so adding getScrollX keeps the line fixed at the
        // middle of the view; the line spans the full lineMaxHeight.
        int centerX = (getWidth() / 2 - 1) + getScrollX();
        int centerLineMaxHeight = (int) (contentHeight - lineMaxHeight * 1);
        linePaint.setColor(centerLineColor);
        linePaint.setStrokeWidth(5);
        // This later setColor is the color the line is drawn with.
        linePaint.setColor(Color.BLUE);
        canvas.drawLine(centerX, contentHeight, centerX, centerLineMaxHeight, linePaint);
    }

    /**
     * 设置值与滚动偏移量，一般在初始化设置值后，使用该值指定滚动到指定位置
     *
     * @param data
     */
    public void setData(int data) {
        currentData = data;
        centerData = data;
        // Values below minValue clamp to offset 0. Values above maxValue are not clamped here but
        // are left to the snap that the posted scrollRunnable normally performs.
        int target = (currentData - minValue) < 0 ? 0 : currentData - minValue;
        // The offset is the number of value steps times tickStep: with one unit per tick and a
        // tickStep of 24, the value minValue+30 gives 720. valueInterval must be at least
        // stepLineNum*2, otherwise the integer divisor is zero and this throws
        // ArithmeticException.
        scrollTarget = target / (valueInterval / (stepLineNum * 2)) * tickStep;
        if (initialized) {
            scrollTo(scrollTarget, 0);
        }
        // Posted even before layout; when it runs, the runnable aligns the scroll position to a
        // tick.
        postDelayed(scrollRunnable, 50);
        invalidate();
    }

    /**
     * 设置偏移量
     *
     * @param offset
     */
    public void setOffset(int offset) {
        // Treats offset as a tick index. It is also stored in currentData, which the next
        // updateMetrics passes to setData as a value.
        currentData = offset;
        if (initialized) {
            scrollTarget = tickStep * offset;
            scrollTo(scrollTarget, 0);
        }
    }

    /**
     * 获取中心位置的数值
     *
     * @return
     */
    public int getCenterData() {
        return centerData;
    }

    /**
     * 绘制两侧的渐变效果
     *
     * @param canvas
     */
    private void drawGradient(Canvas canvas) {
        // For a plain View this returns getScrollX(), so the gradient moves with the content and
        // stays over the visible area.
        int scrollOffset = computeHorizontalScrollOffset();
        int pLeft = getPaddingLeft();
        int pRight = getPaddingRight();
        int[] colors = new int[]{
                0x9aff9a, 0x9aff9a, 0x9aff9a, 0x9aff9a, 0x9aff9a,
        };
        float[] positions = new float[]{
                0f, 0.3f, 0.5f, 0.7f, 1f
        };
        LinearGradient linearGradient = new LinearGradient(pLeft / 2 + scrollOffset, 0, contentWidth + scrollOffset + pLeft + pRight / 2,
                0, colors, positions, Shader.TileMode.CLAMP);
        // The shader is cleared right after drawing so that the tick and center-line strokes on
        // the same paint stay solid.
        linePaint.setShader(linearGradient);
        canvas.drawRect(scrollOffset, contentHeight - lineMaxHeight * 1.5f, scrollOffset + getWidth(), contentHeight, linePaint);
        linePaint.setShader(null);
    }

    /**
     * 滚动变化时更新中间数据并回调
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {//监视滚动变化
        super.onScrollChanged(l, t, oldl, oldt);
        // Clamping keeps the reported value between minValue and the last tick's value during an
        // over-drag. This fires on every scroll step, including fling steps and the final snap.
        centerData = positionToValue(clampScroll(getScrollX()));

        if (listener != null) {
            listener.onDataSelected(centerData);
        }
    }

    /**
     * 将位置转化成数据信息
     * @param position
     * @return
     */
    public int positionToValue(int position) {
        // Integer division floors to the tick at or left of the center: position 730 with a
        // tickStep of 24 gives tick 30, i.e. minValue + 30 when each tick is one unit.
        return position / tickStep * (valueInterval / (stepLineNum * 2)) + minValue;
    }

    public int clampScroll(int position) {
        return Math.min(maxScrollX, Math.max(0, position));
    }
    /**************************************** 滚动相关 *************************************************/
    protected int flingVelocity;//抬起时的水平速度
    private VelocityTracker velocityTracker;
    /**
     * Also serves as the fling step counter: it is set to 1 on ACTION_DOWN and incremented by
     * scrollRunnable.
     */
    protected int touchState;
    //速度超过阈值时逐步减速滚动，否则对齐到最近的刻度
    private Runnable scrollRunnable = new Runnable() {
        private int steps = 2 * 4;

        @Override
        public void run() {
            // Flings only above 5000 px/s and for at most steps - touchState iterations, each
            // shorter than the last. E.g. velocity 8000 with touchState 1 gives 8000*0.05/8*7.5 =
            // 375 px, then 325, 275 and so on, until touchState reaches 8 and the snap runs.
            if (touchState < steps && Math.abs(flingVelocity) > 5000) {
                int tempScrollX = (int) (flingVelocity * 0.05 / steps * (steps - touchState + 0.5));//滚动x
                // Negative because a positive x velocity (finger moving right) must lower the
                // scroll offset.
                scrollBy(-tempScrollX, 0);
                touchState++;
                // Reposts itself at once, so the steps run on successive turns of the message
                // loop.
                postDelayed(scrollRunnable, 0);
            } else {
                snapToNearest();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling or pending snap when a new touch begins.
                removeCallbacks(scrollRunnable);
                initVelocityTracker(event);
                // Claims the gesture so that a scrolling parent does not take it.
                getParent().requestDisallowInterceptTouchEvent(true);
                downRawX = event.getRawX();
                lastRawX = downRawX;
                downRawY = event.getRawY();
                downX = event.getX();
                downY = event.getY();
                touchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);

                getParent().requestDisallowInterceptTouchEvent(true);
                // Horizontal dominance is judged against the down point; if vertical movement
                // wins, the parent may intercept.
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    if (!limitScroll) {
                        // Scrolls by the raw-x change since the last move, so the content follows
                        // the finger 1:1.
                        scrollBy((int) (lastRawX - event.getRawX()), 0);
                        lastRawX = event.getRawX();

                    } else { //只在刻度区域内允许滚动
                        // Only a horizontal band ending at the tick baseline accepts drags, and
                        // its height uses the tickHeightMultiplier left by the last drawTicks
                        // pass. Outside the band the event is reported as unhandled.
                        if (event.getY() > contentHeight - (lineMaxHeight + dpToPx(40)) * tickHeightMultiplier && event.getY() < contentHeight)
                        {
                            scrollBy((int) (lastRawX - event.getRawX()), 0);
                            lastRawX = event.getRawX();
                        } else {
                            return result;
                        }
                    }

                } else {//纵向滑动时允许父布局拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                // Velocity in px per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());//计算当前速度，单位为像素/秒
                flingVelocity = (int) velocityTracker.getXVelocity();
                // The fling or snap starts 50 ms later through scrollRunnable.
                postDelayed(scrollRunnable, 50);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture skips the fling and snaps directly.
                snapToNearest();
                break;
        }
        // Every other event is consumed so the view keeps receiving the gesture.
        return true;
    }

    public void initVelocityTracker(MotionEvent event) {
        // The tracker is obtained once per gesture and recycled by snapToNearest, so ACTION_DOWN
        // must come before MOVE and UP. Only the freshly obtained path records the down event.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();//初始化采样计
            velocityTracker.addMovement(event);
        } else {
            velocityTracker.clear();
        }
    }

    public void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void snapToNearest() {
        int scrollTo;
        int scrollCurrent = getScrollX();
        // Rounds to the nearest tick, with halves rounding down: with a tickStep of 24, scroll 737
        // has remainder 17 > 12 and goes to 744, while scroll 732 (remainder 12) goes to 720.
        int restScroll = scrollCurrent % tickStep;
        if (restScroll > tickStep * 0.5f) {
            scrollTo = scrollCurrent + (tickStep - restScroll);
        } else {
            scrollTo = scrollCurrent + (-restScroll);
        }
        // With unit "lbs", the scroll stops four ticks before the end of the range.
        int minusEnd = "lbs".equals(unit) ? 4 : 0;
        // The same end offset as maxScrollX minus the lbs margin: the defaults give 150/10*5*2*24
        // = 3600.
        int realMaxScroll = (int) ((maxValue - minValue) / (valueInterval * 1.0f) * stepLineNum * 2 * tickStep - minusEnd * tickStep);
        scrollTo = scrollTo < 0 ? 0 : scrollTo < realMaxScroll ? scrollTo : realMaxScroll;
        scrollTo(scrollTo, 0);
        recycleVelocityTracker();
        // The gesture is finished, so the parent may intercept again.
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    /**************************************** 刻度值相关 *************************************************/
    public String getTickLabel(int num) {
        String tickValue = "";
        // When both units are set, the label is the value divided by valueInterval, so
        // valueInterval 10 and value 25 show "2"; otherwise the raw value is shown.
        if (secondaryUnit.equals("") || unit.equals("")) {
            int currentValue = valueInterval / (stepLineNum * 2) * num + minValue;
            tickValue = currentValue + "";
        } else {//处理针对身高界面使用
            int currentValue = valueInterval / (stepLineNum * 2) * num + minValue;
            tickValue = currentValue/valueInterval+ "";
        }
        return tickValue;
    }

    public interface OnDataSelectedListener {
        void onDataSelected(int data);
    }

    public void setListener(OnDataSelectedListener listener) {
        this.listener = listener;
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero, e.g. 18 dp at density 2.625 gives 47.25 + 0.5 = 47.75,
        // truncated to 47.
        float px = (dp >= 0 ? 0.5f : -0.5f) + dp * getContext().getResources().getDisplayMetrics().density;
        return (int) px;
    }
}
