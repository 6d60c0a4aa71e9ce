/*
 * Heart-rate card that inflates its layout and starts with placeholders: 20 random points in the
 * line graph, 288 equal bars of height 20 with the baseline view shown, and today's date in the
 * description line. setHeartData then fills it in stages. A valid minimum value updates the
 * description even for old data, and the method stops there unless the data's last date equals
 * DateUtil.getCurrentDate(). For today's data it replaces the graph points and recolours every bar
 * by its value, hiding the baseline view once real readings exist.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.vo.HeartDataVO;

import com.hrules.charter.CharterXLabels;
import com.hrules.charter.CharterXbar;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;
import com.jonas.jgraph.graph.JcoolGraph;
import com.jonas.jgraph.models.Jchart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class VelreRelHeartCardView extends LinearLayout {

    private CharterXLabels xLabels;

    private JcoolGraph heartGraph;

    private CharterXbar barChart;

    private TextView tipsText;

    private View defaultLineView;

    private TextView maxHeartText;

    private TextView cardDataText;

    public VelreRelHeartCardView(Context context) {
        this(context, null);
    }

    public VelreRelHeartCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelreRelHeartCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before any setter, because every other method writes through the views found here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_velrerel_heart, this);
        xLabels = findViewById(R.id.heart_charter_label);
        heartGraph = findViewById(R.id.chart_heart);
        tipsText = findViewById(R.id.tv_tips);
        barChart = findViewById(R.id.chart_heart_data);
        defaultLineView = findViewById(R.id.view_defautline);
        maxHeartText = findViewById(R.id.tv_max_heart);
        cardDataText = findViewById(R.id.tv_card_data);
        initLabels();
        initChartData();
        setCardDesc("--");
        setCardData("0");
    }

    /**
     * The "--" sentinel, which is also the initial value, shows today's date instead of the
     * formatted minimum.
     */
    private void setCardDesc(String heartDesc) {
        if (heartDesc.trim().equals("--")) {
            // Calendar.MONTH is zero-based, hence the + 1. Parts are joined without zero padding,
            // so a single-digit month or day prints as one digit.
            maxHeartText.setText(Calendar.getInstance().get(Calendar.YEAR)+
                    "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) +
                    "-" +Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            maxHeartText.setText(getResources().getString(R.string.date_bigest, heartDesc));
        }
    }

    private void setCardData(String heartValue) {
        cardDataText.setText(heartValue);
    }

    /**
     * Placeholder state shown until setHeartData receives today's data: the random points change
     * on every construction, and every bar has the same height of 20.
     */
    private void initChartData() {
        List<Jchart> stepList = new ArrayList<>();
        // The second argument is 20 here but 0 when real data is drawn in setHeartData.
        heartGraph.setShaderAreaColors(getResources().getColor(R.color.color_ff5460), 20);
        for (int i = 0; i < 20; i++) {
            Jchart chart = new Jchart(new Random().nextInt(100), 0);
            chart.a("");
            stepList.add(chart);
        }
        heartGraph.a(stepList);
        heartGraph.invalidate();
        int colors[] = new int[]{getResources().getColor(R.color.color_ef2735),
                getResources().getColor(R.color.color_fa6973)};
        float values[] = new float[288];
        for (int i = 0; i < 288; i++) {
            values[i] = 20;
        }
        barChart.setValues(values);
        // Shown while the bars are placeholders; setHeartData hides it only when real readings
        // arrive.
        defaultLineView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initLabels() {
        String labels[] = new String[]{"00:00", "24:00"};
        xLabels.setValues(labels);
        xLabels.setStickyEdges(true);
        xLabels.setLabelColor(getResources().getColor(R.color.color_999999));
        // getContext() must be an Activity, otherwise this cast throws ClassCastException.
        xLabels.setLabelSize(ScreenUtils.getInstance((Activity) getContext()).spToPx( getResources(), 10));
    }

    /**
     * A null argument changes nothing. Data whose last date is not today updates only the
     * description line and leaves the chart and card number as they were.
     */
    public void setHeartData(HeartDataVO heartData) {
        if (heartData == null) {
             return;
        }
        if (StringUtil.isValidString(heartData.getMinValue())) {
            setCardDesc(heartData.getMinValue());
        }
        String lastDate = heartData.getLastDate();
        String today = DateUtil.getCurrentDate();
        // A null date on either side counts as "not today", so an unknown date never overwrites
        // the chart.
        if (lastDate == null || today == null || !today.equals(lastDate)) {
            return;
        }
        if (StringUtil.isValidString(heartData.getLastItems())) {
            // The number shown comes from getLastValue, but it only updates when getLastItems
            // passes isValidString.
            setCardData(heartData.getLastValue());
            heartData.setLastItems(heartData.getLastItems());
        }

        float[] heartValues = heartData.getHeartItems();
        // An empty but non-null array still hides the tips text and gives the graph an empty point
        // list.
        if (heartValues != null) {
            tipsText.setVisibility(View.GONE);

            List<Jchart> stepList = new ArrayList<>();
            heartGraph.setShaderAreaColors(getResources().getColor(R.color.color_ff5460), 0);
            for (float values : heartValues) {
                Jchart chart = new Jchart(values, 0);
                chart.a("");
                stepList.add(chart);
            }
            heartGraph.a(stepList);
            heartGraph.invalidate();
        }

        if (heartValues != null && heartValues.length > 0) {
            for (int i = 0; i < heartValues.length; i++) {
                Jchart chart = new Jchart(heartValues[i], 0);
                chart.a("");
            }
        }


        barChart.setBarMinHeightCorrection(1f);
        int colors[] = new int[]{getResources().getColor(R.color.color_ef2735),
                getResources().getColor(R.color.color_fa6973)};
        // Per-bar colour array that runs parallel to values. Slots past the last reading stay at 0
        // in both arrays.
        int chartValues[] = new int[288];
        float values[] = new float[288];
        if (heartValues != null) {
            if (heartValues != null && heartValues.length > 0) {
                int count = 0;
                for (float valueTot : heartValues) {
                    values[count] = valueTot;
                    // The threshold is inclusive: a reading of 100 or 120 takes colors[0], while
                    // 99.5 takes colors[1].
                    if (valueTot >= 100) {
                        chartValues[count] = colors[0];
                    } else {
                        chartValues[count] = colors[1];
                    }
                    count++;
                }
            }
            barChart.setValues(values);
            defaultLineView.setVisibility(View.GONE);
        } else {
            float zeroValues[] = new float[288];
            for (int i = 0; i < 288; i++) {
                zeroValues[i] = 20;
                chartValues[i] = colors[0];
            }
            barChart.setValues(zeroValues);
            defaultLineView.setVisibility(View.VISIBLE);
        }
        // These style settings run on both branches, so the bar chart's appearance is the same
        // whether or not readings exist.
        barChart.setBarMargin(0f);
        barChart.setBarMinHeightCorrection(1f);
        barChart.setGridLinesStrokeSize(1f);
        barChart.setPaintBarBackground(false);
        // Applies the per-slot colours picked above, one entry for each of the 288 bars.
        barChart.setColors(chartValues);
        barChart.setShowGridLinesX(true);
        barChart.setColorsBackground(new int[]{android.R.color.white});
        barChart.invalidate();
    }
}
