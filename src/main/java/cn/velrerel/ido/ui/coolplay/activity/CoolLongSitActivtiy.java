/*
 * Edits the prolonged-sitting reminder. initData pulls the saved LongSitVO from LongSitPresent and
 * pushes its hours, minutes, interval, switch state and weekday flags into the views and into this
 * activity's fields. Those fields are the shared working copy: the time dialogs, the seek bar
 * listener and the switch rewrite them, while weekday choices live in the ValueStateTextViews
 * until collectWeeks copies them into the weeks array. The title's right button sends the copy to
 * setLongSit when the presenter's connection check passes, back press stores it through
 * saveLongSitDraft, and the sync callbacks either reload or close the screen.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LongSitPresent;
import cn.velrerel.ido.presenter.impl.ILongSitView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.ui.view.ValueStateTextView;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.vo.LongSitVO;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.util.TimeUtils;

/**
 * 久坐提醒
 */

public class CoolLongSitActivtiy extends BaseActivity implements ILongSitView {

    @BindView(R.id.tv_cool_long_sit)
    protected TitleView tvTitle;

    @BindView(R.id.sb_longsit_onoff)
    protected SwitchButton sbLongSitOnoff;

    @BindView(R.id.sb_long_sit_time)
    protected SeekBar sbLongTime;


    @BindView(R.id.tv_sit_start_time)
    protected TextView tvStartTime;

    @BindView(R.id.tv_sit_end_time)
    protected TextView tvEndTime;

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


    @BindView(R.id.tv_long_time)
    protected TextView tvLongTime;


    @BindView(R.id.ll_long_sit)
    protected LinearLayout llLongSit;

    /**
     * Assigned only by the 12-hour branch of refreshTimes or by a time dialog callback.
     */
    private String startAmPm, endAmPm;
    private boolean onOff;
    private boolean[] weeks; //选择的周

    /**
     * Working start and end time; refreshTimes stores the displayed hour here, and setTimeText
     * moves an afternoon hour into the 12 to 23 range.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Reminder interval in minutes; the seek bar maps onto 15 to 180 in steps of 5.
     */
    private int interval;

    /**
     * Re-read from TimeUtils.getTimeMode before each time dialog opens.
     */
    private int timeMode;
    /**
     * These constants define the progress-to-minutes mapping; with ratio 1 the progress is used as
     * is, and maxInterval is reached at progress 33, the seek bar maximum set in initViews.
     */
    private final int minInterval = 15;
    private final int maxInterval = 180;
    private final float ratio = 1;
    private final int step = 5;

    @Override
    protected BaseMvpPresent createPresenter() {
        // newPresent also stores the instance in presenter, which the rest of the class casts back
        // to LongSitPresent.
        return newPresent();
    }

    protected LongSitPresent newPresent() {
        this.presenter = new LongSitPresent();
        return (LongSitPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_sit;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        tvTitle.setTitle(getString(R.string.cool_long_sit));
        // 33 steps of 5 minutes above the 15 minute floor gives 15 + 33 * 5 = 180, matching
        // maxInterval.
        sbLongTime.setMax(33);
    }

    @Override
    protected void initListeners() {

        tvTitle.setBackListener(() -> finish());
        // Weekday flags are collected first because the weeks field otherwise holds only what
        // initData loaded or what the last back press gathered.
        tvTitle.setRightButton(R.string.syn, view -> {
            if (((LongSitPresent) presenter).checkBleConnected()) {
                collectWeeks();
                // Both hours go through TimeUtils.getStartHour with the current mode and their own
                // AM/PM label before being sent.
                int syncStartHour = TimeUtils.getStartHour(startHour, timeMode, startAmPm);
                int syncEndHour = TimeUtils.getStartHour(endHour, timeMode, endAmPm);

                ((LongSitPresent) presenter).setLongSit(
                        syncStartHour, startMinute, syncEndHour, endMinute, onOff, weeks, interval
                );
            }
        });


        // The switch records the state used by sync and draft saving, and hides the detail
        // settings while it is off.
        sbLongSitOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DebugLog.printInfo("isChecked " + isChecked);
            onOff = isChecked;
            llLongSit.setVisibility(onOff ? View.VISIBLE : View.GONE);
        });

        sbLongTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DebugLog.printInfo("longSit progress:" + progress);
                // each progress step adds 5 minutes to the 15 minute minimum
                interval = (int) (progress * ratio) * step + minInterval;
                // Example: progress 9 gives 9 * 5 + 15 = 60, shown through the cool_long_sit_time
                // format.
                tvLongTime.setText(String.format(getString(R.string.cool_long_sit_time), interval));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Index i of weeks matches weekDay(i+1), the same order updateWeekDays reads back.
     */
    private void collectWeeks() {
        weeks = new boolean[]{weekDay1.isOpen(),
                weekDay2.isOpen(),
                weekDay3.isOpen(),
                weekDay4.isOpen(),
                weekDay5.isOpen(),
                weekDay6.isOpen(),
                weekDay7.isOpen()
        };
    }

    @Override
    protected void initData() {
        LongSitVO info = ((LongSitPresent) presenter).getLongSit();
        // Only a non-null result overwrites the working fields; otherwise their current values are
        // used below.
        if (info != null) {
            sbLongSitOnoff.setChecked(info.onOff);
            interval = info.longSit.getInterval();
            startHour = info.longSit.getStartHour();
            startMinute = info.longSit.getStartMinute();
            endHour = info.longSit.getEndHour();
            endMinute = info.longSit.getEndMinute();
            weeks = info.longSit.getWeeks();
            // This later assignment overrides the value the switch listener just set from
            // info.onOff, and the switch is set to it again further down.
            onOff = info.longSit.isOnOff();
        }
        llLongSit.setVisibility(onOff ? View.VISIBLE : View.GONE);
        timeMode = TimeUtils.getTimeMode(this);
        // refreshTimes replaces the hour and minute fields with the parsed display strings, so in
        // 12-hour mode startHour and endHour hold the 12-hour display value afterwards.
        refreshTimes(info);
        tvLongTime.setText(String.format(getString(R.string.cool_long_sit_time), interval));
        sbLongSitOnoff.setChecked(onOff);

        // Inverse of the seek bar mapping, with integer division done before the float conversion:
        // an interval of 62 gives (62 - 15) / 5 = 9, so the progress lands on 9, which is 60
        // minutes.
        float p = (interval - minInterval) / step;
        DebugLog.printInfo("longSit time:" + p);
        // When the progress value changes, onProgressChanged runs and recomputes interval and its
        // label from the new progress.
        sbLongTime.setProgress((int) p);

        updateWeekDays(weeks);
    }


    @OnClick({R.id.tv_sit_start_time,
            R.id.tv_sit_end_time,
            R.id.week_day1,
            R.id.week_day2,
            R.id.week_day3,
            R.id.week_day4,
            R.id.week_day5,
            R.id.week_day6,
            R.id.week_day7
    })


    protected void onClick(View view) {
        // Time labels open a picker seeded with the converted current hour; weekday views only
        // flip their own open state, which collectWeeks reads later.
        switch (view.getId()) {
            case R.id.tv_sit_start_time:
                // The mode is refreshed here so the picker and setTimeText use the same value.
                timeMode = TimeUtils.getTimeMode(this);
                DialogUtil.showNotDisturbDialog(this, TimeUtils.getStartHour(startHour, timeMode, startAmPm), startMinute, timeMode,
                        (amPm, hour, minute) -> {
                            DebugLog.printInfo(" debug_log "+" amPm " + amPm + " hour " + hour + " min " + minute);
                            startAmPm = amPm;
                            // Picker strings are parsed back into the working fields before
                            // setTimeText may shift an afternoon hour.
                            startHour = NumUtil.parseIntOrZero(hour);
                            startMinute = NumUtil.parseIntOrZero(minute);
                            setTimeText(tvStartTime, timeMode, hour, minute, startAmPm);
                        });
                break;
            case R.id.tv_sit_end_time:
                timeMode = TimeUtils.getTimeMode(this);

                DialogUtil.showNotDisturbDialog(this, TimeUtils.getStartHour(endHour, timeMode, endAmPm), endMinute, timeMode, new DialogUtil.OnNotDisturbSelectListener() {
                    @Override
                    public void onSelected(String amPm, String hour, String minute) {
                        DebugLog.printInfo(" debug_log "+" amPm " + amPm + " hour " + hour + " min " + minute);
                        endAmPm = amPm;
                        endHour = NumUtil.parseIntOrZero(hour);
                        endMinute = NumUtil.parseIntOrZero(minute);
                        setTimeText(tvEndTime, timeMode, hour, minute, endAmPm);
                    }
                });
                break;
            case R.id.week_day7:
                weekDay7.toggle();
                DebugLog.printInfo("weekDay7->click");
                break;
            case R.id.week_day1:
                weekDay1.toggle();
                DebugLog.printInfo("weekDay1->click");
                break;

            case R.id.week_day2:
                weekDay2.toggle();
                DebugLog.printInfo("weekDay2->click");
                break;
            case R.id.week_day3:
                weekDay3.toggle();
                DebugLog.printInfo("weekDay3->click");
                break;
            case R.id.week_day4:
                weekDay4.toggle();
                DebugLog.printInfo("weekDay4->click");
                break;
            case R.id.week_day5:
                weekDay5.toggle();
                DebugLog.printInfo("weekDay5->click");
                break;
            case R.id.week_day6:
                weekDay6.toggle();
                DebugLog.printInfo("weekDay6->click");
                break;
        }
    }


    // timeMode 1 is 24-hour, 2 is 12-hour
    private void refreshTimes(LongSitVO info) {
        // A timeMode other than 1 or 2 leaves the labels and fields as they were.
        if (timeMode == 1) {
            final String startHour = TimeUtils.get24Hour(info.longSit.getStartHour());
            final String startMinute = TimeUtils.getMin(info.longSit.getStartMinute());
            final String endHour = TimeUtils.get24Hour(info.longSit.getEndHour());
            final String endMinute = TimeUtils.getMin(info.longSit.getEndMinute());
            updateTimeViews(startHour, startMinute, endHour, endMinute, timeMode);
        } else if (timeMode == 2) {
            final String startHour = TimeUtils.get12Hour(info.longSit.getStartHour());
            final String startMinute = TimeUtils.getMin(info.longSit.getStartMinute());
            final String endHour = TimeUtils.get12Hour(info.longSit.getEndHour());
            final String endMinute = TimeUtils.getMin(info.longSit.getEndMinute());
            // Only 12-hour mode derives the AM/PM labels, computed from the stored hours.
            startAmPm = TimeUtils.get12AmPm(info.longSit.getStartHour());
            endAmPm = TimeUtils.get12AmPm(info.longSit.getEndHour());
            updateTimeViews(startHour, startMinute, endHour, endMinute, timeMode);
        }
    }


    /**
     * Formats both labels, then parses the same strings back into the fields, so the fields follow
     * the displayed values rather than the stored ones.
     */
    private void updateTimeViews(String startHour, String startMinute, String endHour, String endMinute, int timeMode) {
        if (timeMode == 1) {
            tvStartTime.setText(String.format(getString(R.string.hour_and_min), startHour, startMinute));
            tvEndTime.setText(String.format(getString(R.string.hour_and_min), endHour, endMinute));
        } else {
            tvStartTime.setText(String.format(getString(R.string.hour_and_min_am), startAmPm, startHour, startMinute));
            tvEndTime.setText(String.format(getString(R.string.hour_and_min_am), endAmPm, endHour, endMinute));
        }
        this.startHour = NumUtil.parseIntOrZero(startHour);
        this.startMinute = NumUtil.parseIntOrZero(startMinute);
        this.endHour = NumUtil.parseIntOrZero(endHour);
        this.endMinute = NumUtil.parseIntOrZero(endMinute);
    }

    private void updateWeekDays(boolean[] weeks) {
        // Highlight colors are applied only to enabled days, and days that are off keep the colors
        // their views already have; weeks must hold at least seven entries.
        if (weeks[0]) {
            weekDay1.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));
        }
        if (weeks[1]) {
            weekDay2.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));

        }
        if (weeks[2]) {
            weekDay3.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));

        }
        if (weeks[3]) {
            weekDay4.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));

        }
        if (weeks[4]) {
            weekDay5.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));

        }
        if (weeks[5]) {
            weekDay6.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));

        }
        if (weeks[6]) {
            weekDay7.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_text_darkgray));
        }


        // Open state is set for all seven days, so enabled and disabled days both follow the
        // array.
        weekDay1.setOpen(weeks[0]);
        weekDay2.setOpen(weeks[1]);
        weekDay3.setOpen(weeks[2]);
        weekDay4.setOpen(weeks[3]);
        weekDay5.setOpen(weeks[4]);
        weekDay6.setOpen(weeks[5]);
        weekDay7.setOpen(weeks[6]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Weeks is re-collected for the same reason as on sync, and the draft is saved from fields
        // that still hold the last edits.
        collectWeeks();
        ((LongSitPresent) presenter).saveLongSitDraft(weeks, onOff, interval,
                endMinute, endHour, startHour, startMinute);
    }

    public void onSyncSuccess() {
        ToastUtil.showToast(this, getString(R.string.syn_success));

        // With the reminder off the screen stays open and reloads from the presenter; with it on
        // the activity closes.
        if (!onOff) {
            initData();
        } else {
            finish();
        }
    }

    public void onSyncFailed(String err) {
        // The err text is not shown; only the generic failure toast appears.
        ToastUtil.showToast(this, getString(R.string.syn_failed));

    }

    private void setTimeText(TextView tvTime, int timeMode, String hour, String minute, String amOrPm) {
        // In 24-hour mode only the label changes, since the dialog callback has already stored the
        // hour.
        if (timeMode == 1) {
            tvTime.setText(String.format(getString(R.string.hour_and_min), hour, minute));
        } else if (timeMode == 2) {
            tvTime.setText(String.format(getString(R.string.hour_and_min_am), amOrPm, hour, minute));
            // Only the afternoon label shifts the hour, and the field to change is chosen by
            // comparing the TextView instance. Example: hour "3" becomes 3 % 12 + 12 = 15, while
            // "12" becomes 0 + 12 = 12, so noon stays 12.
            if(amOrPm.equals("下午")){
                if (tvTime == tvStartTime) {
                    startHour = NumUtil.parseIntOrZero(hour) % 12 + 12;
                } else {
                    endHour = NumUtil.parseIntOrZero(hour) % 12 + 12;
                }
            }
        }
    }
}
