/*
 * Lets the user pick a month and day of the current year, a sport from a horizontal list and
 * either a distance or a duration goal, then submits one plan through CalendarSetPresent.
 * initViews builds the adapter and rulers, reads the "date" extra and seeds the date with today.
 * initData positions the wheels from that state, letting the extra's month and day win.
 * initListeners needs the adapter that initViews creates. The fields sportIndex, goalType,
 * goalValue, selectedMonth and selectedDay hold the form state the OK button reads, and the
 * presenter answers through the ICalSetView callbacks, each of which dismisses the loading shown
 * on submit.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CalendarSetPresent;
import cn.velrerel.ido.presenter.impl.ICalSetView;
import cn.velrerel.ido.ui.calendar.adapter.CalendarSetSportAdapter;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.RulerView;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;
import cn.velrerel.ido.util.ActivityManageUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 添加新的运动计划
*/
public class CalendarSetActivity extends BaseActivity implements ICalSetView {

    @BindView(R.id.tv_cal_set_title)
    protected TitleView tvTitle;

    @BindView(R.id.tv_cal_cal_date)
    protected TextView tvCalCurrentDate;

    @BindView(R.id.wl_cal_year)
    protected WheelAlarmView wlCalYear;

    @BindView(R.id.wl_cal_month)
    protected WheelAlarmView wlCalMonth;

    @BindView(R.id.wl_cal_day)
    protected WheelAlarmView wlCalDay;

    @BindView(R.id.rv_sport_select)
    protected RecyclerView recyclerViewSport;

    @BindView(R.id.iv_cal_sport_km)
    protected ImageView ivCalSportKm;

    @BindView(R.id.iv_cal_time)
    protected ImageView ivCalSportTime;

    @BindView(R.id.tv_cal_set_target)
    protected TextView tvCalSetTarget;

    @BindView(R.id.tv_cal_target_des)
    protected TextView tvCalSetTargetDes;

    @BindView(R.id.btn_cal_set_ok)
    protected Button btnCalSetOk;

    /**
     * Distance ruler; the code shows or hides its parent layout, not the ruler itself.
     */
    @BindView(R.id.rl_sport_rule)
    protected RulerView rulerSportView;

    @BindView(R.id.rl_time_rule)
    protected RulerView rulerTimeView;

    /**
     * The visibility of these two parents is how the code tells which goal kind is on screen;
     * choosing a goal kind makes one visible and hides the other.
     */
    @BindView(R.id.rl_sport_rule_prent)
    protected RelativeLayout rulerSportParent;

    @BindView(R.id.rl_time_rule_prent)
    protected RelativeLayout rulerTimeParent;

    private CalendarSetSportAdapter sportAdapter;

    private CommonDialog commonDialog;

    /**
     * Index of the selected sport, 0 until a sport is tapped; it indexes sportTypeNames and both
     * icon arrays, is passed to SportUtil.isIndoor and becomes the plan's sport type.
     */
    private int sportIndex;

    /**
     * Month as 1 to 12, one more than the month wheel's index; seeded with today in initViews and
     * possibly overridden by the date extra in initData.
     */
    private int selectedMonth;

    /**
     * Day of month, one more than the day wheel's index, set the same way as selectedMonth.
     */
    private int selectedDay;

    /**
     * 运动目标0：distance,1:time
     */
    private int goalType;

    /**
     * Sport names from the calendar_sport_type array, looked up by the same index as the icons and
     * used in the goal descriptions, toasts and the duplicate-plan dialog.
     */
    private String[] sportTypeNames;

    /**
     * Icons for the selected sport; this array and normalIcons are parallel, 14 entries each, so
     * position i in both is the same sport.
     */
    private int[] highlightIcons = {
            R.mipmap.icon_running_highlight,
            R.mipmap.icon_biking_highlight,
            R.mipmap.icon_waliking_highlight,
            R.mipmap.icon_fitness_highlight,
            R.mipmap.icon_running_mechine_highlight,
            R.mipmap.icon_climbing_highlight,
            R.mipmap.icon_hiking_highlight,
            R.mipmap.icon_bike_highlight,
            R.mipmap.icon_football_highlight,
            R.mipmap.icon_basketball_highlight,
            R.mipmap.icon_tennis_highlight,
            R.mipmap.icon_badmition_highlight,
            R.mipmap.icon_dancing_highlight,
            R.mipmap.icon_yoga_highlight};

    /**
     *  normal icon
     */
    private int[] normalIcons = {
            R.mipmap.icon_running_normal,
            R.mipmap.icon_biking_normal,
            R.mipmap.icon_waliking_normal,
            R.mipmap.icon_fitness_normal,
            R.mipmap.icon_running_mechine_normal,
            R.mipmap.icon_climbing_normal,
            R.mipmap.iv_pop_hiking_normal,
            R.mipmap.icon_bike_normal,
            R.mipmap.icon_football_normal,
            R.mipmap.icon_basketball_normal,
            R.mipmap.icon_tennis_normal,
            R.mipmap.icon_badmition_normal,
            R.mipmap.icon_dancing_normal,
            R.mipmap.icon_yoga_normal};

    /**
     * Distance goal the distance ruler is reset to whenever it is shown anew.
     */
    private final float defaultSportGoal = 5f;
    /**
     * Duration goal the time ruler is reset to; setupTimeRuler also starts the ruler here.
     */
    private final float defaultTimeGoal = 60f;

    /**
     * 目标值
     */
    private float goalValue = defaultSportGoal;

    /**
     * Carries the plan sent to the presenter; cleared on each OK press so it holds a single plan,
     * and reused by the duplicate dialog's confirm button to resend that plan.
     */
    private ArrayList<PlanVo> planList;
    /**
     * Value of the "date" intent extra, read in initViews and parsed in initData.
     */
    private String extraDate;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createCalendarSetPresent();
    }

    /**
     * Stores the new presenter in the base presenter field and returns it; every other method
     * casts presenter to CalendarSetPresent and relies on this type.
     */
    protected CalendarSetPresent createCalendarSetPresent() {
        presenter = new CalendarSetPresent();
        return (CalendarSetPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_set;
    }

    @Override
    protected void initListeners() {
        // Back removes this screen from ActivityManageUtil before finishing.
        tvTitle.setBackListener(() -> {
            ActivityManageUtil.getInstance().removeActivity(this);
            finish();
        });
        // Picking a sport records its index, switches the goal kind to suit it and redraws the
        // list with the new selected index.
        sportAdapter.setOnItemClickListener((i, view) -> {
            DebugLog.printInfo("CalendarSetActivity " + i);
            sportIndex = i;
            isLightColor(i);
            sportAdapter.setSelectedIndex(i);
            sportAdapter.notifyDataSetChanged();
        });

        wlCalMonth.setOnItemSelectedListener((selectedIndex, item) -> {
            DebugLog.printInfo("CalendarSetActivity 月 selectedIndex "
                    + selectedIndex + " item "
                    + item);
            // Wheel indices are zero-based, so index 0 is month 1; the day listener below applies
            // the same offset.
            selectedMonth = selectedIndex + 1;

        });
        wlCalDay.setOnItemSelectedListener((selectedIndex, item) -> {
            DebugLog.printInfo("CalendarSetActivity 日 selectedIndex "
                    + selectedIndex + " item "
                    + item);
            selectedDay = selectedIndex + 1;

        });


        // Both rulers write the same goalValue field, so only the visible ruler's latest value
        // counts; each formats its own label, two decimals or a duration.
        rulerSportView.setOnValueChangeListener(value -> {
            goalValue = value;
            tvCalSetTarget.setText(String.valueOf(
                    ((CalendarSetPresent) presenter).formatTwoDecimals(value)));
        });
        rulerTimeView.setOnValueChangeListener(value -> {
            goalValue = value;
            tvCalSetTarget.setText(String.valueOf(
                    ((CalendarSetPresent) presenter).formatDuration(value)));
        });
    }


    /**
     * Switches the goal editor to suit the sport at index: indoor sports get the duration goal,
     * the others the distance goal. goalValue is reset only when the other ruler was showing, so
     * moving between two outdoor sports keeps a value such as 7.5, while moving to an indoor sport
     * sets 60. It also sets goalType and the description text.
     */
    private void isLightColor(int index) {
        if (SportUtil.isIndoor(index)) {
            ivCalSportKm.setImageResource(R.mipmap.dialog_sport_distance_gray);
            ivCalSportTime.setImageResource(R.mipmap.dialog_sporttime);
            if (rulerTimeParent.getVisibility() != View.VISIBLE) {
                goalValue = defaultTimeGoal;
                tvCalSetTarget.setText(((CalendarSetPresent) presenter).formatDuration(goalValue));
                // Rebuilds the time ruler's labels and puts it back at the default before it
                // becomes visible.
                setupTimeRuler();
                rulerTimeParent.setVisibility(View.VISIBLE);

            }
            if (rulerSportParent.getVisibility() == View.VISIBLE) {
                rulerSportParent.setVisibility(View.GONE);
            }
            goalType = 1;
            String des = String.format(getResources().getString(R.string.calendar_set_time_des)
                    , sportTypeNames[index]);
            tvCalSetTargetDes.setText(des);
        } else {
            ivCalSportKm.setImageResource(R.mipmap.dialog_sport_distance);
            ivCalSportTime.setImageResource(R.mipmap.dialog_sporttime_gray);
            if (rulerSportParent.getVisibility() != View.VISIBLE) {
                goalValue = defaultSportGoal;
                tvCalSetTarget.setText(((CalendarSetPresent) presenter).
                        formatTwoDecimals(goalValue));
                // The distance ruler runs from 1 to 100 in steps of 0.5 and starts at 5.
                rulerSportView.setValue(defaultSportGoal, 1, 100, 0.5F);
                rulerSportParent.setVisibility(View.VISIBLE);
            }
            if (rulerTimeParent.getVisibility() == View.VISIBLE) {
                rulerTimeParent.setVisibility(View.GONE);
            }
            goalType = 0;
            String des = String.format(getResources().getString(R.string.calendar_set_sport_des)
                    , sportTypeNames[index]);
            tvCalSetTargetDes.setText(des);
        }
    }

    /**
     * Fills the display: the target font and text, then the wheels. The month and day wheels are
     * positioned at selectedMonth and selectedDay minus one, so these fields must already be set
     * by initViews.
     */
    @Override
    protected void initData() {
        planList = new ArrayList<>();
        sportTypeNames = getResources().getStringArray(R.array.calendar_sport_type);
        Typeface type = Typeface.createFromAsset(getAssets(), "DINOT-CONDMEDIUM.OTF");
        tvCalSetTarget.setTypeface(type);

        tvCalSetTarget.setText(((CalendarSetPresent) presenter)
                .formatTwoDecimals(goalValue));

        //从其他页面专弹日历面板时,就显示其他页面传递过来的日期
        if (extraDate != null && !extraDate.equals("")) {
            // The extra should have three dash-separated parts. Only parts 1 and 2 are used, as
            // month and day, because the year wheel and the submitted date both use the current
            // year. A part that fails to parse gives 0.
            String[] newDate = extraDate.split("-");
            if (newDate != null && newDate.length == 3) {
                selectedMonth = NumUtil.parseIntOrZero(newDate[1]);
                selectedDay = NumUtil.parseIntOrZero(newDate[2]);
            }
        }

        // The year wheel shows the presenter's list and starts at its first entry; a null or empty
        // list leaves the wheel unset.
        List<String> yearList = ((CalendarSetPresent) presenter).getCurrentYearList();
        if (yearList != null && yearList.size() != 0) {
            yearList.set(0, yearList.get(0));
            wlCalYear.setItems(yearList, 0);
        }
        wlCalMonth.setItems(((CalendarSetPresent) presenter).getMonthList(),
                selectedMonth - 1);
        // The day wheel is positioned at selectedDay minus one, the offset the day listener
        // reverses.
        wlCalDay.setItems(((CalendarSetPresent) presenter).getMonthsUntilNow(),
                selectedDay - 1);
        ivCalSportKm.setImageResource(R.mipmap.dialog_sport_distance);
    }

    /**
     * Registers the screen with ActivityManageUtil, reads the date extra, builds the sport list
     * and both rulers, and seeds the date with today; initData and initListeners depend on the
     * fields set here.
     */
    @Override
    protected void initViews() {
        ActivityManageUtil.getInstance().addActivity(this);
        setStatusBarColor(Color.WHITE);
        extraDate = getIntent().getStringExtra("date");
        tvTitle.setTitle(getResources().getString(R.string.calendar_set_sport));
        recyclerViewSport.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives both icon arrays and the starting selection, sportIndex, which is 0
        // at this point.
        sportAdapter = new CalendarSetSportAdapter(this, highlightIcons, normalIcons, sportIndex);
        recyclerViewSport.setAdapter(sportAdapter);
        recyclerViewSport.setNestedScrollingEnabled(false);
        selectedMonth = DateUtil.getCurrentMonth();
        selectedDay = DateUtil.getCurrentDay();
        rulerSportView.setValue(defaultSportGoal, 1, 100, 0.5F);
        // Both rulers are prepared here so either one can be shown later without further setup.
        setupTimeRuler();
    }

    /**
     * Handles the distance and time goal toggles and the OK button; the bindings send all three
     * clicks here.
     */
    @OnClick({R.id.ll_sport_km, R.id.ll_cal_time, R.id.btn_cal_set_ok})
    protected void onOtherClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sport_km:
                //是室内运动,设置不了距离

                if (SportUtil.isIndoor(sportIndex)) {
                    ToastUtil.showToast(this,
                            String.format(getString(R.string.calendar_no_set_km),
                                    sportTypeNames[sportIndex]));
                } else {
                    // Outdoor sports take the same steps as the outdoor branch of isLightColor:
                    // distance ruler shown, goalType 0 and the description updated.
                    ivCalSportKm.setImageResource(R.mipmap.dialog_sport_distance);
                    ivCalSportTime.setImageResource(R.mipmap.dialog_sporttime_gray);
                    if (rulerSportParent.getVisibility() != View.VISIBLE) {
                        goalValue = defaultSportGoal;
                        tvCalSetTarget.setText(((CalendarSetPresent) presenter).
                                formatTwoDecimals(goalValue));
                        rulerSportView.setValue(defaultSportGoal, 1, 100, 0.5F);
                        rulerSportParent.setVisibility(View.VISIBLE);
                    }
                    if (rulerTimeParent.getVisibility() == View.VISIBLE) {
                        rulerTimeParent.setVisibility(View.GONE);
                    }
                    goalType = 0;
                    String des = String.format(getResources().getString(R.string.calendar_set_sport_des)
                            , sportTypeNames[sportIndex]);
                    tvCalSetTargetDes.setText(des);
                }
                break;
            case R.id.ll_cal_time:
                // A time goal is allowed for every sport, so this branch has no indoor check; it
                // mirrors the indoor branch of isLightColor.
                ivCalSportKm.setImageResource(R.mipmap.dialog_sport_distance_gray);
                ivCalSportTime.setImageResource(R.mipmap.dialog_sporttime);
                if (rulerTimeParent.getVisibility() != View.VISIBLE) {
                    goalValue = defaultTimeGoal;
                    tvCalSetTarget.setText(((CalendarSetPresent) presenter).formatDuration(goalValue));
                    setupTimeRuler();
                    rulerTimeParent.setVisibility(View.VISIBLE);

                }
                if (rulerSportParent.getVisibility() == View.VISIBLE) {
                    rulerSportParent.setVisibility(View.GONE);
                }
                goalType = 1;
                String des = String.format(getResources().getString(R.string.calendar_set_time_des)
                        , sportTypeNames[sportIndex]);
                tvCalSetTargetDes.setText(des);
                break;
            case R.id.btn_cal_set_ok:
                //点击了确定按钮
                planList.clear();
                // Without a network the press ends here with a toast, and goalValue stays
                // unscaled.
                if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                    ToastUtil.showToast(this, getResources().getString(R.string.network_unavailable));
                    return;
                }
                PlanVo vo = new PlanVo();
                int currentYear = DateUtil.getCurrentYear();
                // The date is built from the current year with the wheel month and day, then must
                // be today or later; otherwise a toast is shown and nothing is sent.
                String selectedDate = DateUtil.formatDateParts(currentYear, selectedMonth,
                        selectedDay);
                vo.setDate(selectedDate);
                String currentDate = DateUtil.getCurrentDate();
                boolean isVaild = DateUtil.isOnOrAfter(selectedDate, currentDate);
                if (isVaild) {
                    vo.setGoalType(goalType);
                    // goalValue is scaled before sending: a distance below 1000 is multiplied by
                    // 1000 (5 becomes 5000) and a duration below 1800 by 60 (60 becomes 3600). The
                    // thresholds keep a second OK press from scaling again, since 5000 and 3600
                    // already pass them, while values from the rulers (at most 100 and 1440)
                    // always fall below them. The field keeps the scaled value until a ruler moves
                    // or a callback divides it back.
                    if (goalType == 0 && goalValue < 1000) {
                        goalValue *= 1000;
                    } else if (goalType == 1 && goalValue < 1800) {
                        goalValue *= 60;
                    }
                    // The int cast drops any fraction left after scaling; 2.5 scaled is exactly
                    // 2500.
                    vo.setGoalValue((int) goalValue);
                    vo.setSportType(sportIndex);
                    vo.setUserId(BusImpl.getInstance().getCurrentUserId());
                    planList.add(vo);
                    // The loading stays up until one of the view callbacks below dismisses it.
                    showLoading2();
                    ((CalendarSetPresent) presenter).sortRecords(planList);
                    return;
                } else {
                    ToastUtil.showToast(this, getString(R.string.calendar_add_not));
                    return;
                }
            default:
                break;
        }
    }

    /**
     * Maps each whole value from 30 to 1440, 1411 entries, to its formatDuration label for the
     * ruler to display, then sets the range 30 to 1440 with step 5 and the value 60.
     */
    private void setupTimeRuler() {
        Map<Integer, String> map = new HashMap<>();
        for (int i = 30; i <= 1440; i += 1) {
            map.put(i, ((CalendarSetPresent) presenter).formatDuration((float) i));
        }
        rulerTimeView.setValueStr(map);
        rulerTimeView.setValue(defaultTimeGoal, 30, 1440, 5F);
    }

    /**
     * Reports a saved plan: broadcasts the add_cal_success action for any registered receiver,
     * hides the loading, shows a toast and closes every activity ActivityManageUtil tracks, this
     * one included.
     */
    @Override
    public void showSavingPlan() {
        DebugLog.printInfo(" debug_log  showAddSuccess -----------------------");

        Intent intent = new Intent();
        intent.setAction("velrerel.action.add_cal_success");
        sendBroadcast(intent);
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.calendar_add_succcess));
        //关闭所有Activity
        ActivityManageUtil.getInstance().finishAll();
    }

    @Override
    public void showPlanDetail(int resultCode, PlanVo planVO) {
        dismissLoading2();
        switch (resultCode) {
            case 60002:
                ToastUtil.showToast(this, getString(R.string.calendar_day_60002));
                break;
            case 50002:
                ToastUtil.showToast(this, getString(R.string.calendar_day_50002));
                break;
            case 10022:
                ToastUtil.showToast(this, getString(R.string.calendar_day_10022));
                break;

            case 60001:
                ToastUtil.showToast(this, getString(R.string.calendar_day_60001));
                break;

            // The dialog is created once and reused on later results. Its text describes the
            // existing plan from planVO, with integer division turning 5000 into 5 or 3600 into 60
            // before the unit text. A goalType other than 0 or 1 leaves the text empty, and
            // without planVO only the plain message is shown.
            case 60003:
                //提示:添加相同的项目,是否清除之前的计划,重新添加;
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
                }
                if (planVO == null) {
                    showMessage(getString(R.string.calendar_day_60003));
                    return;
                }
                int sportType = planVO.getSportType();
                String sportName = sportTypeNames[sportType];
                String content = "";
                int goalType = planVO.getGoalType();
                int goalValue = planVO.getGoalValue();
                if (goalType == 0) {
                    content = String.format(getString(R.string.calendar_add_repetition),
                            sportName, goalValue / 1000 + "公里");
                } else if (goalType == 1) {
                    content = String.format(getString(R.string.calendar_add_repetition),
                            sportName, goalValue / 60 + "分钟");
                }
                commonDialog.setMessage(content);
                // Confirming marks the single stored plan for cover and resends it as built, so
                // goalValue is not scaled again.
                commonDialog.setYesButton(getString(R.string.sure), () -> {
                    planList.get(0).setNeedCover("true");
                    ((CalendarSetPresent) presenter).sortRecords(planList);
                    commonDialog.dismiss();
                });

                // Cancelling divides goalValue back to ruler units with the same thresholds as the
                // OK press, for example 5000 to 5; the locals goalType and goalValue shadow the
                // fields here, so this. is needed to reach them.
                commonDialog.setNoButton(getString(R.string.cancel), () -> {
                    if (this.goalType == 0 && this.goalValue >= 1000) {
                        this.goalValue /= 1000;
                    } else if (this.goalType == 1 && this.goalValue >= 1800) {
                        this.goalValue /= 60;
                    }
                    commonDialog.dismiss();
                });
                commonDialog.show();
                break;

            default:
                ToastUtil.showToast(this, getString(R.string.calendar_add_fail));
                break;
        }
    }

    @Override
    public void showPlanList(int resultCode, List<PlanVo> list) {
        dismissLoading2();
    }

    @Override
    public void onPlanRequestFailed() {
        ToastUtil.showToast(this, getString(R.string.add_calendar_fail));
        dismissLoading2();
    }

    @Override
    public void showRecords(List<CalendarRecordDomain> domainList) {
        dismissLoading2();
    }

    /**
     * After the toast, goalValue is divided back as on cancel, and then showSavingPlan runs, which
     * broadcasts, shows the success toast and closes every tracked activity.
     */
    @Override
    public void onPlansEmpty() {
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.add_calendar_services_fail));
        if (goalType == 0 && goalValue >= 1000) {
            goalValue /= 1000;
        } else if (goalType == 1 && goalValue >= 1800) {
            goalValue /= 60;
        }
        showSavingPlan();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtil.getInstance().removeActivity(this);
    }
}
