/*
 * Step card with a 96-bar CharterBar, 00:00–24:00 axis labels, a best-value line and today's step
 * number. Construction zeroes every bar and shows today's date with a step number of "0".
 * setStepData updates the best line from any valid maximum, then returns unless the data's last
 * date equals DateUtil.getCurrentDate(). For today's data it sets the step number and copies step
 * slots into the bars, zeroing every slot that starts after the current time of day.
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
import cn.velrerel.ido.vo.StepCardDataVO;

import com.hrules.charter.CharterBar;
import com.hrules.charter.CharterXLabels;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.Calendar;

public class VelreRelStepCardView extends LinearLayout {

    private CharterBar stepBarChart;

    private CharterXLabels xLabels;

    private View tipsView;

    private TextView bestText;

    private TextView cardDataText;

    public VelreRelStepCardView(Context context) {
        this(context, null);
    }

    public VelreRelStepCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelreRelStepCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_velrerel_step, this);
        stepBarChart = findViewById(R.id.chart_step_data);
        xLabels = findViewById(R.id.charter_label);
        tipsView = findViewById(R.id.tv_tips);
        bestText = findViewById(R.id.tv_data_best);
        cardDataText = findViewById(R.id.tv_card_data);
        initChart();
        initLabels();
        setCardDesc("0");
        setCardData("0");
    }

    public void setCardDesc(String stepDesc) {
        // "0" is the sentinel shared with initView, so a best value of "0" shows today's date
        // instead of the date_best text.
        if (stepDesc.trim().equals("0")) {
            bestText.setText(Calendar.getInstance().get(Calendar.YEAR)+
                    "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) +
                    "-" +Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            bestText.setText(getResources().getString(R.string.date_best, stepDesc));
        }
    }

    public void setCardData(String stepValue) {
        cardDataText.setText(stepValue);
    }

    private void initLabels() {
        String labels[] = new String[]{"00:00", "24:00"};
        xLabels.setValues(labels);
        xLabels.setStickyEdges(true);
        xLabels.setLabelColor(getResources().getColor(R.color.color_999999));
        xLabels.setLabelSize(ScreenUtils.getInstance((Activity) getContext()).spToPx(getResources(), 10));
    }

    private void initChart() {
        // 96 slots of 15 minutes cover the 1440 minutes of a day, matching the i*15 offsets used
        // in setStepData.
        float values[] = new float[96];
        for (int i=0 ; i<96; i++) {
            values[i] = 0;
        }
        stepBarChart.setValues(values);
        stepBarChart.setBarMargin(2);
        int colors[] = new int[]{getResources().getColor(R.color.color_3358d1a4),
                getResources().getColor(R.color.color_58d1a4)};
        stepBarChart.setColors(colors);
        // Two bar colours are set from resources; the background array holds a resource id.
        stepBarChart.setColorsBackground(new int[]{android.R.color.white});
        stepBarChart.setShowGridLinesX(true);
    }

    public void setStepData(StepCardDataVO stepDataVo) {
        if (stepDataVo == null) {
            return;
        }

        if (StringUtil.isValidString(stepDataVo.getMaxValue())) {
            setCardDesc(stepDataVo.getMaxValue());
        }

        // Data that is not dated today, or that has a null date, changes only the best line and
        // leaves the bars as they were.
        String lastDate = stepDataVo.getLastDate();
        String today = DateUtil.getCurrentDate();
        if (lastDate == null || today == null || !today.equals(lastDate)) {
            return;
        }

        if (StringUtil.isValidString(stepDataVo.getLastValue())) {
            setCardData(stepDataVo.getLastValue());
        }

        float[] stepItems = stepDataVo.getSportSteps();
        // The array starts from zero on each call, so slots beyond stepItems.length show 0. A null
        // stepItems leaves both the chart and the tips view unchanged.
        float values[] = new float[96];
        if (stepItems != null) {
            tipsView.setVisibility(View.GONE);
            // 每15分钟数据为一组
            int minutes = TimeUtils.getMin();
            int hour = TimeUtils.getHour();
            // Minutes since midnight. At 10:20 allMin is 620, so slots 0 to 41 are copied (41*15 =
            // 615) and slot 42 onward is zeroed (42*15 = 630).
            int allMin = hour * 60 + minutes;
            for (int i = 0; i < stepItems.length; i++) {
                // 当前时间之外的时间刷新不显示数据
                if (allMin >= i*15) {
                    values[i] = stepItems[i];
                } else {
                    values[i] = 0;
                }
            }
            stepBarChart.setValues(values);
        }

    }

}
