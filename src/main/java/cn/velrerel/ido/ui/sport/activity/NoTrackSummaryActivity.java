/*
 * Shows the summary screen for a workout recorded without a GPS track: start and end times,
 * duration, calories, heart-rate figures, a MET gauge, heart-rate zone charts, a heart-rate line
 * chart and the calories expressed as counts of food items. The workout arrives in one of two
 * ways. Normally it is a SportDetailEntity in the intent's "data" extra. When "fromHistory" is 1,
 * the presenter loads it by "itemId" and answers through showDetail or showDetailError. Both paths
 * end in bindSportDetail, which fills every section from detailDomain and then asks the presenter
 * for a share link; showShareLink and showShareError store the text and parameter that the
 * title-bar share button uses. Treadmill workouts (SportType.RUNNINGMACHINE) swap in a separate
 * set of run views and may play a spoken summary. Food icons are added directly on the history
 * path, and otherwise from one-shot pre-draw listeners once the rows have a width.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.UpLoadItemsEntity;
import cn.velrerel.ido.ui.sport.helper.SportVoiceHelper;
import cn.velrerel.ido.ui.sport.mvp.INoTrackSummaryView;
import cn.velrerel.ido.ui.sport.mvp.NoTrackSummaryPresenter;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.SportHeartRateHistogram;
import cn.velrerel.ido.ui.sport.view.SportSumGreditScoreView;
import cn.velrerel.ido.ui.sport.view.chatsview.graph.SumJcoolGraph;
import cn.velrerel.ido.ui.sport.view.chatsview.models.SumJchart;
import cn.velrerel.ido.ui.sport.view.dialplateview.VelocimeterView;
import cn.velrerel.ido.util.ChangeDataUtil;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.ShareUtils;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能：无GPS运动总结页
 */
public class NoTrackSummaryActivity extends BaseActivity implements INoTrackSummaryView {
    //标题
    private TitleView titleView;

    //开始和结束时间
    private TextView tvStartTime;
    /**
     * Start and end times are shown as the raw strings from detailDomain, or "-/-" when empty or
     * "0".
     */
    private TextView tvEndTime;

    //时长
    private TextView tvSportTime;

    //能量消耗
    private TextView tvEnergy;

    //最大心率，最小心率，心率浮动和平均心率
    private TextView tvMaxHr;
    /**
     * Generic heart-rate views; for treadmill workouts their parent rows are hidden and the *Run
     * views below are used instead.
     */
    private TextView tvMinHr;
    private TextView tvHrFloat;
    private TextView tvAvgHr;
    private LinearLayout dataLayout;
    private LinearLayout floatHrLayout;

    //跑步数据
    private LinearLayout runTopLayout;
    /**
     * Rows shown only for treadmill workouts; bindSportDetail makes them visible in place of
     * dataLayout and floatHrLayout.
     */
    private LinearLayout runBottomLayout;
    private TextView tvDistance;
    private TextView tvRunCalorie;
    private TextView tvAvgPace;
    private TextView tvMaxHrRun;
    private TextView tvMinHrRun;
    private TextView tvAvgHrRun;
    /**
     * MET gauge; set to 0 when the MET value is missing or "0".
     */
    private VelocimeterView velocimeterView;

    //分析
    private RelativeLayout haveDataLayout;
    /**
     * Exactly one of haveDataLayout and noDataLayout is visible, chosen in updateHeartRateZones by
     * whether any of the five zone minute counts is non-zero.
     */
    private RelativeLayout noDataLayout;
    private SportSumGreditScoreView creditScoreView;
    private SportHeartRateHistogram hrHistogram;

    //心率图表
    private SumJcoolGraph heartRateGraph;

    //热能相当
    private LinearLayout noKcalLayout;
    /**
     * noKcalLayout and kcalLayout are toggled in updateFoodEquivalents according to whether tvKcal
     * ends up showing "0".
     */
    private LinearLayout kcalLayout;
    private TextView tvKcal;
    private TextView tvChips;
    private TextView tvCoal;
    private TextView tvRice;
    private TextView tvVegetable;
    private TextView tvHamburg;
    /**
     * Rows that receive one icon per food item; addFoodIcons fills them up to their measured
     * width.
     */
    private LinearLayout llChips;
    private LinearLayout llCoal;
    private LinearLayout llRice;
    private LinearLayout llVegetable;
    private LinearLayout llHamburg;

    //心率区间数据
    private float[] zoneMinutes;
    /**
     * Whole minutes per heart-rate zone, from second totals divided by 60 with integer truncation;
     * all five feed the histogram, and limit, fat-burn and aerobic also fill zoneMinutes slots 0,
     * 1 and 2 for the score view.
     */
    private int dangerMinutes;
    private int limitMinutes;
    private int aerobicMinutes;
    private int fatBurnMinutes;
    private int normalHrMinutes;

    //数据
    private SportType sportType;
    /**
     * Taken from sportDetail in bindSportDetail; while null, every section shows placeholders or
     * zeros.
     */
    private SportHistoryDetailDomain detailDomain;
    private SportDetailEntity sportDetail;
    /**
     * 1 when opened from history, read from the "fromHistory" intent extra with a default of 0; it
     * decides both how data is loaded and how food icons are added.
     */
    private int fromHistory;

    /**
     * Food item counts from updateFoodEquivalents, kept in fields so the pre-draw listeners can
     * read them when the rows are first about to draw.
     */
    private int chipsCount;
    private int coalCount;
    private int riceCount;
    private int vegetableCount;
    private int hamburgCount;
    private int kcal;

    //声音提示
    private SportVoiceHelper voiceHelper;

    // 分享出去的描述文字
    private String shareText = "";
    // 分享链接参数
    private String shareParam = "0";

    // 分享弹框
    private Dialog shareDialog;
    //帮助弹窗
    private Dialog helpDialog;

    /**
     * The presenter field is cast to NoTrackSummaryPresenter everywhere in this class, so the
     * presenter built here must be of that type.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return createNoTrackPresenter();
    }

    /**
     * Protected, so a subclass can return its own NoTrackSummaryPresenter.
     */
    protected NoTrackSummaryPresenter createNoTrackPresenter() {
        return new NoTrackSummaryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_track_sum;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        // Looks up every view by id; the fields stay null until this runs, so it must precede the
        // binding methods.
        setStatusBarColor(Color.WHITE);
        tvStartTime = (TextView) findViewById(R.id.tv_sport_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_sport_end_time);
        tvSportTime = (TextView) findViewById(R.id.tv_sport_time);
        tvEnergy = (TextView) findViewById(R.id.tv_sport_energy);
        tvMaxHr = (TextView) findViewById(R.id.tv_max_hr);
        tvMinHr = (TextView) findViewById(R.id.tv_min_hr);
        tvHrFloat = (TextView) findViewById(R.id.tv_hr_float);
        tvAvgHr = (TextView) findViewById(R.id.tv_avg_hr);
        velocimeterView = (VelocimeterView) findViewById(R.id.velocimeter_view);
        heartRateGraph = (SumJcoolGraph) findViewById(R.id.sug_recode_line);
        haveDataLayout = (RelativeLayout) findViewById(R.id.rl_have_data);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_have_no_data);
        creditScoreView = (SportSumGreditScoreView) findViewById(R.id.v_credit);
        hrHistogram = (SportHeartRateHistogram) findViewById(R.id.view_histogram);
        tvKcal = (TextView) findViewById(R.id.tv_kcal);
        tvChips = (TextView) findViewById(R.id.tv_chips);
        tvCoal = (TextView) findViewById(R.id.tv_coal);
        tvRice = (TextView) findViewById(R.id.tv_rice);
        tvVegetable = (TextView) findViewById(R.id.tv_vegetable);
        tvHamburg = (TextView) findViewById(R.id.tv_hamburg);
        llChips = (LinearLayout) findViewById(R.id.ll_chips);
        llCoal = (LinearLayout) findViewById(R.id.ll_coal);
        llRice = (LinearLayout) findViewById(R.id.ll_rice);
        llVegetable = (LinearLayout) findViewById(R.id.ll_veget);
        llHamburg = (LinearLayout) findViewById(R.id.ll_hamburg);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        floatHrLayout = (LinearLayout) findViewById(R.id.ll_float_hr);
        runTopLayout = (LinearLayout) findViewById(R.id.ll_run_data_top);
        runBottomLayout = (LinearLayout) findViewById(R.id.ll_run_data_bottom);
        tvDistance = (TextView) findViewById(R.id.tv_sport_distance);
        tvRunCalorie = (TextView) findViewById(R.id.tv_cal);
        tvAvgPace = (TextView) findViewById(R.id.tv_avg_pace);
        tvMaxHrRun = (TextView) findViewById(R.id.tv_hr_max_run);
        tvMinHrRun = (TextView) findViewById(R.id.tv_min_hr_run);
        tvAvgHrRun = (TextView) findViewById(R.id.tv_avg_hr_run);
        noKcalLayout = (LinearLayout) findViewById(R.id.ll_no_kcal_data);
        kcalLayout = (LinearLayout) findViewById(R.id.ll_kcal_data);
    }

    /**
     * Chooses the loading path from "fromHistory": history entries are fetched asynchronously,
     * while others are bound at once from the intent bundle.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        fromHistory = getIntent().getIntExtra("fromHistory", 0);
        if (fromHistory == 1) {
            String itemId = getIntent().getStringExtra("itemId");
            // The intent's entity is kept even when loading by id, because showDetail copies its
            // dataResultId onto the loaded result.
            sportDetail = (SportDetailEntity) getIntent().getExtras().get("data");
            // With an empty itemId nothing is requested, and the views keep their layout defaults.
            if (StringUtil.isNotEmpty(itemId)) {
                showLoading2();
                ((NoTrackSummaryPresenter) presenter).loadDetail(itemId);
            }
        } else {
            // Without extras, sportDetail stays null and nothing is bound.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sportDetail = (SportDetailEntity) bundle.get("data");
                bindSportDetail();
            }
        }
    }

    @Override
    protected void initListeners() {
        // The back button just finishes the screen.
        titleView.setBackListener(() -> finish());
        // The share button works only with a network connection; otherwise it shows a
        // network-unavailable message.
        titleView.setRightButton(R.mipmap.share_sport_sum, v -> {
            if (NetWorkUtil.isNetworkAvailable(this)) {
                // The URL uses the workout's dataResultId (empty when there is no detail) and
                // shareParam, which stays "0" until a share-link callback replaces it.
                String url = ((NoTrackSummaryPresenter) presenter).buildShareUrl(sportDetail == null ? "" : sportDetail.getDataResultId(), shareParam);
                // Passes -1 as the calendar type when no detail has been bound.
                int calendarType = detailDomain != null ? detailDomain.getCalendarType() : -1;
                String shareTitle = ((NoTrackSummaryPresenter) presenter).getShareTitle(this, calendarType);
                // The dialog is built once, with the URL, title and text of the first tap; later
                // taps only show that same instance again.
                if (shareDialog == null) {
                    shareDialog = DialogUtil.showShareDialog(this, url, ShareUtils.SHARE_IMAGE, shareTitle, shareText);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
            } else {
                showMessage(getResources().getString(R.string.network_unavailable));
            }
        });
        // On the history path, icons are added directly in updateFoodEquivalents, so the pre-draw
        // listeners are registered only on the direct path.
        if (fromHistory != 1) {
            registerPreDrawListeners();
        }
    }

    /**
     * Fills all sections from sportDetail in a fixed order: title, main data, zones, food, chart,
     * then the share request and voice summary. It is reached from initData or from showDetail.
     */
    private void bindSportDetail() {
        if (sportDetail != null) {
            detailDomain = sportDetail.getDetailDomain();
        }
        // History entries get a fixed title; otherwise the title is built from the workout date.
        if (getIntent().getIntExtra("fromHistory", 0) == 1) {
            titleView.setTitle(getString(R.string.sport_detail));
        } else {
            //设置运动日期标题
            String date = detailDomain != null ? detailDomain.getDate() : null;
            if (date != null) {
                // The date is split on "-" and parts 1 and 2 fill the month and day slots of the
                // history_day format, so at least three dash-separated parts are expected.
                String[] s = date.split("-");
                String month = s[1];
                String day = s[2];
                String formatStr = String.format(getString(R.string.history_day), month, day);
                titleView.setTitle(formatStr);
            }
        }

        //跑步机数据和普通的不一样
        sportType = detailDomain != null ? SportType.getTypeByKey(detailDomain.getCalendarType()) : null;
        // Treadmill data uses its own rows, so the generic data row and floating heart-rate row
        // are hidden.
        if (sportType == SportType.RUNNINGMACHINE) {
            dataLayout.setVisibility(View.GONE);
            floatHrLayout.setVisibility(View.GONE);
            runTopLayout.setVisibility(View.VISIBLE);
            runBottomLayout.setVisibility(View.VISIBLE);
            showRunningData();
        } else {
            showNormalData();
        }
        // These three methods run for both layouts; they depend only on detailDomain, sportDetail
        // and fromHistory.
        updateHeartRateZones();
        updateFoodEquivalents();
        drawHeartRateChart();
        // The share link is requested with the calendar type as a string; its answer arrives in
        // showShareLink or showShareError.
        if (detailDomain != null) {
            ((NoTrackSummaryPresenter) presenter).shareTrack(String.valueOf(detailDomain.getCalendarType()));
            // The spoken summary plays only for a freshly finished workout, not when viewing
            // history.
            if (getIntent() != null && getIntent().getIntExtra("fromHistory", 0) != 1) {
                playVoiceSummary();
            }
        }
    }

    //显示跑步机数据
    private void showRunningData() {
        // Each value falls back to "-/-" when it is empty or exactly "0", except heart-rate float,
        // which falls back to "0".
        if (detailDomain != null) {
            String startTime = detailDomain.getStartTime();
            String endTime = detailDomain.getEndTime();
            String totalTime = detailDomain.getTotalTime();
            String calorie = detailDomain.getCalorie();
            String maxHeartRate = detailDomain.getMaxHeartRate();
            String minHeartRate = detailDomain.getMinHeartRate();
            String heartFloat = detailDomain.getHeartFloat();
            String distance = detailDomain.getDistance();
            String runningPaceAvg = detailDomain.getRunningPaceAvg();
            String met = detailDomain.getMet();

            //开始时间
            if (StringUtil.isNotEmpty(startTime) && !startTime.equals("0")) {
                tvStartTime.setText(startTime);
            } else {
                tvStartTime.setText("-/-");
            }
            //结束时间
            if (StringUtil.isNotEmpty(endTime) && !endTime.equals("0")) {
                tvEndTime.setText(endTime);
            } else {
                tvEndTime.setText("-/-");
            }
            //运动时长
            if (StringUtil.isNotEmpty(totalTime) && !totalTime.equals("0")) {
                // totalTime is whole seconds parsed as an int and formatted by
                // DateUtil.formatSeconds.
                tvSportTime.setText(DateUtil.formatSeconds(Integer.parseInt(totalTime)));
            } else {
                tvSportTime.setText("-/-");
            }
            //跑步里程
            if (StringUtil.isNotEmpty(distance) && !distance.equals("0")) {
                // Distance is divided by 1000 and shown with two decimals; for example, "5230"
                // displays as 5.23.
                float distanceFloat = Float.valueOf(distance) / 1000f;
                tvDistance.setText(String.format("%.2f", distanceFloat));
            } else {
                tvDistance.setText("-/-");
            }
            //跑步能量消耗
            if (StringUtil.isNotEmpty(calorie) && !calorie.equals("0")) {
                tvRunCalorie.setText(calorie);
            } else {
                tvRunCalorie.setText("-/-");
            }
            //平均配速
            if (StringUtil.isNotEmpty(runningPaceAvg) && !runningPaceAvg.equals("0")) {
                tvAvgPace.setText(runningPaceAvg);
            } else {
                tvAvgPace.setText("-/-");
            }
            //最大心率
            if (StringUtil.isNotEmpty(maxHeartRate) && !maxHeartRate.equals("0")) {
                tvMaxHrRun.setText(maxHeartRate);
            } else {
                tvMaxHrRun.setText("-/-");
            }
            //最小心率
            if (StringUtil.isNotEmpty(minHeartRate) && !minHeartRate.equals("0")) {
                tvMinHrRun.setText(minHeartRate);
            } else {
                tvMinHrRun.setText("-/-");
            }
            //平均心率浮动
            if (StringUtil.isNotEmpty(heartFloat) && !heartFloat.equals("0")) {
                // A non-zero float is shown with a "±" prefix, for example "±6".
                tvAvgHrRun.setText("±" + heartFloat);
            } else {
                tvAvgHrRun.setText("0");
            }
            //设置met，需要转成浮点
            if (StringUtil.isNotEmpty(met) && !met.equals("0")) {
                // MET is parsed to float for the gauge; the second argument is true in every call
                // here.
                velocimeterView.setValue(NumUtil.toFloat(met), true);
            } else {
                velocimeterView.setValue(0f, true);
            }
        } else {
            // Without detail, placeholders go into the generic views, the same set that
            // showNormalData resets.
            tvStartTime.setText("-/-");
            tvEndTime.setText("-/-");
            tvSportTime.setText("-/-");
            tvEnergy.setText("-/-");
            tvMaxHr.setText("-/-");
            tvMinHr.setText("-/-");
            tvHrFloat.setText("-/-");
            tvAvgHr.setText("-/-");
            velocimeterView.setValue(0f, true);
        }
    }

    //播放运动语音总结
    private void playVoiceSummary() {
        // Voice is on unless the "SPORT_VOICE_SWITCH" preference is false, and only treadmill
        // workouts are spoken.
        boolean isCanVoice = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
        if (sportType == SportType.RUNNINGMACHINE && isCanVoice) {
            voiceHelper = new SportVoiceHelper(this, sportType);
            // Distance is truncated to an int before formatKilometers, so "5230.7" is passed as
            // 5230; an empty value is spoken as "0".
            String distance = StringUtil.isNotEmpty(detailDomain.getDistance()) ? ChangeDataUtil.formatKilometers((int) NumUtil.toFloat(detailDomain.getDistance()))
                    : "0";
            // An empty duration becomes "00:00:00"; otherwise the seconds are formatted like the
            // on-screen duration.
            String time = StringUtil.isNotEmpty(detailDomain.getTotalTime()) ? DateUtil.formatSeconds(Integer.parseInt(detailDomain.getTotalTime())) : "00:00:00";
            String velocity = detailDomain.getRunningPaceAvg();
            String calorie = detailDomain.getCalorie();
            // getSpeedAvg supplies the avgFrep argument of endVoice.
            String avgFrep = detailDomain.getSpeedAvg();
            String avgHr = detailDomain.getHeartRateAvg();
            voiceHelper.endVoice(distance, time, velocity, calorie, avgFrep, avgHr);
        }
    }

    //显示普通类型数据
    private void showNormalData() {
        // Mirrors showRunningData for the generic views, adding average heart rate instead of
        // distance and pace.
        if (detailDomain != null) {
            String startTime = detailDomain.getStartTime();
            String endTime = detailDomain.getEndTime();
            String totalTime = detailDomain.getTotalTime();
            String calorie = detailDomain.getCalorie();
            String maxHeartRate = detailDomain.getMaxHeartRate();
            String minHeartRate = detailDomain.getMinHeartRate();
            String heartFloat = detailDomain.getHeartFloat();
            String heartRateAvg = detailDomain.getHeartRateAvg();
            String met = detailDomain.getMet();

            //开始时间
            if (StringUtil.isNotEmpty(startTime) && !startTime.equals("0")) {
                tvStartTime.setText(startTime);
            } else {
                tvStartTime.setText("-/-");
            }
            //结束时间
            if (StringUtil.isNotEmpty(endTime) && !endTime.equals("0")) {
                tvEndTime.setText(endTime);
            } else {
                tvEndTime.setText("-/-");
            }
            //运动时长
            if (StringUtil.isNotEmpty(totalTime) && !totalTime.equals("0")) {
                tvSportTime.setText(DateUtil.formatSeconds(Integer.parseInt(totalTime)));
            } else {
                tvSportTime.setText("-/-");
            }
            //运动能量消耗
            if (StringUtil.isNotEmpty(calorie) && !calorie.equals("0")) {
                tvEnergy.setText(calorie);
            } else {
                tvEnergy.setText("-/-");
            }
            //最大心率
            if (StringUtil.isNotEmpty(maxHeartRate) && !maxHeartRate.equals("0")) {
                tvMaxHr.setText(maxHeartRate);
            } else {
                tvMaxHr.setText("-/-");
            }
            //最小心率
            if (StringUtil.isNotEmpty(minHeartRate) && !minHeartRate.equals("0")) {
                tvMinHr.setText(minHeartRate);
            } else {
                tvMinHr.setText("-/-");
            }
            //平均心率浮动
            if (StringUtil.isNotEmpty(heartFloat) && !heartFloat.equals("0")) {
                // As in the treadmill view, a present float gets "±" and a missing one shows "0",
                // not "-/-".
                tvHrFloat.setText("±" + heartFloat);
            } else {
                tvHrFloat.setText("0");
            }
            //平均心率
            if (StringUtil.isNotEmpty(heartRateAvg) && !heartRateAvg.equals("0")) {
                tvAvgHr.setText(heartRateAvg);
            } else {
                tvAvgHr.setText("-/-");
            }
            //设置met，需要转成浮点
            if (StringUtil.isNotEmpty(met) && !met.equals("0")) {
                velocimeterView.setValue(NumUtil.toFloat(met), true);
            } else {
                velocimeterView.setValue(0f, true);
            }
        } else {
            tvStartTime.setText("-/-");
            tvEndTime.setText("-/-");
            tvSportTime.setText("-/-");
            tvEnergy.setText("-/-");
            tvMaxHr.setText("-/-");
            tvMinHr.setText("-/-");
            tvHrFloat.setText("-/-");
            tvAvgHr.setText("-/-");
            velocimeterView.setValue(0f, true);
        }
    }

    /**
     * Builds the heart-rate line from element 1 of each Integer[] sample in the upload items.
     * Nothing is drawn when sportDetail or its upload items are null.
     */
    private void drawHeartRateChart() {
        if (sportDetail != null) {
            UpLoadItemsEntity upLoadItemsEntity = sportDetail.getUpLoadItemsEntity();
            if (upLoadItemsEntity != null) {
                List<Integer[]> heartRates = upLoadItemsEntity.getHeartRates();
                List<SumJchart> sumJcharts = new ArrayList<>();

                // With no samples, two zero points produce a flat line at 0.
                if (heartRates == null || heartRates.size() == 0) {
                    sumJcharts.add(new SumJchart(0f, 0));
                    sumJcharts.add(new SumJchart(0f, 0));
                } else {
                    if (heartRates.size() > 0) {
                        if (heartRates.size() == 1) {
                            //只有一个点需要画两个点，否则只是点不是线
                            float heart = heartRates.get(0)[1];
                            sumJcharts.add(new SumJchart(heart, 0));
                            sumJcharts.add(new SumJchart(heart, 0));
                        } else {
                            for (Integer[] item : heartRates) {
                                float heart = item[1];
                                sumJcharts.add(new SumJchart(heart, 0));
                            }
                        }
                    } else {
                        sumJcharts.add(new SumJchart(0f, 0));
                        sumJcharts.add(new SumJchart(0f, 0));
                    }
                }
                // Point radius 0 draws a plain line, in the fixed colour "#ff525f".
                heartRateGraph.setLinePointRadio(0);
                heartRateGraph.setNormalColor(Color.parseColor("#ff525f"));
                heartRateGraph.setData(sumJcharts);
                // refresh is called after setData so the new points are drawn.
                heartRateGraph.refresh();
            }
        }
    }

    // 更新心率区间时间
    private void updateHeartRateZones() {
        // Converts the zone second totals into whole minutes, chooses the empty or filled zone
        // view, and passes the three main zones to the score view.
        float totalTime = 0;
        zoneMinutes = new float[3];
        if (detailDomain != null) {
            String limitExerTime = detailDomain.getLimitExerTime();
            String fatExerTime = detailDomain.getFatExerTime();
            String heartExerTime = detailDomain.getHeartExerTime();
            String dateHeartRate = detailDomain.getDateHeartRate();
            String dangerHeartRate = detailDomain.getDangerHeartRate();
            String time = detailDomain.getTotalTime();

            //总时间
            if (StringUtil.isNotEmpty(time)) {
                // Integer division truncates, so "150" seconds counts as 2 minutes.
                totalTime = Integer.parseInt(time) / 60;
            }

            if (StringUtil.isNotEmpty(limitExerTime)) {
                // Negative values are clamped to 0; for example, "-60" would give -1 and is then
                // reset to 0.
                zoneMinutes[0] = (Integer.parseInt(limitExerTime)) / 60;
                if (zoneMinutes[0] < 0) {
                    zoneMinutes[0] = 0;
                }
                // limitMinutes, fatBurnMinutes and aerobicMinutes are assigned only when their
                // string is non-empty, so otherwise they keep their earlier value, which is 0 on
                // the first run.
                limitMinutes = (int) zoneMinutes[0];
            } else {
                zoneMinutes[0] = 0;
            }
            if (StringUtil.isNotEmpty(fatExerTime)) {
                zoneMinutes[1] = (Integer.parseInt(fatExerTime)) / 60;
                if (zoneMinutes[1] < 0) {
                    zoneMinutes[1] = 0;
                }
                fatBurnMinutes = (int) zoneMinutes[1];
            } else {
                zoneMinutes[1] = 0;
            }
            if (StringUtil.isNotEmpty(heartExerTime)) {
                zoneMinutes[2] = (Integer.parseInt(heartExerTime)) / 60;
                if (zoneMinutes[2] < 0) {
                    zoneMinutes[2] = 0;
                }
                aerobicMinutes = (int) zoneMinutes[2];
            } else {
                zoneMinutes[2] = 0;
            }
            if (StringUtil.isNotEmpty(dateHeartRate)) {
                // normalHrMinutes and dangerMinutes come from getDateHeartRate and
                // getDangerHeartRate and only feed the histogram.
                normalHrMinutes = (Integer.parseInt(dateHeartRate)) / 60;
            }
            if (StringUtil.isNotEmpty(dangerHeartRate)) {
                dangerMinutes = (Integer.parseInt(dangerHeartRate)) / 60;
            }
        } else {
            zoneMinutes[0] = 0;
            zoneMinutes[1] = 0;
            zoneMinutes[2] = 0;
        }

        //设置心率区间时间
        if (normalHrMinutes == 0 && fatBurnMinutes == 0 && aerobicMinutes == 0 &&
                limitMinutes == 0 && dangerMinutes == 0) {
            //没有数据情况下显示空白视图
            noDataLayout.setVisibility(View.VISIBLE);
            // Any zone below one minute counts as zero here, so a workout with only seconds in
            // each zone shows the empty view.
            haveDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            haveDataLayout.setVisibility(View.VISIBLE);

            // Histogram order is normal, fat-burn, aerobic, limit, danger.
            int[] minutes = new int[]{normalHrMinutes, fatBurnMinutes, aerobicMinutes, limitMinutes, dangerMinutes};
            hrHistogram.setData(minutes);
        }

        //设置区间时长数据
        creditScoreView.setValues(zoneMinutes, true, totalTime);
    }

    // 更新运动热量消耗相当于的食物
    private void updateFoodEquivalents() {
        // Expresses the calorie total as whole counts of five food items, fills their labels, and
        // stores the counts for the icon rows. Nothing changes when detailDomain is null.
        if (detailDomain != null) {
            String calorie = detailDomain.getCalorie();
            String clips = getResources().getString(R.string.clips);
            String coal = getResources().getString(R.string.coal);
            String rice = getResources().getString(R.string.rice);
            String vegetable = getResources().getString(R.string.vegetable);
            String hamburg = getResources().getString(R.string.hamburg);
            // With no calorie value, every label shows 0 and no counts are stored.
            if (!StringUtil.isNotEmpty(calorie)) {
                tvKcal.setText("0");
                tvChips.setText("0" + clips);
                tvCoal.setText("0" + coal);
                tvRice.setText("0" + rice);
                tvVegetable.setText("0" + vegetable);
                tvHamburg.setText("0" + hamburg);
            } else {
                tvKcal.setText(calorie);
                // The calorie string must be an integer; each count is kcal divided by a fixed
                // divisor, truncated. For example, 500 gives chips 1, coal 3, rice 2, vegetable 12
                // and hamburg 1.
                kcal = Integer.parseInt(calorie);
                int chips = kcal / 328;
                int coalInt = kcal / 148;
                int riceInt = kcal / 232;
                int veget = kcal / 39;
                int hamburgInt = kcal / 465;
                chipsCount = chips;
                coalCount = coalInt;
                riceCount = riceInt;
                vegetableCount = veget;
                hamburgCount = hamburgInt;
                tvChips.setText(chips + clips);
                tvCoal.setText(coalInt + coal);
                tvRice.setText(riceInt + rice);
                tvVegetable.setText(veget + vegetable);
                tvHamburg.setText(hamburgInt + hamburg);

                // On the history path the rows are expected to have a width by now, so icons are
                // added directly.
                if (fromHistory == 1) {
                    addFoodIcons(llChips, chips, R.mipmap.chips);
                    addFoodIcons(llCoal, coalInt, R.mipmap.coal);
                    addFoodIcons(llRice, riceInt, R.mipmap.rice);
                    addFoodIcons(llVegetable, veget, R.mipmap.vegetable);
                    addFoodIcons(llHamburg, hamburgInt, R.mipmap.hamburg);
                }
            }

            //设置布局
            if (tvKcal.getText().toString().equals("0")) {
                noKcalLayout.setVisibility(View.VISIBLE);
                kcalLayout.setVisibility(View.GONE);
            } else {
                noKcalLayout.setVisibility(View.GONE);
                kcalLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //添加预加载监听
    private void registerPreDrawListeners() {
        // Each listener removes itself on its first call, so it runs once per row and adds icons
        // only for a positive count. Returning false cancels that drawing pass.
        llChips.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llChips.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("薯条布局加载成功");
                if (chipsCount > 0) {
                    addFoodIcons(llChips, chipsCount, R.mipmap.chips);
                }
                return false;
            }
        });
        llCoal.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llCoal.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("可乐布局加载成功");
                if (coalCount > 0) {
                    addFoodIcons(llCoal, coalCount, R.mipmap.coal);
                }
                return false;
            }
        });
        llRice.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llRice.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("米饭布局加载成功");
                if (riceCount > 0) {
                    addFoodIcons(llRice, riceCount, R.mipmap.rice);
                }
                return false;
            }
        });
        llVegetable.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llVegetable.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("青菜布局加载成功");
                if (vegetableCount > 0) {
                    addFoodIcons(llVegetable, vegetableCount, R.mipmap.vegetable);
                }
                return false;
            }
        });
        llHamburg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llHamburg.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("汉堡布局加载成功");
                if (hamburgCount > 0) {
                    addFoodIcons(llHamburg, hamburgCount, R.mipmap.hamburg);
                }
                return false;
            }
        });
    }

    //添加食物图标
    private void addFoodIcons(LinearLayout view, int foodCount, int drawable) {
        // A row with width 0 (not yet laid out) gets no icons. Icons are 24x32 dp, and every icon
        // after the first has a 5 dp left margin.
        int width = view.getWidth();
        if (width > 0) {
            int iconWidth = ScreenUtils.getInstance(this).dp2px(24f);
            int iconHeight = ScreenUtils.getInstance(this).dp2px(32f);
            int space = ScreenUtils.getInstance(this).dp2px(5f);
            ImageView icon = null;
            //记录单个图标占用的宽度，包括左间隔
            int singleIconLong = 0;
            //记录所有图标的总宽度
            int totalWidth = 0;
            for (int i = 0; i < foodCount; i++) {
                if (i == 0) {
                    ImageView firstIcon = new ImageView(this);
                    firstIcon.setImageResource(drawable);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = iconHeight;
                    params.width = iconWidth;
                    firstIcon.setLayoutParams(params);
                    view.addView(firstIcon);
                    totalWidth = totalWidth + iconWidth;
                } else {
                    // singleIconLong is 0 until the second icon is placed, then equals one icon
                    // plus spacing. When fewer than that many pixels remain, the last icon is
                    // replaced by "...". For example, with a 48 px icon, a 10 px space and a 200
                    // px row, totals go 48, 106, 164; at the fourth item 164 >= 142, so the row
                    // ends with two icons and "...".
                    if (totalWidth >= width - singleIconLong) {
                        view.removeView(icon);
                        TextView tv = new TextView(this);
                        tv.setText("...");
                        tv.setTextSize(14);
                        tv.setTextColor(getResources().getColor(R.color.color_text_gray));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.height = iconHeight;
                        params.width = iconWidth;
                        params.setMargins(space, 0, 0, 0);
                        tv.setLayoutParams(params);
                        tv.setGravity(Gravity.CENTER);
                        view.addView(tv);
                        // Returns right after the ellipsis, so the remaining count is not drawn.
                        return;
                    }
                    //添加图标
                    icon = new ImageView(this);
                    icon.setImageResource(drawable);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = iconHeight;
                    params.width = iconWidth;
                    params.setMargins(space, 0, 0, 0);
                    icon.setLayoutParams(params);
                    view.addView(icon);
                    //记录总宽度
                    totalWidth = totalWidth + iconWidth + space;
                    singleIconLong = iconWidth + space;
                }
            }
        }
    }


    /**
     * The help icon opens the intensity help dialog; each heart-rate row opens
     * SumUnderstandMoreActivity only when its own text shows "-/-".
     */
    @OnClick({R.id.iv_help, R.id.ll_max_hr, R.id.ll_avg_hr, R.id.ll_float_hr, R.id.ll_min_hr,
            R.id.ll_max_hr_run, R.id.ll_float_hr_run, R.id.ll_min_hr_run})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                // The first tap creates the dialog through DialogUtil; later taps show the kept
                // instance again if it is hidden.
                if (helpDialog == null) {
                    helpDialog = DialogUtil.showSportIntensityHelpDialog(this);
                } else if (!helpDialog.isShowing()) {
                    helpDialog.show();
                }
                break;
            case R.id.ll_max_hr:
                if (tvMaxHr.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_min_hr:
                if (tvMinHr.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_float_hr:
                if (tvHrFloat.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_avg_hr:
                if (tvAvgHr.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_max_hr_run:
                if (tvMaxHrRun.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_min_hr_run:
                if (tvMinHrRun.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_float_hr_run:
                // The treadmill float row checks tvAvgHrRun, the view that showRunningData fills
                // with the float value.
                if (tvAvgHrRun.getText().toString().equals("-/-")) {
                    Intent intent = new Intent(this, SumUnderstandMoreActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
	@Override
	protected void onDestroy() {
		// Adds nothing beyond the base class teardown.
		super.onDestroy();
	}




    //加载详情失败
    @Override
    public void showDetailError(AGException error) {
        // After a load failure, only a message is shown and the views keep their layout defaults.
        dismissLoading2();
        showMessageRes(R.string.sport_deital_load_error);
    }

    //获取到详情数据
    @Override
    public void showDetail(SportDetailEntity result) {
        dismissLoading2();
        // Reads dataResultId from the entity passed in the intent, so that extra must be present
        // whenever itemId is; the loaded result gets the same id for the share URL.
        String dataResultId = sportDetail.dataResultId;
        sportDetail = result;
        sportDetail.setDataResultId(dataResultId);
        // Binding happens only here on the history path, after the loaded entity replaces
        // sportDetail.
        bindSportDetail();
    }

    @Override
    public void showShareLink(String url) {
        // The link parameter from the presenter replaces the default "0" and is used both in the
        // share URL and in the rebuilt share text.
        shareParam = url;
        shareText = ((NoTrackSummaryPresenter) presenter).buildShareText(this, detailDomain, shareParam);
    }

    @Override
    public void showShareError(AGException error) {
        // On failure the parameter goes back to "0" and the share text is rebuilt with it, so
        // sharing still works with the default value.
        shareParam = "0";
        shareText = ((NoTrackSummaryPresenter) presenter).buildShareText(this, detailDomain, shareParam);
    }
}
