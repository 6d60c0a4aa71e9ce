/*
 * Drives one detail screen of a host activity (step, sleep, heart rate, blood pressure or weight),
 * chosen once by viewType when the helper is built. The constructor looks up the views for that
 * type, fills them with placeholders through the matching showXDefault method, and then starts a
 * load for today. Step, sleep and heart loads go through presenters fetched from the Bus. Their
 * callbacks only store the result in a field and post a message code through handlerUtil, and the
 * matching public showXData method later reads that field to fill the views. Calendar selections
 * after the first reload the chosen day. A single LoadingDialog, created on first use, is shared
 * by all loads until release destroys it.
 */
package cn.velrerel.ido.ui.velrerel.helper;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.velrerel.donghalibrary.listener.OnChartScrollSelected;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.presenter.HeartRateDetailPresenterCard;
import cn.velrerel.ido.presenter.SleepDetailPresenterCard;
import cn.velrerel.ido.presenter.StepDetailPresenterCard;
import cn.velrerel.ido.ui.velrerel.listener.OnDateSelectedListener;
import cn.velrerel.ido.ui.velrerel.view.CalendarView;
import cn.velrerel.ido.ui.velrerel.view.DataDetailChartView;
import cn.velrerel.ido.ui.velrerel.view.DataFourDetailView;
import cn.velrerel.ido.ui.velrerel.view.DataListView;
import cn.velrerel.ido.ui.velrerel.view.DataThreeDetailView;
import cn.velrerel.ido.ui.velrerel.view.DetailEmptyView;
import cn.velrerel.ido.ui.velrerel.view.PointLineView;
import cn.velrerel.ido.ui.velrerel.view.SleepBarChart;
import cn.velrerel.ido.ui.velrerel.view.SportHeartRateView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.velrerel.vo.ExerciseAmountDataVO;
import cn.velrerel.ido.ui.view.LoadingDialog;
import cn.velrerel.ido.util.HandlerUtil;
import cn.velrerel.ido.util.ViewType;
import cn.velrerel.ido.vo.HeartRateDetailVO;
import cn.velrerel.ido.vo.SleepDitailVO;
import cn.velrerel.ido.vo.StepDetailVO;
import cn.velrerel.ido.vo.WeightDetailVO;

import com.garmevio.odmframework.Bus;
import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.hrules.charter.CharterBar;
import com.hrules.charter.CharterXLabels;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;
import com.jonas.jgraph.graph.JcoolGraph;
import com.jonas.jgraph.models.Jchart;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.healthSleep;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * des:加载具体某一个视图显示
 */

public class DetailViewConbindHelper {

    /**
     * Host activity: every view lookup, string and color in this class comes from it.
     */
    private BaseActivity activity;
    /**
     * Fixed at construction; decides which views initView binds and which loader the date listener
     * calls, so views belonging to other types stay null.
     */
    private ViewType viewType;
    /**
     * Receives the message codes posted by the load callbacks; when null, results are still stored
     * but no code is posted.
     */
    private HandlerUtil handlerUtil;
    private DataFourDetailView fourDetailView;
    private DataDetailChartView chartView;
    private DataThreeDetailView threeDetailView;
    private CharterBar stepBarChart;
    private SleepBarChart sleepBarChart;
    private DetailEmptyView emptyView;
    private ScrollView scrollView;
    private CalendarView calendarView;
    private DataListView listView;
    /**
     * Last successful step result; showStepData dereferences it, so call that method only after a
     * successful load has stored it.
     */
    private StepDetailVO stepDetail;
    /**
     * Last non-null sleep result; showSleepData reads it directly, so it must have been stored by
     * a successful load first.
     */
    private SleepDitailVO sleepDetail;
    /**
     * Created by the first showLoading and reused by every later load; release sets it back to
     * null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Last successful heart result, with its four summary values already defaulted; showHeartData
     * reads it without checking for null.
     */
    private HeartRateDetailVO heartRateDetail;
    private SportHeartRateView sportHeartRateView;
    /**
     * Resource placeholder for missing step and sleep text fields and for met times before data
     * arrives.
     */
    private String defaultValue;
    /**
     * Resource placeholder used in every default layout and substituted for missing heart and
     * weight values.
     */
    private String defaultValueZero;
    private ScreenUtils screenUtils;
    private TitleView titleView;
    /**
     * False until the calendar's first selection callback; that first callback only updates the
     * title.
     */
    private boolean dateSelectedOnce;
    private PointLineView bloodPointLineView;
    /**
     * Entries browsed by the blood pressure chart; the chart's scroll position is used directly as
     * an index into this list.
     */
    private LinkedList<BloodPressureDomainItem> bloodPressureList;
    private JcoolGraph weightChart;
    /**
     * Weight entries in chart order; chart point i is built from entry i, so scroll positions
     * index this list directly.
     */
    private List<WeightDetailVO> weightList;
    /**
     * Entry whose values showWeightData shows before any scrolling; it is read without a null
     * check whenever weightList is non-empty.
     */
    private WeightDetailVO latestWeight;
    private Bus bus;
    /**
     * Bound in showSleepDefault rather than initView, so showSleepData depends on the default
     * having run first, as the sleep branch of initView ensures.
     */
    private CharterXLabels sleepLabels;
    private JcoolGraph heartChart;
    private CharterXLabels stepLabels;
    private CharterXLabels heartLabel;


    /**
     * Binding and the first load happen right here through initView, so the activity's content
     * view must already contain the ids for the chosen type.
     */
    public DetailViewConbindHelper(BaseActivity activity, ViewType viewType, HandlerUtil handlerUtil, TitleView titleView) {
        this.activity = activity;
        this.viewType = viewType;
        this.handlerUtil = handlerUtil;
        this.titleView = titleView;
        // Kept for the span builders, which convert the 12, 24 and 28 sizes to pixels through it.
        this.screenUtils = ScreenUtils.getInstance(activity);
        // Registry from which the step, sleep and heart presenters are looked up by class name on
        // every load.
        bus = BusImpl.getInstance();
        initView();
    }

    private void initView() {
        defaultValue = activity.getResources().getString(R.string.default_value);
        defaultValueZero = activity.getResources().getString(R.string.default_value_zero);
        calendarView = (CalendarView) activity.findViewById(R.id.v_calendar);
        // The listener is attached before any load starts, so the calendar's first selection
        // callback, whenever it comes, still finds dateSelectedOnce false.
        initDateListener();

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, while the presenters and the title take one-based months:
        // in March get returns 2, so month becomes 3.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);

        emptyView = (DetailEmptyView) activity.findViewById(R.id.view_empty);
        scrollView = (ScrollView) activity.findViewById(R.id.sc_data);
        // At most one branch runs. Each branch binds its views, draws placeholders, then loads.
        // Placeholders are drawn while loadingDialog is still null, so at construction they never
        // switch the screen to the empty view.
        if (viewType == ViewType.STEP) {
            fourDetailView = (DataFourDetailView) activity.findViewById(R.id.v_data_four);
            chartView = (DataDetailChartView) activity.findViewById(R.id.v_data_chart);
            listView = (DataListView) activity.findViewById(R.id.v_data_list);
            stepBarChart = (CharterBar) activity.findViewById(R.id.chart_step_data);
            LinearLayout llChartStep = (LinearLayout) activity.findViewById(R.id.ll_chart_step);
            calendarView.setSelectedDrawable(R.drawable.bg_selected_date_color_ff9e13);
            stepLabels = (CharterXLabels) activity.findViewById(R.id.charter_label);

            fourDetailView.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.VISIBLE);
            // The step screen hides the list view and shows its own bar-chart block instead.
            listView.setVisibility(View.GONE);
            llChartStep.setVisibility(View.VISIBLE);
            //显示默认值
            showStepDefault();

            // Today is requested directly here, which is why the date listener skips its first
            // callback.
            loadStepData(year, month, day);
        } else if (viewType == ViewType.SLEEP) {
            fourDetailView = (DataFourDetailView) activity.findViewById(R.id.v_data_four);
            chartView = (DataDetailChartView) activity.findViewById(R.id.v_data_chart);
            LinearLayout llSleep = (LinearLayout) activity.findViewById(R.id.ll_sleep);
            sleepBarChart = (SleepBarChart) activity.findViewById(R.id.chart_sleep);
            calendarView.setSelectedDrawable(R.drawable.bg_selected_date_color_4066f5);

            fourDetailView.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.VISIBLE);
            llSleep.setVisibility(View.VISIBLE);

            // Placeholders come first here as well, so sleepLabels is bound before any
            // showSleepData call.
            showSleepDefault();
            loadSleepData(year, month, day);
        }

        if (viewType == ViewType.HEART) {

            fourDetailView = (DataFourDetailView) activity.findViewById(R.id.v_data_four);
            sportHeartRateView = (SportHeartRateView) activity.findViewById(R.id.v_sport_heart);
            heartLabel = (CharterXLabels) activity.findViewById(R.id.heart_charter_label);

            heartLabel.setVisibility(View.VISIBLE);
            fourDetailView.setVisibility(View.VISIBLE);
            sportHeartRateView.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.VISIBLE);
            calendarView.setSelectedDrawable(R.drawable.bg_selected_date_color_fb5f66);
            // heartChart is bound before showHeartDefault, which draws into it at once.
            heartChart = (JcoolGraph) activity.findViewById(R.id.chart_heart);
            showHeartDefault();
            loadHeartData(year, month, day);
        }

        if (viewType == ViewType.BLOOD) {
            fourDetailView = (DataFourDetailView) activity.findViewById(R.id.v_data_four);
            threeDetailView = (DataThreeDetailView) activity.findViewById(R.id.v_data_three);
            chartView = (DataDetailChartView) activity.findViewById(R.id.v_data_chart);
            listView = (DataListView) activity.findViewById(R.id.v_data_list);

            // Blood pressure uses the three-value view and its own point chart; the four-value
            // view, chart card and calendar are hidden, so the date shown comes from the chart
            // scroll instead.
            fourDetailView.setVisibility(View.GONE);
            threeDetailView.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            bloodPointLineView = (PointLineView) activity.findViewById(R.id.chart_blood);
            bloodPointLineView.setVisibility(View.VISIBLE);
            threeDetailView.setShowTips(activity.getResources().getString(R.string.blood_pressure_tips));
            // Only the loading dialog is raised; the values appear when showBloodPressureData is
            // called.
            loadBloodPressure();
        }
        if (viewType == ViewType.WEIGHT) {
            threeDetailView = (DataThreeDetailView) activity.findViewById(R.id.v_data_three);
            weightChart = (JcoolGraph) activity.findViewById(R.id.v_weight_chart);

            weightChart.setVisibility(View.VISIBLE);
            threeDetailView.setVisibility(View.VISIBLE);
            // The weight screen has no calendar; its dates come from scrolling the weight chart.
            calendarView.setVisibility(View.GONE);
            showWeightDefault();
            // Only raises the dialog; showWeightData closes it and fills the screen.
            loadWeightData();
        }
    }

    /**
     * Every callback sets the title to month text and day text, e.g. 3 and 14 become "3" + month
     * string + "14" + day string. If titleView is null nothing happens at all, not even a reload.
     * Blood pressure and weight have no reload branch because their calendar is hidden.
     */
    private void initDateListener() {
        calendarView.setDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(final int year, final int month, final int day) {
                if (titleView != null) {
                    titleView.setTitle(month + activity.getResources().getString(R.string.month) + day + activity.getResources().getString(R.string.day));

                    if (!dateSelectedOnce) {//第一次初始化显示时候不用调用数据
                        dateSelectedOnce = true;
                    } else {
                        // Later selections reload step, sleep or heart data for the chosen date;
                        // each load raises the dialog again.
                        if (viewType == ViewType.STEP) {
                            loadStepData(year, month, day);
                        } else if (viewType == ViewType.SLEEP) {
                            loadSleepData(year, month, day);
                        } else if (viewType == ViewType.HEART) {
                            loadHeartData(year, month, day);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only raises the shared dialog; showBloodPressureData or hideDialog closes it.
     */
    private void loadBloodPressure() {
        showLoading();
    }

    /**
     * Closes the shared loading dialog without changing any view.
     */
    public void hideDialog() {
        dismissLoading();
    }

    /**
     * Wires chart scrolling to the list, then shows the first entry. bloodPressureList must hold
     * at least one item by this call, because index 0 is read outside the size check used in the
     * listener.
     */
    public void showBloodPressureData() {
        dismissLoading();
        bloodPointLineView.setDateScrollingLinstener(new PointLineView.onDateScrolling() {
            @Override
            public void onPositionChanged(int number) {
                // The scroll position is used as the list index, so the chart's points and the
                // list must share order and length.
                if (bloodPressureList != null && bloodPressureList.size() > 0) {
                    updateBloodPressureItem(bloodPressureList.get(number));
                }
            }
        });
        updateBloodPressureItem(bloodPressureList.get(0));
    }

    /**
     * Systolic goes to slot 0 and diastolic to slot 1 with the same unit text, and the title is
     * rebuilt from the item's date, so each scroll step changes both the values and the title.
     */
    private void updateBloodPressureItem(BloodPressureDomainItem bloodPressureDomainItem) {
        dismissLoading();
        Spannable[] spannables = new Spannable[2];
        String bloodPressure = activity.getResources().getString(R.string.blood_pressure_str);
        spannables[0] = buildSpannable(String.valueOf(bloodPressureDomainItem.systolic_pressure), bloodPressure);
        spannables[1] = buildSpannable(String.valueOf(bloodPressureDomainItem.diastolic_pressure), bloodPressure);
        threeDetailView.setDataAndHide(true, spannables);
        titleView.setTitle(DateUtil.getMonth(bloodPressureDomainItem.date) + activity.getResources().getString(R.string.month) + DateUtil.getDay(bloodPressureDomainItem.date) + activity.getResources().getString(R.string.day));
    }


    private void loadWeightData() {
        showLoading();
    }

    /**
     * When called while the dialog is up, the empty view with the no-weight tip and the weight
     * title replaces the scroll area first. At construction the dialog is still null, so only the
     * placeholders are drawn. The chart gets a single zero point so it has data to draw.
     */
    public void showWeightDefault() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyTips(R.string.weight_no_data);
            scrollView.setVisibility(View.GONE);
            titleView.setTitle(activity.getResources().getString(R.string.title_weight));
        }
        dismissLoading();
        // Four slots, but only indices 0 to 2 are filled: weight with the kg unit, then two values
        // without a unit; index 3 stays null.
        Spannable[] spannables = new Spannable[4];
        String kg = activity.getResources().getString(R.string.kg);
        spannables[0] = buildSpannable(defaultValueZero, kg);
        spannables[1] = buildSpannable(defaultValueZero, null);
        spannables[2] = buildSpannable(defaultValueZero, null);
        threeDetailView.setData(spannables);
        List<Jchart> lines = new ArrayList<>();
        Jchart jchart = new Jchart((float) 0, 0);
        jchart.a("");
        lines.add(jchart);
        weightChart.setNormalColor(Color.parseColor("#6dDDB7"));
        weightChart.setShaderAreaColors(Color.parseColor("#E4FBF3"), Color.parseColor("#E4FBF3"));
        weightChart.a(lines);
    }

    /**
     * Non-empty weightList shows latestWeight's values and one chart point per entry; a null or
     * empty list shows the empty view with the weight title instead.
     */
    public void showWeightData() {
        dismissLoading();

        if (weightList != null && !weightList.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            Spannable[] spannables = new Spannable[4];
            String kg = activity.getResources().getString(R.string.kg);
            String weightValue = latestWeight.getWeight();
            spannables[0] = buildSpannable((StringUtil.isNotEmpty(weightValue) ? weightValue : defaultValueZero), kg);
            // BMI is parsed as a double and formatted with one decimal, so "22.46" is shown as
            // "22.5".
            DecimalFormat df = new DecimalFormat("0.0");
            String bmi = df.format(Double.valueOf(latestWeight.getBmi()));
            spannables[1] = buildSpannable((StringUtil.isNotEmpty(bmi) ? bmi : defaultValueZero), null);
            String metabolicRate = latestWeight.getBasalMetabolicRate();
            spannables[2] = buildSpannable((StringUtil.isNotEmpty(metabolicRate) ? metabolicRate : defaultValueZero), null);
            threeDetailView.setData(spannables);

            List<Jchart> jcharts = new ArrayList<>();
            // One point per entry in list order, with a missing weight plotted as 0, so chart
            // index i always matches weightList index i.
            for (WeightDetailVO weightDetailVO : weightList) {
                String weight = weightDetailVO.getWeight();
                float numValue = (StringUtil.isNotEmpty(weight) ?
                        NumUtil.toFloat(weight) : 0);
                Jchart jchart = new Jchart(numValue, Color.parseColor("#ffffff"));
                jchart.a("");
                jcharts.add(jchart);
            }

            weightChart.a(jcharts);
            weightChart.invalidate();
            // The listener is replaced on each call, so it always reads the current weightList
            // field.
            weightChart.setOnScrollSelectedListener(new OnChartScrollSelected() {
                @Override
                public void onScrollSelected(int position) {
                    // Only interior positions update the display: with five entries, positions 1
                    // to 3 respond, while 0 and 4 leave the values shown last.
                    if (position > 0 && position < weightList.size() - 1) {
                        WeightDetailVO weightDetailVO = weightList.get(position);
                        String time = weightDetailVO.getTime();
                        if (StringUtil.isNotEmpty(time)) {
                            // The time text is parsed as epoch milliseconds and formatted as
                            // two-digit month and day, each followed by its month or day text.
                            long timestamp = Long.valueOf(time);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM" + activity.getResources().getString(R.string.month) + "dd" + activity.getResources().getString(R.string.day));
                            String date = simpleDateFormat.format(new Date(timestamp));
                            titleView.setTitle(date);
                        }

                        Spannable[] spannables = new Spannable[4];
                        String unit = activity.getResources().getString(R.string.kg);
                        String weight = weightDetailVO.getWeight();
                        spannables[0] = buildSpannable((StringUtil.isNotEmpty(weight) ? weight : defaultValueZero), unit);

                        // Here BMI is shown as stored, without the one-decimal format applied to
                        // latestWeight.
                        String bmi = weightDetailVO.getBmi();
                        spannables[1] = buildSpannable((StringUtil.isNotEmpty(bmi) ? bmi : defaultValueZero), null);

                        String metabolicRate = weightDetailVO.getBasalMetabolicRate();
                        spannables[2] = buildSpannable((StringUtil.isNotEmpty(metabolicRate) ? metabolicRate : defaultValueZero), null);
                        threeDetailView.setData(spannables);
                    }
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyTips(R.string.weight_no_data);
            scrollView.setVisibility(View.GONE);
            titleView.setTitle(activity.getResources().getString(R.string.title_weight));
        }
    }


    /**
     * Requests one day's heart data. On success, missing rest, average, max and min values become
     * defaultValueZero and code 1006 is posted; on error code 1005 is posted. Neither callback
     * touches views, so heartRateDetail keeps the previous result after a failure.
     */
    private void loadHeartData(int year, int month, int day) {
        showLoading();
        // The presenter is looked up again on every load rather than kept in a field.
        HeartRateDetailPresenterCard presenter = (HeartRateDetailPresenterCard) bus.lookup("cn.velrerel.ido.presenter.HeartRateDetailPresenterCard");
        presenter.loadHeartRateDetail(year, month, day, new BaseCallback<HeartRateDetailVO>() {
            @Override
            public void success(HeartRateDetailVO heartRateDetailVO) {

                Log.i("getHeartData", "success: " + heartRateDetailVO.toString());
                heartRateDetail = heartRateDetailVO;
                // The default is written only when isNotEmpty reports false, so showHeartData can
                // pass all four values straight to buildSpannable.
                if (!StringUtil.isNotEmpty(heartRateDetail.getRestHeartRate())) {
                    heartRateDetail.setRestHeartRate(defaultValueZero);
                }
                if (!StringUtil.isNotEmpty(heartRateDetail.getAvgHeartRate())) {
                    heartRateDetail.setAvgHeartRate(defaultValueZero);
                }
                if (!StringUtil.isNotEmpty(heartRateDetail.getMaxHeartRate())) {
                    heartRateDetail.setMaxHeartRate(defaultValueZero);
                }
                if (!StringUtil.isNotEmpty(heartRateDetail.getMinHeartRate())) {
                    heartRateDetail.setMinHeartRate(defaultValueZero);
                }
                if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1006);
                }
            }

            @Override
            public void error(AGException e) {
                Log.i("getHeartData", "error: " + e.getDescription() + " " + e.getMessage());
                if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1005);
                }
            }
        });
    }

    /**
     * A non-empty item list shows the scroll area, plots one point per item in list order and
     * fills the four values. An empty or null list switches to the empty view and leaves the
     * earlier chart and values in place.
     */
    public void showHeartData() {
        dismissLoading();
        if (heartRateDetail.getItemList() != null && !heartRateDetail.getItemList().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (heartRateDetail.getItemList() != null && heartRateDetail.getItemList().size() > 0) {
                List<Jchart> heartData = new ArrayList<>();
                for (HealthHeartRateItem healthHeartRateItem : heartRateDetail.getItemList()) {
                    DebugLog.log("heart date = " + healthHeartRateItem.getDate());
                    Jchart jchart = new Jchart((float) healthHeartRateItem.getHeartRaveValue(), 0);
                    jchart.a("");
                    heartData.add(jchart);
                }
                heartChart.setSelectedMode(1);
                heartChart.a(heartData);
                heartChart.invalidate();
            }

            // Slots are rest, max, average, min, matching the label order set in showHeartDefault.
            Spannable[] spannables = new Spannable[4];
            String rate = activity.getResources().getString(R.string.heart_rate_per_min);
            spannables[0] = buildSpannable(heartRateDetail.getRestHeartRate(), rate);
            spannables[1] = buildSpannable(heartRateDetail.getMaxHeartRate(), rate);
            spannables[2] = buildSpannable(heartRateDetail.getAvgHeartRate(), rate);
            spannables[3] = buildSpannable(heartRateDetail.getMinHeartRate(), rate);
            fourDetailView.setData(spannables);

            // Exercise values are passed in the order extreme, fat, heart.
            sportHeartRateView.setExerciseData(heartRateDetail.getExtremeExercise(), heartRateDetail.getFatExercise(), heartRateDetail.getHeartExercise());

        } else {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * While the dialog is up, the empty view replaces the scroll area first. The chart then gets
     * one zero point, and the labels, zero values, zero exercise bars and axis labels are set.
     */
    public void showHeartDefault() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        dismissLoading();
        List<Jchart> jcharts = new ArrayList<>();
        Jchart jchart = new Jchart((float) 0, Color.parseColor("#f94361"));
        jchart.a("");
        jcharts.add(jchart);
        heartChart.a(jcharts);
        heartChart.setShaderAreaColors(Color.parseColor("#ffabae"), 0);
        heartChart.setVisibility(View.VISIBLE);
        String[] items = new String[4];
        // Filled out of order, but by index the labels are tips, max, average, min, which is the
        // order showHeartData uses for its values.
        items[0] = activity.getResources().getString(R.string.heart_rate_tips);
        items[2] = activity.getResources().getString(R.string.heart_rate_avg);
        items[1] = activity.getResources().getString(R.string.heart_rate_max);
        items[3] = activity.getResources().getString(R.string.heart_rate_min);
        fourDetailView.setDataItem(items);

        Spannable[] spannables = new Spannable[4];
        String rate = activity.getResources().getString(R.string.heart_rate_per_min);
        spannables[0] = buildSpannable(defaultValueZero, rate);
        spannables[2] = buildSpannable(defaultValueZero, rate);
        spannables[1] = buildSpannable(defaultValueZero, rate);
        spannables[3] = buildSpannable(defaultValueZero, rate);
        fourDetailView.setData(spannables);
        sportHeartRateView.setExerciseData(0, 0, 0);


        // Five fixed label strings for the heart chart's x axis, drawn in the heart label color at
        // a converted size of 12.
        String[] tipsArray = new String[5];
        tipsArray[0] = "0";
        tipsArray[1] = "8";
        tipsArray[2] = "12";
        tipsArray[3] = "18";
        tipsArray[4] = "24";
        heartLabel.setValues(tipsArray);
        heartLabel.setStickyEdges(true);
        heartLabel.setLabelColor(activity.getResources().getColor(R.color.color_ffabae));
        heartLabel.setLabelSize(ScreenUtils.getInstance(activity).toPx(activity.getResources(), 12));


    }

    /**
     * On success, each missing text field is replaced with defaultValue and code 1002 is posted.
     * On error only code 1001 is posted, so stepDetail keeps the previous result.
     */
    private void loadStepData(int year, int month, int day) {
        showLoading();
        Log.i("getStepData", "getStepData: " + year + " " + month + " " + day);

        StepDetailPresenterCard presenter = (StepDetailPresenterCard) bus
                .lookup("cn.velrerel.ido.presenter.StepDetailPresenterCard");
        presenter.loadStepDetail(year, month, day, new BaseCallback<StepDetailVO>() {
            @Override
            public void success(StepDetailVO stepDetailVO) {
                Log.i("getStepData", "success: " + stepDetailVO.toString());
                stepDetail = stepDetailVO;
                if (!StringUtil.isNotEmpty(stepDetail.getSteps())) {
                    stepDetail.setSteps(defaultValue);
                }
                if (!StringUtil.isNotEmpty(stepDetail.getDistance())) {
                    stepDetail.setDistance(defaultValue);
                }
                if (!StringUtil.isNotEmpty(stepDetail.getCalories())) {
                    stepDetail.setCalories(defaultValue);
                }
                if (!StringUtil.isNotEmpty(stepDetail.getMetStep())) {
                    stepDetail.setMetStep(defaultValue);
                }
                if (!StringUtil.isNotEmpty(stepDetail.getMetTimeDay())) {
                    stepDetail.setMetTimeDay(defaultValue);
                }
                if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1002);
                }
            }

            @Override
            public void error(AGException e) {

                if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1001);
                }
            }
        });
    }

    /**
     * While the dialog is up, the empty view replaces the scroll area first; then labels, zero
     * values, axis labels and a zero bar chart are set.
     */
    public void showStepDefault() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        dismissLoading();
        String[] dataItem = new String[4];
        // By index the labels are step, calories, distance and activity time; showStepData fills
        // its values into the same slots.
        dataItem[0] = activity.getResources().getString(R.string.step);
        dataItem[2] = activity.getResources().getString(R.string.distance);
        dataItem[1] = activity.getResources().getString(R.string.cal);
        dataItem[3] = activity.getResources().getString(R.string.activity_time);
        fourDetailView.setDataItem(dataItem);

        chartView.setTitleType(activity.getResources().getString(R.string.effective_exercise_amount));
        chartView.setShowLine(false);

        Spannable[] spannables = new Spannable[4];
        spannables[0] = buildSpannable(defaultValueZero, activity.getResources().getString(R.string.step_str));
        spannables[2] = buildSpannable(defaultValueZero, activity.getResources().getString(R.string.km));
        spannables[1] = buildSpannable(defaultValueZero, activity.getResources().getString(R.string.cal_str));
        spannables[3] = buildSpannable(defaultValueZero, activity.getResources().getString(R.string.min));
        fourDetailView.setData(spannables);

        // Seven fixed label strings from 0 to 24 in steps of 4 for the step bar chart's x axis.
        String[] tipsArray = new String[7];
        tipsArray[0] = "0";
        tipsArray[1] = "4";
        tipsArray[2] = "8";
        tipsArray[3] = "12";
        tipsArray[4] = "16";
        tipsArray[5] = "20";
        tipsArray[6] = "24";

        stepLabels.setValues(tipsArray);
        stepLabels.setStickyEdges(true);


        stepLabels.setLabelColor(activity.getResources().getColor(R.color.color_ff9e13));
        stepLabels.setLabelSize(ScreenUtils.getInstance(activity).toPx(activity.getResources(), 12));

        // Met time reads defaultValue and the chart holds 96 zero bars until real data arrives.
        chartView.setMetTime(defaultValue);
        stepBarChart.setValues(new float[96]);
        stepBarChart.setBarMargin(2);

        int[] colors = new int[1];
        colors[0] = activity.getResources().getColor(R.color.color_ff9e13);
        stepBarChart.setColors(colors);
        stepBarChart.setColorsBackground(new int[]{android.R.color.white});
        stepBarChart.setShowGridLinesX(true);

    }

    /**
     * Data is shown only when steps is non-empty and not exactly "0"; a zero-step day falls to the
     * empty view even if other fields hold values.
     */
    public void showStepData() {
        dismissLoading();
        if (!"0".equals(stepDetail.getSteps())
                && StringUtil.isNotEmpty(stepDetail.getSteps())) {
            emptyView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            Spannable[] spannables = new Spannable[4];
            spannables[0] = buildSpannable(stepDetail.getSteps(), activity.getResources().getString(R.string.step_str));
            spannables[2] = buildSpannable(stepDetail.getDistance(), activity.getResources().getString(R.string.km));
            spannables[1] = buildSpannable(stepDetail.getCalories(), activity.getResources().getString(R.string.cal_str));
            // Integer division by 60 truncates, and the result is shown with the minute unit: 1830
            // becomes 30.
            int min = Integer.valueOf(stepDetail.getMetTimeDay()) / 60;
            spannables[3] = buildSpannable(String.valueOf(min), activity.getResources().getString(R.string.min));
            fourDetailView.setData(spannables);

            // Fixed 96 slots filled from index 0 in list order; slots past the end of the list
            // stay zero.
            float[] stepArray = new float[96];
            int i = 0;

            for (float stepItem : stepDetail.getStepDetail()) {
                stepArray[i] = stepItem;
                i++;
            }
            stepBarChart.setValues(stepArray);
            chartView.setMetTime(stepDetail.getMetStep());
            int j = 0;
            // Seven slots filled in list order for the amount bar chart; a missing met step
            // becomes 0 and unfilled slots stay 0.
            float[] amountArray = new float[7];
            for (ExerciseAmountDataVO exerciseAmountDataList : stepDetail.getExerciseAmountDataList()) {
                amountArray[j] = StringUtil.isNotEmpty(exerciseAmountDataList.getMetStep()) ? Float.valueOf(exerciseAmountDataList.getMetStep()) : 0;
                j++;
            }
            chartView.setBarData(amountArray);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }


    /**
     * A null result is handled like an error and posts code 1003. Otherwise empty sleep and awake
     * times become defaultValue and code 1004 is posted. Other fields such as total, deep and
     * shallow are left empty for showSleepData to default.
     */
    private void loadSleepData(int year, int month, int day) {
        showLoading();
        SleepDetailPresenterCard presenter = (SleepDetailPresenterCard) bus
                .lookup("cn.velrerel.ido.presenter.SleepDetailPresenterCard");
        presenter.loadSleepDetail(year, month, day, new BaseCallback<SleepDitailVO>() {
            @Override
            public void success(SleepDitailVO sleepDetailVO) {

                if (sleepDetailVO != null) {
                    Log.i("getSleepData", "success: " + sleepDetailVO.toString());
                    sleepDetail = sleepDetailVO;
                    if (!StringUtil.isNotEmpty(sleepDetailVO.getSleepTime())) {
                        sleepDetailVO.setSleepTime(defaultValue);
                    }
                    if (!StringUtil.isNotEmpty(sleepDetailVO.getAwakeTime())) {
                        sleepDetailVO.setAwakeTime(defaultValue);
                    }
                    if (handlerUtil != null) {
                        handlerUtil.sendEmptyMessage(1004);
                    }
                } else if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1003);
                }
            }

            @Override
            public void error(AGException e) {

                if (handlerUtil != null) {
                    handlerUtil.sendEmptyMessage(1003);
                }
            }
        });
    }

    /**
     * While the dialog is up, the empty view replaces the scroll area first. The bar chart gets
     * its three colors and is hidden, and the labels, zero values and an empty line chart are set.
     */
    public void showSleepDefault() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        dismissLoading();
        Resources resources = activity.getResources();
        int[] colors = new int[3];
        colors[0] = resources.getColor(R.color.color_fdf100);
        colors[1] = resources.getColor(R.color.color_03b5fd);
        colors[2] = resources.getColor(R.color.color_4066f5);
        sleepBarChart.setColors(colors);
        // INVISIBLE keeps the chart's layout space, so the screen does not shift when
        // showSleepData makes it visible.
        sleepBarChart.setVisibility(View.INVISIBLE);


        sleepLabels = (CharterXLabels) activity.findViewById(R.id.sleep_charter_label);
        // Two blank labels; showSleepData replaces them with the sleep and awake times.
        String[] tipsArray = new String[]{"", ""};

        sleepLabels.setValues(tipsArray);
        sleepLabels.setStickyEdges(true);
        sleepLabels.setLabelColor(activity.getResources().getColor(R.color.color_4066f5));
        sleepLabels.setLabelSize(ScreenUtils.getInstance(activity).toPx(activity.getResources(), 12));

        String[] dataItem = new String[4];
        dataItem[0] = activity.getResources().getString(R.string.sleep_total);
        // By index the labels are total, deep, deep percentage and shallow, the same slot order
        // showSleepData fills.
        dataItem[2] = activity.getResources().getString(R.string.sleep_deep_per);
        dataItem[1] = activity.getResources().getString(R.string.sleep_deep);
        dataItem[3] = activity.getResources().getString(R.string.sleep_shallow);
        fourDetailView.setDataItem(dataItem);

        String hourStr = activity.getResources().getString(R.string.sleep_hour);
        String minStr = activity.getResources().getString(R.string.sleep_min);
        Spannable[] spannables = new Spannable[4];
        spannables[0] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
        spannables[3] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
        spannables[2] = buildSpannable(defaultValueZero + "%", null);
        spannables[1] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
        fourDetailView.setData(spannables);

        chartView.setShowLine(true);
        chartView.setSleepAwakeTimes(defaultValue, defaultValue);
        chartView.setEmptyLineShow(true);

    }

    /**
     * A non-empty item list shows the bars, labels, four values and the heart line. An empty or
     * null list switches to the empty view and leaves earlier values in place.
     */
    public void showSleepData() {
        dismissLoading();
        if (sleepDetail.getItems() != null && !sleepDetail.getItems().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (sleepDetail.getItems() != null && sleepDetail.getItems().size() > 0) {
                sleepBarChart.setVisibility(View.VISIBLE);
                // The bar chart receives a fresh sleep record carrying only the total minutes, set
                // only when that text is present.
                healthSleep healthSleep = new healthSleep();
                if (StringUtil.isNotEmpty(sleepDetail.getTotalSleepTime())) {
                    healthSleep.setTotalSleepMinutes(Integer.valueOf(sleepDetail.getTotalSleepTime()));
                }
                sleepBarChart.setSleepData(healthSleep, sleepDetail.getItems());
            }

            String[] tipsArray = new String[]{sleepDetail.getSleepTime(), sleepDetail.getAwakeTime()};
            sleepLabels.setValues(tipsArray);

            String[] dataItem = new String[4];
            dataItem[0] = activity.getResources().getString(R.string.sleep_total);
            dataItem[2] = activity.getResources().getString(R.string.sleep_deep_per);
            dataItem[1] = activity.getResources().getString(R.string.sleep_deep);
            dataItem[3] = activity.getResources().getString(R.string.sleep_shallow);
            fourDetailView.setDataItem(dataItem);

            String hourStr = activity.getResources().getString(R.string.sleep_hour);
            String minStr = activity.getResources().getString(R.string.sleep_min);
            Spannable[] spannables = new Spannable[4];
            if (!StringUtil.isNotEmpty(sleepDetail.getTotalSleepTime())) {
                spannables[0] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
            } else {
                // Minutes are split into hours and remainder: 450 becomes 7 and 30, shown as "7"
                // hour text "30" minute text.
                int totalSleep = Integer.valueOf(sleepDetail.getTotalSleepTime());
                int hourSleep = totalSleep / 60;
                int minSleep = totalSleep % 60;
                spannables[0] = buildDualSpannable(String.valueOf(hourSleep), hourStr, String.valueOf(minSleep), minStr);
            }
            if (!StringUtil.isNotEmpty(sleepDetail.getSleepDeep())) {
                spannables[1] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
            } else {
                int deepSleep = Integer.valueOf(sleepDetail.getSleepDeep());
                int hourDeep = deepSleep / 60;
                int minDeep = deepSleep % 60;
                spannables[1] = buildDualSpannable(String.valueOf(hourDeep), hourStr, String.valueOf(minDeep), minStr);
            }
            if (!StringUtil.isNotEmpty(sleepDetail.getSleepPercent())) {
                spannables[2] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
            } else {
                // A present percentage is shown as given, with no unit.
                spannables[2] = buildSpannable((sleepDetail.getSleepPercent()), null);
            }
            if (!StringUtil.isNotEmpty(sleepDetail.getSleepShallow())) {
                spannables[3] = buildDualSpannable(defaultValueZero, hourStr, defaultValueZero, minStr);
            } else {
                int shallowSleep = Integer.valueOf(sleepDetail.getSleepShallow());
                int hourShallow = shallowSleep / 60;
                int minShallow = shallowSleep % 60;
                spannables[3] = buildDualSpannable(String.valueOf(hourShallow), hourStr, String.valueOf(minShallow), minStr);
            }
            fourDetailView.setData(spannables);

            chartView.setSleepAwakeTimes(sleepDetail.getSleepTime(), sleepDetail.getAwakeTime());
            // The line chart is updated only when heart items exist; otherwise it keeps whatever
            // it showed before.
            if (sleepDetail.getHeartRateItems() != null && sleepDetail.getHeartRateItems().size() > 0) {
                List<Jchart> lineTitles = new ArrayList<>();
                for (HealthHeartRateItem healthHeartRateItem : sleepDetail.getHeartRateItems()) {
                    Jchart jchart = new Jchart((float) healthHeartRateItem.getHeartRaveValue(), Color.parseColor("#ffffff"));
                    jchart.a("");
                    lineTitles.add(jchart);
                }
                chartView.setLineChartData(lineTitles);
            }

        } else {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing when no dialog has been created or it is already hidden.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reuses the one dialog, so overlapping loads share it and the first dismiss closes it for all
     * of them.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            //初始化对话框
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    /**
     * The value is sized at a converted 28 and the unit at 12. For "72" and "/min" the text is
     * "72/min", with 28 on indices 0 to 2 and 12 on 2 to 6. An empty or missing unit leaves just
     * the value span.
     */
    private Spannable buildSpannable(String value, String unit) {
        Spannable span = null;
        if (StringUtil.isNotEmpty(unit)) {
            span = new SpannableString(value + unit);
            span.setSpan(
                    new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 12)
                    ), value.length(), value.length() + unit.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span = new SpannableString(value);
        }
        span.setSpan(
                new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 28)
                ), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Values are sized at a converted 24 and units at 12, and span positions come from the
     * cumulative lengths. For "7", "h", "30", "m" the text is "7h30m": 24 on [0,1) and [2,4), 12
     * on [1,2) and [4,5).
     */
    private Spannable buildDualSpannable(String leftValue, String leftUint, String rightValue, String rightUint) {
        Spannable span = new SpannableString(leftValue + leftUint + rightValue + rightUint);
        span.setSpan(
                new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 24)
                ), 0, leftValue.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 24)
                ), (leftValue + leftUint).length(), (leftValue + leftUint + rightValue).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(
                new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 12)
                ), leftValue.length(), (leftValue + leftUint).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(screenUtils.toPx(activity.getResources(), 12)), (leftValue + leftUint + rightValue).length(),
               (leftValue + leftUint + rightValue + rightUint).length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Destroys the shared dialog and clears the field, so a later load creates a new one.
     */
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.destroy();
            loadingDialog = null;
        }
    }
}
