/*
 * Shows one calendar sport plan, read from the launching Intent, and lets the user start that
 * sport, bind a device or open bracelet settings, and set voice broadcast. initData unpacks the
 * CalendarRecordDomain into sportGoal, sportTypeKey, sportType, expectDistance and goalUnit, and
 * the three refresh methods draw the screen only from those fields, so they run after it. The
 * CalendarPlanDetailPresenter is registered for callbacks in initViews and unregistered in
 * onDestroy; between those calls it reports device state back through isLightColor,
 * onDeviceConnected and onSyncRequired. onResume relabels the start button from shared-preference
 * flags and the app-wide state, then asks the presenter to recheck the device.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.calendar.mvp.CalendarPlanDetailPresenter;
import cn.velrerel.ido.ui.calendar.mvp.ICalendarPlanDetailView;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.activity.SportMoveActivity;
import cn.velrerel.ido.ui.sport.service.SportBrocastReceiver;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.SportSetVoiceDialog;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.util.BluetoothUtil;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class CalendarPlanDetailActivity extends BaseActivity implements View.OnClickListener, ICalendarPlanDetailView {

    @BindView(R.id.tv_cal_title)
    TitleView tvCalTitle;
    @BindView(R.id.tv_plan_data_value)
    NumTextView tvPlanDataValue;
    @BindView(R.id.tv_uinit)
    TextView tvUinit;
    @BindView(R.id.tv_plan_data_time)
    NumTextView tvPlanDataTime;
    @BindView(R.id.ll_time_parent)
    LinearLayout llTimeParent;
    @BindView(R.id.tv_plan_data_calorie)
    NumTextView tvPlanDataCalorie;
    @BindView(R.id.tv_plan_des)
    TextView tvPlanDes;
    @BindView(R.id.ll_calorie_parent)
    LinearLayout llCalorieParent;
    @BindView(R.id.ll_cal_plab_data)
    FrameLayout llCalPlabData;
    @BindView(R.id.funtion_type)
    ImageView funtionType;
    @BindView(R.id.tv_function_type)
    TextView tvFunctionType;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.tv_sport_targe)
    TextView tvSportTarge;
    @BindView(R.id.ll_sport_targe)
    LinearLayout llSportTarge;
    @BindView(R.id.tv_sport_device)
    TextView tvSportDevice;
    @BindView(R.id.ll_sport_device)
    LinearLayout llSportDevice;
    @BindView(R.id.tv_sport_voice)
    TextView tvSportVoice;
    @BindView(R.id.ll_sport_voice)
    LinearLayout llSportVoice;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time_calorie)
    TextView tvTimeCalorie;


    /**
     * Resolved from sportTypeKey in initData. It decides whether starting needs a connected band
     * that supports the sport, and whether the voice row is enabled.
     */
    private SportType sportType;
    /**
     * Goal text taken from the record as is; goalUnit says whether it is read as distance, minutes
     * or calories.
     */
    private String sportGoal;
    private boolean voiceEnabled;
    /**
     * 0 selects the distance layout, 1 the time layout, and any other value the calorie layout,
     * following the branches in refreshPlanData and refreshSportSettings.
     */
    private int goalUnit;


    /**
     * Listens for screen on, screen off and user present while this screen exists; registered in
     * initViews and unregistered in onDestroy.
     */
    private SportBrocastReceiver screenReceiver;
    /**
     * 运动类型
     */
    private int sportTypeKey;

    /**
     * Labels indexed by the stored SPORT_VOICE_TYPE_VALUE when refreshSportSettings builds the
     * voice text; timeOptions serves the time type and distanceOptions the others.
     */
    private String[] timeOptions;
    private String[] distanceOptions;
    private CalendarRecordDomain recordDomain;
    /**
     * In time-goal plans this is the secondary figure, and a value of 0 hides the whole time row.
     */
    private int expectDistance;

    @Override
    protected BaseMvpPresent createPresenter() {
        // Routed through createPlanDetailPresenter so that a subclass can supply a different
        // presenter by overriding that one method.
        return createPlanDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan_detail_activity_view;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        tvCalTitle.setTitle(getResources().getString(R.string.plan_detail_title));
        tvCalTitle.setBackground(getResources().getDrawable(R.mipmap.titlebar_back));
        // The option arrays are loaded here because refreshSportSettings indexes them directly.
        timeOptions = getResources().getStringArray(R.array.sport_time_chose);
        distanceOptions = getResources().getStringArray(R.array.sport_distance_chose);
        // Every registerReceiver here is paired with unregisterReceiver in onDestroy, and Android
        // reports a receiver leak if the pairing is broken.
        registerScreenReceiver();
        ((CalendarPlanDetailPresenter) presenter).registerCallback();
    }

    private void registerScreenReceiver() {
        screenReceiver = new SportBrocastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The Intent must carry extras, because getExtras can return null and the bundle is used
        // without a check. The "dataBean" key holds a serialized CalendarRecordDomain; when it is
        // absent, every plan field keeps its default value.
        recordDomain = (CalendarRecordDomain) bundle.getSerializable("dataBean");
        if (recordDomain != null) {
            sportGoal = recordDomain.getSportGoal();
            // A null or empty sport type leaves sportTypeKey at 0, which is the int field's
            // default. A non-numeric string makes parseInt throw NumberFormatException.
            if (recordDomain.getSportType() != null && !recordDomain.getSportType().isEmpty()) {
                sportTypeKey = Integer.parseInt(recordDomain.getSportType());
            }
            sportType = SportType.getTypeByKey(sportTypeKey);
            expectDistance = recordDomain.getExpectDistance();
            goalUnit = recordDomain.getGoalUnit();
        }
        // These calls come last because each one reads the fields filled in above.
        refreshPlanData();
        refreshCalorie();
        refreshSportSettings();
    }

    @Override
    protected void initListeners() {
        tvCalTitle.setBackListener(() -> finish());
        tvStart.setOnClickListener(this);
        llSportDevice.setOnClickListener(this);
        llSportVoice.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isbinded comes from the general bind state, and isbinded_sport marks a bind started from
        // this screen's device row. A bind made elsewhere relabels the button, and a bind made
        // from here just has its flag cleared for the next resume.
        boolean isBinded = (boolean) SPUtils.get(this, "isbinded", false);
        boolean isBindedSport = (boolean) SPUtils.get(this, "isbinded_sport", false);
        if (isBinded && !isBindedSport) {
            tvStart.setText(getResources().getString(R.string.sport_process));
        } else if (isBindedSport) {
            SPUtils.put(this, "isbinded_sport", false);
        }
        // This check runs after the flag check, so the app-wide state wins. With state 112 the
        // presenter prepares the sport again and the button reads "in progress"; with 113 it reads
        // "start".
        int state = VelreRel.getInstance().getState();
        if (state == 112) {// sport in progress
            ((CalendarPlanDetailPresenter) presenter).prepareSport();
            tvStart.setText(getResources().getString(R.string.sport_process));
        } else if (state == 113) {// sport stopped
            tvStart.setText(getResources().getString(R.string.sport_start));
        }
        ((CalendarPlanDetailPresenter) presenter).checkDeviceStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // With no resolved sportType the click does nothing.
                if (sportType != null) {
                    // Distance sports skip both device checks. Any other sport needs a connected
                    // band that the presenter says supports sport, and otherwise a toast is shown
                    // and the start is cancelled.
                    if (!sportType.isDistance()) {
                        if (!BleManager.getInstance().isDeviceConnected()) {
                            ToastUtil.showToast(CalendarPlanDetailActivity.this, R.string.connect_band_tips);
                            return;
                        }
                        if (!((CalendarPlanDetailPresenter) presenter).isDeviceSupportSport(this)) {
                            ToastUtil.showToast(this, getString(R.string.device_no_support_sport));
                            return;
                        }
                    }
                    ((CalendarPlanDetailPresenter) presenter).setSportType(sportType);
                    ((CalendarPlanDetailPresenter) presenter).prepareSport();
                    // The sport screen is opened for a result with request code 10000. The
                    // presenter has already been given the type and prepared before this.
                    startActivityForResult(new Intent(this, SportMoveActivity.class), 10000);
                    overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                }

                break;
            case R.id.ll_sport_device:
                // With no bound device, the device chooser opens with ACTIVITY_IN_TYPE 1 and the
                // isbinded_sport flag is reset. With a bound device, bracelet settings open only
                // when Bluetooth is on and the band is connected; otherwise the tap does nothing.
                if (!ProtocolUtils.getIsBind()) {
                    Intent intent = new Intent(this, ChoseDeviceActivity.class);
                    intent.putExtra("ACTIVITY_IN_TYPE", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                    SPUtils.put(this, "isbinded_sport", false);
                } else {
                    if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
                        //进入手环设置
                        Intent blueSetIntent = new Intent(this, BraceletSetActivtiy.class);
                        startActivity(blueSetIntent);
                    }
                }
                break;
            case R.id.ll_sport_voice:
                // Recomputed on every tap with the same rule that refreshSportSettings uses to
                // enable this row: distance sports and SportType.RUNNINGMACHINE.
                voiceEnabled = sportType.isDistance() || sportType == SportType.RUNNINGMACHINE;
                new SportSetVoiceDialog(this, voiceEnabled, R.layout.dialog_voice_set, str -> {
                    // The dialog callback relabels the row from the saved switch; a null value is
                    // shown as 0.
                    if ((boolean) SPUtils.get("SPORT_VOICE_SWITCH", true)) {
                        tvSportVoice.setText(getString(R.string.dialog_every) + (str == null ? 0 : str) + getString(R.string.broadcast));
                    } else {
                        tvSportVoice.setText(getString(R.string.no_setting));
                    }

                }).show();
                break;
        }
    }

    public void refreshPlanData() {
        // For example, goalUnit 1 with expectDistance 0 shows the goal in minutes and hides the
        // time row. goalUnit 0 always shows that row, filled with the expected time.
        if (goalUnit == 0) {//distance
            tvPlanDataValue.setText(ChangeDataUtil.convertUnitString(sportGoal, 2));
            tvUinit.setText(getString(R.string.calendar_km_total, getString(SportType.getTypeNameByKey(sportTypeKey))));
            llTimeParent.setVisibility(View.VISIBLE);
            tvPlanDes.setText(R.string.min);
            if (recordDomain != null) {
                tvPlanDataTime.setText(ChangeDataUtil.formatMinutesSeconds(recordDomain.getExpectTime()));
            }
            tvTimeCalorie.setText(getString(R.string.calendar_plan_time_calorie));
        } else if (goalUnit == 1) {//time
            tvPlanDataValue.setText(ChangeDataUtil.formatDurationMinutes(NumUtil.parseFloat(sportGoal)));
            tvUinit.setText(getString(R.string.calendar_time_total, getString(SportType.getTypeNameByKey(sportTypeKey))));
            llTimeParent.setVisibility(expectDistance == 0 ? View.GONE : View.VISIBLE);
            tvPlanDes.setText(R.string.km);
            tvPlanDataTime.setText(ChangeDataUtil.formatKilometers(expectDistance) + "");
            tvTimeCalorie.setText(getString(R.string.calendar_plan_km_calorie));
        } else {//calorie
            // The calorie branch leaves llTimeParent, tvPlanDes and tvTimeCalorie as the layout
            // defines them.
            tvPlanDataValue.setText(sportGoal + "");
            tvUinit.setText(getResources().getString(R.string.cal));
        }
    }

    public void refreshCalorie() {
        if (recordDomain != null) {
            tvPlanDataCalorie.setText(String.valueOf(recordDomain.getExpectCalorie()));
        }
    }

    public void refreshSportSettings() {
        tvSportType.setText(getString(SportType.getTypeNameByKey(sportTypeKey)));
        if (recordDomain != null) {
            // Start is enabled only when the plan's date is today, both dates being parsed with
            // the pattern yyyy-MM-dd. Without a record, tvStart keeps its current enabled state.
            tvStart.setEnabled(DateUtil.isSameDay(DateUtil.parseDateWithPattern(recordDomain.getDate(), "yyyy-MM-dd"),
                    DateUtil.parseDateWithPattern(DateUtil.getCurrentDate(), "yyyy-MM-dd")));
        }

        // For example, sportGoal "5" with goalUnit 0 shows "5" followed by the km string, while
        // any unit other than 0 or 1 gets the cal string.
        tvSportTarge.setText(sportGoal + getString(goalUnit == 0 ? R.string.km
                : goalUnit == 1 ? R.string.min : R.string.cal));
        // This line dereferences sportType, so it expects initData to have resolved a type. Other
        // non-distance sports get a greyed, disabled row reading "not set".
        if (!sportType.isDistance() && SportType.RUNNINGMACHINE != (sportType)) {
            tvSportVoice.setTextColor(getResources().getColor(R.color.color_999999));
            tvSportVoice.setText(getResources().getString(R.string.no_setting));
            llSportVoice.setEnabled(false);
        } else {
            llSportVoice.setEnabled(true);
            tvSportVoice.setTextColor(getResources().getColor(R.color.color_363636));
            boolean isOpen = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
            if (isOpen) {
                // Type 1 picks a time label; any other type, including the default -1, picks a
                // distance label. With nothing stored, the distance branch uses index 1, so the
                // text reads every distanceOptions[1] km.
                int type = (int) SPUtils.get("SPORT_VOICE_TYPE", -1);
                if (type == 1) {
                    int value = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 0);
                    String time = timeOptions[value];
                    tvSportVoice.setText(getString(R.string.dialog_every) + time + getString(R.string.dialog_min) + getString(R.string.broadcast));
                } else {
                    int value = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1);
                    String time = distanceOptions[value];
                    tvSportVoice.setText(getString(R.string.dialog_every) + time + getString(R.string.km) + getString(R.string.broadcast));
                }
            } else {
                tvSportVoice.setText(getResources().getString(R.string.no_setting));
            }
        }
    }


    @Override
    public void isLightColor(int deviceStatus) {
        // 201, 202 and 203 map to the unbound, unconnected and connected texts, and any other
        // status leaves the text as it is. 201 also clears the isbinded_sport flag.
        if (deviceStatus == 201) {
            tvSportDevice.setText(getString(R.string.sport_device_status_unbind));
            SPUtils.put(this, "isbinded_sport", false);
        } else if (deviceStatus == 202) {
            tvSportDevice.setText(getString(R.string.sport_device_status_unconnect));
        } else if (deviceStatus == 203) {
            tvSportDevice.setText(getString(R.string.sport_device_status_connected));
        }
    }

    @Override
    public void onDeviceConnected() {
        // The update is posted with runOnUiThread because views may only be changed on the main
        // thread.
        runOnUiThread(() -> tvSportDevice.setText(getString(R.string.sport_device_status_connected)));
    }

    @Override
    public void onSyncRequired() {
        // A sync request just repeats the device-status check on the main thread.
        runOnUiThread(() -> ((CalendarPlanDetailPresenter) presenter).checkDeviceStatus());
    }

    @Override
    public void saveLastCheckBlue(String mac) {
        // The MAC from the presenter is kept under last_check_blue in shared preferences.
        SPUtils.put(this, "last_check_blue", mac);
    }

    protected CalendarPlanDetailPresenter createPlanDetailPresenter() {
        return new CalendarPlanDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // Both registrations from initViews are undone here, the presenter callback first and then
        // the screen receiver.
        super.onDestroy();
        ((CalendarPlanDetailPresenter) presenter).unregisterCallback();
        unregisterReceiver(screenReceiver);
    }
}
