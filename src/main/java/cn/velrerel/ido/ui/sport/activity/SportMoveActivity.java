/*
 * Runs a live workout screen: a countdown first, then live figures, and for distance sports a map
 * that draws the route. SportMovePresenter holds the workout state, including status, the paused
 * flag, elapsed time and the detail record. The screen starts background services and trades
 * EventBus events with them. It receives timer ticks, locations, route points, GPS levels and
 * pause, resume or end commands, and it posts CmdEvents with code 4105 for its own actions. Ending
 * a workout stops the services and then opens a result or summary screen, uploads the record, or
 * simply closes.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.BaseMsgEvent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.ui.sport.entity.CmdEvent;
import cn.velrerel.ido.ui.sport.entity.GpsSignEvent;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.TimeEvents;
import cn.velrerel.ido.ui.sport.helper.CountDownHelper;
import cn.velrerel.ido.ui.sport.helper.MapSportHelper;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.sport.helper.TranslationLayoutHelper;
import cn.velrerel.ido.ui.sport.mvp.ISportMoveView;
import cn.velrerel.ido.ui.sport.mvp.SportMovePresenter;
import cn.velrerel.ido.ui.sport.service.DataExchangeService;
import cn.velrerel.ido.ui.sport.service.MapLocationService;
import cn.velrerel.ido.ui.sport.service.SportNotifyService;
import cn.velrerel.ido.ui.sport.service.SportVoiceService;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.DataExchangeView;
import cn.velrerel.ido.ui.sport.view.GPSTitleView;
import cn.velrerel.ido.ui.sport.view.MapModelDataView;
import cn.velrerel.ido.ui.sport.view.SportControllView;
import cn.velrerel.ido.ui.view.AlartGeneralDialog;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.AGException;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.ble.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every use of the inherited presenter field casts it to SportMovePresenter, so whatever
 * createPresenter returns must be that type.
 */
public class SportMoveActivity extends BaseActivity implements ISportMoveView {

    @BindView(R.id.root)
    RelativeLayout root;//跟布局

    @BindView(R.id.view_gps)
    GPSTitleView gpsTitleView;//顶部GPS状态

    @BindView(R.id.tv_countdowm)
    NumTextView countDownTv;//倒计时

    @BindView(R.id.tv_time)
    NumTextView timeTv;//数据界面时间

    @BindView(R.id.ll_data_model)
    RelativeLayout dataModelLayout;//数据界面

    @BindView(R.id.view_data)
    DataExchangeView dataExchangeView;//数据界面

    @BindView(R.id.map_sport)
    TextureMapView mapSportView;//地图

    @BindView(R.id.iv_location_map)
    ImageView ivLocationMap;//定位数据按钮

    @BindView(R.id.iv_quit_map)
    ImageView quitIv;//退出地图

    @BindView(R.id.view_map_data)
    MapModelDataView mapDataView;//地图中心数据界面，从数据界面放大后，覆盖在地图上

    @BindView(R.id.view_controll)
    SportControllView controllView;//控制界面

    /**
     * Looked up by hand in initViews, not bound by annotation.
     */
    private ImageView mapImageView;//地图按钮

    private RelativeLayout mapModelLayout;//地图界面，放置地图，地图顶部view

    /**
     * Found by R.id.iv_location_map, the same id that is bound to ivLocationMap; its click
     * listener re-centres the map on currentLatLng.
     */
    private ImageView locationMapBtn;//定位地图中心

    private SportDetailEntity sportDetail;//运动数据

    private SportType sportType;//运动类型

    private CountDownHelper countDownHelper;

    private SportPermissionHelper permissionHelper;

    private MapSportHelper mapSportHelper;//运动地图

    /**
     * Replaced by every location event with code 4102; it stays null until the first one arrives.
     */
    private LatLng currentLatLng;//当前点的坐标点

    private TranslationLayoutHelper translationHelper;

    /**
     * Acquired in onCreate and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock = null;//防止进入休眠模式

    private Intent notifyServiceIntent;//通知service

    /**
     * Created only for distance sports; while it is null, each start and stop of the location
     * service is skipped.
     */
    private Intent locationServiceIntent;//定位service

    private Intent dataExchangeServiceIntent;//数据管理service

    /**
     * Created only when the voice switch is on and the sport is a distance sport or the running
     * machine; otherwise it stays null.
     */
    private Intent voiceServiceIntent;//语音service


    /**
     * Set by endSport and cleared again by openResultPage when isUpdate is true; onDestroy stops
     * the services and resets the data only while it is true.
     */
    private boolean sportEnded = false;//运动是否结束的标志

    /**
     * Lets only the first location move the camera and place a marker.
     */
    private boolean firstLocation = true;

    /**
     * Built once on first use and reused afterwards.
     */
    private AlartGeneralDialog saveRecordDialog;

    /**
     * Reused across calls; while it is showing, onBackPressed does nothing.
     */
    private CommonDialog commonDialog;//弹出框

    @Override
    protected BaseMvpPresent createPresenter() {
        // Routed through createSportPresenter so that the presenter field always holds a
        // SportMovePresenter, which the casts rely on.
        return createSportPresenter();
    }

    protected SportMovePresenter createSportPresenter() {
        return new SportMovePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_model_with_line;
    }


    @Override
    protected void initViews() {
        mapImageView = (ImageView) findViewById(R.id.iv_map);
        mapModelLayout = (RelativeLayout) findViewById(R.id.rl_map_model);
        locationMapBtn = (ImageView) findViewById(R.id.iv_location_map);

        // The countdown helper drives countDownTv and the data layout; initSportState starts it or
        // resets it.
        countDownHelper = new CountDownHelper(countDownTv, dataModelLayout);

        permissionHelper = new SportPermissionHelper(this);

        mapSportHelper = new MapSportHelper(getApplicationContext(), mapSportView);

        // showFrom and hideTo on this helper move between the data layout and the map layout
        // inside root.
        translationHelper = new TranslationLayoutHelper(root, dataModelLayout, mapModelLayout, 800);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view gets the saved state too, so it can restore itself in its own onCreate.
        mapSportView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any event is posted from here; onDestroy unregisters it.
        EventBusUtils.register(this);

        if (Build.VERSION.SDK_INT >= 23) {
            AppUtil.adaptStatusBar(this);
        }

        //检查gps和位置权限
        permissionHelper.checkGps();

        // The results come back through onRequestPermissionsResult.
        permissionHelper.requestAllPermissions();

        // The field starts as null, so the lock is created on first use; later calls just acquire
        // the existing lock again.
        if (wakeLock == null) {
            wakeLock = AppUtil.acquireWakeLock(getApplicationContext());
        } else {
            wakeLock.acquire();
        }

        // Needs sportType, the service intents and the helpers to be set already, and on first
        // entry it starts the services.
        initSportState();

        setIconImages();

        // The map view is created with the saved bundle so that it can restore its camera and
        // state.
        mapSportView.onCreate(savedInstanceState);
    }

    /**
     * 设置按钮图片
     */
    private void setIconImages() {
        ivLocationMap.setImageResource(R.mipmap.ic_center);
        quitIv.setImageResource(R.mipmap.ic_quit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureMapView expects the host's lifecycle calls to be forwarded to it, here and in
        // onPause and onDestroy.
        mapSportView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapSportView.onPause();
    }

    @Override
    protected void initData() {

        // This detail object is read again on every tick by updateSportData, so it holds the live
        // figures.
        sportDetail = ((SportMovePresenter) presenter).getSportDetail();

        sportType = ((SportMovePresenter) presenter).getSportType();

        notifyServiceIntent = new Intent(this, SportNotifyService.class);

        if (sportType.isDistance()) {
            locationServiceIntent = new Intent(this, MapLocationService.class);
        }

        dataExchangeServiceIntent = new Intent(this, DataExchangeService.class);

        // The voice switch defaults to true when it is unset. For example, the running machine
        // with the switch turned off gets no voice service.
        if ((boolean) SPUtils.get("SPORT_VOICE_SWITCH", true) && (sportType.isDistance() ||
                sportType == SportType.RUNNINGMACHINE)) {
            voiceServiceIntent = new Intent(this, SportVoiceService.class);
        }

    }

    private void initSportState() {

        // Only distance sports use GPS, so the signal indicator is hidden for all other sports.
        if (!sportType.isDistance()) {
            gpsTitleView.hideSignalViews();
        }

        // The same sport-type test decides in updateSportData whether the time goes to timeTv or
        // into dataExchangeView.
        if (sportType.isDistance() || sportType == SportType.RUNNINGMACHINE) {
            timeTv.setVisibility(View.VISIBLE);
        } else {
            timeTv.setVisibility(View.INVISIBLE);
        }

        dataExchangeView.setSportType(sportType);

        if (!((SportMovePresenter) presenter).hasStartedSport()) {//判断是否是第一次进这个页面，否则不显示倒计时

            //开启语音服务
            if (voiceServiceIntent != null) {
                // The voice service is started before the countdown begins.
                startService(voiceServiceIntent);
            }

            countDownHelper.start();
            // When the countdown animation finishes, this starts the presenter's workout, sets the
            // record's data id to the current time in milliseconds, and posts command 4 under code
            // 4105.
            countDownHelper.setOnSportAnimListener(() -> {
                ((SportMovePresenter) presenter).startSport();
                sportDetail.getDetailDomain().setDataId(System.currentTimeMillis() + "");
                EventBus.getDefault().post(new CmdEvent(4105, 4));
            });

            ((SportMovePresenter) presenter).setPaused(false);

            // The services start while the countdown is still running, not after it ends.
            startService(notifyServiceIntent);

            if (locationServiceIntent != null) {
                startService(locationServiceIntent);
            }

            startService(dataExchangeServiceIntent);

        } else {

            // When an already running workout is re-entered, no countdown is shown.
            countDownHelper.reset();

            //恢复锁屏状态图标
            if (((SportMovePresenter) presenter).getSportStatus() != -1) {
                // A stored status of -1 means none was saved, and the control view is left as it
                // is. A stored 0 marks the workout as paused. A 1 or 2, which the listeners below
                // set for running and locked, counts as not paused.
                controllView.setSportStatus(((SportMovePresenter) presenter).getSportStatus());
                if (((SportMovePresenter) presenter).getSportStatus() == 0) {
                    ((SportMovePresenter) presenter).setPaused(true);
                } else {
                    ((SportMovePresenter) presenter).setPaused(false);
                }
            } else {
                ((SportMovePresenter) presenter).setPaused(false);
            }

            // Command 5 under code 4105 is posted only on re-entry.
            EventBus.getDefault().post(new CmdEvent(4105, 5));

            // Draws the figures at once from the elapsed time instead of waiting for the next
            // tick.
            updateSportData(((SportMovePresenter) presenter).getElapsedTime());

        }

    }

    /**
     * 绑定数据
     *
     * @param countTime
     */
    private void updateSportData(long countTime) {

        // For example, a sport that is not a distance sport and is not the running machine shows
        // its time inside dataExchangeView, because timeTv is invisible for it.
        if (!sportType.isDistance() && sportType != SportType.RUNNINGMACHINE) {
            dataExchangeView.setTime(ChangeDataUtil.formatHourMinuteSecond(countTime));
        } else {
            timeTv.setText(ChangeDataUtil.formatHourMinuteSecond(countTime));
        }

        // Each figure is written only when its value is not null, so a value that is still missing
        // leaves the view's earlier text in place.
        if (sportDetail.getDetailDomain().getDistance() != null) {
            // The distance string is parsed as a double and cut down to an int before formatting,
            // so "1234.7" reaches formatKilometers as 1234.
            dataExchangeView.setDistace(ChangeDataUtil.formatKilometers((int) NumUtil.toDouble(sportDetail.getDetailDomain().getDistance())));
        }

        if (sportDetail.getDetailDomain().getCalorie() != null) {
            dataExchangeView.setCalores(sportDetail.getDetailDomain().getCalorie());
        }

        if (sportDetail.getDetailDomain().getCurrentHeartRate() != null) {
            dataExchangeView.setHeartRate(sportDetail.getDetailDomain().getCurrentHeartRate());
        }

        if (sportDetail.getDetailDomain().getHeartRateAvg() != null) {
            dataExchangeView.setHeartRateAvg(sportDetail.getDetailDomain().getHeartRateAvg());
        }

        if (sportDetail.getDetailDomain().getSteps() != null) {
            dataExchangeView.setSteps(sportDetail.getDetailDomain().getSteps());
        }

        if (sportDetail.getDetailDomain().getSpeedAvg() != null) {
            // Average speed goes through formatPaceString, while average pace below is passed on
            // as it is stored.
            String avg = ChangeDataUtil.formatPaceString(sportDetail.getDetailDomain().getSpeedAvg());
            dataExchangeView.setAvgSpeed(avg);
        }

        if (sportDetail.getDetailDomain().getRunningPaceAvg() != null) {
            dataExchangeView.setAvgPace(sportDetail.getDetailDomain().getRunningPaceAvg());
        }

        // The map overlay copies the first two entries of the big layout data; a null or shorter
        // array skips this, but the time is always set.
        String[] pairs = dataExchangeView.getBigLayoutData();
        if (pairs != null && pairs.length >= 2) {
            mapDataView.setFirstItem(pairs[0], pairs[1]);
        }
        mapDataView.setDataSec(ChangeDataUtil.formatHourMinuteSecond(countTime));

    }

    @Override
    protected void initListeners() {

        // For distance sports the map button switches to the map and centres it on the current
        // position; for other sports it only shows whether a device is connected right now.
        if (sportType.isDistance()) {
            mapImageView.setOnClickListener((view) -> {//切换运动模式界面和地图项目
                translationHelper.showFrom(view);
                mapSportHelper.moveToPoint(currentLatLng);
            });
        } else {
            mapImageView.setImageResource(BleManager.getInstance().isDeviceConnected() ?
                    R.mipmap.ic_device : R.mipmap.ic_non_device);
        }

        quitIv.setOnClickListener((view) -> translationHelper.hideTo(view));//退出地图

        locationMapBtn.setOnClickListener((view) -> {//定位地图中心
            if (mapSportHelper != null) {
                mapSportHelper.moveToPoint(currentLatLng);
            }
        });

        if (sportType.isDistance()) {
            // Tapping the overlay returns to the data layout, with the animation anchored at the
            // quit button.
            mapDataView.setOnClickListener((view) -> translationHelper.hideTo(quitIv));//从地图页面移除
        }

        controllView.setOnSportPauseListener(new SportControllView.OnSportPauseListener() {
            @Override
            public void onResumeClick() {
                resumeSport(true);
            }

            @Override
            public void onPauseClick() {
                pauseSport(true);
            }

            @Override
            public void onEndClick() {
                // When the presenter says the workout should be saved, it ends and saves without
                // asking. Otherwise a confirmation dialog opens, and progress recovery stays off
                // until the user picks either choice.
                if (((SportMovePresenter) presenter).shouldSave(sportType)) {
                    endSport(true, true);
                } else {
                    controllView.setIsRecoverProgress(false);
                    showSaveConfirmDialog();
                }
            }

            @Override
            public void onLockChanged(boolean isLocked) {
                // Locking stores status 2 in both presenter and view; unlocking always stores 1 in
                // the presenter and does not change the view's status.
                if (isLocked) {
                    ((SportMovePresenter) presenter).setSportStatus(2);
                    controllView.setSportStatus(2);
                } else {
                    ((SportMovePresenter) presenter).setSportStatus(1);
                }

                controllView.setLockedStatue(isLocked);

            }
        });
    }

    /**
     * 获取定时任务传过来的时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeEvents timeEvent) {
        // Runs on the main thread because it updates views; only ticks with code 4103 are used.
        if (timeEvent.getCode() == 4103) {
            updateSportData(timeEvent.getCountime());
        }
    }


    /**
     * 获取定位服务传过来的定位后的经纬度
     *
     * @param event
     */
    @Subscribe
    public void getLocationLatLngEventBus(BaseMsgEvent<LatLng> event) {
        // No thread mode is given, so EventBus delivers this on the thread that posted the event.
        if (event.getCode() == 4102) {
            currentLatLng = event.getData();
            if (firstLocation) {//第一次定位移动地图到该位置
                mapSportHelper.moveToPointWithMarker(currentLatLng, true);
                firstLocation = false;
            }
        }
    }

    /**
     * 获取坐标点，用于绘制路线
     */
    @Subscribe
    public void getLocationLineEventBus(BaseMsgEvent<LatlngAndSpeedEntity> event) {
        // Each route point with code 4112 is appended to the map helper's track.
        if (event.getCode() == 4112) {
            LatlngAndSpeedEntity entity = event.getData();
            mapSportHelper.addRecord(entity);
        }
    }

    @Subscribe
    public void getGpsSigeEventBus(GpsSignEvent event) {
        // Signal 1 becomes level 2, 0 becomes 1 and -1 becomes 0; any other value leaves the
        // indicator as it was.
        if (event.getCode() == 4113) {
            if (1 == event.getSignStatus()) {
                gpsTitleView.setGpsSignal(2);
            } else if (event.getSignStatus() == 0) {
                gpsTitleView.setGpsSignal(1);
            } else if (-1 == event.getSignStatus()) {
                gpsTitleView.setGpsSignal(0);
            }
        }
    }

    /**
     * 获取运动状态
     *
     * @param event
     */
    @Subscribe(priority = 98)
    public void getCmdEventBus(CmdEvent event) {
        // Priority 98 makes this subscriber receive the event ahead of lower-priority ones. For
        // example, command 3 ends the workout with isActivitySend false, so the command is not
        // posted back out.
        if (event.getCode() == 4104) {
            DebugLog.printInfo("sportMove-->SportMoveActivity \u7684 getCmdEventBus\uff1a" + event.getCmd());
            switch (event.getCmd()) {
                case 1://暂停
                    pauseSport(false);
                    break;
                case 2://继续
                    resumeSport(false);
                    break;
                case 3://结束
                    endSport(false, ((SportMovePresenter) presenter).shouldSave(sportType));

                    break;
            }

            // Every event with code 4104, including unknown commands, is cancelled here, so
            // lower-priority subscribers never receive it. EventBus allows this because the method
            // uses the default posting thread mode.
            EventBus.getDefault().cancelEventDelivery(event);
            DebugLog.debug("sportMove-->SportMoveActivity \u7684 getCmdEventBus\uff1a\u53d6\u6d88\u4e86\u4e8b\u4ef6");

        }
    }

    /**
     * 暂停运动
     */
    private void pauseSport(boolean isActivitySend) {
        ((SportMovePresenter) presenter).setPaused(true);
        // isActivitySend is true only for the user's own taps; commands that came in through code
        // 4104 are not echoed back out.
        controllView.setSportStatus(0);
        ((SportMovePresenter) presenter).setSportStatus(0);
        if (isActivitySend) {
            EventBus.getDefault().post(new CmdEvent(4105, 1));
        }
    }

    /**
     * 继续运动
     */
    private void resumeSport(boolean isActivitySend) {
        ((SportMovePresenter) presenter).setPaused(false);
        // Mirrors pauseSport with status 1 and command 2.
        controllView.setSportStatus(1);
        ((SportMovePresenter) presenter).setSportStatus(1);
        if (isActivitySend) {
            EventBus.getDefault().post(new CmdEvent(4105, 2));
        }
    }


    /**
     * 结束运动
     */
    private void endSport(boolean isActivitySend, boolean isNeedSavaData) {
        // The flag makes onDestroy stop every service and reset the data, unless openResultPage
        // clears it first.
        sportEnded = true;

        ((SportMovePresenter) presenter).setPaused(true);
        ((SportMovePresenter) presenter).stopSport();
        // Only the data and location services stop here; the notification and voice services run
        // on until finish or onDestroy.
        stopService(dataExchangeServiceIntent);
        if (locationServiceIntent != null) {
            stopService(locationServiceIntent);
        }
        VelreRel.getInstance().setState(113);
        SPUtils.put(this, "isbinded_sport", false);

        if (isActivitySend) {
            EventBus.getDefault().post(new CmdEvent(4105, 3));
        }

        if (isNeedSavaData) {
            // A target result of -1 means no target was set. With a target, the record gets its
            // end time, date and user id, then opens the result page. Without one, it is uploaded,
            // and the outcome arrives through showSportDetail or showSaveError.
            if (((SportMovePresenter) presenter).getTargetResult() != -1) {

                DebugLog.printInfo("sportMove-->\u8bbe\u7f6e\u4e86\u8fd0\u52a8\u76ee\u6807/\u8fd0\u52a8\u4efb\u52a1\uff1a" + ((SportMovePresenter) presenter).getTargetResult());

                ((SportMovePresenter) presenter).getDataManager().getDetailEntity().getDetailDomain().setEndTime(((SportMovePresenter) presenter).getDataManager().formatClock(System.currentTimeMillis()));

                ((SportMovePresenter) presenter).getDataManager().getDetailEntity().getDetailDomain().setDate(DateUtil.getCurrentDate());
                ((SportMovePresenter) presenter).getDataManager().getDetailEntity().getDetailDomain().setUserId(BusImpl.getInstance().getCurrentUserId());

                openResultPage(((SportMovePresenter) presenter).getDataManager().getDetailEntity(), true);
            } else {
                DebugLog.printInfo("sportMove-->\u6ca1\u6709\u8bbe\u7f6e\u8fd0\u52a8\u76ee\u6807/\u8fd0\u52a8\u4efb\u52a1\uff1a" + ((SportMovePresenter) presenter).getTargetResult());
                uploadRecord();
            }
        } else {
            // With no data to save, the screen closes at once when a network is available.
            // Otherwise a dialog is shown first, and the screen finishes after it is confirmed.
            if (AppUtil.isNetworkAvailable(SportMoveActivity.this)) {//判断网络状态
                stopService(notifyServiceIntent);
                finish();
            } else {
                showEndDialog(false, getString(R.string.sport_end_no_save_data), null, false);
            }
        }

    }

    /**
     * 调用上传运动数据方法
     */
    private void uploadRecord() {
        // This loading view is dismissed again in showSportDetail or showSaveError.
        showLoadingWithMessage(getString(R.string.uploading_data));
        ((SportMovePresenter) presenter).saveSport();

    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only these two request codes go to the permission helper; every other code goes to the
        // superclass.
        if (requestCode == 10056 ||
                requestCode == 10058) {
            permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示保存数据对话框
     */
    private void showSaveConfirmDialog() {

        if (saveRecordDialog == null) {
            saveRecordDialog = new AlartGeneralDialog(this);
            saveRecordDialog.setMessage(getString(R.string.save_record_tips));
            // Confirming ends the workout without saving and posts the end command.
            saveRecordDialog.setYesOnclickListener(getString(R.string.sure), (AlartGeneralDialog.onYesOnclickListener) () -> {
                saveRecordDialog.dismiss();
                endSport(true, false);
                controllView.setIsRecoverProgress(true);
            });
            // Cancelling resumes the workout and posts the resume command.
            saveRecordDialog.setNoOnclickListener(getString(R.string.cancel), (AlartGeneralDialog.onNoOnclickListener) () -> {
                saveRecordDialog.dismiss();
                resumeSport(true);
                controllView.setIsRecoverProgress(true);
            });
        }
        saveRecordDialog.show();

    }

    /**
     * 显示结束运动导致的对话框
     */
    private void showEndDialog(boolean isOpenResult, String text, SportDetailEntity entity, boolean isUpdate) {

        // Wrapped in runOnUiThread so that it can be called from any thread.
        runOnUiThread(() -> {

            if (commonDialog == null) {
                commonDialog = new CommonDialog(SportMoveActivity.this, CommonDialog.TYPE.TEXT);
            }
            commonDialog.setCanceledOnTouchOutside(false);

            commonDialog.setNoVisible(false);

            // A null or empty text falls back to the sport_already_end message.
            commonDialog.setMessage(!StringUtil.isNotEmpty(text) ? getString(R.string.sport_already_end) : text);

            // The listener is set again on each call, so the reused dialog always acts on the
            // latest arguments.
            commonDialog.setYesButton(getString(R.string.sure), (CommonDialog.onYesOnclickListener) () -> {

                commonDialog.dismiss();

                if (isOpenResult) {
                    openResultPage(entity, isUpdate);
                } else {
                    stopService(notifyServiceIntent);
                    finish();
                }

            });

            commonDialog.show();
        });
    }

    @Override
    public void onBackPressed() {

        // This method never calls super, so back never leaves this screen; its only effect is
        // returning from the map to the data layout for distance sports.
        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }

        if (countDownHelper.isRunning()) {
            return;
        }

        if (dataModelLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!sportType.isDistance()) {
            return;
        }

        translationHelper.hideTo(quitIv);

    }

    @Override
    protected void onDestroy() {
        // Services are stopped here only after endSport. A workout that is left without ending
        // keeps its services running, so re-entry takes the resume path in initSportState.
        super.onDestroy();

        EventBusUtils.unregister(this);

        if (wakeLock != null) {
            AppUtil.releaseWakeLock(wakeLock);
        }

        if (mapSportView != null) {
            mapSportView.onDestroy();
        }

        // The data manager is reset only after a real end, because openResultPage with isUpdate
        // clears sportEnded so that the result page can go on using the data.
        if (sportEnded) {

            ((SportMovePresenter) presenter).getDataManager().reset();

            stopService(notifyServiceIntent);

            stopService(dataExchangeServiceIntent);

            if (locationServiceIntent != null) {
                stopService(locationServiceIntent);
            }

            if (voiceServiceIntent != null) {
                stopService(voiceServiceIntent);
            }

        }

        // This only asks the runtime to collect garbage; the runtime may ignore it.
        System.gc();
    }


    @Override
    public void showSportDetail(SportDetailEntity entity) {

        // A presenter callback can arrive after the screen has started to close; it is ignored
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        dismissLoading2();

        // With a network, a success message is shown and the summary opens at once; without one, a
        // dialog explains first and the summary opens after it is confirmed.
        if (AppUtil.isNetworkAvailable(SportMoveActivity.this)) {
            showMessageRes(R.string.upload_success);
            openResultPage(entity, false);
        } else {
            showEndDialog(true, getString(R.string.sport_end_upload_data), entity, false);
        }

    }

    @Override
    public void showSaveError(AGException appException, SportDetailEntity detailEntity) {
        dismissLoading2();

        // With a network, a failed upload shows a message and closes without a summary. Offline, a
        // dialog is shown, and the summary opens with the given entity after it is confirmed.
        if (AppUtil.isNetworkAvailable(SportMoveActivity.this)) {
            showMessageRes(R.string.upload_failed);
            finish();
        } else {
            showEndDialog(true, getString(R.string.sport_end_save_data), detailEntity, false);
        }

    }

    /**
     * 跳转到结果界面或者总结页面
     */
    private void openResultPage(SportDetailEntity detailEntity, boolean isUpdate) {

        // isUpdate true opens the result screen with the target and the data manager's detail
        // entity, not the detailEntity argument.
        if (isUpdate) {
            Intent intent = new Intent();
            intent.setClass(this, SportResultActivity.class);
            intent.putExtra("target", ((SportMovePresenter) presenter).getTargetResult());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ((SportMovePresenter) presenter).getDataManager().getDetailEntity());
            intent.putExtras(bundle);
            startActivity(intent);
            sportEnded = false;//the result page may go on with this workout ("continue"); it clears the data itself
            stopService(notifyServiceIntent);
            finish();
        } else {
            Intent intent = new Intent();
            // For the summary, the screen is chosen by sport type: distance sports get the one
            // with a track.
            if (sportType.isDistance()) {
                intent.setClass(this, HaveTrackSummaryActivity.class);
            } else {
                intent.setClass(this, NoTrackSummaryActivity.class);
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detailEntity);
            intent.putExtras(bundle);
            startActivity(intent);
            stopService(notifyServiceIntent);
            finish();
        }
    }
}
