/*
 * Drives one workout on a connected band over the BLE exchange protocol. startSport fills the
 * start parameters, registers the exchange and connection callbacks and sends the start command. A
 * success reply sets the state to running and starts a one-second Timer that reports onTick every
 * second tick. Pause, resume and stop arrive either as replies to app commands or as device
 * notices, and both paths meet in handlePaused, handleResumed and handleStopped, which share the
 * state field and the timer. Live data replies update one BandDataEntity for the data listeners,
 * and releaseSport unregisters both callbacks.
 */
package cn.velrerel.ido.presenter;

import android.os.Build;
import android.text.format.Time;

import cn.velrerel.ido.ui.sport.entity.BandDataEntity;

import com.garmevio.odmframework.callback.BaseAppExchangeDataCallBack;
import com.garmevio.odmframework.callback.BaseConnCallBack;
import com.garmevio.odmframework.presenter.BaseDevicePresenterCard;
import com.garmevio.odmframework.presenter.SportRunPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Band运动管理
 */
public class SportBandPresenter extends BaseDevicePresenterCard {
    /**
     * Filled by setupStartData; its day, hour, minute and second are sent again with every later
     * pause, restore and end command, so all of them carry the start time of the current session.
     */
    private AppExchangeDataStartPara startPara = new AppExchangeDataStartPara();
    //运动中状态
    private AppExchangeDataIngPara ingPara = new AppExchangeDataIngPara();
    /**
     * The state field starts at STATE_NONE because an int field defaults to zero; the only reader
     * is the timer task, which counts a tick just when the state equals STATE_RUNNING.
     */
    private final int STATE_NONE = 0;
    private final int STATE_RUNNING = 1;
    private final int STATE_STOPPED = 2;
    private final int STATE_PAUSED = 3;
    private SportRunPresenterCard.ISportStartCallBack startCallBack;
    private ISportRunCallBack runCallBack;
    private ISportConnectCallBack connectCallBack;
    /**
     * Seconds since the epoch; set when the timer starts and moved to the current time on every
     * running tick.
     */
    private long startTimeSeconds;
    /**
     * Counts running ticks and is never reset, so the every-second-tick parity carries on across
     * pause, resume and restart.
     */
    private int tickCount;
    private BandDataEntity bandData;
    private List<OnSportDataExchangeCallBack> dataCallBacks;
    /**
     * Receives each heart rate from a live data reply with status 1; nothing in this class clears
     * it.
     */
    private List<Integer> heartRates = new ArrayList<>();
    private Timer timer;
    private int state;
    /**
     * Saved by startSport and sent again with the end command.
     */
    private int sportType;

    /**
     * Set on the first connection break and cleared on reconnect, so one timeout is queued per
     * outage; it stays set after the timeout has fired.
     */
    private boolean reconnecting = false;

    /**
     * setupStartData must run before sendStartCommand because the command sends startPara;
     * bandData is recreated so live values from an earlier workout are not carried over, and the
     * callback waits for the start reply handled by onStartResult.
     */
    public void startSport(int sportType, int target_type, int target_value, SportRunPresenterCard.ISportStartCallBack startCallBack) {
        setupStartData(sportType, target_type, target_value);
        this.sportType = sportType;
        this.startCallBack = startCallBack;
        bandData = new BandDataEntity();
        sendStartCommand();
    }

    /**
     * 设置velfit运动开始数据
     *
     * @param sportType    运动类型
     * @param target_type  目标类型
     * @param target_value 目标值
     */
    private void setupStartData(int sportType, int target_type, int target_value) {
        // setToNow with the current time zone gives local wall-clock fields; only the day of month
        // is stored, not the month or year.
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        startPara.day = now.monthDay;
        startPara.hour = now.hour;
        startPara.minute = now.minute;
        startPara.second = now.second;
        startPara.sportType = sportType;
        startPara.target_type = target_type;
        startPara.target_value = target_value;
        startPara.force_start = 1;

        // ingPara carries the same start time as the start command.
        ingPara.day = startPara.day;
        ingPara.hour = startPara.hour;
        ingPara.minute = startPara.minute;
        ingPara.second = startPara.second;
    }

    /**
     * 发送开始命令
     */
    private void sendStartCommand() {
        startPara.force_start = 1;
        DebugLog.printInfo("发送开始命令:" + startPara.toString());
        // Removing each callback before adding it keeps a repeated start from leaving it
        // registered twice, and both are registered before the start command goes out so its reply
        // reaches onReplyExchangeDataStart.
        BLEManager.unregisterAppExchangeDataCallBack(exchangeCallBack);
        BLEManager.registerAppExchangeDataCallBack(exchangeCallBack);
        BLEManager.unregisterConnectCallBack(connStateCallBack);
        BLEManager.registerConnectCallBack(connStateCallBack);
        ProtocolUtils.getInstance().appSwitchDataStart(startPara);
    }

    /**
     * Undoes sendStartCommand and stops the tick timer; the live data handler writes into
     * bandData, so it relies on startSport being called again before further data replies arrive.
     */
    public void releaseSport() {
        BLEManager.unregisterAppExchangeDataCallBack(exchangeCallBack);
        BLEManager.unregisterConnectCallBack(connStateCallBack);
        cancelTimer();
        bandData = null;
    }

    /**
     * 恢复运动
     */
    public void restoreSport() {
        // Only sends the request; state and timer change when onReplyExchangeDateResume reports
        // err_code 0.
        protocolUtils.appSwitchRestore(startPara.day, startPara.hour, startPara.minute, startPara.second);
    }

    /**
     * 暂停运动
     */
    public void pauseSport() {
        // Only sends the request; state and timer change when onReplyExchangeDatePause reports
        // err_code 0.
        protocolUtils.appSwitchPause(startPara.day, startPara.hour, startPara.minute, startPara.second);
    }

    /**
     * 结束运动
     */
    public void stopSport() {
        // Local state becomes stopped and the timer stops before the end command goes out, with
        // fromDevice false so the run callback is not told; end type 1 is sent with zero duration,
        // calories and distance.
        handleStopped(false);
        sendEndCommand(1, 0, 0, 0);
    }

    /**
     * 发送结束运动命令
     *
     * @param endType        结束类型
     * @param durationMillis 时间
     * @param calories       卡路里
     * @param distanceMeters 距离
     */
    public void sendEndCommand(int endType, int durationMillis, int calories, int distanceMeters) {
        // The session is named by startPara's start time and the sportType saved by startSport;
        // the other arguments pass through unchanged.
        protocolUtils.appSwitchDataEnd(startPara.day, startPara.hour, startPara.minute, startPara.second, sportType,
                durationMillis, calories, distanceMeters, endType);
    }

    /**
     * @param durationSecs 时间
     * @param calories     卡路里
     * @param distance     距离
     */
    public void reportSportData(int durationSecs, int calories, int distance) {
        // Overwrites status with 0 and the three totals, then sends the whole ingPara; the band
        // answers through onReplyExchangeDateIng, which acts only on status 1 in the reply.
        ingPara.status = 0;
        ingPara.duration = durationSecs;
        ingPara.calories = calories;
        ingPara.distance = distance;
        DebugLog.printInfo("数据调试数据调试=" + ingPara.toString());
        protocolUtils.appSwitchDataIng(ingPara);
    }

    /**
     * 查询手环当前的运动状态：发送一次交换数据，手环的回复由 onReplyExchangeDateIng 处理
     */
    public void querySportStatus() {
        protocolUtils.appSwitchDataIng(ingPara);
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // Clearing the reference makes a second call do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setConnectCallBack(ISportConnectCallBack connectCallBack) {
        this.connectCallBack = connectCallBack;
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Each start creates a new Timer thread; the task runs at once and then every 1000 ms, and
        // its callbacks run on that thread rather than the main thread.
        timer = new Timer();
        startTimeSeconds = System.currentTimeMillis() / 1000L;
        timer.schedule(new RunTimerTask(), 0, 1000);
    }

    /**
     * 开始运动成功
     */
    private void onStartSuccess() {
        // Cancelling before starting keeps a repeated success reply from leaving two timers
        // ticking.
        state = STATE_RUNNING;
        cancelTimer();
        startTimer();
        if (null != this.startCallBack) {
            startCallBack.sportStartSuccess();
        }
    }

    /**
     * Same cancel-then-start as onStartSuccess but leaves the state alone, so ticks only reach the
     * callback if the state is already running.
     */
    public void restartTimer() {
        cancelTimer();
        startTimer();
    }

    /**
     * While running, each tick moves startTimeSeconds to now and increments tickCount; with a 1000
     * ms period, ticks 2, 4 and 6 reach runCallBack.onTick, about every two seconds. In any other
     * state a tick does nothing, not even counting.
     */
    private class RunTimerTask extends TimerTask {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis() / 1000L;
            if (state == STATE_RUNNING) {
                if (Build.MANUFACTURER.equalsIgnoreCase("huawei") || Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    int duration = Math.max(1, (int) (currentTime - startTimeSeconds));
                }
                startTimeSeconds = currentTime;
                tickCount++;
                // 每两秒回调一次
                if (tickCount % 2 == 0) {
                    if (null != runCallBack) {
                        runCallBack.onTick();
                        DebugLog.info("sportRunCallBack hashcode = " + runCallBack.hashCode());
                    }
                }
            }
        }
    }

    /**
     * 暂停状态处理
     */
    private void handlePaused(boolean fromDevice) {
        // Reached from device notices with fromDevice true and from successful pause replies with
        // false; only the true case tells the run callback.
        state = STATE_PAUSED;
        cancelTimer();
        if (null != runCallBack && fromDevice) {
            runCallBack.onPaused(true);
        }
    }

    /**
     * 恢复状态处理
     */
    private void handleResumed(boolean fromDevice) {
        // Restarts the tick timer; as in handlePaused, only device notices (fromDevice true) reach
        // the run callback.
        state = STATE_RUNNING;
        startTimer();
        if (null != runCallBack && fromDevice) {
            DebugLog.debug(" debug_log resumeSuccess");
            runCallBack.onResumed(true);
        }
    }

    /**
     * 停止状态处理
     */
    private void handleStopped(boolean fromDevice) {
        // Called locally by stopSport, by a successful stop reply and by a device stop notice;
        // only the notice passes true and notifies the run callback.
        state = STATE_STOPPED;
        cancelTimer();
        if (null != runCallBack && fromDevice) {
            runCallBack.onStopped(true);
        }
    }

    private void onStartResult(int result) {
        // ret_code 0 means success and 1 a general failure; any code not listed is ignored, so no
        // start callback fires and the state stays as it was.
        switch (result) {
            case 0:
                onStartSuccess();
                break;
            case 1:
                if (null != startCallBack) {
                    startCallBack.sportStartFaild();
                }
                break;
            case 2: //低电量
                if (null != startCallBack) {
                    startCallBack.sportStartFaildByLowPower();
                }
                break;
            default:
                break;
        }
    }

    /**
     * isFromDevice is true when the band started the change and false when an app request was
     * refused.
     */
    public interface ISportRunCallBack {
        void onTick();

        void onPaused(boolean isFromDevice);

        void onResumed(boolean isFromDevice);

        void onStopped(boolean isFromDevice);
    }

    /**
     * onConnectTimeout fires when the link is still down 15 seconds after a break.
     */
    public interface ISportConnectCallBack {
        void onConnectTimeout();
    }

    public void setRunCallBack(ISportRunCallBack runCallBack) {
        this.runCallBack = runCallBack;
    }

    /**
     * 添加监听
     *
     * @param dataCallBack 数据监听
     */
    public void addDataCallBack(OnSportDataExchangeCallBack dataCallBack) {
        // The list is created lazily; the same listener can be added more than once because there
        // is no duplicate check.
        if (dataCallBacks == null) {
            dataCallBacks = new ArrayList<>();
        }
        dataCallBacks.add(dataCallBack);
    }

    /**
     * 移除监听
     *
     * @param dataCallBack 数据监听
     */
    public void removeDataCallBack(OnSportDataExchangeCallBack dataCallBack) {
        // Removes only the first entry identical by reference; breaking right after remove ends
        // the for-each before the ArrayList iterator would throw ConcurrentModificationException.
        if (dataCallBacks != null && dataCallBack != null) {
            for (OnSportDataExchangeCallBack callBack : dataCallBacks) {
                if (dataCallBack == callBack) {
                    dataCallBacks.remove(dataCallBack);
                    break;
                }
            }
        }
    }

    public interface OnSportDataExchangeCallBack {
        void onDataUpdate(BandDataEntity data);
    }

    /**
     * 设备运动回调
     */
    private BaseAppExchangeDataCallBack exchangeCallBack = new BaseAppExchangeDataCallBack() {
        @Override
        public void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData appExchangeDataStartDeviceReplyData) {
            DebugLog.printInfo("onReplyExchangeDataStart----code=" + appExchangeDataStartDeviceReplyData.ret_code);
            onStartResult(appExchangeDataStartDeviceReplyData.ret_code);
        }

        @Override
        public void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData appExchangeDataIngDeviceReplyData) {
            DebugLog.info("onReplyExchangeDateIng----code=" + appExchangeDataIngDeviceReplyData.toString());
            // Replies with any other status are ignored; the same bandData object is updated in
            // place and handed to each non-null listener, so a listener that keeps it sees later
            // updates.
            if (appExchangeDataIngDeviceReplyData.status == 1) {
                int heartRate = appExchangeDataIngDeviceReplyData.cur_hr_value;
                heartRates.add(heartRate);
                bandData.setCurHrValue(heartRate);
                bandData.setDistance(appExchangeDataIngDeviceReplyData.distance);
                bandData.setStep(appExchangeDataIngDeviceReplyData.step);
                bandData.setCalories(appExchangeDataIngDeviceReplyData.calories);
                if (dataCallBacks != null) {
                    for (OnSportDataExchangeCallBack callBack : dataCallBacks) {
                        if (callBack != null) {
                            callBack.onDataUpdate(bandData);
                        }
                    }
                }
            }
        }

        @Override
        public void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData appExchangeDataStopDeviceReplyData) {
            DebugLog.printInfo("onReplyExchangeDateStop----code=" + appExchangeDataStopDeviceReplyData.toString());
            // errCode 0 stops locally without telling the run callback; a non-zero code leaves
            // state and timer unchanged and reports onStopped(false).
            if (appExchangeDataStopDeviceReplyData.errCode == 0) {
                DebugLog.info("heart detail burn_fat_mins = " + appExchangeDataStopDeviceReplyData.burn_fat_mins);
                DebugLog.info("heart detail limit_mins = " + appExchangeDataStopDeviceReplyData.limit_mins);
                DebugLog.info("heart detail limit_mins = " + appExchangeDataStopDeviceReplyData.aerobic_mins);
                handleStopped(false);
            } else {
                DebugLog.printInfo("onSysEvt_SWITCH_APP_PAUSE");
                if (null != runCallBack) {
                    runCallBack.onStopped(false);
                }
            }
        }

        @Override
        public void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData appExchangeDataPauseDeviceReplyData) {
            DebugLog.printInfo("onReplyExchangeDatePause----code=" + appExchangeDataPauseDeviceReplyData.toString());
            // Same pattern as stop: success pauses quietly, failure reports onPaused(false) and
            // keeps the timer running.
            if (appExchangeDataPauseDeviceReplyData.err_code == 0) {
                handlePaused(false);
            } else {
                DebugLog.printInfo("onSysEvt_SWITCH_APP_PAUSE");
                if (null != runCallBack) {
                    runCallBack.onPaused(false);
                }
            }
        }

        @Override
        public void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData appExchangeDataResumeDeviceReplyData) {
            DebugLog.printInfo("onReplyExchangeDateResume----code=" + appExchangeDataResumeDeviceReplyData.toString());
            // Success resumes quietly; failure reports onResumed(false) and leaves the state as it
            // was.
            if (appExchangeDataResumeDeviceReplyData.err_code == 0) {
                handleResumed(false);
            } else {
                DebugLog.printInfo("onSysEvt_SWITCH_APP_PAUSE");
                if (null != runCallBack) {
                    runCallBack.onResumed(false);
                }
            }
        }

        @Override
        public void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara deviceNoticeAppExchangeDataStopPara) {
            DebugLog.printInfo("onDeviceNoticeAppStop----code=" + deviceNoticeAppExchangeDataStopPara.toString());
            // The band is acknowledged with err_code 0 before local handling, and
            // handleStopped(true) then tells the run callback.
            DeviceNoticeAppExchangeDataStopAppReplyData deviceNoticeAppExchangeDataStopAppReplyData = new DeviceNoticeAppExchangeDataStopAppReplyData();
            deviceNoticeAppExchangeDataStopAppReplyData.err_code = 0;
            BLEManager.replyDeviceNoticeAppExchangeDataStop(deviceNoticeAppExchangeDataStopAppReplyData);
            handleStopped(true);
        }

        @Override
        public void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara deviceNoticeAppExchangeDataPausePara) {
            String param = "onDeviceNoticeAppPause----code=" + deviceNoticeAppExchangeDataPausePara.toString();
            DebugLog.printInfo(" debug_log 手环主动发起【暂停】命令 —— 回调至app" + param);
            // The band is acknowledged before handlePaused(true) stops the timer and tells the run
            // callback.
            DeviceNoticeAppExchangeDataPauseAppReplyData deviceNoticeAppExchangeDataPauseAppReplyData = new DeviceNoticeAppExchangeDataPauseAppReplyData();
            deviceNoticeAppExchangeDataPauseAppReplyData.err_code = 0;
            BLEManager.replyDeviceNoticeAppExchangeDataPause(deviceNoticeAppExchangeDataPauseAppReplyData);
            handlePaused(true);
        }

        @Override
        public void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara deviceNoticeAppExchangeDataResumePara) {
            DebugLog.printInfo("onDeviceNoticeAppPause----code=" + deviceNoticeAppExchangeDataResumePara.toString());
            // The band is acknowledged before handleResumed(true) restarts the timer and tells the
            // run callback.
            DeviceNoticeAppExchangeDataResumeAppReplyData deviceNoticeAppExchangeDataResumeAppReplyData = new DeviceNoticeAppExchangeDataResumeAppReplyData();
            deviceNoticeAppExchangeDataResumeAppReplyData.err_code = 0;
            BLEManager.replyDeviceNoticeAppExchangeDataResume(deviceNoticeAppExchangeDataResumeAppReplyData);
            handleResumed(true);
        }
    };

    /**
     * Runs on the handler 15 s after a break without a reconnect; it reports the timeout and
     * unregisters connStateCallBack, so later connects and breaks go unseen until sendStartCommand
     * registers it again.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            DebugLog.printInfo("超时了........");
            if (null != connectCallBack) {
                connectCallBack.onConnectTimeout();
            }
            BLEManager.unregisterConnectCallBack(connStateCallBack);
        }
    };

    private BaseConnCallBack connStateCallBack = new BaseConnCallBack() {
        @Override
        public void onConnectSuccess() {
            reconnecting = false;
            // Cancels the pending timeout, so a reconnect within 15 s leaves the workout
            // untouched.
            handler.removeCallbacks(timeoutTask);
        }

        @Override
        public void onConnectBreak() {
            DebugLog.printInfo("断线了....");
            // Keeps repeated breaks from queuing several timeouts; breaks at 0 s and 5 s with no
            // reconnect fire one timeout at 15 s.
            if (!reconnecting) {
                reconnecting = true;
                handler.postDelayed(timeoutTask, 15000L);
            }
        }
    };
}
