/*
 * Shows and edits the band's do-not-disturb window: an on/off toggle plus start and end times
 * picked in dialogs. On start, the presenter supplies a stored DoNotDisturb record, whose hours
 * are formatted for the phone's time mode (1 for 24-hour, 2 for 12-hour with an am/pm marker) and
 * then parsed back into the hour and minute fields. Picking a time only updates those fields and
 * the text. Nothing is written until the title's sync action, which converts the hours through
 * TimeUtils.getStartHour and hands the record to the presenter. The callbacks onPlatSynced and
 * showPlatLoading report the outcome with a toast, and success closes the screen.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CoolNotDiPlresent;
import cn.velrerel.ido.presenter.impl.IDiaPlatView;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.ItemCommonToggleLayout;
import cn.velrerel.ido.util.DialogUtil;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.util.TimeUtils;

/**
 * 酷玩手环 -> 勿扰模式
 */
public class CoolNotDisturbActivity extends BaseActivity implements View.OnClickListener,IDiaPlatView{

    @BindView(R.id.tv_not_disturb)
    protected TitleView titleView;
    @BindView(R.id.icl_not_disturb)
    protected ItemCommonToggleLayout ictNotDisturb;
    @BindView(R.id.setting_time_ll)
    protected LinearLayout llSetDisturb;
    @BindView(R.id.start_time_rl)
    protected RelativeLayout rlStartTime;
    @BindView(R.id.end_time_rl)
    protected RelativeLayout rlEndTime;
    @BindView(R.id.start_times_tv)
    protected TextView tvStartTime;
    @BindView(R.id.end_times_tv)
    protected TextView tvEndTime;
    /**
     * Record loaded in initData and reused by syncSettings, which overwrites its times and switch
     * before saving it. It must be non-null before loadDisturbSettings runs.
     */
    private DoNotDisturb disturb;
    /**
     * Read in initData and re-read on each time-row click, so syncSettings converts hours with the
     * mode seen at the last click.
     */
    private int timeMode;
    /**
     * These hold hours as displayed, not as stored. In 12-hour mode that is the get12Hour value,
     * and the half of the day lives in startAmPm or endAmPm.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Static, so the 1.5 second gap also applies across new instances of this screen within the
     * same process.
     */
    private static long lastSyncTime;
    /**
     * Set only in 12-hour mode, by loadDisturbSettings or the start dialog. Otherwise it stays
     * null and is passed as such to TimeUtils.getStartHour.
     */
    private String startAmPm;
    private String endAmPm;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresent();
    }

    /**
     * Stores the presenter in the inherited field as well as returning it, and later code casts
     * that field back to CoolNotDiPlresent.
     */
    protected CoolNotDiPlresent newPresent() {
        presenter = new CoolNotDiPlresent();
        return (CoolNotDiPlresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_disturb;
    }

    @Override
    protected void initListeners() {
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        ictNotDisturb.setOnToggleListener(new ItemCommonToggleLayout.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen, ItemCommonToggleLayout layout) {
                // Only shows or hides the time rows. The switch state reaches the record when
                // syncSettings reads ictNotDisturb.isOpen().
                ictNotDisturb.setOpen(isOpen);
                if (isOpen) {
                    llSetDisturb.setVisibility(View.VISIBLE);
                } else {
                    llSetDisturb.setVisibility(View.GONE);
                }
            }
        });
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });

        titleView.setRightText(R.string.syn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no Bluetooth connection the click does nothing and lastSyncTime is left
                // unchanged.
                if (((CoolNotDiPlresent) presenter).checkBleConnected()) {
                    long time = System.currentTimeMillis();
                    // 1.5 秒内的重复点击不再同步
                    if (time - lastSyncTime >= 1500) {
                        DebugLog.d(" debug_log  点击同步~~~~ ");
                        // Only accepted clicks move the mark, so ignored clicks do not extend the
                        // wait. Example: a sync at 10000 ms is followed by an ignored click at
                        // 11000 ms (1000 < 1500), and a click at 11600 ms syncs because 1600 ≥
                        // 1500.
                        lastSyncTime = time;
                        syncSettings();
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {
        // 获取勿扰模式对象
        disturb = ((CoolNotDiPlresent) presenter).loadDisturbMode();
        timeMode = TimeUtils.getTimeMode(this);

        ictNotDisturb.setOpen(disturb.getOnOFf());
        loadDisturbSettings(disturb);
        llSetDisturb.setVisibility(ictNotDisturb.isOpen() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView.setTitle(getResources().getString(R.string.not_disturb));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_rl:
                // The dialog is given the 24-hour form of the current value, built from the
                // displayed hour and its am/pm marker.
                timeMode = TimeUtils.getTimeMode(this);
                DialogUtil.showNotDisturbDialog(this, TimeUtils.getStartHour(startHour, timeMode, startAmPm),startMinute,timeMode,new DialogUtil.OnNotDisturbSelectListener() {
                    @Override
                    public void onSelected(String amOrPm, String hour, String minute) {
                        DebugLog.d(" debug_log  amPm " + amOrPm + " hour " + hour + " min " + minute);
                        startAmPm = amOrPm;
                        // Integer.valueOf throws NumberFormatException if the dialog returns a
                        // non-numeric string.
                        startHour = Integer.valueOf(hour);
                        startMinute = Integer.valueOf(minute);
                        // 显示时间
                        showTimeText(tvStartTime, timeMode, hour, minute, startAmPm);
                    }
                });
                break;
            case R.id.end_time_rl:
                timeMode = TimeUtils.getTimeMode(this);
                DialogUtil.showNotDisturbDialog(this, TimeUtils.getStartHour(endHour, timeMode, endAmPm),endMinute,timeMode,new DialogUtil.OnNotDisturbSelectListener() {
                    @Override
                    public void onSelected(String am_pm, String hour, String min) {
                        DebugLog.d(" debug_log  amPm---- " + am_pm + " hour " + hour + " min " + min);
                        endAmPm = am_pm;
                        endHour = Integer.valueOf(hour);
                        endMinute = Integer.valueOf(min);
                        // 显示时间
                        showTimeText(tvEndTime, timeMode, hour, min, endAmPm);
                    }
                });
                break;
        }
    }


    /**
     * 设置时间文本（1 为 24 小时制，2 为 12 小时制）
     */
    private void showTimeText(TextView tv,int timeMode,String hour,String min,String amPm){

        // Any mode other than 1 or 2 leaves the text unchanged.
        if(timeMode == 1){

            tv.setText(String.format(getString(R.string.hour_and_min),hour,min));
        }else
        if(timeMode == 2){

            tv.setText(String.format(getString(R.string.hour_and_min_am),amPm,hour,min));
        }
    }

    /**
     * 发送勿扰模式设置 开关
     */
    private void syncSettings() {

        DebugLog.d(" debug_log  rtHour---- "+startHour+" startMin "+startMinute+" endHour "+endHour+" endMin "+endMinute);

        // The am/pm marker is needed here because in 12-hour mode the fields alone do not say
        // which half of the day is meant.
        int syncStartHour = TimeUtils.getStartHour(startHour, timeMode,startAmPm);
        int syncEndHour = TimeUtils.getStartHour(endHour, timeMode,endAmPm);

        disturb.setStartHour(syncStartHour);
        disturb.setStartMinute(startMinute);
        disturb.setEndHour(syncEndHour);
        disturb.setEndMinute(endMinute);
        // Minutes are copied unchanged, since only the hour format depends on the time mode.
        disturb.setOnOFf(ictNotDisturb.isOpen());
        ((CoolNotDiPlresent) presenter).saveDisturbMode(disturb);
    }

    /**
     * 加载勿扰模式的值
     */
    private void loadDisturbSettings(DoNotDisturb disturbSetting){

        String startHourStr, startMinStr, endHourStr, endMinStr;
        // If the mode is neither 1 nor 2, no text is set and the hour and minute fields keep their
        // default of 0.
        if(timeMode == 1){

            startHourStr = TimeUtils.get24Hour(disturbSetting.getStartHour());
            startMinStr = TimeUtils.getMin(disturbSetting.getStartMinute());
            endHourStr = TimeUtils.get24Hour(disturbSetting.getEndHour());
            endMinStr = TimeUtils.getMin(disturbSetting.getEndMinute());
            showTimeValues(startHourStr,startMinStr,endHourStr,endMinStr,timeMode);
        }else
        if(timeMode == 2){

            startHourStr = TimeUtils.get12Hour(disturbSetting.getStartHour());
            startMinStr = TimeUtils.getMin(disturbSetting.getStartMinute());
            endHourStr = TimeUtils.get12Hour(disturbSetting.getEndHour());
            endMinStr = TimeUtils.getMin(disturbSetting.getEndMinute());
            startAmPm = TimeUtils.get12AmPm(disturbSetting.getStartHour());
            endAmPm = TimeUtils.get12AmPm(disturbSetting.getEndHour());

            showTimeValues(startHourStr,startMinStr,endHourStr,endMinStr,timeMode);
        }


    }

    /**
     * 将时间显示在TextView上面
     */
    private void showTimeValues(String startHourStr,String startMinStr,String endHourStr,String endMinStr,int timeMode){

        // Any mode other than 1 takes the 12-hour format, which reads startAmPm and endAmPm.
        if(timeMode == 1){

            tvStartTime.setText(String.format(getString(R.string.hour_and_min),startHourStr,startMinStr));
            tvEndTime.setText(String.format(getString(R.string.hour_and_min),endHourStr,endMinStr));
        }else{

            tvStartTime.setText(String.format(getString(R.string.hour_and_min_am),startAmPm,startHourStr,startMinStr));
            tvEndTime.setText(String.format(getString(R.string.hour_and_min_am),endAmPm,endHourStr,endMinStr));
        }

        // 记录开始时间和结束时间
        startHour = Integer.valueOf(startHourStr);
        // These parse the formatted strings, so the fields match what is on screen. A zero-padded
        // minute string such as one starting with 0 still parses to its number.
        startMinute = Integer.valueOf(startMinStr);
        endHour = Integer.valueOf(endHourStr);
        endMinute = Integer.valueOf(endMinStr);
    }

    /**
     * Ends the screen after the success toast, so the user returns to the previous page once the
     * settings are applied.
     */
    @Override
    public void onPlatSynced() {
        ToastUtil.showToast(this,getString(R.string.syn_success));
        finish();
    }

    /**
     * Despite its name, this only shows the sync-failed toast and keeps the screen open so the
     * user can try again.
     */
    @Override
    public void showPlatLoading() {
        ToastUtil.showToast(this,getString(R.string.syn_failed));
    }
}
