/*
 * Runs a live workout screen. It starts a new session or resumes one, shows elapsed time,
 * distance, pace, heart rate and calories, draws the GPS route on a map, and keeps a connected
 * band in step through the moving presenter. Session state lives in the shared
 * SportDetailPresenterCard and its detail entity. The activity reads extras such as SPORT_START,
 * SPORT_STATUS and SPORT_TYPE from it on start, and writes back to it on pause, exit and finish. A
 * handler message that reschedules itself each second refreshes the time, while map location
 * callbacks and band data callbacks feed the data views and post voice events. Ending goes through
 * finishSport, which either offers to discard a short session or saves the record and moves to a
 * result or summary screen.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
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
import cn.velrerel.ido.presenter.CalendarPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.SportMovingPresenter;
import cn.velrerel.ido.presenter.impl.ISportMovingView;
import cn.velrerel.ido.ui.sport.entity.BandDataEntity;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportVoiceEvents;
import cn.velrerel.ido.ui.sport.helper.CountDownHelper;
import cn.velrerel.ido.ui.sport.helper.MapHelper;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.sport.helper.SportProcessHelper;
import cn.velrerel.ido.ui.sport.helper.TranslationLayoutHelper;
import cn.velrerel.ido.ui.sport.listener.OnTarSettingListener;
import cn.velrerel.ido.ui.sport.service.LocationService;
import cn.velrerel.ido.ui.sport.service.SportService;
import cn.velrerel.ido.ui.sport.service.SportVoiceService;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.DataExchangeView;
import cn.velrerel.ido.ui.sport.view.GPSTitleView;
import cn.velrerel.ido.ui.sport.view.MapModelDataView;
import cn.velrerel.ido.ui.sport.view.SportControllView;
import cn.velrerel.ido.ui.view.AlartGeneralDialog;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.util.StatusBarUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.amap.api.maps.TextureMapView;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the moving-view callbacks, so device-side results land here: pause, restart, stop,
 * band samples, upload success and upload error. Every presenter call casts presenter to
 * SportMovingPresenter, so whatever createPresenter returns must be one.
 */
public class SportModelWithLineActivity extends BaseActivity implements ISportMovingView {
    /**
     * A separate factory so a subclass can supply its own moving presenter. createPresenter only
     * delegates to it.
     */
    protected SportMovingPresenter createSportPresenter() {
        return new SportMovingPresenter();
    }

    @BindView(R.id.map_sport)
    TextureMapView sportMap;
    @BindView(R.id.tv_time)
    NumTextView timeTv;
    /**
     * Looked up by id in initViews rather than bound, and used by initListeners and the device
     * callbacks.
     */
    private ImageView deviceStatusIv, locationMapIv;
    @BindView(R.id.view_controll)
    SportControllView controllView;
    @BindView(R.id.tv_countdowm)
    NumTextView countDownTv;
    @BindView(R.id.view_data)
    DataExchangeView dataExchangeView;
    private SportPermissionHelper permissionHelper;
    /**
     * Assigned in initViews from the same id as rlMapModel, then handed to TranslationLayoutHelper
     * in initData.
     */
    private RelativeLayout mapModelLayout;
    @BindView(R.id.ll_data_model)
    RelativeLayout dataModelLayout;

    @BindView(R.id.view_map_data)
    MapModelDataView mapDataView;
    @BindView(R.id.rl_map_model)
    RelativeLayout rlMapModel;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.iv_location_map)
    ImageView ivLocationMap;
    @BindView(R.id.iv_quit_map)
    ImageView quitIv;
    @BindView(R.id.view_gps)
    GPSTitleView gpsTitleView;

    /**
     * voiceServiceIntent is only created when the voice service is actually started, so it stays
     * null for silent sessions, and onDestroy checks for that before stopping it.
     */
    private Intent serviceIntent, voiceServiceIntent;//停止服务需要serviceIntent对象
    /**
     * isFinished and isFinishingSport stop finishSport from running twice. stopSuccess records
     * whether the stop was already confirmed by the device. sportRunning is true when re-entering
     * a session that is already going. pauseNotified and restartNotified alternate so that each
     * pause or restart posts only one voice event.
     */
    private boolean sportStarted, isFinished, stopSuccess, isFinishingSport,
            sportRunning, voiceEnabled, pauseNotified, restartNotified;

    private SportProcessHelper processHelper;
    private SportDetailPresenterCard detailPresenter;
    private SportDetailEntity detailEntity;
    private SportType sportType;
    private AlartGeneralDialog finishDialog, disconnectDialog;
    private TranslationLayoutHelper translationHelper;
    private MapHelper mapHelper;
    private CountDownHelper countDownHelper;
    /**
     * Filled in several steps (target class and extras in finishSportToSummary, data bundle in
     * showSportStatus) and only started when message 1019 arrives, or directly for targets 1 and
     * 3.
     */
    private Intent resultIntent = new Intent();
    /**
     * Latest band sample. It stays null until the first showSportData call, and every band-based
     * figure below is skipped while it is null.
     */
    private BandDataEntity bandData;

    /**
     * True until the first time tick, which is the only tick that fills distance and calories for
     * distance or outdoor types.
     */
    private boolean firstTick = true;
    /**
     * Last average written by the location callback. For RUN it holds the pace value and for other
     * types the speed. saveSportDetail uses it when the map average comes back as 0.
     */
    private float avgSpeed = 0.0f;
    private PowerManager.WakeLock wakeLock = null;

    private String heartRateText, avgPaceText;
    /**
     * Wall-clock millis at which the current kilometre split began. It is reset when the countdown
     * ends and whenever the band distance reaches a whole kilometre.
     */
    private long lastSplitTime;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createSportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_model_with_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The map view must get its onCreate before initMap drives it through
        // MapHelper, and initSportState comes after initMap because it calls
        // mapHelper.setTrackingEnabled. The wake lock taken last is released only in onDestroy.
        super.onCreate(savedInstanceState);
        permissionHelper = new SportPermissionHelper(this);
        permissionHelper.requestAllPermissions();
        permissionHelper.requestStoragePermission();
        sportMap = (TextureMapView) findViewById(R.id.map_sport);
        // The map view's lifecycle is forwarded by hand here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        sportMap.onCreate(savedInstanceState);
        initMap();
        initSportState();
        // Battery-optimisation exemption only exists from API 23, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppUtil.requestIgnoreBatteryOptimizations(this);
        }
        acquireWakeLock();
    }

    /**
     * Chooses between a fresh start and re-entry. It relies on detailPresenter, detailEntity and
     * sportType already being set by initData and on mapHelper from initMap. The presence of the
     * SPORT_START extra marks a session that is already running.
     */
    private void initSportState() {
        countDownHelper = new CountDownHelper(countDownTv, dataModelLayout);
        sportRunning = detailPresenter.getExtra("SPORT_START") != null;
        serviceIntent = new Intent(this, SportService.class);
        if (!sportRunning) {
            // Fresh session: voice service first, then the countdown. The real start (band
            // command, recording, route tracking, first split) is deferred to the listener that
            // fires when the countdown animation ends.
            initVoiceService();
            countDownHelper.start();
            countDownHelper.setOnSportAnimListener(() -> {
                syncSportModeToBand();
                detailPresenter.startRecording();
                // The record id is the current epoch time in milliseconds, written as a decimal
                // string.
                detailEntity.getDetailDomain().setDataId(System.currentTimeMillis() + "");
                mapHelper.setTrackingEnabled(true);
                lastSplitTime = System.currentTimeMillis();
            });
            // The sport service is started right away, before the countdown finishes, and the
            // detail is marked as not paused.
            detailPresenter.setPaused(false);
            startService(serviceIntent);
        } else {
            // Re-entry skips the countdown. syncSportModeToBand sees SPORT_START set and sends
            // restartTiming instead of a new start.
            countDownHelper.reset();
            syncSportModeToBand();
            // SPORT_STATUS follows the control callbacks below (0 paused, 1 running, 2 locked).
            // Only 0 restores the paused state and pauses location. Both 1 and 2 take the else
            // branch and resume the presenter.
            if (detailPresenter.getExtra("SPORT_STATUS") != null) {
                int sportStatus = (int) detailPresenter.getExtra("SPORT_STATUS");
                controllView.setSportStatus(sportStatus);
                mapHelper.setTrackingEnabled(true);
                if (sportStatus == 0) {
                    detailPresenter.setPaused(true);
                    if (mapHelper != null)
                        mapHelper.setLocationPaused(true);
                } else {
                    detailPresenter.setPaused(false);
                    ((SportMovingPresenter) presenter).resumeSport();
                }
            } else {
                // No saved status means the session is treated as running.
                detailPresenter.setPaused(false);
            }
        }
        // The big time text stays visible only for distance types and the treadmill. Every other
        // type hides it but keeps its layout space (INVISIBLE, not GONE).
        if (!sportType.isDistance() && sportType != SportType.RUNNINGMACHINE) {
            timeTv.setVisibility(View.INVISIBLE);
        }

        // The handler must exist before the first 1015 message. That message reschedules itself in
        // handleMessage2, so this single send starts the whole once-per-second loop.
        initHandler();
        // 每秒刷新运动时间
        sendDelayedMessage(1015, 1000L);

        // Bound but not flagged for sport hides the controls. The isbinded_sport flag shows them
        // and is cleared at once, so it applies to this launch only. With both flags false the
        // layout's own visibility is kept.
        boolean isbinded = (boolean) SPUtils.get(this, "isbinded", false);
        boolean isbinded_sport = (boolean) SPUtils.get(this, "isbinded_sport", false);

        if (isbinded && !isbinded_sport) {
            controllView.setVisibility(View.GONE);
        } else if (isbinded_sport) {
            controllView.setVisibility(View.VISIBLE);
            SPUtils.put(this, "isbinded_sport", false);
        }
    }

    /**
     * Does nothing when no band is connected, or when the band's function info lacks timeLine. A
     * new session sends startSport with the band code, target type and target value. A resumed one
     * sends restartTiming.
     */
    private void syncSportModeToBand() {
        if (BleManager.getInstance().isDeviceConnected()) {
            if (!ProtocolUtils.getInstance().getFunctionInfosByDb().timeLine) {
                DebugLog.printInfo(" debug_log  手环不支持运动模式，与APP无交互，不发送命令  ");
                return;
            }
            if (detailPresenter.getExtra("SPORT_START") == null) {
                ((SportMovingPresenter) presenter).startSport(sportType.getBandCode(), detailEntity.getTargetType(), detailEntity.getTargetValue());
            } else {
                ((SportMovingPresenter) presenter).restartTiming();
            }
        }
    }

    /**
     * Restores any saved route points before the map starts, so a re-entered session redraws its
     * track. With no saved points it restores null. The location listener then drives the GPS
     * indicator, the averages and the voice events.
     */
    private void initMap() {
        mapHelper = new MapHelper(this, sportMap, null);
        if (detailPresenter.getDetailEntity() != null && detailPresenter.getDetailEntity().getPositionSpeed() != null) {
            List<LatlngAndSpeedEntity> array = detailPresenter.getDetailEntity().getPositionSpeed();
            mapHelper.restoreRoute(array);
        } else {
            mapHelper.restoreRoute((List<LatlngAndSpeedEntity>) null);
        }
        mapHelper.startSportMap(true);

        mapHelper.setMapLocationListener(location -> {
            if (sportType.isDistance()) {
                // Accuracy status 1, 0 and -1 map to signal levels 2, 1 and 0. Any other status
                // leaves the indicator as it was.
                if (1 == location.getGpsAccuracyStatus()) {
                    gpsTitleView.setGpsSignal(2);
                } else if (location.getGpsAccuracyStatus() == 0) {
                    gpsTitleView.setGpsSignal(1);
                } else if (-1 == location.getGpsAccuracyStatus()) {
                    gpsTitleView.setGpsSignal(0);
                }
                // Averages are computed only once at least one route point exists. RUN shows a
                // pace string; other types show speed with two decimals.
                if (mapHelper.getPoints() != null && !mapHelper.getPoints().isEmpty()) {
                    if (sportType == SportType.RUN) {
                        float avgPace = mapHelper.getAveragePace(detailPresenter.getElapsedSeconds());
                        avgPaceText = mapHelper.getPaceString(detailPresenter.getElapsedSeconds());
                        dataExchangeView.setAvgPace(avgPaceText);
                        avgSpeed = avgPace;
                    } else {
                        float speed = mapHelper.getAverageSpeed(detailPresenter.getElapsedSeconds());
                        DecimalFormat df = new DecimalFormat("0.00");
                        dataExchangeView.setAvgSpeed(df.format(speed));
                        avgSpeed = speed;
                    }
                    // Without a band, distance and calories come from the map. For example, 1234 m
                    // shows as "1.23". Heart rate and steps show placeholders, and calories are
                    // also stored under "calories" in the detail presenter.
                    if (!BleManager.getInstance().isDeviceConnected()) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        dataExchangeView.setDistace(df.format(mapHelper.getTotalDistanceMeters() / 1000d));
                        dataExchangeView.setCalores(String.valueOf(processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm())));
                        detailPresenter.set("calories", String.valueOf(processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm())));

                        dataExchangeView.setHeartRate("-/-");
                        dataExchangeView.setHeartRateAvg("-/-");
                        dataExchangeView.setSteps("0");

                        DebugLog.printInfo(" debug_log 没有绑定手环的数据----");
                        DebugLog.printInfo(" debug_log 距离（米）：" + mapHelper.getTotalDistanceMeters() + "（total）" + mapHelper.getTotalDistanceKm());
                        DebugLog.printInfo(" debug_log --卡路里:" + String.valueOf(processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm())));
                    }
                }

                // Voice data is posted only when voice is on, a band sample has arrived and the
                // route has points. The last point's avgPaceSpeed is sent as the current pace.
                if (voiceEnabled && sportType.isDistance() && bandData != null
                        && mapHelper.getPoints() != null && !mapHelper.getPoints().isEmpty()) {
                    String currentSpeed = String.valueOf(mapHelper.getAverageSpeed(detailPresenter.getElapsedSeconds()));
                    String kmSpeed = getLastKmSpeed();
                    SportVoiceEvents events = new SportVoiceEvents();
                    events.setAll(bandData.getDistance(), detailPresenter.getDurationText(), avgPaceText,
                            String.valueOf(((LatlngAndSpeedEntity) mapHelper.getPoints()
                                    .get(mapHelper.getPoints().size() - 1)).getAvgPaceSpeed()),
                            currentSpeed, kmSpeed, heartRateText);
                    // Posted on the event bus under code 4099, carrying the collected values.
                    EventBusUtils.post(new BaseMsgEvent(4099, events));
                }
            }
        });
    }

    /**
     * Walks the route backwards and counts points whose kmFlag is 1, then returns the currentSpeed
     * of the second such point from the end. For example, with flags at indices 3, 7 and 9, it
     * counts 9 and then returns the speed at 7. Index 0 is never checked, and fewer than two
     * flagged points gives "0".
     */
    private String getLastKmSpeed() {
        int index = 0;
        if (mapHelper.getPoints() != null) {
            for (int i = mapHelper.getPoints().size() - 1; i > 0; i--) {
                LatlngAndSpeedEntity entity = (LatlngAndSpeedEntity) mapHelper.getPoints().get(i);
                if (entity.getKmFlag() == 1) {
                    index++;
                    if (index == 2) {
                        return String.valueOf(entity.getCurrentSpeed());
                    }
                }
            }
        }
        return "0";
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off. The null check stops a second
     * lock being taken. It has no timeout, so releaseWakeLock in onDestroy is its only release.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Clears the field after release, so a later acquireWakeLock can create a fresh lock.
     */
    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * isSuccess true comes from the device callback, meaning the band has already paused, so only
     * the control state changes. false comes from the user's tap: while connected it sends
     * pauseSport2 to the band and pauses location. Without a band, location is paused locally. The
     * detail is marked paused even when the screen is closing.
     */
    private void pauseSport(boolean isSuccess) {
        detailPresenter.setPaused(true);
        if (!isFinishing() && !isDestroyed()) {
            DebugLog.printInfo(" debug_log  pauseSport------- " + isSuccess);
            if (BleManager.getInstance().isDeviceConnected()) {
                if (isSuccess) {
                    controllView.setSportStatus(0);
                    DebugLog.printInfo(" debug_log  连接状态上暂停-------- " + isSuccess);
                } else {
                    ((SportMovingPresenter) presenter).pauseSport2();
                    mapHelper.setLocationPaused(true);
                    DebugLog.printInfo(" debug_log  连接状态上暂停111111111111111-------- " + isSuccess);
                    controllView.setSportStatus(0);
                }
            } else {
                controllView.setSportStatus(0);
                mapHelper.setLocationPaused(true);
            }

            // The pause event is posted once per transition. Clearing restartNotified lets the
            // next restart post its own event.
            if (voiceEnabled && !pauseNotified) {
                EventBusUtils.post(new BaseMsgEvent(4100));
                pauseNotified = true;
                restartNotified = false;
            }
        }
    }

    /**
     * Mirrors pauseSport. A confirmed restart only updates the controls. An unconfirmed one while
     * connected asks the presenter to resume and unpauses location. With no band, both the
     * controls and location are resumed locally.
     */
    private void restartSport(boolean isSuccess) {
        detailPresenter.setPaused(false);
        if (!isFinishing() && !isDestroyed()) {
            if (BleManager.getInstance().isDeviceConnected()) {
                if (isSuccess) {
                    controllView.setSportStatus(1);
                } else {
                    ((SportMovingPresenter) presenter).resumeSport();
                    if (mapHelper != null)
                        mapHelper.setLocationPaused(false);
                }
            } else {
                controllView.setSportStatus(1);
                mapHelper.setLocationPaused(false);
            }

            // The restart event is posted once per transition and re-arms the pause event.
            DebugLog.info("restartSport " + restartNotified);
            if (voiceEnabled && !restartNotified) {
                EventBusUtils.post(new BaseMsgEvent(4101));
                restartNotified = true;
                pauseNotified = false;
            }
        }
    }

    /**
     * stopSuccess must be stored before finishSport, because both the save dialog and
     * finishSportToSummary decide from it whether to send stopSport themselves. from is only
     * logged.
     */
    private void stopSport(boolean isSuccess, String from) {
        detailPresenter.setPaused(true);
        DebugLog.info(" debug_log test stop from = " + from + " isSuccess = " + isSuccess);
        stopSuccess = isSuccess;
        if (!isFinishing() && !isDestroyed()) {
            finishSport();
        }
    }

    /**
     * Reached when the session is too short to keep. If the device already stopped, it stops the
     * service and closes without saving. Otherwise it asks the user.
     */
    private void showSaveRecordDialog() {
        if (stopSuccess) {
            stopService(serviceIntent);
            finish();
            DebugLog.printInfo(" debug_log finish stopService(sportService)");
        } else {
            // The dialog is built once and reused. Its message and listeners are set again on
            // every call.
            if (finishDialog == null)
                finishDialog = new AlartGeneralDialog(this);
            finishDialog.setMessage(getString(R.string.save_record_tips));
            // Confirming discards the record. It stops the band if it has not confirmed, stops the
            // service, sets app state 113, clears the sport-bind flag and closes.
            finishDialog.setYesOnclickListener(getString(R.string.sure), () -> {
                if (!stopSuccess)
                    ((SportMovingPresenter) presenter).stopSport();
                finishDialog.dismiss();
                stopService(serviceIntent);
                VelreRel.getInstance().setState(113);
                SPUtils.put(SportModelWithLineActivity.this, "isbinded_sport", false);
                finish();
                DebugLog.printInfo(" debug_log finish dialog yes");
            });
            // Cancelling clears both finish guards so finishSport can run again later, then
            // resumes the session and stores status 1.
            finishDialog.setNoOnclickListener(getString(R.string.cancel), () -> {
                isFinished = false;
                isFinishingSport = false;
                finishDialog.dismiss();
                restartSport(!((SportMovingPresenter) presenter).isSportReady(this));
                detailPresenter.set("SPORT_STATUS", 1);
            });
            finishDialog.show();
        }
    }

    /**
     * saveSportDetail runs before getTargetResult because the calendar check reads distance, total
     * time and calories from the fields it writes.
     */
    private void finishSportToSummary() {
        saveSportDetail();
        ((SportMovingPresenter) presenter).removeDataListener();
        int targetResult = getTargetResult();

        // Targets 0, 1 and 2 set both calendar refresh flags. 3 and -1 leave them unchanged.
        if (targetResult == 0 || targetResult == 1 || targetResult == 2) {
            SPUtils.put("ADD_CALENDAR_FLAG", true);
            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
        }

        // Any target result (0 to 3) leads to SportResultActivity. The session is marked paused,
        // saved again with its route, and LocationService is started. Without a target (-1) the
        // sport service stops and the summary screen is chosen by whether the type has a map
        // track.
        if (targetResult != -1) {
            isFinished = false;
            detailPresenter.set("SPORT_PAUSE", true);
            saveSportDetail();
            if (sportType.isDistance()) {
                detailPresenter.setRoute(mapHelper.getPoints());
            }
            startService(new Intent(this, LocationService.class));
            resultIntent.setClass(this, SportResultActivity.class);
            resultIntent.putExtra("target", targetResult);
        } else {
            stopService(serviceIntent);
            if (sportType.isDistance()) {
                resultIntent.setClass(this, HaveTrackSummaryActivity.class);	//有地图
            } else {
                resultIntent.setClass(this, NoTrackSummaryActivity.class);  //没有地图
            }
        }

        // Results 0, 2 and -1 are uploaded. A loading view is shown and navigation waits for
        // message 1019 or 1020. Results 1 and 3 pass the entity straight to the result screen. For
        // those two, isFinished stays false from the branch above, so onDestroy does not reset the
        // detail or stop the services.
        if (targetResult == 0 || targetResult == 2 || targetResult == -1) {
            isFinished = true;
            if (!stopSuccess) {
                ((SportMovingPresenter) presenter).stopSport();
            }
            showLoading2();
            ((SportMovingPresenter) presenter).saveSport(detailPresenter.getDetailEntity());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detailPresenter.getDetailEntity());
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            finish();
        }
    }

    // 0：设定目标已完成，1：设定目标未完成，2：日历目标已完成，3：日历目标未完成，-1：无目标
    private int getTargetResult() {
        // Returns 0 when the own target was reached and a target string is set, and 1 when the own
        // flag is 0. A flag of 1 with an empty target falls through to the calendar check. That
        // check scans today's unfinished records of the same calendar type. It returns 2 if the
        // achieved amount meets the goal, 3 if not, and -1 if nothing matches or the amount is 0.
        // The loop does not break, so the last matching record wins.
        int targetResult = detailEntity.isGotTarget();
        DebugLog.info("targetResult = " + targetResult);
        if (StringUtil.isValidString(detailEntity.getTarget()) && targetResult == 1) {
            return 0;
        } else if (targetResult == 0) {
            return 1;
        } else {
            List<CalendarRecordDomain> array = ((CalendarPresenter) BusImpl.getInstance().
                    getPresenter(CalendarPresenter.class.getName())).getTodayRecords();
            targetResult = -1;
            for (CalendarRecordDomain domain : array) {
                // The record's type is a string and is compared with the numeric calendar type
                // turned into text.
                if (domain.getSportType().equals(detailEntity.getDetailDomain().getCalendarType() + "") && domain.getIsFinished() == 0) {
                    float sportGoal = NumUtil.parseFloat(domain.getSportGoal());
                    float totalGoal;
                    int goalUnit = domain.getGoalUnit();
                    if (goalUnit == 0) {
                        // Goal unit 0 compares kilometres from stored meters, 1 compares minutes
                        // from stored seconds, and 2 compares calories. For example, distance
                        // "5200" gives 5.2, which meets a goal of "5" and returns 2.
                        totalGoal = Float.valueOf(detailEntity.getDetailDomain().getDistance()) / 1000f;

                    } else if (goalUnit == 1) {
                        totalGoal = Float.valueOf(detailEntity.getDetailDomain().getTotalTime()) / 60f;
                    } else if (goalUnit == 2) {
                        totalGoal = Float.valueOf(detailEntity.getDetailDomain().getCalorie());
                    } else {
                        totalGoal = 0;
                    }
                    if (totalGoal == 0) {
                        targetResult = -1;
                    } else {
                        if (totalGoal >= sportGoal) {
                            targetResult = 2;
                        } else {
                            targetResult = 3;
                        }
                    }
                }
            }
        }
        return targetResult;
    }

    /**
     * Two guards keep it from running twice. isFinished is set as soon as a path is chosen.
     * isFinishingSport covers the whole flow and is cleared on dialog cancel, on upload success
     * and in onDestroy.
     */
    private void finishSport() {
        if (isFinished) { //结束运动
            DebugLog.info(" debug_log isFinishSport:" + isFinished);
            return;
        }
        if (isFinishingSport) {
            DebugLog.info(" debug_log isFinishSporting:" + isFinishingSport);
            return;
        }

        SPUtils.put("USER_SPORT_TTYPE_VALUE", "");

        isFinishingSport = true;
        // Result code 113 goes to the caller, and the record is flagged as over before either path
        // runs.
        setResult(113);
        detailEntity.getDetailDomain().setIsOver(1);
        DebugLog.printInfo(" debug_log 类型：" + sportType);
        // Map-tracked types other than the treadmill need at least 0.1 km on screen and 300
        // seconds. For example, 0.08 km after 20 minutes still opens the dialog. Every other type,
        // the treadmill included, needs only 300 seconds.
        if (sportType.isDistance() && sportType != SportType.RUNNINGMACHINE) {
            DebugLog.printInfo(" debug_log  总米数：" + mapHelper.getTotalDistanceMeters() + " 时间：" + detailPresenter.getElapsedSeconds());
            DebugLog.printInfo(" debug_log  总公里数：" + dataExchangeView.getDistace());

            if (dataExchangeView.getDistace() >= 0.1F && detailPresenter.getElapsedSeconds() >= 300L) {
                isFinished = true;
                DebugLog.printInfo(" debug_log  符合 ");
                finishSportToSummary();
            } else {
                isFinished = true;
                showSaveRecordDialog();
            }
        } else {
            DebugLog.printInfo(" debug_log  不是轨迹型  时间：" + detailPresenter.getElapsedSeconds());
            if (detailPresenter.getElapsedSeconds() < 300) {
                isFinished = true;
                showSaveRecordDialog();
            } else {
                isFinished = true;
                DebugLog.printInfo(" debug_log  符合 ");
                // Only the time-based path stops the service here. On the distance path,
                // finishSportToSummary stops it only when there is no target.
                stopService(serviceIntent);
                finishSportToSummary();
            }
        }
    }

    /**
     * Copies the current route, times and derived figures into the detail domain. It runs on every
     * onPause, on exit and during finish, and repeat runs simply overwrite the same fields with
     * fresh values.
     */
    private void saveSportDetail() {
        detailEntity.setPositionSpeed(mapHelper.getPoints());
        SportHistoryDetailDomain domain = detailEntity.getDetailDomain();
        domain.setEndTime(detailPresenter.formatClock(System.currentTimeMillis()));
        domain.setTotalTime(detailPresenter.getElapsedSeconds() + "");
        domain.setCalendarType(sportType.getType());
        DecimalFormat df = new DecimalFormat("0.00");
        int totalCalories = 0;
        if (bandData != null) {
            // The zone array is read by position 0 to 6: maximum, minimum, danger rate, the three
            // exercise times and the date heart rate. A null result skips all of them. heartFloat
            // is derived from the maximum and minimum.
            int[] heartRateValue = processHelper.getHeartRateZones(this, bandData.getAvgHrValues(), 5000);
            if (heartRateValue != null) {
                domain.setMaxHeartRate(heartRateValue[0] + "");
                domain.setMinHeartRate(heartRateValue[1] + "");
                domain.setDangerHeartRate(heartRateValue[2] + "");
                domain.setLimitExerTime(heartRateValue[3] + "");
                domain.setHeartExerTime(heartRateValue[4] + "");
                domain.setFatExerTime(heartRateValue[5] + "");
                domain.setDateHeartRate(heartRateValue[6] + "");
                domain.setHeartFloat(processHelper.getRoundedHalfRange((float) heartRateValue[0], (float) heartRateValue[1]) + "");
                if (sportType == SportType.RUNNINGMACHINE) {
                    domain.setRunningPaceAvg(processHelper.formatPace(this, detailPresenter.getElapsedSeconds(), bandData.getDistance()));
                }
            }
            domain.setSteps(bandData.getStep() + "");
            domain.setStepRate(processHelper.getCadencePerMinute(bandData.getStep(), detailPresenter.getElapsedSeconds()) + "");
            double kilometer;

            if (sportType.isDistance()) {
                // Despite its name, this holds meters on both paths: map kilometres times 1000, or
                // the band distance, which the views elsewhere divide by 1000 for km.
                kilometer = mapHelper.getTotalDistanceKm() * 1000;
                domain.setAltitude(mapHelper.getAltitude());
            } else {
                kilometer = bandData.getDistance();
            }
            domain.setStepRange(StringUtil.trimTrailingZeros(df.format(processHelper.getSpeedRatio(bandData.getStep(), kilometer))));

            detailEntity.setAvgHrValues(bandData.getAvgHrValues());
            domain.setHeartRateAvg(bandData.getAvgHrValueCount() + "");
            // Band calories are the default total, but distance types replace it below with a
            // figure from the map distance.
            totalCalories = bandData.getCalories();
        }

        // Only entries 1 to 3 of the pace stats are stored. The average pace comes from the
        // on-screen value instead, and entry 0 is only logged.
        String[] paces = processHelper.getPaceStats(this, mapHelper.getPoints());
        if (paces != null) {
            domain.setRunningPaceAvg(avgPaceText);
            DebugLog.info("avgPace ui = " + avgPaceText + " paceDetails[0] = " + paces[0]);
            domain.setRunPaceFloat(paces[1]);
            domain.setFastestRunPace(paces[2]);
            domain.setSlowlyRunPace(paces[3]);
        }

        if (sportType.isDistance()) {
            totalCalories = processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm());
            domain.setDistance(mapHelper.getTotalDistanceMeters() + "");
        } else if (bandData != null) {
            domain.setDistance(bandData.getDistance() + "");
        }

        domain.setCalorie(totalCalories + "");

        // The rate is formatted to two decimals and its last character dropped, so 6.4567 becomes
        // "6.46" and then "6.4". Zero elapsed time stores "0" without calling the helper.
        if (detailPresenter.getElapsedSeconds() > 0) {
            String met = df.format(processHelper.getMetabolicRate(this, totalCalories, detailPresenter.getElapsedSeconds()));
            domain.setMet(met.substring(0, met.length() - 1));
        } else {
            domain.setMet("0");
        }

        if (sportType.isDistance()) {
            float speedAvg = mapHelper.getAverageSpeed(detailPresenter.getElapsedSeconds());
            // A map average of exactly 0 falls back to the last value the location callback
            // stored.
            domain.setSpeedAvg(speedAvg == 0 ? avgSpeed + "" : speedAvg + "");
            float[] speedDetail = processHelper.getSpeedStats(mapHelper.getPoints());
            if (speedDetail != null && speedDetail.length >= 3) {
                domain.setFastestSpeed((int) speedDetail[0]);
                domain.setSlowestSpeed((int) speedDetail[1]);
                domain.setSpeedFluctuation((int) speedDetail[2]);
            }
        } else if (bandData != null) {
            domain.setSpeedAvg(StringUtil.toMetersPerSecond(processHelper.getSpeedKmh((double) bandData.getDistance(), detailPresenter.getElapsedSeconds())));
        }
        DebugLog.info(" debug_log 平均速度：" + StringUtil.toMetersPerSecond(Float.parseFloat(dataExchangeView.getAvgSpeed())) + "(m/s) -- " +
                Float.parseFloat(dataExchangeView.getAvgSpeed()) + "(km/h)");

        // The date uses the device's default time zone and locale.
        domain.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        domain.setUserId(getBus().getCurrentUserId());

    }

    /**
     * The voice switch defaults to on. The service starts only for the six listed types and only
     * for a fresh session, and event 4098 is posted right after it starts.
     */
    private void initVoiceService() {
        voiceEnabled = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
        if (sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE ||
                sportType == SportType.WALKTHONS || sportType == SportType.CYCLING ||
                sportType == SportType.CLIMBING || sportType == SportType.ONFOOT) {
            if (voiceEnabled && !sportRunning) {
                if (voiceServiceIntent == null) {
                    voiceServiceIntent = new Intent(this, SportVoiceService.class);
                }
                startService(voiceServiceIntent);
                EventBusUtils.post(new BaseMsgEvent(4098));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both request codes go to the permission helper, and then the map is started again so
        // location can begin after the answer. Any other code goes to the base class.
        if (requestCode == 10056 || requestCode == 10058) {
            permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
            mapHelper.startSportMap(true);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Uses deviceStatusIv, locationMapIv, translationHelper and sportType, so initViews and
     * initData must have run. On distance types the device icon slides the map layout in.
     * Otherwise the icon only shows whether a band is connected.
     */
    @Override
    protected void initListeners() {
        if (sportType.isDistance()) {
            deviceStatusIv.setOnClickListener(view -> translationHelper.showFrom(view));
        } else {
            deviceStatusIv.setImageResource(BleManager.getInstance().isDeviceConnected() ? R.mipmap.ic_device
                    : R.mipmap.ic_non_device);
        }
        locationMapIv.setOnClickListener(view -> {
            if (mapHelper != null) {
                mapHelper.recenter();
            }
        });

        quitIv.setOnClickListener(view -> translationHelper.hideTo(view));
        gpsTitleView.setOnHideSportModelListener(new OnTarSettingListener() {
            @Override
            public void onTargetSettingChanged() {
                exitSport();
            }
        });

        if (sportType.isDistance()) {
            // Tapping the map data panel slides back to the data layout, the same as the quit
            // icon.
            mapDataView.setOnClickListener(view -> translationHelper.hideTo(quitIv));
        }
    }

    private boolean disconnectDialogShowing;

    /**
     * The showing flag keeps taps and repeated disconnects from stacking dialogs. Both buttons
     * just dismiss it and clear the flag.
     */
    private void showDisconnectDialog() {
        if (!disconnectDialogShowing) {
            if (disconnectDialog == null) {
                disconnectDialog = new AlartGeneralDialog(this);
                disconnectDialog.setMessage(getString(R.string.band_isornotconect));
                disconnectDialog.setYesOnclickListener(getString(R.string.sure), () -> {
                    disconnectDialogShowing = false;
                    disconnectDialog.dismiss();
                });
                disconnectDialog.setNoOnclickListener(getString(R.string.cancel), () -> {
                    disconnectDialogShowing = false;
                    disconnectDialog.dismiss();
                });
                // The heart-rate placeholder is set only when the dialog is first built.
                // onSportResume sets it on every call anyway.
                dataExchangeView.setHeartRate("-/-");
            }
            disconnectDialogShowing = true;
            disconnectDialog.show();
        }
    }

    @Override
    protected void initData() {
        // Reads the shared presenter and its entity, so everything here describes the same session
        // the services and other screens use. A missing SPORT_TYPE falls back to RUN.
        detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        detailEntity = detailPresenter.getDetailEntity();
        sportType = detailPresenter.getExtra("SPORT_TYPE") != null ? (SportType) detailPresenter.getExtra("SPORT_TYPE") :
                SportType.RUN;
        if (!sportType.isDistance()) {
            gpsTitleView.hideSignalViews();
        }

        dataExchangeView.setSportType(sportType);
        translationHelper = new TranslationLayoutHelper(root, dataModelLayout, mapModelLayout, 800);
        // The process helper is built for one sport type, so it must be created after sportType is
        // resolved.
        processHelper = new SportProcessHelper(sportType);
    }

    private boolean isOutdoorSport() {
        return sportType == SportType.CYCLING || sportType == SportType.RUN ||
                sportType == SportType.CYCLING || sportType == SportType.WALKTHONS
                || sportType == SportType.CLIMBING;
    }

    /**
     * Runs on the activity's handler, so the band and upload callbacks post here rather than
     * touching views directly.
     */
    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case 1015: // 刷新运动时间
                timeTv.setText(detailPresenter.getDurationText());
                // On the first tick, distance or outdoor types fill distance and calories once:
                // from the band for the treadmill, from the map otherwise. That tick skips the
                // data view's time. Every later tick updates only the time.
                if (firstTick && (sportType.isDistance() || isOutdoorSport())) {
                    firstTick = false;
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (sportType == SportType.RUNNINGMACHINE) {
                        if (bandData != null) {
                            dataExchangeView.setDistace(df.format(bandData.getDistance() / 1000d));
                            dataExchangeView.setCalores(bandData.getCalories() + "");
                            detailPresenter.set("calories", bandData.getCalories() + "");
                        }
                    } else {
                        dataExchangeView.setDistace(df.format(mapHelper.getTotalDistanceKm()));
                        dataExchangeView.setCalores(String.valueOf(processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm())));
                        detailPresenter.set("calories", String.valueOf(processHelper.calculateCalories(this, mapHelper.getTotalDistanceKm())));
                    }

                } else {
                    dataExchangeView.setTime(detailPresenter.getDurationText());
                }
                // Logs the duration on a background task. The map panel then mirrors the data
                // view's first two big values, and the message is scheduled again for the next
                // second.
                VelreRel.getInstance().executeTask(timeUpdateTask, "");
                String[] big = dataExchangeView.getBigLayoutData();
                mapDataView.setValues(big[0], big[1], detailPresenter.getDurationText());
                sendDelayedMessage(1015, 1000L);
                break;

            // Upload succeeded. The result intent was filled by finishSportToSummary and
            // showSportStatus. isFinished remains true, so onDestroy stops the services.
            case 1019: // 上传成功
                dismissLoading2();
                VelreRel.getInstance().setState(113);
                isFinishingSport = false;
                startActivity(resultIntent);
                finish();
                DebugLog.printInfo(" debug_log finish ValueUtils.GET_SPORT_UPLOAD_SUCCESS");
                break;

            // Upload failed. The screen closes without the result screen, and onDestroy still
            // releases the session because isFinished is true.
            case 1020: // 上传失败
                dismissLoading2();
                finish();
                DebugLog.printInfo(" debug_log finish ValueUtils.GET_SPORT_UPLOAD_FAIL");
                break;

            // Heart rate shows the current value only when it is positive. Distance comes from the
            // map for distance types and from the band otherwise, for example 3456 m shown as
            // "3.46".
            case 101231: // 手环数据刷新
                BandDataEntity entity = (BandDataEntity) msg.obj;
                if (entity != null) {
                    String heartRate;
                    if (entity.getCurHrValue() > 0) {
                        heartRate = entity.getCurHrValue() + "";
                    } else {
                        heartRate = "-/-";
                    }
                    dataExchangeView.setHeartRate(heartRate);
                    dataExchangeView.setSteps(entity.getStep() + "");
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (sportType.isDistance()) {
                        dataExchangeView.setDistace(df.format(mapHelper.getTotalDistanceMeters() / 1000d) + "");
                    } else {
                        dataExchangeView.setDistace(df.format(entity.getDistance() / 1000d) + "");
                    }
                    DebugLog.printInfo(" debug_log 地图数据：-- 距离(m)：" + mapHelper.getTotalDistanceMeters() + "");
                    DebugLog.printInfo(" debug_log 手环返回的数据：-- 距离(m)：" + entity.getDistance() + "--Km:" + df.format(entity.getDistance() / 1000d) + " -- 卡路里：" + entity.getCalories());
                    dataExchangeView.setCalores(entity.getCalories() + "");
                    if (entity.getAvgHrValueCount() > 0) {
                        dataExchangeView.setHeartRateAvg(entity.getAvgHrValueCount() + "");
                    } else {
                        dataExchangeView.setHeartRateAvg("-/-");
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Run through executeTask on every tick and only writes the current duration to the log.
     */
    private final Runnable timeUpdateTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.writeLog("sport time " + detailPresenter.getDurationText());
        }
    };

    /**
     * Top padding equal to the status bar height goes on both the data layout and the map top bar,
     * so their content starts below the light status bar.
     */
    @Override
    protected void initViews() {
        StatusBarUtil.lightStatusBar(this);
        deviceStatusIv = (ImageView) findViewById(R.id.iv_map);
        locationMapIv = (ImageView) findViewById(R.id.iv_location_map);
        mapModelLayout = (RelativeLayout) findViewById(R.id.rl_map_model);

        dataModelLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.llMapTop).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        // Every control action also stores SPORT_STATUS (1 running, 0 paused, 2 locked), which
        // exitSport and initSportState read back. Unlocking stores 1 but does not reset the
        // control status set on locking.
        controllView.setOnSportPauseListener(new SportControllView.OnSportPauseListener() {

            @Override
            public void onResumeClick() {
                DebugLog.printInfo(" debug_log  onRestart-----------");
                restartSport(!((SportMovingPresenter) presenter).isSportReady(SportModelWithLineActivity.this));
                detailPresenter.set("SPORT_STATUS", 1);
            }

            @Override
            public void onPauseClick() {
                DebugLog.printInfo(" debug_log  onPause-----------");
                pauseSport(false);
                detailPresenter.set("SPORT_STATUS", 0);
            }

            @Override
            public void onEndClick() {
                DebugLog.printInfo(" debug_log 接收回调，停止运动");
                stopSport(false, "APP");
            }

            @Override
            public void onLockChanged(boolean is) {
                dataExchangeView.setLockStatus(is);
                if (is) {
                    detailPresenter.set("SPORT_STATUS", 2);
                    controllView.setSportStatus(2);
                } else {
                    detailPresenter.set("SPORT_STATUS", 1);
                }
                controllView.setLockedStatue(is);
            }

        });

    }

    /**
     * Ignored while the countdown runs. From the data layout it exits. From the map layout of a
     * distance type it slides back instead.
     */
    @Override
    public void onBackPressed() {
        if (!countDownHelper.isRunning()) {
            if (dataModelLayout.getVisibility() == View.VISIBLE) {
                exitSport();
            } else {
                if (sportType.isDistance()) {
                    translationHelper.hideTo(quitIv);
                } else {
                    exitSport();
                }
            }
        }
    }

    /**
     * Leaves the screen without ending the session, and does nothing while locked (status 2). It
     * saves the detail and route, starts LocationService and sets app state 112. isFinished stays
     * false, so onDestroy leaves the presenter and services running.
     */
    private void exitSport() {
        if (detailPresenter.getExtra("SPORT_STATUS") == null || (int) detailPresenter.getExtra("SPORT_STATUS") != 2) {
            detailPresenter.set("SPORT_PAUSE", true);
            saveSportDetail();
            if (sportType.isDistance()) {
                detailPresenter.setRoute(mapHelper.getPoints());
            }

            startService(new Intent(this, LocationService.class));
            VelreRel.getInstance().setState(112);
            finish();
            overridePendingTransition(0, R.anim.activity_bottom_exit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sportMap.onResume();
        // Starting an already running service does not create a second instance. It only delivers
        // another start request.
        if (serviceIntent != null) {
            startService(serviceIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sportMap.onPause();
        // Every time the screen leaves the foreground, the latest figures are saved into the
        // shared detail.
        saveSportDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sportMap.onSaveInstanceState(outState);
    }

    /**
     * Always releases the device helper and the wake lock. Only a finished session also resets the
     * shared detail, releases the sport and stops both services, so exiting keeps the session
     * alive in the background.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.printInfo(" debug_log  onDestroy ------");
        isFinishingSport = false;
        if (sportMap != null) {
            sportMap.onDestroy();
        }
        ((SportMovingPresenter) presenter).releaseDeviceHelper();

        if (isFinished) {
            if (detailPresenter != null) {
                detailPresenter.reset();
            }
            ((SportMovingPresenter) presenter).releaseSport();
            stopService(serviceIntent);
            if (voiceServiceIntent != null) {
                stopService(voiceServiceIntent);
            }
        }
        releaseWakeLock();
        System.gc();
    }

    /**
     * Only records the start. Nothing in this class reads the flag.
     */
    @Override
    public void onSportStart() {
        sportStarted = true;
    }

    /**
     * Pushes 0, the band calories (0 without a band) and the map distance in meters to the
     * presenter. It is skipped if either the presenter or the map helper is missing.
     */
    @Override
    public void onSportStop() {
        int calories = 0;
        if (bandData != null) {
            calories = bandData.getCalories();
        }
        if (presenter != null && mapHelper != null) {
            ((SportMovingPresenter) presenter).updateSportData(0, calories, mapHelper.getTotalDistanceMeters());
        }
    }

    @Override
    public void showSportPaused(boolean isSuccess) {
        DebugLog.printInfo(" debug_log  onSportPause-------" + "isSuccess " + isSuccess);
        pauseSport(isSuccess);
    }

    @Override
    public void showSportLocked(boolean isSuccess) {
        restartSport(isSuccess);
    }

    @Override
    public void showSportRecording(boolean isSuccess) {
        stopSport(isSuccess, "device");
    }

    @Override
    public void showSportData(BandDataEntity entity) {
        if (!isFinishing() && !isDestroyed()) {
            bandData = entity;
            sendMessageWithObject(101231, entity, -1);
            if (voiceEnabled) {
                if (sportType.isDistance() || sportType == SportType.RUNNINGMACHINE) {
                    heartRateText = String.valueOf(entity.getCurHrValue());
                    if (sportType == SportType.RUNNINGMACHINE) {
                        // Treadmill pace uses band distance. The current pace is the time since
                        // the last split over 1000 m, so a split begun 300 seconds ago gives the
                        // pace of 1000 m in 300 s.
                        String avgPace = processHelper.formatPace(this, detailPresenter.getElapsedSeconds(), bandData.getDistance());
                        dataExchangeView.setAvgPace(avgPace);
                        String currentPace = processHelper.formatPace(this, (System.currentTimeMillis() -
                                lastSplitTime) / 1000L, 1000);

                        String currentSpeed = String.valueOf(mapHelper.getAverageSpeed(detailPresenter.getElapsedSeconds()));
                        String kmSpeed = getLastKmSpeed();

                        DebugLog.info("pace value currentPace " + currentPace);
                        DebugLog.info("pace value avgPace " + avgPace);
                        SportVoiceEvents events = new SportVoiceEvents();
                        events.setAll(bandData.getDistance(), detailPresenter.getDurationText(), avgPace,
                                currentPace, currentSpeed, kmSpeed, heartRateText);
                        EventBusUtils.post(new BaseMsgEvent(4099, events));
                    }
                    // The split restarts only when the distance is an exact multiple of 1000. For
                    // example, 3000 restarts it but 3001 does not, and a distance of 0 restarts it
                    // on every sample.
                    if (bandData.getDistance() % 1000 == 0) {
                        lastSplitTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSportPause() {
        if (!sportType.isDistance()) {
            deviceStatusIv.setImageResource(R.mipmap.ic_device);
        }
    }

    @Override
    public void onSportResume() {
        if (!sportType.isDistance()) {
            deviceStatusIv.setImageResource(R.mipmap.ic_non_device);
        }
        dataExchangeView.setHeartRate("-/-");
        DebugLog.info("device disconnect");
        showDisconnectDialog();
    }

    @Override
    public void showSportStatus(String dataResultId) {
        if (!isFinishing() && !isDestroyed()) {
            Bundle bundle = new Bundle();
            detailPresenter.getDetailEntity().setDataResultId(dataResultId);
            bundle.putSerializable("data", detailPresenter.getDetailEntity());
            resultIntent.putExtras(bundle);
            sendMessageWithObject(1019, resultIntent, -1);
        }
    }

    @Override
    public void showSportError(AGException e) {
        sendDelayedMessage(1020, -1);
    }
}
