/*
 * Runs a timed heart-rate session with a watch over BLE and reports readings and save results to
 * an ILiveHeartView. startHeartMonitor stamps the current time into startPara, registers both
 * callbacks, starts the LiveDataTask poll and sends the data-exchange start. The poll requests
 * live data every 5 seconds and counts remainingTime down until it calls stopHeartMonitor.
 * Readings come in through deviceInfoCallback, and a stop raised by the watch comes in through
 * appExchangeCallback. Separate methods save a heart record and request sharing through
 * AngleFitSdk.
 */
package cn.velrerel.ido.presenter;

import android.os.Handler;
import android.text.format.Time;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.impl.ILiveHeartView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseAppExchangeDataCallBack;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.lang.ref.WeakReference;

public class WebContentPresent extends BaseMvpPresent<ILiveHeartView> {

    private LiveDataTask liveDataTask;
    /**
     * Milliseconds left in the current session; startHeartMonitor sets it to 600000, and each run
     * of LiveDataTask lowers it by 5000.
     */
    private int remainingTime = 0;

    /**
     * Holds the start time of the latest session; both stop paths send its day, hour, minute and
     * second back in appSwitchDataEnd, so before any start they send whatever the constructor left
     * in those fields.
     */
    private AppExchangeDataStartPara startPara = new AppExchangeDataStartPara();

    /**
     * Of these callbacks only onGetLiveData acts: it forwards the heart rate to the view when one
     * is attached, and the rest only log.
     */
    private GetDeviceInfoCallBack.ICallBack deviceInfoCallback = new GetDeviceInfoCallBack.ICallBack() {
        @Override
        public void onGetBasicInfo(BasicInfo basicInfo) {
            DebugLog.printInfo(" debug_log  onGetBasicInfo  ");
        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
            DebugLog.printInfo(" debug_log  onGetFunctionTable  ");
        }

        @Override
        public void onGetTime(SystemTime systemTime) {
            DebugLog.printInfo(" debug_log  onGetTime  ");
        }

        @Override
        public void onGetMacAddress(String s) {
            DebugLog.printInfo(" debug_log  onGetMacAddress  ");
        }

        @Override
        public void onGetBatteryInfo(BatteryInfo batteryInfo) {
            DebugLog.printInfo(" debug_log  onGetBatteryInfo  ");
        }

        @Override
        public void onGetSNInfo(SNInfo snInfo) {
            DebugLog.printInfo(" debug_log  onGetSNInfo  ");
        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
            DebugLog.printInfo(" debug_log  onGetNoticeCenterSwitchStatus  ");
        }

        @Override
        public void onGetLiveData(LiveData liveData) {
            DebugLog.printInfo(" debug_log  liveData.heart   " + liveData.heartRate);
            if (isViewAttached()) {
                getView2().showHeartRate(liveData.heartRate);
            }
        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {
            DebugLog.printInfo(" debug_log  onGetHIDInfo   ");
        }

        @Override
        public void onGetActivityCount(ActivityDataCount activityDataCount) {
            DebugLog.printInfo(" debug_log  onGetActivityCount   ");
        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {

        }
    };


    /**
     * Handles a stop raised by the watch itself: it replies with err_code 0 and zero calories,
     * duration and distance, then tears down like stopHeartMonitor but without sending
     * appSwitchDataEnd.
     */
    private BaseAppExchangeDataCallBack appExchangeCallback = new BaseAppExchangeDataCallBack() {
        @Override
        public void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para) {
            super.onDeviceNoticeAppStop(para);
            DeviceNoticeAppExchangeDataStopAppReplyData data =
                    new DeviceNoticeAppExchangeDataStopAppReplyData();
            data.err_code = 0;
            data.calories = 0;
            data.duration = 0;
            data.distance = 0;
            BLEManager.replyDeviceNoticeAppExchangeDataStop(data);
            DebugLog.printInfo(" debug_log  手环停止监测心率 liveData.heart ");

            BLEManager.unregisterGetDeviceInfoCallBack(deviceInfoCallback);
            if (liveDataTask != null) {
                liveDataTask.stopPolling();
            }
            if (isViewAttached()) {
                getView2().showHeartMonitorStopped();
            }
        }
    };

    /**
     * start to monitor heart rate for watch
     */
    public void startHeartMonitor() {
        DebugLog.printInfo(" debug_log  开始监测心率 liveData.heart ");

        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow(); // 取得系统时间
        // 10 * 60 * 1000 = 600000 ms; at 5000 ms per poll the countdown reaches 0 on the 121st
        // run, about 600 seconds after start, and that run calls stopHeartMonitor.
        remainingTime = 10 * 60 * 1000; // 总时长
        startPara.force_start = 1; // 强制开启
        startPara.day = time.monthDay;
        startPara.hour = time.hour;
        startPara.minute = time.minute;
        startPara.second = time.second;
        DebugLog.printInfo(" debug_log " + startPara.toString());

        // Each callback is removed before it is added, so a repeated start does not depend on the
        // register call ignoring duplicates.
        BLEManager.unregisterGetDeviceInfoCallBack(deviceInfoCallback);
        BLEManager.registerGetDeviceInfoCallBack(deviceInfoCallback);

        BLEManager.unregisterAppExchangeDataCallBack(appExchangeCallback);
        BLEManager.registerAppExchangeDataCallBack(appExchangeCallback);

        // The task is a Handler built without a Looper argument, so it binds to the Looper of the
        // thread that first calls this method, and every poll runs on that thread.
        if (liveDataTask == null) {
            liveDataTask = new LiveDataTask(this);
        }
        // Polling starts before the start command is sent; startPolling cancels any pending run
        // first, so a restart does not leave two poll loops.
        liveDataTask.startPolling();
        ProtocolUtils.getInstance().appSwitchDataStart(startPara);
    }

    /**
     * stop to monitor heart rate for watch
     */
    public void stopHeartMonitor() {
        DebugLog.printInfo(" debug_log  停止监测心率 liveData.heart ");

        // Sends the exchange end with the start-time fields of startPara and fixed trailing
        // values, then drops the live-data callback and cancels polling; appExchangeCallback stays
        // registered.
        ProtocolUtils.appSwitchDataEnd(startPara.day,
                startPara.hour, startPara.minute, startPara.second, 0, 0, 0, 0, 1);

        BLEManager.unregisterGetDeviceInfoCallBack(deviceInfoCallback);
        if (liveDataTask != null) {
            liveDataTask.stopPolling();
        }
        if (isViewAttached()) {
            getView2().showHeartMonitorStopped();
        }
    }

    /**
     * Same teardown as stopHeartMonitor, but the view is not told that monitoring stopped.
     */
    public void stopDataSwitch() {
        ProtocolUtils.appSwitchDataEnd(startPara.day, startPara.hour, startPara.minute, startPara.second, 0, 0, 0, 0, 1);
        BLEManager.unregisterGetDeviceInfoCallBack(deviceInfoCallback);
        if (liveDataTask != null) {
            liveDataTask.stopPolling();
        }
    }

    /**
     * Exact string match against ATICAL_URL_BASE + preUrl + "?id=" + current user id; for preUrl
     * "a" and user id "7" the url must equal the base followed by "a?id=7". A null url throws
     * NullPointerException.
     */
    public boolean isCurrentUserUrl(String url, String preUrl) {
        return url.equals(AngleFitHttpConstant.ATICAL_URL_BASE + preUrl + "?id=" + BusImpl.getInstance().getCurrentUserId());
    }

    /**
     * Passes the four strings unchanged to saveActiviteHeart. On success the result is cast to
     * String, logged and followed by onHeartSaved; on failure it logs and calls onHeartSaveFailed,
     * each only while a view is attached.
     */
    public void saveHeartRecord(String avgHeart, String minHeart, String maxHeart, String startTime) {
        AngleFitSdk.getInstance().saveActiviteHeart(avgHeart, minHeart, maxHeart, startTime, new AngleFitCallback() {
            @Override
            public void success(Object data) {
                String result = (String) data;
                handleSaveResult(result);
            }

            public void handleSaveResult(String result) {
                DebugLog.printInfo(" debug_log result saveActiviteHeart" + result);
                if (isViewAttached()) {
                    getView2().onHeartSaved();
                }
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log e " + e.toString());
                if (isViewAttached()) {
                    getView2().onHeartSaveFailed();
                }
            }
        });
    }

    /**
     * Requests sharing for the current user id; both outcomes are only logged, and the view is
     * never told.
     */
    public void shareActivityData() {
        String currentUserId = BusImpl.getInstance().getCurrentUserId();
        AngleFitSdk.getInstance().shareAccessCallback(currentUserId, new AngleFitCallback() {
            @Override
            public void success(Object data) {
                String result = (String) data;
                handleShareResult(result);
            }

            public void handleShareResult(String result) {
                DebugLog.printInfo(" debug_log shareActivite result" + result);
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log shareActivite e" + e.toString());
            }
        });
    }

    /**
     * Static, and reaches the presenter only through a weak reference, so its pending posts on the
     * Handler do not hold the presenter strongly; it runs and re-posts itself as the poll loop.
     */
    private static class LiveDataTask extends Handler implements Runnable {
        WeakReference<WebContentPresent> presentRef;

        public LiveDataTask(WebContentPresent present) {
            presentRef = new WeakReference<>(present);
        }

        @Override
        public void run() {
            BLEManager.getLiveData();
            // 每5秒查询心率
            postDelayed(this, 5 * (1000));
            // The next run is posted before this check, so when the check calls stopHeartMonitor,
            // its stopPolling removes that just-posted run and the loop ends.
            if (presentRef.get().remainingTime <= 0) {
                presentRef.get().stopHeartMonitor();
            } else {
                presentRef.get().remainingTime -= 5 * (1000);
            }
        }

        public void startPolling() {
            // Removing first leaves at most one pending run of this task, and post runs it at once
            // rather than after 5 seconds.
            removeCallbacks(this);
            post(this);
        }

        public void stopPolling() {
            removeCallbacks(this);
        }
    }
}
