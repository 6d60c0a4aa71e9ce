/*
 * Custom View that draws a blood-pressure chart: a translucent background inset by dp padding,
 * then one vertical bar per reading from its diastolic to its systolic value, with a short tick at
 * each end. setDataItems copies and reverses the readings and requests a redraw. onSizeChanged
 * stores the size, and onDraw rebuilds the plot area from it before drawing. Values map linearly
 * from minValue to maxValue, 0 to 280, onto the plot height, and each bar's x position depends on
 * the width of its time or date label.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.ShrinkAndDiastolicUtil;
import com.vallelia.library.utils.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BloodpressureAnalysisView extends View {

    /**
     * Static and shared by every instance; SimpleDateFormat keeps internal state, so these must
     * stay on one thread such as the UI thread.
     */
    public static final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm");
    /**
     * hh gives a 12-hour clock with no AM/PM marker, e.g. 14:05 formats as 02:05.
     */
    public static final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm");

    private int normalColor;
    private int highlightColor;

    /**
     * Label format when displayMode is non-zero, e.g. a reading on 5 March gives 03-05.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    private int viewWidth, viewHeight;
    private Paint backgroundPaint, textPaint, axisPaint, linePaint, fillPaint;
    private int backgroundColor = 0x3bffffff;
    /**
     * Paddings are in dp and go through screenUtils.dpToPx on every draw.
     */
    private int paddingLeft = 4, paddingTop = 2, paddingRight = 2, paddingBottom = 2;
    private int plotWidth, plotHeight;
    /**
     * y = plotHeight − (value − minValue) × plotHeight/280; with plotHeight 560, a value of 140
     * gives y = 280.
     */
    private float minValue = 0, maxValue = 280f;
    /**
     * Defaults that initAttributes replaces with the limits from ShrinkAndDiastolicUtil.
     */
    private float diastolicMark = 81f, systolicMark = 140;
    private float[] pressureLevels;
    private int axisColor = 0xFF929292;
    private ScreenUtils screenUtils;
    private boolean enabled = true;
    /**
     * Never null; setDataItems refills it, and drawData reads it in order with index 0 leftmost.
     */
    private List<BloodPressureDomainItem> dataItems = new ArrayList<>();
    Paint strokePaint = new Paint();
    Paint dotPaint = new Paint();
    /**
     * 0 selects time labels, 24- or 12-hour by is24Hour; any other value selects month-day labels.
     */
    int displayMode;

    /**
     * Stores the size so onDraw can derive plotWidth and plotHeight; both stay 0 until the first
     * layout pass.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    private boolean is24Hour;

    public void setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    /**
     * Only constructors that take an AttributeSet exist, so the view comes from XML or an explicit
     * attribute set.
     */
    public BloodpressureAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BloodpressureAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private float textSize = 22;

    private void initAttributes(Context context, AttributeSet attributeSet) {

        // topPadding and textSize come from dimension resources; the 22 default is overwritten
        // here.
        topPadding = getResources().getDimension(R.dimen.y20);
        textSize = getResources().getDimension(R.dimen.y10);

        // Index 0 is used as the systolic limit and index 1 as the diastolic one.
        int[] ds = ShrinkAndDiastolicUtil.getPressureLimits();
        diastolicMark = ds[1];
        systolicMark = ds[0];
        pressureLevels = new float[]{minValue, 10, diastolicMark, 70, 130, systolicMark, 190, 250, maxValue};
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException.
        screenUtils = ScreenUtils.getInstance((Activity) context);
        if (attributeSet != null) {
            // Colours are read by styleable index, 1 for normalColor with white as fallback and 0
            // for highlightColor; with no attribute set both stay 0.
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.BloodpressureAnalysisView);
            normalColor = ta.getColor(1, getResources().getColor(R.color.color_white));
            highlightColor = ta.getColor(0, getResources().getColor(R.color.color_2da3ba));
            ta.recycle();
        }
        initPaints();
    }

    /**
     * All five paints are anti-aliased; colour and text size are set while drawing.
     */
    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //刻度字体颜色
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Length in pixels of the end ticks that drawItem draws.
     */
    private int tickSpacing = 8;
    private int[] zoneColors = {0xff3aa820, 0xff57aee5, 0xfffbce48, 0xfff46c0c, 0xffec310c, 0xfffb8720};

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw from the stored size minus the dp paddings, e.g. a 300 px view
        // where dpToPx doubles gives 300 − 4 − 8 = 288.
        plotWidth = viewWidth
                - screenUtils.dpToPx(paddingRight)
                - screenUtils.dpToPx(paddingLeft);
        plotHeight = viewHeight
                - screenUtils.dpToPx(paddingBottom)
                - screenUtils.dpToPx(paddingTop);
        // The background goes first so the bars are painted over it.
        drawBackground(canvas);
        drawData(canvas);
    }

    private void drawData(Canvas canvas) {
        axisPaint.setColor(axisColor);
        textPaint.setColor(axisColor);
        textPaint.setTextSize(textSize);

        // Pixels per pressure unit; dividing the int height by a float keeps the fraction.
        float verticalScale = plotHeight / (maxValue - minValue);
        if (dataItems != null && dataItems.size() != 0) {
            // There are at least seven columns, so fewer readings keep a fixed width, e.g. 3
            // readings on a 288 px plot still get 288/7 = 41 px each.
            int width = dataItems.size() < 7 ? 7 : dataItems.size();
            int itemWidth = plotWidth / width;
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setStrokeWidth(1f);
            // Loops over every column but draws only those holding a reading; the rest stay blank.
            for (int i = 0; i < width; i++) {
                if (i < dataItems.size()) {
                    if (displayMode == 0) {
                        if (is24Hour) {
                            drawItem(canvas, itemWidth, verticalScale, timeFormat24.format(dataItems.get(i).date), i);
                        } else {
                            drawItem(canvas, itemWidth, verticalScale, timeFormat12.format(dataItems.get(i).date), i);
                        }

                    } else {
                        drawItem(canvas, itemWidth, verticalScale, dateFormat.format(dataItems.get(i).date), i);
                    }

                }
            }
        }
    }

    /**
     * Draws reading i as a width-2 tick pointing right at the diastolic height, then a width-4 bar
     * up to the systolic height and a tick pointing left there. The x position is the column start
     * plus half the label's text width, so a wider label moves the bar right.
     */
    public void drawItem(Canvas canvas, int itemWidth, float verticalScale, String timeFormat, int i) {

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(normalColor);
        // Screen y of the diastolic value; y grows downward, so higher pressures give smaller y.
        float sbottomY = plotHeight - (dataItems.get(i).diastolic_pressure - minValue) * verticalScale;
        canvas.drawLine(
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f,
                sbottomY,
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f + tickSpacing,
                sbottomY,
                strokePaint);
        // Screen y of the systolic value, worked out with the same scale as the diastolic one.
        float sY = plotHeight - (dataItems.get(i).systolic_pressure - minValue) * verticalScale;

        // A thicker stroke for the bar and the systolic tick; the diastolic tick above kept width
        // 2.
        strokePaint.setStrokeWidth(4);

        canvas.drawLine(
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f,
                sbottomY,
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f,
                sY,
                strokePaint);

        canvas.drawLine(
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f - tickSpacing,
                sY,
                screenUtils.dpToPx(paddingLeft) + (itemWidth) * i + ViewUtil.getTextWidth(textPaint, timeFormat + "") / 2f,
                sY,
                strokePaint);
    }

    private float topPadding ;

    /**
     * Copies the caller's list into dataItems and reverses it, so the caller's last item lands in
     * column 0; a null list makes addAll throw.
     */
    public void setDataItems(List<BloodPressureDomainItem> bloodPressureItems, int mode) {

        dataItems.clear();
        dataItems.addAll(bloodPressureItems);
        displayMode = mode;
        Collections.reverse(dataItems);
        // invalidate schedules onDraw with the new readings.
        invalidate();
    }

    /**
     * Fills the inset plot area, using the same dp paddings as plotWidth and plotHeight.
     */
    private void drawBackground(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        canvas.drawRect(screenUtils.dpToPx(paddingLeft),
                screenUtils.dpToPx(paddingTop),
                viewWidth - screenUtils.dpToPx(paddingRight),
                viewHeight - screenUtils.dpToPx(paddingBottom),
                backgroundPaint);
    }

    /**
     * Sets the colour drawItem uses for the bars and ticks.
     */
    public void setNormalColor(int color) {
        this.normalColor = color;
    }
}
