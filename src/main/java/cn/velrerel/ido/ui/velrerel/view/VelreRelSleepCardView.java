/*
 * Sleep card pairing a SleepBarChart with start and end axis labels, a total in separate hour and
 * minute texts, and a longest-sleep line. At construction it shows 00:00–24:00 labels, zeros,
 * today's date, and a one-minute placeholder sleep with a single item. setSleepData always updates
 * the longest-sleep line when a maximum is present. Only when the data's last date equals
 * DateUtil.getCurrentDate() does it relabel the axis, split the last value into hours and minutes,
 * and hand the items to the chart.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.vo.SleepDataVO;

import com.hrules.charter.CharterXLabels;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VelreRelSleepCardView extends LinearLayout {

    private CharterXLabels xLabels;

    private SleepBarChart sleepChart;

    private NumTextView hourText;

    private NumTextView minuteText;

    private TextView tipsText;

    private TextView longestDateText;

    public VelreRelSleepCardView(Context context) {
        this(context, null);
    }

    public VelreRelSleepCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelreRelSleepCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_velrerel_sleep, this);
        xLabels = findViewById(R.id.sleep_charter_label);
        sleepChart = findViewById(R.id.chart_sleep);
        hourText = findViewById(R.id.tv_card_data_hour);
        minuteText = findViewById(R.id.tv_card_data_min);
        tipsText = findViewById(R.id.tv_tips);
        longestDateText = findViewById(R.id.tv_date_longgest);
        initLabels("00:00", "24:00");
        initChart();
        setCardDesc("0.0");
        setHourMinute("0", "0");
    }

    /**
     * "0.0" is the sentinel for no longest sleep, so a formatted maximum that comes out as "0.0"
     * also shows today's date.
     */
    public void setCardDesc(String sleepDesc) {
        if (sleepDesc.trim().equals("0.0")) {
            longestDateText.setText(Calendar.getInstance().get(Calendar.YEAR)+
                    "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) +
                    "-" +Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            longestDateText.setText(getResources().getString(R.string.date_longest, sleepDesc));
        }
    }

    public void setHourMinute(String hourValue, String minValue) {
        hourText.setText(hourValue);
        minuteText.setText(minValue);
    }

    /**
     * Colours are set before any data is given to the chart. The placeholder is one item at offset
     * 1 with status 1 against a total of 1 minute, so the chart has something to draw before real
     * data arrives.
     */
    private void initChart() {
        Resources res = getResources();
        int colors[] = new int[]{res.getColor(R.color.color_994f5c83), res.getColor(R.color.color_cc4f5c83),
                res.getColor(R.color.color_4f5c83)};
        sleepChart.setColors(colors);
        healthSleep sleep = new healthSleep();
        sleep.setTotalSleepMinutes(1);
        List<healthSleepItem> sleepItems = new ArrayList<>();
        healthSleepItem item = new healthSleepItem();
        item.setOffsetMinute(1);
        item.setSleepStatus(1);
        sleepItems.add(item);
        sleepChart.setSleepData(sleep, sleepItems);
    }

    private void initLabels(String startTime, String endTime) {
        String labels[] = new String[]{startTime, endTime};
        xLabels.setValues(labels);
        xLabels.setStickyEdges(true);
        xLabels.setLabelColor(getResources().getColor(R.color.color_999999));
        xLabels.setLabelSize(ScreenUtils.getInstance((Activity) getContext()).spToPx(getResources(), 10));
    }

    public void setSleepData(SleepDataVO sleepData) {
        if (sleepData == null) {
            return;
        }
        // "--" stays as the axis label for any time that fails isValidString.
        String startTime = "--";
        String endTime = "--";
        if (StringUtil.isValidString(sleepData.getEndTime())) {
            endTime = sleepData.getEndTime();
        }
        if (StringUtil.isValidString(sleepData.getStartTime())) {
            startTime = sleepData.getStartTime();
        }
        if (StringUtil.isValidString(sleepData.getMaxValue())) {
            // The maximum is parsed as whole minutes by NumUtil.parseIntOrZero and passed to
            // DateUtil.formatMinutesAsHours before it is shown.
            setCardDesc(DateUtil.formatMinutesAsHours( NumUtil.parseIntOrZero(sleepData.getMaxValue())));
        }
        String lastDate = sleepData.getLastDate();
        String today = DateUtil.getCurrentDate();
        // A null date on either side is treated as not today, leaving the axis labels, totals and
        // chart unchanged.
        if (today == null || lastDate == null || !today.equals(lastDate)) {
            return;
        }
        initLabels(startTime, endTime);
        if (StringUtil.isValidString(sleepData.getLastValue())) {
            // Splits total minutes into hours and minutes: 452 gives hour 7 and min 32. The "%2d"
            // format pads to width two with a space, so 7 prints as " 7".
            int minuteAll = NumUtil.parseIntOrZero(sleepData.getLastValue());
            int hour = minuteAll / 60;
            int min = minuteAll % 60;
            setHourMinute(String.format("%2d", hour), String.format("%2d", min));
        }
        sleepData.setLastItems(sleepData.getLastItems());
        healthSleep curSleep = new healthSleep();
        List<healthSleepItem> sleepItems = sleepData.getSleepItems();
        curSleep.setTotalSleepMinutes(sleepData.getTotalSleepTime());
        // A null or empty item list keeps the placeholder chart and the tips text. curSleep is
        // still built but is not shown in that case.
        if (sleepItems != null && !sleepItems.isEmpty()) {
            tipsText.setVisibility(View.GONE);
            sleepChart.setSleepData(curSleep, sleepItems);
        }
    }
}
