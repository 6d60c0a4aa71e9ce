/*
 * Runs one data sync with a bound Bluetooth wearable and reports its start, progress, success or
 * failure through ISynchDeviceCallback. startSynch checks binding, the Bluetooth adapter and the
 * link. When the device is disconnected it reconnects and waits for connectCallBack; otherwise it
 * calls realSyn at once. realSyn optionally syncs configuration first, then health data, then,
 * when the stored function info has timeLine set, activity data, each stage starting the next from
 * its success callback. The state field, syncProgress and the handler's pending timeouts are
 * shared across these stages, and handSynSuccess and handSynFaild close a run by clearing the
 * handler and notifying the current callback.
 */
package com.garmevio.odmframework.presenter;

import android.content.Intent;
import android.os.Build;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseConnCallBack;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.service.UploadServerDataService;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.BleScanTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Holds one sync run at a time; state guards against a second run, and all library callbacks below
 * check or change it.
 */
public class DeviceSynchPresenterCard extends BaseDevicePresenterCard {
    /**
     * Connection phase values for connState, separate from the sync state values; connTimeOut and
     * startSynch compare against CONN_ING.
     */
    static final int CONN_NONE = 3;
    static final int CONN_ING = 1;
    static final int CONN_FAILD = 2;
    static final int CONN_SUCCESS = 3;
    /**
     * 没有开始同步
     */
    private static final int SYNCH_STATE_NONE = -1;
    /**
     * 同步中
     */
    private static final int SYNCH_STATE_SYNING = 0;
    /**
     * 同步成功
     */
    private static final int SYNCH_STATE_SUCCESS = 1;
    /**
     * 同步失败
     */
    private static final int SYNCH_STATE_FAILD = 2;

    /**
     * 同步连接中
     */
    private static final int SYNCH_STATE_CONNECTING = 3;
    /**
     * 50 000, used as the delay for timeOutTask, which covers configuration, health and activity
     * stages together because it is posted only once in realSyn; CONNT_TIME_OUT (20 000) is the
     * delay for connTimeOut while reconnecting.
     */
    private static int SYNCH_TIME_OUT = 50 * 1000;
    private static int CONNT_TIME_OUT = 20 * 1000;


    /**
     * 同步状态
     */
    private int state = SYNCH_STATE_NONE;

    /**
     * Set to CONN_ING by startSynch before a reconnect, to CONN_SUCCESS by onInitCompleted and to
     * CONN_FAILD by connTimeOut.
     */
    private int connState = CONN_NONE;
    /**
     * The single callback that receives every sync event in this class; the list below only
     * records registrations and is never iterated here.
     */
    private ISynchDeviceCallback iSynchDeviceCallback;
    /**
     * True while a sync was requested through a reconnect, so onInitCompleted knows to continue
     * into realSyn; cleared by both end handlers.
     */
    private boolean isConnectedSynch = false;
    /**
     * 是不是在主线程中回调。
     */
    private boolean isMainThread;
    private int getActivityCountFaild = 0;

    private Timer timer;
    /**
     * 当前的同步进度。
     */
    private int syncProgress = 0;

    private int synchConfigValue;

    private static final int ON_LIVE_PERIOD_TIME = 2000;

    private List<IGetOnLiveDataCallback> iGetOnLiveDataCallbackList = new ArrayList<>();
    private static final int SYNC_CONFIG_MAX_VALUE = 10;

    public List<ISynchDeviceCallback> iSynchDeviceCallbackList = new ArrayList<>();

    private int activityValue = 0;

    /**
     * Fires CONNT_TIME_OUT after a reconnect starts; realSyn removes it once the link is ready.
     */
    private Runnable connTimeOut = new Runnable() {
        @Override
        public void run() {
            DebugLog.d("同步失败.....");
            // Fails the run only if the link is still pending, so a connection that completed just
            // before the timeout is not reported as failed.
            if (connState == CONN_ING) {
                handSynFaild();
            }
            // Set even when no failure was reported, so a later startSynch on a disconnected
            // device starts a fresh reconnect instead of waiting.
            connState = CONN_FAILD;
        }
    };

    /**
     * 是否正在同步数据。
     */
    public boolean isSynchDataIng() {
        return state == SYNCH_STATE_SYNING;
    }

    /**
     * Ends a run as failed; after this, timeOutTask and late config callbacks see a state other
     * than SYNCH_STATE_SYNING and do nothing.
     */
    private void handSynFaild() {
        state = SYNCH_STATE_FAILD;
        isConnectedSynch = false;
        LogUtil.writeSyncLog("同步失败:SYNCH_STATE_FAILD");
        // Drops both pending timeouts so neither can report a second failure for the same run.
        handler.removeCallbacksAndMessages(null);
        if (iSynchDeviceCallback != null) {
            iSynchDeviceCallback.synchFaild();
        }
    }

    /**
     * Ends a run as successful: records the sync time, starts the upload service, reports 100 and
     * success, then sends weather to the device.
     */
    private void handSynSuccess() {
        state = SYNCH_STATE_SUCCESS;
        isConnectedSynch = false;
        // Removing FIRST_SYNC_DEVICE_KEY here makes isFirstSyn return its default false after the
        // first successful sync.
        SPUtils.put("SYNC_DEVICE_TIME_KEY", new Date().getTime());
        SPUtils.remove("FIRST_SYNC_DEVICE_KEY");
        handler.removeCallbacksAndMessages(null);
        DebugLog.d("同步成功：SYNCH_STATE_SUCCESS:" + new Date().getTime());
        LogUtil.writeSyncLog("同步成功.....");
        // From Android O on, a background app has to start the upload service with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BusImpl.getInstance().getContext().startForegroundService(new Intent(BusImpl.getInstance().getContext(), UploadServerDataService.class));
        } else {
            BusImpl.getInstance().getContext().startService(new Intent(BusImpl.getInstance().getContext(), UploadServerDataService.class));
        }
        DebugLog.d("同时上传服务器" + new Date().getTime());
        if (iSynchDeviceCallback != null) {
            iSynchDeviceCallback.synchProgress(100);
            iSynchDeviceCallback.synchSuccess();
        }
        WeatherPresenterCard weatherPresenterCard = new WeatherPresenterCard();
        weatherPresenterCard.sendWeather();
    }



    /**
     * Reports syncProgress rather than the argument; with timeLine support it is capped at 99, so
     * 100 is reported only by handSynSuccess after the activity stage (for example onProgress(100)
     * is shown as 99).
     */
    private void syncActivityProgress(int value) {
        DebugLog.d("同步活动数据中.....progress:" + syncProgress);
        // functionInfos may be null when no function info is stored, in which case the value is
        // passed through uncapped.
        if (functionInfos != null && functionInfos.timeLine && syncProgress > 99) {
            syncProgress = 99;

        }
        if (iSynchDeviceCallback != null) {
            iSynchDeviceCallback.synchProgress(syncProgress);
        }
    }


    /**
     * Chooses the reported value by the device's time line support: with support, syncProgress is
     * capped at 99 and value is only logged; without it, value becomes the progress (value 70 is
     * reported as 70).
     */
    private void synDataProgress(int value) {
        DebugLog.d("正在同步信息健康数据value= " + value);
        LogUtil.writeSyncLog("正在同步信息健康数据value....." + "value:" + value);
        if (baseADDevice.isSupportTimeLine()) {
            if (syncProgress > 99) {
                syncProgress = 99;
            }
            DebugLog.d("支持时间轴....正在同步信息健康数据progress= " + syncProgress + ",value:" + value);
            LogUtil.writeSyncLog("支持时间轴....正在同步信息健康数据progress= " + syncProgress + ",value:" + value);
            if (iSynchDeviceCallback != null) {
                iSynchDeviceCallback.synchProgress(syncProgress);
            }
        } else {
            DebugLog.d("不支持时间轴....正在同步信息健康数据value= " + value + ",synchConfigProgress:" + syncProgress);
            LogUtil.writeSyncLog("不支持时间轴....正在同步信息健康数据value= " + value + ",synchConfigProgress:" + syncProgress);
            syncProgress = value;
            if (iSynchDeviceCallback != null) {
                iSynchDeviceCallback.synchProgress(syncProgress);
            }
        }
    }

    /**
     * Reads the first-sync flag from preferences, false when it was never stored or was removed by
     * handSynSuccess.
     */
    private boolean isFirstSyn() {
        return (boolean) SPUtils.get("FIRST_SYNC_DEVICE_KEY", false);
    }

    /**
     * Unregisters the current callback and clears it, so no further events are delivered.
     */
    public void removeiSynchDeviceCallback() {
        removeiSynchDeviceCallback(this.iSynchDeviceCallback);
        this.iSynchDeviceCallback = null;

    }
    /**
     * Only removes the listener from the list; the current iSynchDeviceCallback is left unchanged.
     */
    public void removeiSynchDeviceCallback(ISynchDeviceCallback iGetDateFinishListener) {
        iSynchDeviceCallbackList.remove(iGetDateFinishListener);
        DebugLog.d("removeiSynchDeviceCallback..." + Arrays.toString(iSynchDeviceCallbackList.toArray()));
    }

    /**
     * Makes the given callback current and records it in the list once, even when set repeatedly;
     * returns this so calls can be chained.
     */
    public DeviceSynchPresenterCard setiSynchDeviceCallback(ISynchDeviceCallback iSynchDeviceCallback) {
        this.iSynchDeviceCallback = iSynchDeviceCallback;
        if (!iSynchDeviceCallbackList.contains(iSynchDeviceCallback)) {
            iSynchDeviceCallbackList.add(iSynchDeviceCallback);
        }
        return this;
    }

    public interface IGetOnLiveDataCallback {

    }

    /**
     * 开始同步数据
     */
    public void startSynch() {
        // An unbound device or switched-off Bluetooth fails immediately, which still notifies the
        // current callback through handSynFaild.
        if (!ProtocolUtils.getIsBind()) {
            DebugLog.d("没有绑定....不同步");
            LogUtil.writeSyncLog("没有绑定....不同步");
            handSynFaild();
        } else if (!BleScanTool.getInstance().isBluetoothOpen()) {
            DebugLog.d("蓝牙未打开....不同步");
            LogUtil.writeSyncLog("蓝牙未打开....不同步");
            handSynFaild();
        } else if (!BleManager.getInstance().isDeviceConnected()) {//如果不在连接状态。先去连接设备
            if (connState == CONN_ING) {
                DebugLog.d("已经在连接设备了........");

            } else {
                DebugLog.d("设备未连接.....先去连接设备");
                LogUtil.writeSyncLog("设备未连接.....先去连接设备");
                // The connect callback is registered before reconnecting so that onInitCompleted
                // can continue the sync.
                BLEManager.registerConnectCallBack(connectCallBack);
                ProtocolUtils.getInstance().reConnect();
                connState = CONN_ING;
                isConnectedSynch = true;
                handler.removeCallbacksAndMessages(null);
                // The handler is cleared first so a timeout from an earlier run cannot fire during
                // this reconnect.
                handler.postDelayed(connTimeOut, CONNT_TIME_OUT);
                // Marks the run as syncing now, so a further startSynch and onInitCompleted both
                // see SYNCH_STATE_SYNING while connecting.
                initSyn();
            }
        } else if (state == SYNCH_STATE_SYNING) {
            LogUtil.writeSyncLog("已经在同步了");
            DebugLog.d("已经在同步了....");
        } else {
            DebugLog.d("开始同步.....");
            LogUtil.writeSyncLog("开始同步。。。。");
            // initSyn resets the counters and state before realSyn starts the first stage.
            initSyn();
            realSyn();
        }
    }

    /**
     * Sets isMainThread before running the same startSynch path.
     */
    public void startSynchCallBackOnMainThread() {
        isMainThread = true;
        startSynch();
    }

    /**
     * Resets the progress values and sets the syncing state; it must run before realSyn, whose
     * callbacks check that state.
     */
    private void initSyn() {
        state = SYNCH_STATE_SYNING;
        getActivityCountFaild = 0;
        synchConfigValue = 0;
        syncProgress = 0;
        activityValue = 0;
    }

    /**
     * Starts the device side of a sync once the link is ready, from startSynch or from
     * onInitCompleted.
     */
    private void realSyn() {
        // The link is ready, so the connection timeout no longer applies.
        handler.removeCallbacks(connTimeOut);
        if (iSynchDeviceCallback != null) {
            iSynchDeviceCallback.synchStart();
        }
        // A stored SYN_CONFIG_KEY of true means configuration is synced before health data; the
        // flag is cleared only after configuration succeeds.
        boolean isSynConfig = (boolean) SPUtils.get("SYN_CONFIG_KEY", false);
        DebugLog.d("realSyn.........是否同步配置信息:" + isSynConfig);
        if (isSynConfig) {
            startConfigData();
        } else {
            startSyncHealthData();
        }
        // The sync timeout is posted after the first stage is started and is not renewed by later
        // stages or progress.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(timeOutTask, SYNCH_TIME_OUT);
    }

    /**
     * Continues a pending sync once the device finishes initialising after a reconnect.
     */
    BaseConnCallBack connectCallBack = new BaseConnCallBack() {
        @Override
        public void onInitCompleted() {
            super.onInitCompleted();
            connState = CONN_SUCCESS;
            // Only a run started by startSynch and still active, or flagged by isConnectedSynch,
            // resumes, and only while the device is bound; a run already failed by connTimeOut has
            // both cleared.
            if ((state == SYNCH_STATE_SYNING || isConnectedSynch) && ProtocolUtils.getIsBind()) {
                realSyn();
            }
        }
    };
    /**
     * Fails the run if it is still syncing when SYNCH_TIME_OUT expires; a finished run has removed
     * this task from the handler.
     */
    private Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            if (state == SYNCH_STATE_SYNING) {
                handSynFaild();
            }
        }
    };

    /**
     * Unregistering first keeps configCallBack from being registered twice when this runs again.
     */
    private void startConfigData() {
        DebugLog.d("同步之前同步配置信息.........");
        LogUtil.writeSyncLog("同步之前同步配置信息.....");
        BLEManager.unregisterSyncConfigCallBack(configCallBack);
        BLEManager.registerSyncConfigCallBack(configCallBack);
        BLEManager.startSyncConfigInfo();
    }

    SyncCallBack.IConfigCallBack configCallBack = new SyncCallBack.IConfigCallBack() {
        @Override
        public void onStart() {
            DebugLog.d("配置信息onStart开始");
            LogUtil.writeSyncLog("配置信息onStart开始");
        }

        @Override
        public void onStop() {
            BLEManager.unregisterSyncConfigCallBack(this);
        }

        // The callback unregisters itself, and the next stage starts only if the run has not
        // already ended by timeout or failure.
        @Override
        public void onSuccess() {
            BLEManager.unregisterSyncConfigCallBack(this);
            if (state == SYNCH_STATE_SYNING) {
                DebugLog.d("配置信息onSuccess");
                LogUtil.writeSyncLog("配置信息onSuccess");
                // Clears the flag so later syncs skip configuration until something sets it again.
                SPUtils.put("SYN_CONFIG_KEY", false);
                startSyncHealthData();
            }
        }

        @Override
        public void onFailed() {
            BLEManager.unregisterSyncConfigCallBack(this);
            if (state == SYNCH_STATE_SYNING) {
                DebugLog.d("同步配置失败,,,...");
                handSynFaild();
            }
        }
    };

    /**
     * Reloads the function info from the database so the timeLine check in onSuccess and
     * onProgress uses current values.
     */
    private void startSyncHealthData() {
        DebugLog.d(".....开始同步健康数据");
        LogUtil.writeSyncLog(".....开始同步健康数据");
        functionInfos = protocolUtils.getFunctionInfosByDb();

        BLEManager.unregisterSyncHealthCallBack(healthCallBack);
        BLEManager.registerSyncHealthCallBack(healthCallBack);
        protocolUtils.StartSyncHealthData();
    }

    /**
     * Receives health records and progress from the library; each record is saved locally as it
     * arrives.
     */
    SyncCallBack.IHealthCallBack healthCallBack = new SyncCallBack.IHealthCallBack() {
        @Override
        public void onStart() {
            DebugLog.d("同步开始" + "onStart" + this.toString());
            LogUtil.writeSyncLog("同步开始" + "onStart" + this.toString());
        }

        // Stores the library's progress in syncProgress, which syncActivityProgress then caps and
        // reports.
        @Override
        public void onProgress(int value) {
            syncProgress = value;
            DebugLog.d("同步进度中....onProgress:" + value);
            LogUtil.writeSyncLog("同步进度中....onProgress:" + value);
            String msg = "";
            if (functionInfos != null && functionInfos.timeLine) {
                msg = "同步进度中....支持时间轴:" + value;
                DebugLog.d(msg);
                LogUtil.writeSyncLog(msg);
                if (synchConfigValue > 99) {
                    synchConfigValue = 99;
                }
            }
            syncActivityProgress(synchConfigValue);
        }

        @Override
        public void onStop() {
                DebugLog.d("同步....onStop:");
            LogUtil.writeSyncLog("同步....onStop:");
            BLEManager.unregisterSyncHealthCallBack(this);
            BLEManager.unregisterSyncHealthCallBack(healthCallBack);
        }

        @Override
        public void onSuccess() {
                DebugLog.d(" debug_log 同步....onSuccess:");
            LogUtil.writeSyncLog(" debug_log 同步....onSuccess:");
            BLEManager.unregisterSyncHealthCallBack(this);
            BLEManager.unregisterSyncHealthCallBack(healthCallBack);
            // Devices with timeLine support continue into the activity stage, which reports
            // success itself; others succeed here.
            if (functionInfos != null && functionInfos.timeLine) {
                BLEManager.registerSyncActivityCallBack(activityCallBack);
                BLEManager.startSyncActivityData();
            } else {
                handSynSuccess();
            }
        }

        // Only unregisters; the run is ended as failed later by timeOutTask, because state stays
        // SYNCH_STATE_SYNING.
        @Override
        public void onFailed() {
                DebugLog.d(" debug_log 同步....onFailed:");
            LogUtil.writeSyncLog(" debug_log 同步....onFailed:");
            BLEManager.unregisterSyncHealthCallBack(this);
        }

        // Saves a day's sport data only when both parts are present and the device reports more
        // steps than are stored.
        @Override
        public void onGetSportData(HealthSport healthSport, List<HealthSportItem> healthSportAndItems) {
            if (healthSport != null && healthSportAndItems != null) {
                String msg = "synData--->同步....运动数据onGetSportData:" + healthSport.toString() + ",healthSportAndItems:" + healthSportAndItems.toString();
                DebugLog.d(msg);
                LogUtil.writeSyncLog(msg);
                // The record's year, month and day give the key used to look up the stored day.
                long date = DateUtil.makeDateLong(healthSport.getYear(), healthSport.getMonth(), healthSport.getDay());
                HealthSportDomain healthSportDomain = SolmeZaPlusDao.getPlusInstance().getHealthSport(date);
                DebugLog.d("synData--->数据库的数据比同步过来的数据要小,则更新本地数据。" + date);
                // Saves when no stored day exists or its steps are lower: stored 5000 and device
                // 6200 saves, stored 5000 and device 4800 or 5000 keeps the stored data.
                if (healthSportDomain == null || healthSportDomain.getSteps() < healthSport.getTotalStepCount()) {
                    VelreRelDao.getInstance().saveHealthSport(healthSport, healthSportAndItems);
                }

            } else {
                DebugLog.d("同步步数：数据" + (healthSport == null ? "healthSport == null" : "healthSportAndItems == null"));
            }
        }

        // Sleep, heart rate and blood pressure records are saved unconditionally whenever both
        // parts are non-null, unlike sport data.
        @Override
        public void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> healthSportAndItems) {
            if (healthSleep != null && healthSportAndItems != null) {
                String msg = "synData---> 同步....睡眠onGetSleepData:" + healthSleep.toString() + ",睡眠详情:" + healthSportAndItems.toString();
                DebugLog.d(msg);
                LogUtil.writeSyncLog(msg);
                VelreRelDao.getInstance().saveHealthSleep(healthSleep, healthSportAndItems);
            } else {
                DebugLog.d("同步睡眠：数据" + (healthSleep == null ? "healthSleep == null" : "healthSportAndItems == null"));
            }
        }

        @Override
        public void onGetHeartRateData(HealthHeartRate healthSport, List<HealthHeartRateItem> healthSportAndItems) {
            if (healthSport != null && healthSportAndItems != null) {
                String msg = "synData--->同步....心率onGetHeartRateData:" + healthSport.toString() + ",心率详情:" + healthSportAndItems.toString();
                DebugLog.d(msg);
                LogUtil.writeSyncLog(msg);
                VelreRelDao.getInstance().saveHealthHeartRate(healthSport, healthSportAndItems);
            } else {
                DebugLog.d("同步心率：数据" + (healthSport == null ? "heartRate == null" : "healthSportAndItems == null"));
            }
        }

        @Override
        public void onGetBloodPressureData(HealthBloodPressed healthSport, List<HealthBloodPressedItem> healthSportAndItems) {
            if (healthSport != null && healthSportAndItems != null) {
                DebugLog.d("synData--->同步....血压onGetHeartRateData:" + healthSport.toString() + ",血压详情:" + healthSportAndItems.toString());
                VelreRelDao.getInstance().saveBloodPressure(healthSport, healthSportAndItems);
            } else {
                DebugLog.d("同步血压：数据" + (healthSport == null ? "healthSport == null" : "healthSportAndItems == null"));
            }
        }


    };

    /**
     * Loaded from the database when the presenter is created and refreshed by startSyncHealthData;
     * null disables the activity stage and the 99 cap.
     */
    SupportFunctionInfo functionInfos = protocolUtils.getFunctionInfosByDb();

    /**
     * Final stage for timeLine devices, registered in the health onSuccess; each activity record
     * is saved as it arrives.
     */
    SyncCallBack.IActivityCallBack activityCallBack = new SyncCallBack.IActivityCallBack() {
        @Override
        public void onStart() {
            DebugLog.d("同步活动数据开始onStart");
            LogUtil.writeSyncLog("同步活动数据开始onStart");
        }

        @Override
        public void onStop() {
            DebugLog.d("同步活动数据onStop");
            LogUtil.writeSyncLog("同步活动数据onStop");
        }

        @Override
        public void onGetActivityData(HealthActivity healthActivity) {
            String msg = "同步活动数据onGetActivityData" + healthActivity.toString();
            DebugLog.d(msg);
            LogUtil.writeSyncLog(msg);

            SolmeZaPlusDao.getPlusInstance().saveActivity(healthActivity);
        }

        // Reports success before unregistering itself.
        @Override
        public void onSuccess() {
            DebugLog.d("同步活动数据onSuccess");
            LogUtil.writeSyncLog("同步活动数据onSuccess");
            handSynSuccess();
            BLEManager.unregisterSyncActivityCallBack(this);
        }

        // Like the health stage, a failure here only unregisters and leaves the run to
        // timeOutTask.
        @Override
        public void onFailed() {
            BLEManager.unregisterSyncActivityCallBack(this);
        }
    };

    public void startGetLiveTime() {
    }

    /**
     * 关闭实时数据
     */
    public void closeGetLiveTime() {
        // Safe to call repeatedly: the timer is cancelled once and then cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Events of a sync run, all delivered to the current callback; progress runs from 0 to 100,
     * and 100 is sent just before synchSuccess.
     */
    public interface ISynchDeviceCallback {
        void synchStart();

        void synchSuccess();

        void synchFaild();

        void synchProgress(int progress);

    }

    /**
     * Cancels the timer after the base class cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();
        closeGetLiveTime();
    }

}
