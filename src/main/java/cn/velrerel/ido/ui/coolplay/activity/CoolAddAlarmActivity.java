/*
 * Edits one alarm and returns it to the caller as an activity result instead of saving it. The
 * screen offers hour and minute wheels (plus an AM/PM wheel in 12-hour mode), seven weekday
 * toggles and a grid of seven alarm types. The intent supplies an optional existing alarm under
 * "Alarm", a mode under "addOrEdit" (3 means add) and a list position. initViews reads these
 * extras, initData restores the type and weekdays, and onStart sets the wheels from the alarm or
 * from the current clock. submitAlarm then builds a new VelreRelAlarm from the current selections
 * and returns it under "alarm" with "pos" and result code 2.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.AlarmAddPresent;
import cn.velrerel.ido.presenter.impl.IAlarmAddView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.GridRadioGroup;
import cn.velrerel.ido.ui.view.ValueStateTextView;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;

import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.Calendar;

public class CoolAddAlarmActivity extends BaseActivity implements View.OnClickListener, IAlarmAddView {

    @BindView(R.id.tv_add_alarm_title)
    protected TitleView titleView;
    @BindView(R.id.wl_alarm_am_pm)
    protected WheelAlarmView wlAmOrPm;
    @BindView(R.id.wl_alarm_set_hour)
    protected WheelAlarmView wlHourSet;
    @BindView(R.id.wl_alarm_set_min)
    protected WheelAlarmView wlMinSet;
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
    @BindView(R.id.rb_alarm_type)
    protected GridRadioGroup GvRadioGroup;

    /**
     * -1 when the extra is absent, which is treated like any other non-3 value, as an edit.
     */
    private int addOrEditMode;
    private int position;
    private VelreRelAlarm alarm;
    /**
     * Read in onStart; buildAlarm converts the wheel hour from 12-hour form only when this is 2.
     */
    private int timeMode;
    /**
     * A value from 0 to 6, set by the radio listener or restored from the alarm; initData also
     * uses it as a child position in GvRadioGroup, so the type numbers follow the child order.
     */
    private int alarmType;
    /**
     * Seven flags in weekDay1 to weekDay7 order, rebuilt on every buildAlarm call.
     */
    private boolean[] weekRepeat;

    @Override
    protected BaseMvpPresent createPresenter() {
        return initPresenter();
    }

    protected AlarmAddPresent initPresenter() {
        presenter = new AlarmAddPresent(this, this);
        return (AlarmAddPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_alarm;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        // Null for a new alarm; onStart and initData then fall back to the current time and the
        // first type.
        alarm = (VelreRelAlarm) getIntent().getSerializableExtra("Alarm");
        addOrEditMode = getIntent().getIntExtra("addOrEdit", -1);
        position = getIntent().getIntExtra("position", -1);
        titleView.setBackListener(() -> finish());
        // 3 表示新增闹钟，其余为修改
        if (3 != addOrEditMode) {
            titleView.setTitle(getResources().getString(R.string.alter_alarm));
            titleView.setRightButton(R.string.alter, view -> submitAlarm());
        } else {
            titleView.setTitle(getResources().getString(R.string.add_alarm));
            titleView.setRightButton(R.string.add, view -> submitAlarm());
        }
        weekDay1.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay2.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay3.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay4.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay5.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay6.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        weekDay7.setStateColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
    }

    @Override
    protected void initListeners() {
        weekDay1.setOnClickListener(this);
        weekDay2.setOnClickListener(this);
        weekDay3.setOnClickListener(this);
        weekDay4.setOnClickListener(this);
        weekDay5.setOnClickListener(this);
        weekDay6.setOnClickListener(this);
        weekDay7.setOnClickListener(this);
        GvRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            radioGroup.check(i);
            // A checked id not listed here leaves alarmType unchanged.
            switch (i) {
                case R.id.rb_alarm_getup://起床
                    alarmType = 0;
                    break;
                case R.id.rb_alarm_sleep://睡觉
                    alarmType = 1;
                    break;
                case R.id.rb_alarm_exercise://运动
                    alarmType = 2;
                    break;
                case R.id.rb_alarm_medicine://吃药
                    alarmType = 3;
                    break;
                case R.id.rb_alarm_engagement://约会
                    alarmType = 4;
                    break;
                case R.id.rb_alarm_gathering://聚餐
                    alarmType = 5;
                    break;
                case R.id.rb_alarm_meeting://会议
                    alarmType = 6;
                    break;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 1 为24小时制，2 为12小时制
        timeMode = TimeUtils.getTimeMode(this);
        // Runs on every start, so returning to the screen resets the wheels to the incoming
        // alarm's time or to the current time; a timeMode other than 1 or 2 leaves the wheels
        // untouched.
        if (null != alarm) {
            if (timeMode == 1) {
                showTime24Hour(alarm.getAlarmHour(), alarm.getAlarmMinute());
            } else if (timeMode == 2) {
                showTime12Hour(alarm.getAlarmHour(), alarm.getAlarmMinute());
            }
        } else {
            int currentHour = DateUtil.getCurrentHour();
            int currentMinute = DateUtil.getCurrentMinute();
            if (timeMode == 1) {
                showTime24Hour(currentHour, currentMinute);
            } else if (timeMode == 2) {
                showTime12Hour(currentHour, currentMinute);
            }
        }
    }

    @Override
    protected void initData() {
        if (null != alarm) {
            alarmType = alarm.getAlarmType();
            DebugLog.d("typeAlarm " + alarmType);
            // The stored type is used directly as a child index, so it must be a valid position in
            // the group.
            RadioButton radioButton = ((RadioButton) GvRadioGroup.getChildAt(alarmType));
            radioButton.setChecked(true);
            // The array must hold at least seven entries; this local is only used for display,
            // while the field of the same name is filled in buildAlarm.
            boolean[] weekRepeat = alarm.getWeekRepeat();
            weekDay1.setOpen(weekRepeat[0]);
            weekDay2.setOpen(weekRepeat[1]);
            weekDay3.setOpen(weekRepeat[2]);
            weekDay4.setOpen(weekRepeat[3]);
            weekDay5.setOpen(weekRepeat[4]);
            weekDay6.setOpen(weekRepeat[5]);
            weekDay7.setOpen(weekRepeat[6]);
        } else {
            // A new alarm starts on the first child, which matches alarmType's initial value of 0.
            RadioButton radioButton = ((RadioButton) GvRadioGroup.getChildAt(0));
            radioButton.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.week_day1:
                weekDay1.toggle();
                break;
            case R.id.week_day2:
                weekDay2.toggle();
                break;
            case R.id.week_day3:
                weekDay3.toggle();
                break;
            case R.id.week_day4:
                weekDay4.toggle();
                break;
            case R.id.week_day5:
                weekDay5.toggle();
                break;
            case R.id.week_day6:
                weekDay6.toggle();
                break;
            case R.id.week_day7:
                weekDay7.toggle();
                break;
        }
    }

    /**
     * 12小时制时间显示
     */
    private void showTime12Hour(int hour, int minute) {
        wlAmOrPm.setVisibility(View.VISIBLE);
        wlMinSet.setItems(((AlarmAddPresent) presenter).getMinuteList(), minute);
        // Wheel index from a 24-hour hour: 0 selects index 11 with AM, 1 to 11 select hour - 1
        // with AM, 12 selects index 11 with PM, and 13 to 23 select hour - 13 with PM. For
        // example, 15:40 gives PM at index 2.
        if (hour == 0) {
            wlAmOrPm.setItems(((AlarmAddPresent) presenter).getAmPmList(), 0);
            wlHourSet.setItems(((AlarmAddPresent) presenter).getHour12List(), hour + 11);
        } else if (hour < 12) {
            wlAmOrPm.setItems(((AlarmAddPresent) presenter).getAmPmList(), 0);
            wlHourSet.setItems(((AlarmAddPresent) presenter).getHour12List(), hour - 1);
        } else if (hour == 12) {
            wlAmOrPm.setItems(((AlarmAddPresent) presenter).getAmPmList(), 1);
            wlHourSet.setItems(((AlarmAddPresent) presenter).getHour12List(), hour - 1);
        } else if (hour > 12) {
            wlAmOrPm.setItems(((AlarmAddPresent) presenter).getAmPmList(), 1);
            wlHourSet.setItems(((AlarmAddPresent) presenter).getHour12List(), hour - 13);
        }
    }

    /**
     * 24小时制时间显示
     */
    private void showTime24Hour(int hour, int minute) {
        // In 24-hour mode the wheel index equals the hour itself.
        wlAmOrPm.setVisibility(View.GONE);
        wlHourSet.setItems(((AlarmAddPresent) presenter).getHour24List(), hour);
        wlMinSet.setItems(((AlarmAddPresent) presenter).getMinuteList(), minute);
    }

    private VelreRelAlarm buildAlarm() {
        showLoading2();
        VelreRelAlarm alarm = new VelreRelAlarm();
        int year = DateUtil.getCurrentYear();
        int month = DateUtil.getCurrentMonth();
        int day = DateUtil.getCurrentDay();
        alarm.setYear(year);
        alarm.setMonth(month);
        // The selected wheel strings are parsed to numbers; in 12-hour mode the hour is converted
        // below.
        int hour = NumUtil.parseIntOrZero(wlHourSet.getSelectedItem());
        String amPm = "";
        int minute = NumUtil.parseIntOrZero(wlMinSet.getSelectedItem());
        if (timeMode == 2) {
            amPm = wlAmOrPm.getSelectedItem();
            //12小时制，小时转换成24小时制计算时间
            if (amPm.equals(getString(R.string.alarm_am))) {
                if (hour == 12) {
                    hour = 0;
                }
            } else if (amPm.equals(getString(R.string.alarm_pm))) {
                if (hour != 12) {
                    hour += 12;
                }
            }
        } else if (timeMode == 1) {
            hour = NumUtil.parseIntOrZero(wlHourSet.getSelectedItem());
            amPm = "";
        }
        weekRepeat = new boolean[]{weekDay1.isOpen(), weekDay2.isOpen(), weekDay3.isOpen(),
                weekDay4.isOpen(), weekDay5.isOpen(), weekDay6.isOpen(),
                weekDay7.isOpen()
        };
        alarm.setWeekRepeat(weekRepeat);
        //如果用户没有设置星期，判断该闹钟时间是否为后一天
        boolean clearWeekState = true;
        // clearWeekState stays true only when no day is selected, which makes this a one-time
        // alarm.
        for (int i = 0; i < weekRepeat.length; i++) {
            if (weekRepeat[i]) {
                clearWeekState = false;
            }
        }
        //该闹钟时间已经比该时间要晚
        if (clearWeekState && ((AlarmAddPresent) presenter).isTimePassed(year, month, day, hour, minute)) {
            // Calendar months are zero-based, hence month - 1 here and + 1 when reading back. day
            // + 1 past the end of a month rolls over under the default lenient Calendar, so 31
            // January becomes 1 February. Only the date fields of nextDay are read.
            Calendar nextDay = Calendar.getInstance();
            nextDay.set(year, month - 1, day + 1);
            alarm.setYear(nextDay.get(Calendar.YEAR));
            alarm.setMonth(nextDay.get(Calendar.MONTH) + 1);
            alarm.setDay(nextDay.get(Calendar.DAY_OF_MONTH));
        } else {
            // Repeating alarms, and one-time alarms still ahead today, keep today's date.
            alarm.setDay(day);
        }
        DebugLog.d("amOrPm " + amPm + " 时 " + hour + " 分 " + minute);
        alarm.setAlarmHour(hour);
        alarm.setAlarmMinute(minute);
        alarm.setAlarmType(alarmType);
        // Every submitted alarm is switched on, whatever state the incoming alarm had.
        alarm.setOn_off(true);
        // 新闹钟还未同步
        alarm.setSyn(false);
        return alarm;
    }

    /**
     * The result carries a freshly built alarm, not the incoming object, so fields that buildAlarm
     * does not set take VelreRelAlarm's defaults. The caller uses "pos" to place it, and gets -1
     * when no position was given.
     */
    private void submitAlarm() {
        dismissLoading2();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm", buildAlarm());
        intent.putExtras(bundle);
        intent.putExtra("pos", position);
        setResult(2, intent);
        finish();
    }
}
