/*
 * Shows a weekly sport-plan screen in one of two states. With no counted plans it shows a setup
 * panel, and with plans it shows today's plan summary, weather, week and total counts, and a list
 * of the week's records. The presenter loads weather and plans and calls back showWeather and
 * showCalendarRecords. In the setup panel, weekday toggles, a sport-type dialog and a goal dialog
 * feed a live hint sentence, and the OK button asks the presenter to generate and add 30 days of
 * plans. A broadcast receiver re-renders from locally stored records when an add succeeds, and the
 * alarm dialog pushes plan days to the device as alarms. selectedSportIndex, distanceUnitMode and
 * goalValue are shared between the dialogs and the OK step.
 */
package cn.velrerel.ido.ui.calendar.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CalenderHomePresent;
import cn.velrerel.ido.presenter.impl.ICalendarHomeView;
import cn.velrerel.ido.ui.calendar.activity.CalWeekEditActivity;
import cn.velrerel.ido.ui.calendar.activity.CalendarDetailActivity;
import cn.velrerel.ido.ui.calendar.activity.CalendarNoPlanActivity;
import cn.velrerel.ido.ui.calendar.activity.CalendarPlanDetailActivity;
import cn.velrerel.ido.ui.calendar.activity.CalendarSetActivity;
import cn.velrerel.ido.ui.calendar.adapter.CalendarTaskAdapter;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.coolplay.activity.CoolAlarmListActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.activity.AddPlanActivity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.BlurDialog;
import cn.velrerel.ido.ui.sport.view.SportTypeDialog;
import cn.velrerel.ido.ui.view.AlarmBlurDialog;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.ui.view.ValueStateTextView;
import cn.velrerel.ido.util.BleParameterUtil;
import cn.velrerel.ido.util.ChangeDataUtil;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter invokes; every presenter call below casts the
 * inherited presenter field to CalenderHomePresent.
 */
public class CalendarHomeFragment extends BaseFragment implements ICalendarHomeView {


    /**
     * Setup panel, shown when the count data is null or its all-time total is 0.
     */
    @BindView(R.id.ll_cal_first)
    protected LinearLayout llCalFirst;
    /**
     * Summary panel, shown when plans exist; its background is swapped by sport type or by the
     * rest and no-plan state.
     */
    @BindView(R.id.ll_cal_has_plan)
    protected LinearLayout llCalHasPlan;
    @BindView(R.id.iv_current_img)
    protected ImageView ivWeather;
    @BindView(R.id.tv_current_month_day)
    protected TextView tvCurrentMonthDay;
    @BindView(R.id.tv_current_week)
    protected TextView tvCurrentWeek;
    @BindView(R.id.tv_weather_pm_data)
    protected TextView tvWeatherPm;
    @BindView(R.id.tv_weather_temp)
    protected TextView tvWeatherTemp;
    @BindView(R.id.rl_week_data)
    protected RecyclerView recyclerViewWeek;
    /**
     * Today's plan details; exactly one of this and llCalNoPlanData is made visible when today's
     * record is found.
     */
    @BindView(R.id.ll_cal_plab_data)
    protected LinearLayout llCalPlanData;
    @BindView(R.id.ll_cal_no_plan)
    protected LinearLayout llCalNoPlanData;
    @BindView(R.id.tv_rest_day)
    protected TextView tvRestDay;
    @BindView(R.id.tv_no_plan_doit)
    protected TextView tvPlanDoit;
    @BindView(R.id.tv_no_plan_rest)
    protected TextView tvNoPlanRest;
    @BindView(R.id.tv_plan_data_value)
    protected NumTextView tvPlanValue;
    @BindView(R.id.tv_plan_data_time)
    protected NumTextView tvPlanDataTime;
    @BindView(R.id.tv_plan_data_calorie)
    protected NumTextView tvPlanDataCalorie;

    /**
     * Finished and total plan counts for this week, filled by updateCountView.
     */
    @BindView(R.id.tv_week_first)
    protected NumTextView tvWeekFirst;

    @BindView(R.id.tv_week_second)
    protected NumTextView tvWeekSecond;
    /**
     * Finished and total plan counts for all time, filled by updateCountView.
     */
    @BindView(R.id.tv_count_first)
    protected NumTextView tvCountFirst;
    @BindView(R.id.tv_count_second)
    protected NumTextView tvCountSecond;

    @BindView(R.id.tv_count_bias)
    protected NumTextView tvCountbisa;
    @BindView(R.id.tv_count_bias2)
    protected NumTextView tvCountbisa2;
    //第一页
    @BindView(R.id.tv_cal_title)
    protected TitleView tvTitle;

    @BindView(R.id.tv_cal_hint)
    protected TextView tvCalHint;
    @BindView(R.id.tv_cal_run)
    protected TextView tvCalRun;
    @BindView(R.id.tv_cal_run_km)
    protected TextView tvCalRunKm;
    @BindView(R.id.btn_cal_ok)
    protected Button btnCalOk;
    @BindView(R.id.week_day1)
    protected ValueStateTextView weekDay1;
    @BindView(R.id.week_day2)
    protected ValueStateTextView weekDay2;
    @BindView(R.id.week_day3)
    protected ValueStateTextView weekDay3;
    @BindView(R.id.week_day4)
    protected ValueStateTextView weekDay4;
    @BindView(R.id.week_day5)
    protected ValueStateTextView weekDay5;
    @BindView(R.id.week_day6)
    protected ValueStateTextView weekDay6;
    @BindView(R.id.week_day7)
    protected ValueStateTextView weekDay7;
    @BindView(R.id.tv_des_text)
    TextView tvDesText;
    @BindView(R.id.tv_current_sport)
    protected TextView tvCurrentSport;
    @BindView(R.id.ll_time_parent)
    protected LinearLayout llTimeParent;
    @BindView(R.id.ll_calorie_parent)
    protected LinearLayout llCalorieParent;
    @BindView(R.id.tv_edit_week)
    protected TextView tvEditWeek;
    @BindView(R.id.tv_set_notice)
    protected TextView tvSetNotice;
    /**
     * Registered in initViews and unregistered in onDestroy; the two calls must stay paired.
     */
    private AddCalTaskReceiver addTaskReceiver;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createCalendarPresent();
    }

    /**
     * Stores the new presenter in the shared field as well as returning it, so later casts of
     * presenter to CalenderHomePresent succeed.
     */
    protected CalenderHomePresent createCalendarPresent() {
        presenter = new CalenderHomePresent(getContext());
        return ((CalenderHomePresent) presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_home;
    }

    private CalendarTaskAdapter taskAdapter;

    private List<CalendarRecordDomain> records;

    private String[] sportNames;
    private String[] sportTypeNames;
    private int distanceUnitMode;


    /**
     * 加载内容
     */

    @Override
    protected void loadData() {
        ((CalenderHomePresent) presenter).loadWeather();
        ((CalenderHomePresent) presenter).loadPlans(DateUtil.getDateByOffset(-1), DateUtil.getEndDate());
        // Only the layout manager is set here; the adapter is attached in initViews.
        recyclerViewWeek.setNestedScrollingEnabled(false);
        recyclerViewWeek.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Uses taskAdapter, which initViews creates, so this must run after initViews or the listener
     * call fails on null.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void bindListeners() {
        tvTitle.setRightButton(R.mipmap.calendar_home_right, view -> startActivity(new Intent(getActivity(), AddPlanActivity.class)));
        tvTitle.setBackListener(() -> startActivity(new Intent(getActivity(), CalendarDetailActivity.class)));

        // The position indexes records, the same list instance the adapter shows. An empty or "0"
        // goal means no plan, so only the date is passed; otherwise the whole record is passed as
        // a Serializable extra.
        taskAdapter.setOnItemClickListener(postion -> {
            DebugLog.debug("position " + postion);
            final CalendarRecordDomain domain = records.get(postion);
            if (TextUtils.isEmpty(domain.getSportGoal()) || domain.getSportGoal().equals("0")) {
                Intent intent = new Intent(getActivity(), CalendarNoPlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("date", domain.getDate());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), CalendarPlanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", domain);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });

    }

    /**
     * Goal text paired with distanceUnitMode: "5" with unit 0 (km) by default, and forced to "60"
     * with unit 1 (minutes) when an indoor sport is picked. It is parsed with NumUtil.toInteger on
     * OK.
     */
    private String goalValue = "5";

    @Override
    protected void initViews() {
        initBaseView();
        // The adapter keeps this same list, so showCalendarRecords refreshes it in place with
        // clear, addAll and notify rather than building a new adapter.
        records = new ArrayList<>();
        taskAdapter = new CalendarTaskAdapter(getActivity(), records);
        recyclerViewWeek.setAdapter(taskAdapter);

        // Both arrays come from the same resource. sportNames labels the picked sport and
        // sportTypeNames names it in messages; both are indexed by sport index or type key.
        sportNames = StringUtil.getResourceStringArray(getContext(), R.array.calendar_sport_type);
        sportTypeNames = StringUtil.getResourceStringArray(getContext(), R.array.calendar_sport_type);
        tvTitle.setTitle(getString(R.string.calendar_week_plan));
        tvTitle.setBackDrawble(R.mipmap.calendar_home_left);
        // Default selection is weekDay1, weekDay3 and weekDay6, which buildWeekDaysText names as
        // Monday, Wednesday and Saturday.
        weekDay1.setOpen(true);
        weekDay3.setOpen(true);
        weekDay6.setOpen(true);
        weekDay1.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay2.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay3.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay4.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay5.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay6.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        weekDay7.setStateColors(getResources().getColor(R.color.color_242f56), getResources().getColor(R.color.white));
        // Built after the default toggles are set so the first hint matches them.
        tvDesText.setText(buildHintText());
        // Colors the text from the first "3" through the first "0" inclusive; for example, a hint
        // containing "30" gets both digits highlighted.
        if (tvCalHint.getText().toString().indexOf("3") != -1 && tvCalHint.getText().toString().indexOf("0") != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(tvCalHint.getText().toString());
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fecc00)), tvCalHint.getText().toString().indexOf("3"), tvCalHint.getText().toString().indexOf("0") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCalHint.setText(style);
        }

        // The receiver is registered on the host activity, not on the fragment's context.
        registerAddTaskReceiver();


    }

    private void registerAddTaskReceiver() {
        addTaskReceiver = new AddCalTaskReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("velrerel.action.add_cal_success");
        getActivity().registerReceiver(addTaskReceiver, intentFilter);
    }


    /**
     * Dismisses the loading shown by the OK button or by the receiver.
     */
    @Override
    public void showCalendarRecords(List<CalendarRecordDomain> weekData, PlanCountVo.CountData dataBean) {
        dismissLoading();

        if (dataBean == null || dataBean.getAllTotal() == 0) {
            llCalFirst.setVisibility(View.VISIBLE);
            llCalHasPlan.setVisibility(View.GONE);

        } else {
            llCalFirst.setVisibility(View.GONE);
            llCalHasPlan.setVisibility(View.VISIBLE);
        }
        //如果存在计划显示计划日期
        if (llCalHasPlan.getVisibility() == View.VISIBLE) {
            // Today's week text and month-day line are filled only when the summary panel is
            // showing.
            tvCurrentWeek.setText(DateUtil.getWeekText());
            tvCurrentMonthDay.setText(((CalenderHomePresent) presenter).formatMonthDayStart(DateUtil.getCurrentDate()));
        }

        // Searches for today's record and stops at the first match; if no record is dated today,
        // the plan and no-plan panels keep their previous contents.
        for (int i = 0; i < weekData.size(); i++) {
            CalendarRecordDomain domain = weekData.get(i);
            if (domain.getDate().equals(DateUtil.getTodayDate())) {
                // Same no-plan test as the item click: an empty goal or the string "0".
                if (TextUtils.isEmpty(domain.getSportGoal()) || domain.getSportGoal().equals("0")) {     //没有计划

                    llCalPlanData.setVisibility(View.GONE);
                    llCalNoPlanData.setVisibility(View.VISIBLE);
                    // "day_rest" holds the date the user chose to rest. Only a value equal to this
                    // record's date counts, so a mark from an earlier day falls back to the prompt
                    // with rest and do-it buttons.
                    String rest = (String) SPUtils.get("day_rest", "");
                    if (rest.equals(domain.getDate())) {
                        tvNoPlanRest.setVisibility(View.INVISIBLE);
                        tvPlanDoit.setVisibility(View.INVISIBLE);
                        tvRestDay.setText(getString(R.string.calendar_no_plan_day));

                        llCalHasPlan.setBackgroundResource(R.mipmap.iv_calendar_rest);
                    } else {
                        tvNoPlanRest.setVisibility(View.VISIBLE);
                        tvPlanDoit.setVisibility(View.VISIBLE);
                        tvRestDay.setText(getString(R.string.calendar_day_no_plan));
                        llCalHasPlan.setBackgroundResource(R.mipmap.iv_calendar_plan);
                    }

                } else {     //有计划
                    // The sport type key is used directly as an array index here and in
                    // setPlanBackground, so it must lie within both arrays.
                    String sportType = sportTypeNames[NumUtil.toInteger(domain.getSportType())];
                    llCalPlanData.setVisibility(View.VISIBLE);
                    llCalNoPlanData.setVisibility(View.GONE);
                    setPlanBackground(NumUtil.toInteger(domain.getSportType()));
                    // Goal unit 0 is a distance goal, shown with its expected time. Goal unit 1 is
                    // a time goal, shown in minutes, with the time row replaced by expected
                    // distance for distance sports and the treadmill and hidden for the others.
                    // Other unit values leave these views unchanged.
                    if (domain.getGoalUnit() == 0) {
                        llTimeParent.setVisibility(View.VISIBLE);
                        tvPlanValue.setText(ChangeDataUtil.convertUnitString(String.valueOf(domain.getSportGoal()),2));
                        tvCurrentSport.setText(String.format(getString(R.string.calendar_km_total),sportType));
                        ivPlanPic.setImageResource(R.mipmap.iv_cal_home_time);
                        tvPlanDataTime.setText(ChangeDataUtil.formatMinutesSeconds(domain.getExpectTime()));
                        tvPlanDes.setText(R.string.min);
                        tvHintTimeCalorie.setText(getString(R.string.calendar_plan_time_calorie));
                    } else if (domain.getGoalUnit() == 1) {
                        llTimeParent.setVisibility(View.GONE);
                        tvPlanValue.setText(String.valueOf(ChangeDataUtil.formatDurationMinutes(NumUtil.parseDecimal(domain.getSportGoal()))));
                        tvCurrentSport.setText(String.format(getString(R.string.calendar_time_total),sportType));
                        SportType type = SportType.getTypeByKey(NumUtil.toInteger(domain.getSportType()));
                        if (type.isDistance() || type == SportType.RUNNINGMACHINE) {
                            llTimeParent.setVisibility(View.VISIBLE);
                            tvPlanDataTime.setText(ChangeDataUtil.formatPace(domain.getExpectDistance()));
                            tvPlanDes.setText(R.string.km);
                            ivPlanPic.setImageResource(R.mipmap.iv_plan_distance);
                            tvHintTimeCalorie.setText(getString(R.string.calendar_plan_km_calorie));
                        } else {
                            tvHintTimeCalorie.setText(getString(R.string.calendar_plan_calorie));

                        }
                    }
                    // Calories are set for every planned day, whatever the goal unit.
                    tvPlanDataCalorie.setText(String.valueOf(domain.getExpectCalorie()));
                }
                break;
            }
        }
        // Counts and the week list refresh whether or not today's record was found.
        updateCountView(dataBean);
        // Refills the list in place because the adapter holds this exact instance.
        records.clear();
        records.addAll(weekData);
        taskAdapter.notifyDataSetChanged();

    }

    /**
     * The key indexes BleParameterUtil.backgroundIds directly, with no bounds check.
     */
    private void setPlanBackground(int key) {
        llCalHasPlan.setBackgroundResource(BleParameterUtil.backgroundIds[key]);

    }


    /**
     * Only hides the loading indicator and shows the add-failure toast; nothing is reloaded.
     */
    @Override
    public void refreshCalendar() {
        dismissLoading();
        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.calendar_add_fail));

    }

    /**
     * A null result keeps the previous weather. The AQI is shown with ".0" appended, so 75 becomes
     * "75.0", and the icon comes from the presenter's mapping of the weather type.
     */
    @Override
    public void showWeather(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            int aqi = weatherInfo.aqi;  //pm
            int type = weatherInfo.type;  //天气类型
            int temp = weatherInfo.temp;  // 温度
            tvWeatherTemp.setText(String.format(getString(R.string.calendar_weather_temp), temp));
            ivWeather.setImageResource(((CalenderHomePresent) presenter).getWeatherIcon(type));
            tvWeatherPm.setText(aqi + ".0");
        }


    }

    /**
     * Resets, dismisses and clears the alarm dialog so showAlarmDialog builds a fresh one next
     * time, then opens the alarm list.
     */
    @Override
    public void onCalendarAdded() {
        if (alarmDialog != null) {
            alarmDialog.reset();
            alarmDialog.dismiss();
            alarmDialog = null;
        }
        ToastUtil.showToast(getContext(), getString(R.string.calendar_add_success));
        startActivity(new Intent(getActivity(), CoolAlarmListActivity.class));
    }

    /**
     * Performs the same dialog cleanup as onCalendarAdded but does not navigate away.
     */
    @Override
    public void onCalendarAddFailed() {
        if (alarmDialog != null) {
            alarmDialog.reset();
            alarmDialog.dismiss();
            alarmDialog = null;
        }
        ToastUtil.showToast(getContext(), getString(R.string.calendar_add_failed));

    }

    /**
     * A null count leaves the previous numbers on screen.
     */
    private void updateCountView(PlanCountVo.CountData dataBean) {
        //本周计划
        if (dataBean != null) {
            tvWeekFirst.setText(String.valueOf(dataBean.getWeekFinished()));
            tvWeekSecond.setText(String.valueOf(dataBean.getWeekTotal()));
            //累计计划
            tvCountFirst.setText(String.valueOf(dataBean.getFinishedAllTotal()));
            tvCountSecond.setText(String.valueOf(dataBean.getAllTotal()));

        }

    }





    /**
     * Starts with the 30-day prefix, then counts the open days in Monday-to-Sunday order. Seven
     * open days use the every-day wording. Five open days with both index 5 and index 6 (Saturday
     * and Sunday) closed use the weekday wording. Any other five or six open days list the closed
     * days, and every other count lists the open days. For example, Monday, Wednesday and Saturday
     * open gives count 3, type3 and "周一、周三、周六". With zero open days the list is empty, so only the
     * prefix is returned.
     */
    public String buildHintText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.sport_play_30days));
        boolean[] weekChecked = new boolean[]{weekDay1.isOpen(), weekDay2.isOpen(), weekDay3.isOpen(), weekDay4.isOpen(), weekDay5.isOpen(), weekDay6.isOpen(), weekDay7.isOpen()};
        int count = 0;
        for (int i = 0; i < weekChecked.length; i++) {
            if (weekChecked[i]) {
                count++;
            }
        }
        if (count == 7) {
            sb.append(String.format(getString(R.string.sport_play_type4), tvCalRun.getText().toString(), tvCalRunKm.getText().toString()));
        } else if (count == 5 && !weekChecked[5] && !weekChecked[6]) {
            sb.append(String.format(getString(R.string.sport_play_type1), tvCalRun.getText().toString(), tvCalRunKm.getText().toString()));
        } else if (count == 6 || count == 5) {
            if (!buildWeekDaysText(false).equals("")) {
                sb.append(String.format(getString(R.string.sport_play_type2), buildWeekDaysText(false), tvCalRun.getText().toString(), tvCalRunKm.getText().toString()));
            }
        } else {
            if (!buildWeekDaysText(true).equals("")) {
                sb.append(String.format(getString(R.string.sport_play_type3), buildWeekDaysText(true), tvCalRun.getText().toString(), tvCalRunKm.getText().toString()));
            }
        }
        return sb.toString();
    }

    /**
     * Joins the open days when isChoise is true, or the closed days when false, with "、" and then
     * drops the trailing separator. For example, false with weekDay2 and weekDay7 closed yields
     * "周二、周日", and no matching days yields "".
     */
    @NonNull
    private String buildWeekDaysText(boolean isChoise) {
        StringBuilder sb = new StringBuilder();
        sb.append(isChoise ? (weekDay1.isOpen() ? "周一、" : "") : (!weekDay1.isOpen() ? "周一、" : ""));
        sb.append(isChoise ? (weekDay2.isOpen() ? "周二、" : "") : (!weekDay2.isOpen() ? "周二、" : ""));
        sb.append(isChoise ? (weekDay3.isOpen() ? "周三、" : "") : (!weekDay3.isOpen() ? "周三、" : ""));
        sb.append(isChoise ? (weekDay4.isOpen() ? "周四、" : "") : (!weekDay4.isOpen() ? "周四、" : ""));
        sb.append(isChoise ? (weekDay5.isOpen() ? "周五、" : "") : (!weekDay5.isOpen() ? "周五、" : ""));
        sb.append(isChoise ? (weekDay6.isOpen() ? "周六、" : "") : (!weekDay6.isOpen() ? "周六、" : ""));
        sb.append(isChoise ? (weekDay7.isOpen() ? "周日、" : "") : (!weekDay7.isOpen() ? "周日、" : ""));
        if (sb.length() >= 1 && sb.substring(sb.length() - 1).equals("、")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Each weekday tap flips that day's state and rebuilds the hint immediately.
     */
    @OnClick({R.id.week_day1, R.id.week_day2, R.id.week_day3, R.id.week_day4, R.id.week_day5, R.id.week_day6, R.id.week_day7})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.week_day1:
                weekDay1.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day2:
                weekDay2.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day3:
                weekDay3.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day4:
                weekDay4.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day5:
                weekDay5.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day6:
                weekDay6.toggle();
                tvDesText.setText(buildHintText());
                break;
            case R.id.week_day7:
                weekDay7.toggle();
                tvDesText.setText(buildHintText());
                break;
        }
    }

    /**
     * Index of the picked sport in sportNames, 0 until the sport dialog reports a choice; it
     * drives the indoor checks, the goal dialog and plan generation.
     */
    private int selectedSportIndex;
    List<Integer> selectedWeekDays = new ArrayList<>();
    @BindView(R.id.iv_paln_pic)
    ImageView ivPlanPic;
    @BindView(R.id.tv_plan_des)
    TextView tvPlanDes;

    @BindView(R.id.tv_hint_time_calorie)
    TextView tvHintTimeCalorie;

    /**
     * Replaced with a new dialog on each tap of the sport label.
     */
    private BlurDialog sportTypeDialog;

    @OnClick({R.id.tv_no_plan_rest, R.id.tv_no_plan_doit, R.id.tv_cal_run, R.id.tv_cal_run_km, R.id.btn_cal_ok, R.id.tv_edit_week, R.id.tv_set_notice})
    protected void onOtherClick(View view) {
        switch (view.getId()) {
            // Stores today's date under the same key showCalendarRecords reads, so the rest state
            // survives a reload on the same day.
            case R.id.tv_no_plan_rest:
                SPUtils.put("day_rest", DateUtil.getTodayDate());
                tvNoPlanRest.setVisibility(View.INVISIBLE);
                tvPlanDoit.setVisibility(View.INVISIBLE);

                llCalHasPlan.setBackgroundResource(R.mipmap.iv_calendar_rest);
                tvRestDay.setText(getString(R.string.calendar_no_plan_day));

                break;
            case R.id.tv_no_plan_doit:
                startSetActivity();

                break;
            // The callback records the index, posts the label and hint update through handlerUtil,
            // then dismisses the dialog. Picking an indoor sport while the unit is not minutes
            // switches to minutes with a goal of 60; picking an outdoor sport later does not
            // switch back.
            case R.id.tv_cal_run:
                if (sportTypeDialog != null) {
                    sportTypeDialog = null;
                }
                sportTypeDialog = new SportTypeDialog(getContext(), R.layout.dialog_sport_type, sportSelect -> {
                    selectedSportIndex = sportSelect;
                    handlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            tvCalRun.setText(sportNames[selectedSportIndex]);
                            if (SportUtil.isIndoor(tvCalRun.getText().toString()) && distanceUnitMode != 1) {
                                distanceUnitMode = 1;
                                goalValue = "60";
                                tvCalRunKm.setText(goalValue + getString(R.string.min));
                            }
                            tvDesText.setText(buildHintText());
                        }
                    });
                    if (sportTypeDialog!=null){
                        sportTypeDialog.dismiss();
                    }

                });
                sportTypeDialog.show();
                break;
            case R.id.tv_cal_run_km:
                // An indoor sport forces the minute unit before the goal dialog opens. The result
                // stores both unit and value, and the label and hint update only for unit 0 (km)
                // or unit 1 (min).
                if (SportUtil.isIndoor(selectedSportIndex)) {
                    distanceUnitMode = 1;
                }
                DialogUtil.showTargetDialog(getContext(), selectedSportIndex, distanceUnitMode, String.valueOf(goalValue), (unitType, value) -> {
                    distanceUnitMode = unitType;
                    goalValue = value;
                    if (unitType == 0) {
                        handlerUtil.post(() -> {
                                    tvCalRunKm.setText(goalValue + getString(R.string.km));
                                    tvDesText.setText(buildHintText());
                                }
                        );
                    } else if (unitType == 1) {
                        handlerUtil.post(() -> {
                                    tvCalRunKm.setText(goalValue + getString(R.string.min));
                                    tvDesText.setText(buildHintText());

                                }
                        );


                    }
                });
                break;


            // Runs checks in order: network, an indoor sport with a km goal, then at least one
            // weekday. Any failure shows a toast and returns before loading starts.
            case R.id.btn_cal_ok:
                //检测网络
                if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                    ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
                    return;
                }

                if (SportUtil.isIndoor(selectedSportIndex) && distanceUnitMode == 0) {
                    // sportTypeNames names the sport in the rejection message.
                    ToastUtil.showToast(getContext(), String.format(getString(R.string.calendar_no_set_km), sportTypeNames[selectedSportIndex]));
                    return;
                }
                if (!hasWeekSelected()) {
                    ToastUtil.showToast(getActivity(), getString(R.string.calendar_no_selsect_week));
                    return;
                }
                showLoading();
                // Must run before generatePlans, because weekChecked stays null until this
                // snapshot is taken.
                saveWeekChecked();
                // Plans are generated for a fixed 30-day span, matching the 30-day wording of the
                // hint.
                int days = 30;
                List<PlanVo> calendarRecords = ((CalenderHomePresent) presenter).generatePlans(selectedWeekDays, weekChecked, days, distanceUnitMode, NumUtil.toInteger(goalValue), selectedSportIndex);
                DebugLog.debug(" debug_log  size " + calendarRecords.size());
                ((CalenderHomePresent) presenter).addPlans(calendarRecords);
                break;
            // Opens the weekly edit screen without passing any data.
            case R.id.tv_edit_week:
                startActivity(new Intent(getActivity(), CalWeekEditActivity.class));


                break;
            case R.id.tv_set_notice:
                showAlarmDialog();
                break;


        }

    }

    private AlarmBlurDialog alarmDialog;

    /**
     * Does nothing when no device is bound or alarms are unavailable. An empty date summary from
     * sortRecords only shows a toast. Otherwise the dialog is reused if it still exists.
     */
    private void showAlarmDialog() {
        List<CalendarRecordDomain> records = ((CalenderHomePresent) presenter).loadLocalRecords();
        String add = ((CalenderHomePresent) presenter).sortRecords(records);
        int calendarAlarm = ((CalenderHomePresent) presenter).countGoalDays(records);
        if (((CalenderHomePresent) presenter).isDeviceBound()) {
            if (((CalenderHomePresent) presenter).isAlarmAvailable()) {
                if (TextUtils.isEmpty(add)) {
                    ToastUtil.showToast(getContext(), getString(R.string.calendar_no_creat_add));
                } else {

                    if (alarmDialog == null) {
                        alarmDialog = new AlarmBlurDialog(getContext(), R.layout.dialog_cal_custom_common);
                    }
                    //闹钟总数超过10个时提示已满
                    int totalAlarm = ((CalenderHomePresent) presenter).getVelrerelAlarms().size() + calendarAlarm;
                    DebugLog.debug(" debug_log  totalAlarm " + totalAlarm);
                    if (totalAlarm > 10) {
                        alarmDialog.setContent(getString(R.string.calendar_alarm_over), 1);
                        alarmDialog.setIcon(R.mipmap.calendar_add_notice);
                    } else {
                        // Rejoins the summary with separators. "1日2日" splits into "1" and "2" and
                        // becomes "1日、2日"; split drops the trailing empty piece, so the last date
                        // keeps its "日" without a separator.
                        String[] split = add.split("日");
                        StringBuilder sb = new StringBuilder();
                        if (split == null || split.length == 0) {
                            sb.append(add);
                        } else {
                            for (int i = 0; i < split.length; i++) {
                                sb.append(split[i] + "日" + (i == split.length - 1 ? "" : "、"));
                            }
                        }
                        alarmDialog.setContent(String.format(getString(R.string.calendar_alarm_add), sb.toString()), 2);
                        alarmDialog.setIcon(R.mipmap.calendar_add_auto);

                    }
                    // Choice 2 starts the sync and leaves the dialog open for onCalendarAdded or
                    // onCalendarAddFailed to close; any other choice just dismisses it.
                    alarmDialog.setConfirmButton(getString(R.string.comfirm), choose -> {
                        if (choose == 2) {
                            ((CalenderHomePresent) presenter).syncAlarms(records);
                        } else {
                            alarmDialog.dismiss();
                        }
                    });
                    alarmDialog.setCancelButton(getString(R.string.cancel), () -> alarmDialog.dismiss());
                    alarmDialog.show();

                }
            }
        }
    }

    /**
     * Opens the plan setup screen from the no-plan prompt.
     */
    private void startSetActivity() {
        startActivity(new Intent(getActivity(), CalendarSetActivity.class));

    }


    /**
     * Inner class, so it can use the fragment's presenter and views directly.
     */
    public class AddCalTaskReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.debug(" debug_log ADD_CALENDAR_SUCCESS " + action);
            // On the add-success action, reloads local records and counts from the presenter and
            // renders them through showCalendarRecords, which also dismisses the loading shown
            // here.
            if (action.equals("velrerel.action.add_cal_success")) {
                showLoading();
                List<CalendarRecordDomain> list = ((CalenderHomePresent) presenter).loadLocalRecords();
                PlanCountVo.CountData countVo = ((CalenderHomePresent) presenter).getWeekMonthCount();
                showCalendarRecords(list, countVo);

            }

        }
    }

    /**
     * Sunday-first snapshot of the toggles, passed to generatePlans; buildHintText uses
     * Monday-first order instead.
     */
    private boolean[] weekChecked;

    /**
     * True when at least one of the seven toggles is open.
     */
    private boolean hasWeekSelected() {
        if (weekDay7.isOpen() || weekDay1.isOpen() || weekDay2.isOpen() || weekDay3.isOpen() || weekDay4.isOpen() || weekDay5.isOpen() || weekDay6.isOpen()) {
            return true;
        }
        return false;
    }

    private void saveWeekChecked() {
        // weekDay7 goes first so that index 0 is Sunday and indexes 1 to 6 are Monday to Saturday.
        weekChecked = new boolean[]{weekDay7.isOpen(), weekDay1.isOpen(), weekDay2.isOpen(), weekDay3.isOpen(), weekDay4.isOpen(), weekDay5.isOpen(), weekDay6.isOpen()};


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made on the same activity in registerAddTaskReceiver.
        getActivity().unregisterReceiver(addTaskReceiver);
    }
}
