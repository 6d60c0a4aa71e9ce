/*
 * Builds a detail card that shows either a sleep line chart or a weekly step bar chart, depending
 * on the flag passed to showChart. One inflated layout holds both charts, and showChart makes the
 * chosen chart's views visible and looks up its fields. Call showChart or setShowLine before
 * setLineChartData, setSleepAwakeTimes or setBarData. Those methods use lineChart, spaceStep,
 * sleepTimeText, awakeTimeText and barChart, which are assigned only inside showChart. Week labels
 * are recoloured by setWeekTvColor, first from the initially selected day and then from each bar
 * tap.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.hrules.charter.CharterBar;
import com.hrules.charter.CharterXLabels;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.jonas.jgraph.graph.JcoolGraph;
import com.jonas.jgraph.models.Jchart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataDetailChartView extends LinearLayout {
    private TextView titleType;
    private TextView metText;

    private CharterBar barChart;
    private View spaceStep;

    //chart 手绘曲线
    private JcoolGraph lineChart;
    private TextView sleepTimeText;
    private TextView awakeTimeText;

    /**
     * Weekday labels: setWeekTvColor maps index 0 to week7Text and indexes 1 to 6 to week1Text
     * through week6Text.
     */
    private TextView week1Text;
    private TextView week2Text;
    private TextView week3Text;
    private TextView week4Text;
    private TextView week5Text;
    private TextView week6Text;
    private TextView week7Text;
    /**
     * Kept for resource lookups in setWeekTvColor; the line branch also casts it to Activity for
     * ScreenUtils.
     */
    private Context context;

    public DataDetailChartView(Context context) {
        super(context);
        initView(context);
    }

    public DataDetailChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataDetailChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors; inflating into this view lets the findViewById calls below
     * reach the layout's children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_chart,this);
        this.context = context;
        titleType = (TextView)findViewById(R.id.tv_item_type);
        metText = (TextView)findViewById(R.id.tv_met);

        // metText stays hidden; the step branch and setMetTime change its text but never its
        // visibility.
        metText.setVisibility(GONE);

        week7Text = (TextView)findViewById(R.id.week7_tv);
        week1Text = (TextView)findViewById(R.id.week1_tv);
        week2Text = (TextView)findViewById(R.id.week2_tv);
        week3Text = (TextView)findViewById(R.id.week3_tv);
        week4Text = (TextView)findViewById(R.id.week4_tv);
        week5Text = (TextView)findViewById(R.id.week5_tv);
        week6Text = (TextView)findViewById(R.id.week6_tv);
    }

    /**
     * Passes no date, so the bar branch falls back to today's weekday.
     */
    public void setShowLine(boolean isShowLine){
        showChart(null,isShowLine);
    }

    /**
     * time is read only in the bar branch, and null there means today. Every call looks up its
     * views again and reapplies all settings.
     */
    public void showChart(final String time,boolean isShowLine){
        spaceStep = findViewById(R.id.space_step);
        TextView tvTip = (TextView)findViewById(R.id.tv_tip);
        if(isShowLine){
            CharterXLabels labelView = (CharterXLabels)findViewById(R.id.charter_label);
            labelView.setVisibility(VISIBLE);
            lineChart = (JcoolGraph)findViewById(R.id.chart_line);
            List<Jchart> list = new ArrayList<>();
            // A single zero-valued point with an empty label gives the graph data before
            // setLineChartData supplies real points.
            Jchart jchart = new Jchart(0,  Color.parseColor("#ffffff"));
            jchart.a("");
            list.add(jchart);
            lineChart.a(list);
            lineChart.setShaderAreaColors(getResources().getColor(R.color.color_ff5460),100);
            // Two x-axis labels, sleep then wake-up, which setStickyEdges pins to the chart edges.
            labelView.setValues(new String[]{getResources().getString(R.string.sleep_str)
                    ,getResources().getString(R.string.awake_up)});
            lineChart.setVisibility(VISIBLE);

            tvTip.setText(R.string.sleep_tips_detail);
            findViewById(R.id.ll_sleep_title).setVisibility(VISIBLE);
            sleepTimeText = (TextView)findViewById(R.id.tv_sleep_time);
            awakeTimeText = (TextView)findViewById(R.id.tv_awake_time);
            labelView.setStickyEdges(true);
            labelView.setLabelColor(getResources().getColor(R.color.color_999999));
            // This cast needs the view to have been created with an Activity context.
            labelView.setLabelSize(ScreenUtils.getInstance((Activity) context).spToPx(getResources(), 12));
        }else {

            tvTip.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.step_tips_detail));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
            // Only the first eight characters of step_tips_detail turn black, so that string must
            // have at least eight characters or setSpan throws.
            builder.setSpan(span, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(builder);
            ((LinearLayout)findViewById(R.id.ll_week)).setVisibility(VISIBLE);
            int[] colors = { getResources().getColor(R.color.color_4c999999)
                    ,getResources().getColor(R.color.color_3abb7d)};
            barChart =  (CharterBar)findViewById(R.id.chart_activit_data);
            int selectIndex;
            if(time == null){
                //默认查询当天，所以需要选中日期
                Calendar calendar = Calendar.getInstance();
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1
                // gives 0 to 6. For example, Wednesday is 4 and gives index 3, which
                // setWeekTvColor maps to week3Text.
                selectIndex = calendar.get(Calendar.DAY_OF_WEEK)-1;
            }else{
                // setSelected and setWeekTvColor both receive this index, so the bar and the label
                // highlight the same day.
                selectIndex = DateUtil.getDayOfWeekIndex(time);
            }
            barChart.setSelected(selectIndex);
            setWeekTvColor(selectIndex);
            barChart.setInitHeight(4);
            barChart.setOpenClick(true);
            // Margin scales with screen width at 8 pixels per 720 pixels; a 1080-pixel-wide screen
            // gives 12.
            barChart.setBarMargin(ScreenUtils.getScreenWidth()*8/720f);
            barChart.setColors(colors);
            barChart.setShowGridLinesX(true);
            barChart.setPaintBarBackground(false);
            barChart.setVisibility(VISIBLE);
            // Taps on positions outside the current values array are ignored, so only existing
            // bars move the highlighted weekday label.
            barChart.setOnItemBarClickListener(position -> {
                if(position < 0 || position>= barChart.getValues().length) return;
                setWeekTvColor(position);
            });
            // Placeholder text of zero plus the steps unit, until setMetTime replaces it.
            metText.setText(getResources().getString(R.string.default_value_zero)+getResources().getString(R.string.step_str));
            findViewById(R.id.ll_step_title).setVisibility(VISIBLE);
        }
    }

    public void setTitleType(String type){
        titleType.setText(type);
    }

    public void setMetTime(String time){
        metText.setText(time + getResources().getString(R.string.step_str));
    }

    /**
     * barChart is set only by showChart with isShowLine false, so that call must come first.
     */
    public void setBarData(float[] data){
        barChart.setValues(data);
    }

    /**
     * Replaces the graph points, forces a redraw and hides the spacer that showChart looked up.
     * lineChart exists only after showChart ran with isShowLine true.
     */
    public void setLineChartData(List<Jchart> lineChartData) {
        lineChart.a(lineChartData);
        lineChart.invalidate();
        spaceStep.setVisibility(GONE);
    }

    public void setEmptyLineShow(boolean isShow){
    }

    /**
     * Both text views are assigned only in the line branch of showChart.
     */
    public void setSleepAwakeTimes(String sleepTime,String awakeTime){
        sleepTimeText.setText(sleepTime);
        awakeTimeText.setText(awakeTime);
    }

    /**
     * Draws the selected weekday label in color_333333 and the other six in color_999999. Any
     * index outside 0 to 6 leaves all seven dimmed.
     */
    public void setWeekTvColor(int selectIndex){
        week7Text.setTextColor(context.getResources().getColor(selectIndex==0?       R.color.color_333333:                R.color.color_999999));
        week1Text.setTextColor(context.getResources().getColor(selectIndex==1?       R.color.color_333333:                R.color.color_999999));
        week2Text.setTextColor(context.getResources().getColor(selectIndex==2?       R.color.color_333333:                R.color.color_999999));
        week3Text.setTextColor(context.getResources().getColor(selectIndex==3?       R.color.color_333333:                R.color.color_999999));
        week4Text.setTextColor(context.getResources().getColor(selectIndex==4?       R.color.color_333333:                R.color.color_999999));
        week5Text.setTextColor(context.getResources().getColor(selectIndex==5?       R.color.color_333333:                R.color.color_999999));
        week6Text.setTextColor(context.getResources().getColor(selectIndex==6?       R.color.color_333333:                R.color.color_999999));
    }
}
