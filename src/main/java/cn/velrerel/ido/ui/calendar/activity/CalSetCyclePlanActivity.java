/*
 * Builds a repeating weekly sport plan from the user's choices and hands it to the calendar
 * presenter for upload. The views collect a sport type, a target in kilometres or minutes, weekday
 * toggles and a plan length. Sport loading and dialog picks post Message codes to callbackHandler,
 * whose handlePlanMessage updates the sport label and resets target defaults. Each change calls
 * updatePlayDescription, which rebuilds the Sunday-first selectedWeekDays snapshot and a summary
 * text. Pressing OK generates PlanVo entries through CalendarSetPresent and uploads them; the
 * presenter replies through the ICalSetView callbacks, where date clashes open a confirm dialog
 * before uploading with cover flags.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CalendarSetPresent;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.presenter.impl.ICalSetView;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.view.BlurDialog;
import cn.velrerel.ido.ui.sport.view.SportTypeDialog;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.ValueStateTextView;
import cn.velrerel.ido.util.ActivityManageUtil;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置按星期循环的运动计划
 */
public class CalSetCyclePlanActivity extends BaseActivity implements ICalSetView {

    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.tv_sport_discrib)
    TextView tvSportDiscrib;
    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.ll_sport_targe)
    LinearLayout llSportTarge;
    @BindView(R.id.tv_sport_targe)
    TextView tvSportTarge;
    @BindView(R.id.tv_cal_title)
    TitleView tvCalTitle;
    @BindView(R.id.btn_cal_set_ok)
    TextView btnCalSetOk;
    @BindView(R.id.week_day1)
    ValueStateTextView weekDay1;
    @BindView(R.id.week_day2)
    ValueStateTextView weekDay2;
    @BindView(R.id.week_day3)
    ValueStateTextView weekDay3;
    @BindView(R.id.week_day4)
    ValueStateTextView weekDay4;
    @BindView(R.id.week_day5)
    ValueStateTextView weekDay5;
    @BindView(R.id.week_day6)
    ValueStateTextView weekDay6;
    @BindView(R.id.week_day7)
    ValueStateTextView weekDay7;
    @BindView(R.id.tv_7days_status)
    TextView tv7DayaStatus;
    @BindView(R.id.tv_15days_status)
    TextView tv15DayaStatus;
    @BindView(R.id.tv_30days_status)
    TextView tv30DayaStatus;
    @BindView(R.id.tv_sport_settime)
    TextView tvSportSettime;
    @BindView(R.id.tv_function_type)
    TextView tvFunctionType;
    private int sportType = 0;
    List<Integer> selectedDays = new ArrayList<>();
    /**
     * Sunday-first snapshot of the seven toggles: index 0 is weekDay7 and indexes 1 to 6 are
     * weekDay1 to weekDay6. captureWeekDays rebuilds it before each read, so it is null until the
     * first description update or OK press.
     */
    private boolean[] selectedWeekDays;
    /**
     * Plan length in days; the duration buttons set only 7, 15 or 30, and the value goes to
     * generatePlans.
     */
    private int planDays = 7;
    private int targetType = 0; //0 公里 1分钟
    /**
     * Amount in the unit chosen by targetType; the defaults written here are 5 for kilometres and
     * 60 for minutes.
     */
    private int targetValue = 0;
    /**
     * Plans built by the last OK press; showPlanList walks this list to flag dates that already
     * hold a plan.
     */
    List<PlanVo> planList = new ArrayList<>();
    /**
     * Built on the first clash and then reused; its buttons are rebound on every showPlanList
     * call, so they upload the latest plan list.
     */
    private CommonDialog commonDialog;
    private BlurDialog sportTypeDialog;
    /**
     * Receives the Message codes posted by the sport callbacks and the dialog threads, and runs
     * handlePlanMessage on the looper of the thread that created it in initViews.
     */
    private Handler callbackHandler;
    /**
     * Indexed by sportType when code 1 relabels the sport after a dialog pick.
     */
    private String[] sportTypeNames;
    private List<SportItemEntity> sportItems;
    /**
     * Checked and unchecked colours given to every weekday toggle in initViews.
     */
    private int selectedColor;
    private int unselectedColor;


    @Override
    protected BaseMvpPresent createPresenter() {
        // The result goes into the inherited presenter field, which every view callback casts back
        // to CalendarSetPresent, so this presenter type must not change.
        return createCalendarSetPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_sport_plan_view;
    }

    @Override
    protected void initListeners() {
        tvCalTitle.setTitle("设置");
        tvCalTitle.setBackground(getResources().getDrawable(R.mipmap.titlebar_back));
        tvCalTitle.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                // Unregisters the screen that initViews added to ActivityManageUtil, then closes
                // it.
                ActivityManageUtil.getInstance().removeActivity(CalSetCyclePlanActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the three sport requests; their results come back later through callbackHandler.
        loadSportData();
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        // Registered with the same manager that showSavingPlan calls finishAll on.
        ActivityManageUtil.getInstance().addActivity(this);
        // Created before any request starts, because the sport callbacks send to this handler.
        callbackHandler = new Handler(this::handlePlanMessage);
        sportTypeNames = getResources().getStringArray(R.array.calendar_sport_type);
        selectedColor = getResources().getColor(R.color.color_242f56);
        unselectedColor = getResources().getColor(R.color.white);
        // Each toggle gets the same colour pair, so checked days look alike.
        weekDay1.setColors(selectedColor, unselectedColor);
        weekDay2.setColors(selectedColor, unselectedColor);
        weekDay3.setColors(selectedColor, unselectedColor);
        weekDay4.setColors(selectedColor, unselectedColor);
        weekDay5.setColors(selectedColor, unselectedColor);
        weekDay6.setColors(selectedColor, unselectedColor);
        weekDay7.setColors(selectedColor, unselectedColor);

        // Stays hidden until updatePlayDescription finds at least one checked day.
        tvSportDiscrib.setVisibility(View.GONE);
    }


    protected CalendarSetPresent createCalendarSetPresenter() {
        // Stores the new presenter in the inherited field as well as returning it, so
        // createPresenter and later casts see the same object.
        presenter = new CalendarSetPresent();
        return (CalendarSetPresent) presenter;
    }

    private void loadSportData() {
        // The SportPresenter comes from the bus registry under its class name; the three calls
        // below answer through their own callbacks.
        SportPresenter sportPresenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
        sportPresenter.loadSportItems(new BaseCallback() {
            @Override
            public void success(Object o) {
                // The result is cast unchecked to a list of SportItemEntity; any other type raises
                // a ClassCastException here.
                handleSportItemsCached((List<SportItemEntity>) o);
            }

            @Override
            public void error(AGException exception) {

            }

            public void handleSportItemsCached(List<SportItemEntity> list) {
                // Kept in the field so handlePlanMessage code 2 can read the selected item on the
                // handler's thread.
                sportItems = list;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message message = new Message();
                            // Code 2 applies the item marked selected to the sport label and
                            // sportType.
                            message.what = 2;
                            callbackHandler.sendMessage(message);
                            // Runs after code 2 is posted but is not ordered against it;
                            // updateTargetDisplay posts its own work to the UI thread.
                            updateTargetDisplay();
                            updatePlayDescription();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

        // Loads the sport list again and posts it under code 1011 together with the list.
        sportPresenter.requestSportItems(new BaseCallback() {
            @Override
            public void success(Object o) {
                handleSportItemsLoaded((List<SportItemEntity>) o);
            }

            public void handleSportItemsLoaded(List<SportItemEntity> list) {
                DebugLog.info("sport item " + list.size());
                // Guards against a callback that arrives before initViews has created the handler.
                if (callbackHandler != null) {
                    Message message = Message.obtain();
                    message.what = 1011;
                    message.obj = list;
                    callbackHandler.sendMessage(message);
                }
            }

            @Override
            public void error(AGException exception) {

            }
        });
        sportPresenter.requestUserSportCount(new BaseCallback() {
            @Override
            public void success(Object o) {
                // The count arrives as a String; code 1013 stores it per user.
                handleTotalDistance((String) o);
            }

            public void handleTotalDistance(String value) {
                DebugLog.info("distance total " + value);
                Message message = Message.obtain();
                message.what = 1013;
                message.obj = value;
                callbackHandler.sendMessage(message);
            }

            @Override
            public void error(AGException exception) {

            }
        });
    }

    /**
     * Restores the target mode from SPUtils and always shows a default amount: 60 minutes when the
     * mode is minutes, otherwise 5 kilometres. The stored value string only decides whether the
     * indoor rule applies.
     */
    private void updateTargetDisplay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String valueTarge = (String) SPUtils.get("PLAY_SPORT_TTYPE_VALUE", "");
                int intDataTarge = (int) SPUtils.get("PLAY_TARGET_SPORT_TTYPE", 0);

                // With a saved value, an indoor sport is forced to minutes; outdoor sports follow
                // the saved mode. Without one, only the saved mode counts, so a saved mode of 1
                // gives 60 min and anything else gives 5 km.
                if (StringUtil.isValidString(valueTarge)) {
                    if (SportUtil.isIndoor(sportType)) {
                        tvSportTarge.setText("60" + getResources().getString(R.string.min));
                        // Writing the mode back keeps SPUtils in step with targetType for the next
                        // screen.
                        SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", 1);
                        targetType = 1;
                        targetValue = 60;
                    } else {
                        if (intDataTarge == 0) {
                            tvSportTarge.setText("5" + getResources().getString(R.string.km));
                            SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", 0);
                            targetType = 0;
                            targetValue = 5;
                        } else {
                            tvSportTarge.setText("60" + getResources().getString(R.string.min));
                            SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", 1);
                            targetType = 1;
                            targetValue = 60;
                        }
                    }
                } else {
                    if (intDataTarge == 0) {
                        tvSportTarge.setText("5" + getResources().getString(R.string.km));
                        SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", 0);
                        targetType = 0;
                        targetValue = 5;
                    } else {
                        tvSportTarge.setText("60" + getResources().getString(R.string.min));
                        SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", 1);
                        targetType = 1;
                        targetValue = 60;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the summary under the plan settings from the current toggles, sport label and
     * target label. Every toggle, duration or target change calls it.
     */
    private void updatePlayDescription() {
        // Refreshes the snapshot first, because the loops and the type checks below index
        // selectedWeekDays.
        captureWeekDays();
        List<String> selectDay = new ArrayList<>();
        List<String> NoSelectDay = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < selectedWeekDays.length; i++) {
            if (selectedWeekDays[i]) {
                String text;
                // Index 0 falls to the last branch and becomes Sunday, matching the Sunday-first
                // order of captureWeekDays.
                text = i == 1 ? "周一" : i == 2 ? "周二" : i == 3 ? "周三" : i == 4 ? "周四" : i == 5 ? "周五" : i == 6 ? "周六" : "周日";
                selectDay.add(text);
                days.add(i >= 1 && i <= 6 ? i : 0);
            } else {
                String text;
                text = i == 1 ? "周一" : i == 2 ? "周二" : i == 3 ? "周三" : i == 4 ? "周四" : i == 5 ? "周五" : i == 6 ? "周六" : "周日";
                NoSelectDay.add(text);
            }
        }
        // Joins the labels with the 、 separator in Sunday-first order; for example Sunday, Monday
        // and Wednesday give 周日、周一、周三.
        String strText = "";
        if (selectDay != null) {
            int temp = 0;
            for (String day : selectDay) {
                String week = day;
                if (selectDay.size() != 1) {
                    if (temp != 0) {
                        week = strText + "、" + day;
                    }
                }
                strText = week;
                temp++;
            }
        }
        String strTextNo = "";
        if (NoSelectDay != null) {
            int temp = 0;
            for (String day : NoSelectDay) {
                String week = day;
                if (NoSelectDay.size() != 1) {
                    if (temp != 0) {
                        week = strTextNo + "、" + day;
                    }
                }
                strTextNo = week;
                temp++;
            }
        }

        // Summary style: 0 for exactly Monday to Friday, 1 for all seven days, 2 for five or six
        // other days (the text then lists the days left out), and 3 for one to four days (it lists
        // the chosen days).
        int type = 0;
        if (selectDay.size() == 5) {
            if (selectedWeekDays[1] && selectedWeekDays[2] && selectedWeekDays[3] && selectedWeekDays[4] && selectedWeekDays[5]) {
                type = 0;
            } else {
                // Five days that are not Monday to Friday, for example Saturday plus Monday to
                // Thursday, fall back to listing the missing days.
                type = 2;
            }
        } else if (selectDay.size() == 7) {
            if (selectedWeekDays[1] && selectedWeekDays[2] && selectedWeekDays[3] && selectedWeekDays[4] && selectedWeekDays[5] && selectedWeekDays[0] && selectedWeekDays[6]) {
                type = 1;
            } else {
                type = 3;
            }
        } else if (selectDay.size() >= 5 && selectDay.size() < 7) {
            // Six days, for example Monday to Saturday, give style 2, and strTextNo is just 周日.
            type = 2;
        } else {
            type = 3;
        }
        // Reads the labels as currently shown, so the sport and target text must be set before
        // this runs.
        String strSportType = tvSportType.getText().toString();
        String strSportTarge = tvSportTarge.getText().toString();
        String strTargeValue = (String) SPUtils.get("PLAY_SPORT_TTYPE_VALUE", "");
        // Hides the summary when no day is checked.
        if (isAnyDaySelected() && (!strText.equals("") || !strTargeValue.equals(""))) {
            tvSportDiscrib.setVisibility(View.VISIBLE);
            if (type == 0) {
                tvSportDiscrib.setText(String.format(getString(R.string.sport_play_type1), strSportType, strSportTarge));
            } else if (type == 1) {
                tvSportDiscrib.setText(String.format(getString(R.string.sport_play_type4), strSportType, strSportTarge));
            } else if (type == 2) {
                tvSportDiscrib.setText(String.format(getString(R.string.sport_play_type2), strTextNo, strSportType, strSportTarge));
            } else {
                // Only style 3 formats the chosen days; style 2 formats the missing ones.
                tvSportDiscrib.setText(String.format(getString(R.string.sport_play_type3), strText, strSportType, strSportTarge));
            }
        } else {
            tvSportDiscrib.setVisibility(View.GONE);
        }
    }

    private boolean isAnyDaySelected() {
        // Reads the views directly, so it works before captureWeekDays has ever run.
        return weekDay7.isChecked() || weekDay1.isChecked() || weekDay2.isChecked() || weekDay3.isChecked()
                || weekDay4.isChecked() || weekDay5.isChecked() || weekDay6.isChecked();
    }

    private void captureWeekDays() {
        // Order matters: Sunday (weekDay7) comes first, then Monday to Saturday, and the label
        // loop and generatePlans depend on this layout.
        selectedWeekDays = new boolean[]{weekDay7.isChecked(), weekDay1.isChecked(), weekDay2.isChecked(), weekDay3.isChecked(),
                weekDay4.isChecked(), weekDay5.isChecked(), weekDay6.isChecked()};
    }

    @Override
    public void showSavingPlan() {
        Intent intent = new Intent();
        intent.setAction("velrerel.action.add_cal_success");
        sendBroadcast(intent);
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.calendar_add_succcess));
        ActivityManageUtil.getInstance().finishAll();
    }

    @Override
    public void showPlanDetail(int code, PlanVo planVo) {
        dismissLoading2();
        // Each known presenter code has its own message string; any other code shows the generic
        // add-failure toast.
        switch (code){
            case 10022:
                ToastUtil.showToast(this, getString(R.string.calendar_day_10022));
                break;
            case 50002:
                ToastUtil.showToast(this, getString(R.string.calendar_day_50002));
                break;
            case 60001:
                ToastUtil.showToast(this, getString(R.string.calendar_day_60001));
                break;
            case 60002:
                ToastUtil.showToast(this, getString(R.string.calendar_day_60002));
                break;
            case 60003:
                ToastUtil.showToast(this, getString(R.string.calendar_day_60003));
                break;
            default:
                ToastUtil.showToast(this, getString(R.string.calendar_add_fail));
                break;
        }
    }

    @Override
    public void showPlanList(int code, List<PlanVo> data) {
        // The presenter's marked copy is used only when nothing clashes; the dialog path uploads
        // planList with its own flags instead.
        ArrayList<PlanVo> newDataArray = ((CalendarSetPresent) presenter).markCoveredPlans(data);

        final ArrayList<PlanVo> savePlanInfoArray = new ArrayList<>(); //需要更新的运动数据

        // Every generated plan is kept. A plan gets needCover "true" when its date equals the date
        // of any returned entry, so with three returned dates that match, three plans are flagged
        // and the rest go unchanged.
        if (planList != null) {
            for (int i = 0; i < planList.size(); i++) {
                PlanVo planVo = planList.get(i);
                for (int j = 0; j < data.size(); j++) {
                    String datetime = data.get(j).getDate();
                    //相同，就把 needCover 添加
                    if (planVo.getDate().equals(datetime)) {
                        planVo.setNeedCover("true");
                        break;
                    }
                }
                savePlanInfoArray.add(planVo);
            }
            // The number of returned entries is both the clash test and the count shown in the
            // dialog.
            final int needCount = data.size();
            if (needCount != 0) {
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
                }
                // The same count fills both placeholders of the repetition message.
                String msg = String.format(getString(R.string.calendar_add_play_repetition), "" + needCount, "" + needCount);
                commonDialog.setMessage(msg);
                commonDialog.setYesButton(getString(R.string.sure), new CommonDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        showLoading2();
                        ((CalendarSetPresent) presenter).uploadPlansAndCover(savePlanInfoArray);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setNoButton(getString(R.string.cancel), new CommonDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        commonDialog.dismiss();
                        dismissLoading2();
                    }
                });
                commonDialog.show();
            } else {
                // Without clashes the upload goes ahead at once, with no dialog.
                showLoading2();
                ((CalendarSetPresent) presenter).uploadPlansAndCover(newDataArray);
            }
        }
    }

    @Override
    public void onPlanRequestFailed() {
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.add_calendar_fail));
    }

    @Override
    public void showRecords(List<CalendarRecordDomain> data) {
        dismissLoading2();
    }

    @Override
    public void onPlansEmpty() {
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.add_calendar_services_fail));
        showSavingPlan();
    }

    @OnClick({R.id.ll_sport_type, R.id.ll_sport_targe, R.id.week_day7, R.id.week_day1, R.id.btn_cal_set_ok,
            R.id.week_day2, R.id.week_day3, R.id.week_day4, R.id.week_day5, R.id.week_day6, R.id.tv_15days_status,
            R.id.tv_30days_status, R.id.tv_7days_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cal_set_ok:
                // Checks the network and at least one day before anything is generated, so no
                // plans are built in either failure case.
                if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                    ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
                    return;
                }
                if (!isAnyDaySelected()) {
                    ToastUtil.showToast(this, getString(R.string.calendar_no_selsect_week));
                    return;
                }
                // Takes a fresh snapshot so generatePlans sees the toggles as they are at the
                // moment of the press.
                captureWeekDays();
                planList = ((CalendarSetPresent) presenter).generatePlans(selectedDays, selectedWeekDays, planDays, targetType,
                        targetValue, sportType);
                showLoading2();
                ((CalendarSetPresent) presenter).uploadPlansAndCover(planList);
                break;
            case R.id.ll_sport_type:
                // Drops any previous dialog so each tap builds a new one.
                if (sportTypeDialog != null) {
                    sportTypeDialog = null;
                }
                sportTypeDialog = new SportTypeDialog(this, R.layout.dialog_sport_type, new SportTypeDialog.OnItemTypeClickListener() {
                    @Override
                    public void onItemTypeClick(Integer position) {
                        // The pick is stored on a worker thread and then posted as code 1, so the
                        // label and target reset run on the handler's thread.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sportType = position;
                                    Message message = new Message();
                                    message.what = 1;
                                    callbackHandler.sendMessage(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
                sportTypeDialog.show();
                break;

            case R.id.ll_sport_targe:
                // Opens the dialog with the current sport, mode and amount, so it can start from
                // the present choice.
                DialogUtil.showTargetDialog(this, sportType, targetType, String.valueOf(targetValue), new DialogUtil.onTargetSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        targetType = index;
                        // The picked string is turned into the integer amount that generatePlans
                        // receives.
                        targetValue = NumUtil.parseIntOrZero(value);
                        // Index 0 is kilometres and index 1 is minutes; any other index leaves the
                        // label as it was.
                        if (index == 0) {
                            //km
                            tvSportTarge.setText(value + getResources().getString(R.string.km));
                        } else if (index == 1) {
                            tvSportTarge.setText(value + getResources().getString(R.string.min));
                        }
                        // The summary is rebuilt before saving, once the new label is in place.
                        updatePlayDescription();
                        // Saves the value and mode under the keys that updateTargetDisplay reads
                        // next time.
                        SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_SPORT_TTYPE_VALUE", String.valueOf(targetValue));
                        SPUtils.put(CalSetCyclePlanActivity.this, "PLAY_TARGET_SPORT_TTYPE", targetType);
                    }
                });
                break;
            case R.id.week_day7:
                // Both colour arguments are the unchecked colour; the colour pair from initViews
                // still applies.
                weekDay7.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day1:
                weekDay1.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day2:
                weekDay2.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day3:
                weekDay3.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day4:
                weekDay4.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day5:
                weekDay5.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.week_day6:
                weekDay6.toggle(unselectedColor, unselectedColor);
                updatePlayDescription();
                break;
            case R.id.tv_7days_status:
                // The three duration buttons form a radio group by hand: the chosen one gets the
                // oval and white text, and the others go back to the circle and grey.
                tv7DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_switch_oval));
                tv7DayaStatus.setTextColor(getResources().getColor(R.color.white));
                tv15DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv15DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tv30DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv30DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tvSportSettime.setText(getResources().getString(R.string.sport_play_7days));
                // This value, not the label, is what generatePlans receives.
                planDays = 7;
                updatePlayDescription();
                break;
            case R.id.tv_15days_status:
                tv7DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv7DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tv15DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_switch_oval));
                tv15DayaStatus.setTextColor(getResources().getColor(R.color.white));
                tv30DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv30DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tvSportSettime.setText(getResources().getString(R.string.sport_play_15days));
                planDays = 15;
                updatePlayDescription();
                break;
            case R.id.tv_30days_status:
                tv7DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv7DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tv15DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_addplan_circle));
                tv15DayaStatus.setTextColor(getResources().getColor(R.color.color_666666));
                tv30DayaStatus.setBackground(getResources().getDrawable(R.drawable.calendar_switch_oval));
                tv30DayaStatus.setTextColor(getResources().getColor(R.color.white));
                tvSportSettime.setText(getResources().getString(R.string.sport_play_30days));
                planDays = 30;
                updatePlayDescription();
                break;
        }
    }

    /**
     * Applies handler messages: 2 from cached sport items, 1 from a dialog pick, 1013 from the
     * distance request and -1 to fall back to the run label. Any other code is ignored.
     */
    public boolean handlePlanMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // If no item is selected, this stays 0 and sportType becomes 0.
                short position = 0;
                for (int index = 0; index < sportItems.size(); index++) {
                    // Each item's sport type is renumbered to its list index before the selected
                    // one is read.
                    sportItems.get(index).setSportType(index);
                    SportItemEntity item = sportItems.get(index);
                    // If more than one item is selected, the last one decides both the label and
                    // the position.
                    if (item.isSelected()) {
                        position = item.getPosition();
                        tvSportType.setText(item.getTextRes());
                    }
                }

                // Narrowing to short happens in item.getPosition(); the widening here keeps its
                // value.
                sportType = position;
                break;
            case 1:
                // Reloads the names in case this message arrives before initViews filled the
                // array.
                if (sportTypeNames == null) {
                    sportTypeNames = getResources().getStringArray(R.array.calendar_sport_type);
                }
                // An index outside the names array falls back to the run label; sportType itself
                // is left as it is.
                if (sportType < sportTypeNames.length) {
                    if (sportType >= 0) {
                        tvSportType.setText(sportTypeNames[sportType]);
                    } else {
                        tvSportType.setText(getResources().getString(R.string.run));
                    }
                } else {
                    tvSportType.setText(getResources().getString(R.string.run));
                }
                // A new sport resets the target: indoor sports get 60 minutes and the others 5
                // kilometres, and the mode is saved so updateTargetDisplay agrees later.
                if (SportUtil.isIndoor(sportType)) {
                    tvSportTarge.setText("60" + getResources().getString(R.string.min));
                    SPUtils.put(this, "PLAY_TARGET_SPORT_TTYPE", 1);
                    targetType = 1;
                    targetValue = 60;
                } else {
                    tvSportTarge.setText("5" + getResources().getString(R.string.km));
                    SPUtils.put(this, "PLAY_TARGET_SPORT_TTYPE", 0);
                    targetType = 0;
                    targetValue = 5;
                }
                updatePlayDescription();
                break;
            case 1013:
                // Stores the distance under a key prefixed with the current user id, so each user
                // keeps a separate value; empty or null text is skipped.
                if (msg.obj != null && StringUtil.isValidString((String) msg.obj)) {
                    SPUtils.put(this, BusImpl.getInstance().getCurrentUserId() + "USER_SPORT_DATA_DISTANCE", (String) msg.obj);
                }
                break;
            case -1:
                tvSportType.setText(getResources().getString(R.string.run));
                break;
            default:
                break;
        }
        // Returning false lets the Handler also pass each message to its own handleMessage.
        return false;
    }
}
