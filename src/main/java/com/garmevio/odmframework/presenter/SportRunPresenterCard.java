/*
 * Runs one workout session, either with a connected band over BLE or in the app alone when
 * isAppComplete is true. startRun records the start time and sends a start command. A success
 * reply from the band, or an immediate call in app-only mode, builds a fresh TrainDomain and
 * starts a one-second timer. The timer adds up duration and calories, pushes totals to the UI, and
 * on every second tick sends live data to the band. Pause, resume and stop go to the band and take
 * effect on its reply, or apply at once in app-only mode. A link lost for 15 seconds switches the
 * session to app-only mode and pauses it.
 */
package com.garmevio.odmframework.presenter;

import android.content.Intent;
import android.os.Handler;
import android.text.format.Time;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseAppExchangeDataCallBack;
import com.garmevio.odmframework.callback.BaseConnCallBack;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.domain.ADLatLngDomain;
import com.garmevio.odmframework.domain.TrainDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.service.LocationService;
import com.garmevio.odmframework.service.UploadServerDataService;
import com.garmevio.odmframework.util.SportUtil;
import com.garmevio.odmframework.vo.GpsPictureBean;
import com.garmevio.odmframework.vo.LatLngVO;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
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
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ThreadUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SportRunPresenterCard extends BaseDevicePresenterCard {
    /**
     * Delay in milliseconds (15 s) between the first connection break and disConnRun firing.
     */
    private static final int TIME_OUT_CONNECT = 15 * 1000;
    /**
     * Start parameters; the day, hour, minute and second set by initSwithchData act as the session
     * key for the pause, resume and end commands and as the TrainDomain date.
     */
    private AppExchangeDataStartPara switchDataAppStart = new AppExchangeDataStartPara();
    private AppExchangeDataIngPara switchDataAppIng = new AppExchangeDataIngPara();

    /**
     * Only SPORT_STATE_RUNNING lets RunTimerTask add duration; the other states make a tick do
     * nothing.
     */
    private final int SPORT_STATE_NONE = 0;
    private final int SPORT_STATE_RUNNING = 1;
    private final int SPORT_STATE_STOP = 2;
    private final int SPORT_STATE_PAUSE = 3;
    private int sportState = SPORT_STATE_NONE;

    public interface ISportStartCallBack {
        void sportStartSuccess();

        void sportStartFaild();

        void sportStartFaildByLowPower();
    }

    public interface ISportConnectCallBack {
        void connecetTimeOut();
    }

    private ISportStartCallBack iSportStart;
    private ISportConnectCallBack connectCallBack;

    private LatLngVO currentLatLng;

    /**
     * Sent to the band as the live-data status; it is 1 until the first location fix, and
     * locationChange sets it to 0.
     */
    private int gpsSignValue = 1;

    private final int CHANG_DATA_INTEVAL = 2000;
    private final int UPDATE_DATA_INTEVALE = 1000;

    public interface ISportRunCallBack {
        void sportStop(boolean isSuccess);

        void sportPause(boolean isSuccess);

        void sportResume(boolean isSuccess);

        void sportRunning(TrainDomain trainDomain, LatLngVO latLngVO);
    }

    private ISportRunCallBack sportRunCallBack;
    private int type;
    private int target_type;
    private int target_value;
    private TrainDomain trainDomain;
    private Timer updateTimer;
    /**
     * Heart-rate packets keyed by the band's hr_value_serial; insertion order is kept, so
     * parseHeartRate walks packets in arrival order.
     */
    private LinkedHashMap<Integer, int[]> serialHeartRate = new LinkedHashMap<Integer, int[]>();
    public List<ADLatLngDomain> latLngDomainList = new ArrayList<ADLatLngDomain>();
    private List<Integer> heartRate = new ArrayList<Integer>();
    private long changeIndex;
    private String logName = "";
    /**
     * Epoch seconds, not milliseconds, of the last counted tick; each tick's duration is measured
     * from it.
     */
    private long lastCurrentTimeMillis = 0;

    private String fileName;

    /**
     * initSwithchData must run before startCmd so the start command carries the current time. In
     * app-only mode no BLE callbacks are registered and the session starts at once. Unregistering
     * before registering keeps a repeated start from adding connCallBack twice.
     */
    public void startRun(int sportType, int targetType, int targetValue, boolean isAppComplete, ISportStartCallBack iSportStart) {
        this.isAppComplete = isAppComplete;
        initSportValue(sportType, targetType, targetValue);
        initSwithchData(sportType, targetType, targetValue, 0);
        this.iSportStart = iSportStart;
        if (!isAppComplete) {
            startCmd(0);
            BLEManager.unregisterConnectCallBack(connCallBack);
            BLEManager.registerConnectCallBack(connCallBack);
        } else {
            sportStartSuccess();
        }
    }

    public void removeSportStartCallback() {
        this.iSportStart = null;
    }

    /**
     * Starts LocationService with the sport type and an on/off flag; the same call both enables
     * and disables tracking.
     */
    private void locationState(boolean state) {
        Intent intent = new Intent();
        intent.putExtra("SPORT_TYPE_KEY", type);
        intent.putExtra("SPORT_STATE_KEY", state);
        BusImpl.getInstance().startServiceWithIntent(intent, LocationService.class);
    }

    /**
     * In device mode this only sends the command; pauseSuccess runs later, when
     * onReplyExchangeDatePause reports err_code 0.
     */
    public void pauserRun() {
        if (isAppComplete) {
            pauseSuccess();
        } else {
            protocolUtils.appSwitchPause(switchDataAppStart.day, switchDataAppStart.hour, switchDataAppStart.minute, switchDataAppStart.second);
        }
    }

    /**
     * Cancelling the timer stops duration from growing; resumeSuccess restarts it and resets
     * lastCurrentTimeMillis, so time spent paused is never counted.
     */
    private void pauseSuccess() {
        sportState = SPORT_STATE_PAUSE;
        stopUpdateTimer();
        locationState(false);// 定位暂停
        if (null != sportRunCallBack) {
            sportRunCallBack.sportPause(true);
        }
    }

    private void resumeSuccess() {
        sportState = SPORT_STATE_RUNNING;
        startUpdateTimer();
        locationState(true);// 定位开启
        if (null != sportRunCallBack) {
            sportRunCallBack.sportResume(true);
        }
    }

    /**
     * Mirrors pauserRun: in device mode resumeSuccess waits for a zero err_code in
     * onReplyExchangeDateResume.
     */
    public void resumeRun() {// 继续
        if (isAppComplete) {
            resumeSuccess();
        } else {
            protocolUtils.appSwitchRestore(switchDataAppStart.day, switchDataAppStart.hour, switchDataAppStart.minute, switchDataAppStart.second);
        }
    }

    public void setSportRunCallBack(ISportRunCallBack sportRunCallBack) {
        this.sportRunCallBack = sportRunCallBack;
    }

    private boolean isSaveData = true;

    /**
     * isSaveData is stored before the command goes out because onReplyExchangeDateStop reads it
     * when the band confirms.
     */
    public void stopRun(final boolean isSave) {
        DebugLog.d("结束运动------");
        isSaveData = isSave;
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isAppComplete) {
                    stopSuccess(isSave);
                } else {
                    endCmd(isSave ? 1 : 0);
                }
            }
        });
    }

    /**
     * Sends the final duration, calories and distance with the session key; isSave is 1 or 0.
     * trainDomain must already exist, so this needs a successful start.
     */
    public void endCmd(int isSave) {
        int duration = this.trainDomain.getDuration();
        int calories = this.trainDomain.getCalories();
        int distance = this.trainDomain.getDistances();
        protocolUtils.appSwitchDataEnd(switchDataAppStart.day, switchDataAppStart.hour, switchDataAppStart.minute, switchDataAppStart.second, this.type, duration, calories, distance, isSave);
    }

    /**
     * Unregistering changCallBack ends all further band replies for this session. Only types above
     * 4 are saved here; types 4 and below are the GPS types that had location turned on.
     */
    private void stopSuccess(final boolean isSave) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                sportState = SPORT_STATE_STOP;
                isSaveData = isSave;
                stopUpdateTimer();
                locationState(false);// 定位停止
                BLEManager.unregisterAppExchangeDataCallBack(changCallBack);
                if (type > 4) {
                    saveSportRunData();
                }
                if (null != sportRunCallBack) {
                    sportRunCallBack.sportStop(true);
                }
            }
        });
    }

    /**
     * Does nothing when the stop asked not to save. isGps is set only with three or more points.
     * Each point is tagged with the train date, which is the start time, so the points can be
     * linked back to this TrainDomain. The upload service is started after the train is stored.
     */
    public void saveSportRunData() {
        if (isSaveData) {
            String valueString = parseHeartRate();
            trainDomain.setHeartRates(valueString);

            if (!latLngDomainList.isEmpty() && latLngDomainList.size() > 2) {
                trainDomain.setIsGps(1);
            }
            trainDomain.setIsAppStart(isAppComplete ? 1 : 2);
            DebugLog.d("----经纬度---" + latLngDomainList.size());
            for (ADLatLngDomain vo : latLngDomainList) {
                vo.setUserId(BusImpl.getInstance().getCurrentUserId());
                vo.setLatlngId(trainDomain.getDate());
                vo.setDataSource(trainDomain.getDataSource());
                SolmeZaPlusDao.getPlusInstance().saveLatLng(vo);
            }
            DeviceConfigPresenterCard deviceConfigPresenterCard = new DeviceConfigPresenterCard();
            trainDomain.setMaxHeartThreshold(deviceConfigPresenterCard.getHeartRateInterval().userMaxHR);
            SolmeZaPlusDao.getPlusInstance().saveTrain(trainDomain);

            // 上传服务器
            BusImpl.getInstance().startServiceByClass(UploadServerDataService.class);
        }
    }

    @Override
    public void close() {
        sportRunCallBack = null;
        connectCallBack = null;
    }

    /**
     * Stores the URL as a JSON object on trainDomain; it is persisted only if this runs before
     * saveSportRunData.
     */
    public void savePicImg(String picUrl) {
        GpsPictureBean gpsPictureBean = new GpsPictureBean();
        gpsPictureBean.setUrl(picUrl);
        String jsonValueString = new Gson().toJson(gpsPictureBean);
        trainDomain.setGpsPicture(jsonValueString);
    }

    /**
     * Builds [offsetSeconds, bpm] pairs. Within a packet, samples are 5 s apart. Between packets
     * with consecutive keys the step is 5; across a gap it is (gap keys) × 30. Example: key 1
     * holds {a,b,c} and key 3 holds {d,e}. This gives [5,a],[5,b],[5,c], then step (3−1−1)×30=30
     * for [30,d],[5,e]. The first offset is then forced to 0. Returns an empty string when no
     * packets arrived.
     */
    private String parseHeartRate() {
        String valueString = "";
        if (!serialHeartRate.isEmpty()) {
            // Room for six samples per packet; rows left unfilled stay {0,0} and are included in
            // the JSON.
            int[][] valuesTemp = new int[serialHeartRate.size() * 6][2];
            int indexItem = 0;
            int lastKey = 0;
            int step = 0;
            for (Integer key : serialHeartRate.keySet()) {
                int[] values = serialHeartRate.get(key);
                if (lastKey == 0) {
                    step = 5;
                } else {
                    if (key > lastKey + 1) {
                        step = (key - lastKey - 1) * 30;
                    } else {
                        step = 5;
                    }
                }
                for (int i = 0; i < values.length; i++) {
                    int[] value = {i == 0 ? step : 5, values[i]};
                    valuesTemp[indexItem] = value;
                    indexItem++;
                }
                lastKey = key;
            }
            valuesTemp[0][0] = 0;
            valueString = new Gson().toJson(valuesTemp);
            DebugLog.d(valueString);
        }
        return valueString;
    }

    /**
     * Resends the parameters from the last startRun with only force_start changed to 1.
     */
    public void forceStartRun() {
        startCmd(1);
    }

    private void initSportValue(int type, int target_type, int target_value) {
        this.type = type;
        this.target_type = target_type;
        this.target_value = target_value;
        this.type = type;
        sportState = SPORT_STATE_NONE;
    }

    public void setConnectCallBack(ISportConnectCallBack connectCallBack) {
        this.connectCallBack = connectCallBack;
    }

    /**
     * Removes any pending timeout as well, so a scheduled disConnRun cannot fire after this.
     */
    public void unRegisterConnectCallBcak() {
        handler.removeCallbacks(disConnRun);
        BLEManager.unregisterConnectCallBack(connCallBack);
    }

    /**
     * Clears the first-break flag so the next break schedules a fresh timeout.
     */
    public void disConnectRunning() {
        isFirstDisConnt = false;
        BLEManager.registerConnectCallBack(connCallBack);
    }

    /**
     * Bound to the Looper of the thread that builds this presenter; disConnRun runs there.
     */
    private Handler handler = new Handler();

    /**
     * On reconnect the pending timeout is cancelled and the session returns to device mode.
     */
    private BaseConnCallBack connCallBack = new BaseConnCallBack() {
        @Override
        public void onConnectSuccess() {
            isFirstDisConnt = false;
            isAppComplete = false;
            handler.removeCallbacks(disConnRun);
        }

        @Override
        public void onConnectBreak() {
            DebugLog.d("断线了....");
            // Only the first break schedules the timeout; more breaks before reconnect or timeout
            // do not restart the 15 s countdown.
            if (!isFirstDisConnt) {
                isFirstDisConnt = true;
                handler.postDelayed(disConnRun, TIME_OUT_CONNECT);
            }
        }
    };

    /**
     * isAppComplete is set before pauserRun so it takes the local branch and pauses directly,
     * without sending a command to a band that is not connected.
     */
    private Runnable disConnRun = new Runnable() {
        @Override
        public void run() {
            DebugLog.d("超时了........");
            isAppComplete = true;
            if (null != connectCallBack) {
                connectCallBack.connecetTimeOut();
            }
            pauserRun();
            BLEManager.unregisterConnectCallBack(connCallBack);
        }
    };

    private boolean isFirstDisConnt = false;

    /**
     * Every handler moves its work to the main thread, so session state and UI callbacks are
     * changed from that thread.
     */
    private BaseAppExchangeDataCallBack changCallBack = new BaseAppExchangeDataCallBack() {
        @Override
        public void onReplyExchangeDataStart(final AppExchangeDataStartDeviceReplyData appExchangeDataStartDeviceReplyData) {//启动运动回复接口
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onReplyExchangeDataStart----code=" + appExchangeDataStartDeviceReplyData.ret_code;
                    DebugLog.d(info);
                    // The sport log file is created on the start reply; every later handler
                    // appends to this fileName.
                    fileName = LogUtil.createSportLogFile();
                    LogUtil.writeSportLog(info, fileName);
                    handlerReplay(appExchangeDataStartDeviceReplyData.ret_code);
                }
            });

        }

        @Override
        public void onReplyExchangeDateIng(final AppExchangeDataIngDeviceReplyData data) {//刷新数据回复接口
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onReplyExchangeDateIng----code=" + data.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    // Heart values are stored only when status is 1, the array is non-empty and
                    // interval_second is positive. The step count updates whenever status is 1.
                    if (data.status == 1) {
                        int[] values = data.hr_value;
                        if (values != null && values.length > 0) {
                            if (data.interval_second > 0) {
                                serialHeartRate.put(data.hr_value_serial, values);
                                for (int i = 0; i < values.length; i++) {
                                    heartRate.add(values[i]);
                                }
                                int count = 0;
                                for (int i = 0, size = heartRate.size(); i < size; i++) {
                                    int v = heartRate.get(i);
                                    count += v;
                                }
                                // The average covers every sample since the start, using integer
                                // division: [70,80] then [90] gives 240/3 = 80.
                                trainDomain.setAverateHeartRate(count / heartRate.size());
                            }
                        }
                        DebugLog.d(serialHeartRate.toString());
                        trainDomain.setStepCount(data.step);
                    }
                }
            });


        }

        @Override
        public void onReplyExchangeDateStop(final AppExchangeDataStopDeviceReplyData data) {//停止运动回复接口
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onReplyExchangeDateStop----code=" + data.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    // errCode 0 completes the stop with the save choice from stopRun; any other
                    // code reports failure and leaves the session running.
                    if (data.errCode == 0) {
                        stopSuccess(isSaveData);
                    } else {
                        DebugLog.d("onSysEvt_SWITCH_APP_PAUSE");
                        if (null != sportRunCallBack) {
                            sportRunCallBack.sportStop(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onReplyExchangeDatePause(final AppExchangeDataPauseDeviceReplyData data) {//暂停运动回复接口
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onReplyExchangeDatePause----code=" + data.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    if (data.err_code == 0) {
                        pauseSuccess();
                    } else {
                        DebugLog.d("onSysEvt_SWITCH_APP_PAUSE");
                        if (null != sportRunCallBack) {
                            sportRunCallBack.sportPause(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onReplyExchangeDateResume(final AppExchangeDataResumeDeviceReplyData data) {//恢复运动回复接口
            DebugLog.d("onReplyExchangeDateResume:" + toString());
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onReplyExchangeDateResume----code=" + data.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    if (data.err_code == 0) {
                        resumeSuccess();
                    } else {
                        DebugLog.d("onSysEvt_SWITCH_APP_PAUSE");
                        if (null != sportRunCallBack) {
                            sportRunCallBack.sportResume(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onDeviceNoticeAppStop(final DeviceNoticeAppExchangeDataStopPara data) {//手环告知APP结束运动事件
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onDeviceNoticeAppStop----code=" + data.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    DeviceNoticeAppExchangeDataStopAppReplyData appData = new DeviceNoticeAppExchangeDataStopAppReplyData();
                    appData.err_code = 0;
                    appData.calories = trainDomain.getCalories();
                    appData.duration = trainDomain.getDuration();
                    appData.distance = trainDomain.getDistances();
                    BLEManager.replyDeviceNoticeAppExchangeDataStop(appData);
                    isSaveData = data.is_save == 1;
                    stopSuccess(isSaveData);
                }
            });
        }

        @Override
        public void onDeviceNoticeAppPause(final DeviceNoticeAppExchangeDataPausePara deviceNoticeAppExchangeDataPausePara) {//手环告知APP暂停运动事件
            // Acknowledges with err_code 0 and pauses locally without sending a pause command
            // back.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onDeviceNoticeAppPause----code=" + deviceNoticeAppExchangeDataPausePara.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    DeviceNoticeAppExchangeDataPauseAppReplyData appData = new DeviceNoticeAppExchangeDataPauseAppReplyData();
                    appData.err_code = 0;
                    BLEManager.replyDeviceNoticeAppExchangeDataPause(appData);
                    pauseSuccess();
                }
            });
        }

        @Override
        public void onDeviceNoticeAppResume(final DeviceNoticeAppExchangeDataResumePara deviceNoticeAppExchangeDataResumePara) {//手环告知APP恢复运动事件
            // Acknowledges with err_code 0 and resumes locally without sending a resume command
            // back.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String info = "onDeviceNoticeAppResume----code=" + deviceNoticeAppExchangeDataResumePara.toString();
                    DebugLog.d(info);
                    LogUtil.writeSportLog(info, fileName);
                    DeviceNoticeAppExchangeDataResumeAppReplyData appData = new DeviceNoticeAppExchangeDataResumeAppReplyData();
                    appData.err_code = 0;
                    BLEManager.replyDeviceNoticeAppExchangeDataResume(appData);
                    resumeSuccess();
                }
            });
        }
    };

    /**
     * Reply code 0 starts the session, 1 reports failure and 2 reports low power; any other code
     * triggers no callback.
     */
    private void handlerReplay(int code) {
        switch (code) {
            case 0:
                sportStartSuccess();
                break;
            case 1:
                if (null != iSportStart) {
                    iSportStart.sportStartFaild();
                }
                break;
            case 2:
                if (null != iSportStart) {
                    iSportStart.sportStartFaildByLowPower();
                }
                break;

        }
    }

    private boolean isAppComplete = false;

    /**
     * Resets all per-session data and builds a new TrainDomain. The timer is stopped before it is
     * started so two timers never run. Location tracking is switched on only for types 4 and
     * below.
     */
    private void sportStartSuccess() {
        DebugLog.d("sportStartSuccess");
        sportState = SPORT_STATE_RUNNING;
        initTrainDomain();
        changeIndex = 0;
        gpsSignValue = 1;
        latLngDomainList.clear();
        heartRate.clear();
        serialHeartRate.clear();
        logName = LogUtil.createSportLogFile();
        stopUpdateTimer();
        startUpdateTimer();
        SPUtils.put("SPORT_TYPE_KEY", type);
        if (type <= 4) {
            locationState(true);
        }
        if (null != iSportStart) {
            iSportStart.sportStartSuccess();
        }
    }

    /**
     * The date is today at the hour, minute and second captured in initSwithchData;
     * saveSportRunData also uses it as the point link.
     */
    private void initTrainDomain() {
        long time = DateUtil.makeTodayLong(switchDataAppStart.hour, switchDataAppStart.minute, switchDataAppStart.second);
        trainDomain = new TrainDomain();
        trainDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        trainDomain.setType(type);
        trainDomain.setDate(time);
        trainDomain.setDataSource(1);
    }

    /**
     * Falls back to 65 when no user info is stored. GPS types use distance in kilometres, so 2500
     * m becomes 2.5; other types use accumulated duration.
     */
    private void completeCalorie() {
        int type = this.type;
        UserInfoDomain userInfoDomain = SolmeZaPlusDao.getPlusInstance().getUserInfo();
        float weight = 65;
        if (null != userInfoDomain) {
            weight = userInfoDomain.getWeight();
        }
        int calorie = 0;
        if (type <= 4) {
            calorie = SportUtil.getSportGpsCarloy(type, weight, trainDomain.getDistances() / 1000.0);
        } else {
            calorie = SportUtil.getSportCarloy(type, weight, trainDomain.getDuration());
        }
        DebugLog.d("completeCalore.....................calorie:" + calorie);
        trainDomain.setCalories(calorie);

    }

    /**
     * Each start makes a new Timer and a new task, because a TimerTask cannot be scheduled again
     * once used. The first tick runs immediately, then one follows every 1000 ms.
     */
    private void startUpdateTimer() {
        updateTimer = new Timer();
        if (runTimerTask == null) {
            runTimerTask = new RunTimerTask();
        } else {
            runTimerTask.cancel();
            runTimerTask = null;
            runTimerTask = new RunTimerTask();
        }
        lastCurrentTimeMillis = System.currentTimeMillis() / 1000;
        updateTimer.schedule(runTimerTask, 0, UPDATE_DATA_INTEVALE);
    }

    RunTimerTask runTimerTask;

    /**
     * Runs on the Timer thread. Duration grows by the wall-clock seconds since the last tick, with
     * a minimum of 1. A tick 3 s late adds 3; the immediate first tick has a delta of 0 and still
     * adds 1.
     */
    private class RunTimerTask extends TimerTask {

        @Override
        public void run() {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            if (sportState == SPORT_STATE_RUNNING) {
                int duration = (int) (currentTimeMillis - lastCurrentTimeMillis);
                duration = Math.max(1, duration);
                trainDomain.setDuration(trainDomain.getDuration() + duration);

                lastCurrentTimeMillis = currentTimeMillis;
                completeCalorie();
                // The UI gets the live trainDomain object itself, posted to the main thread.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != sportRunCallBack) {
                            sportRunCallBack.sportRunning(trainDomain, currentLatLng);
                        }
                    }
                });
                // changeIndex counts running ticks, so live data goes out every two seconds while
                // the band is connected.
                changeIndex++;
                // Send live data to the device every second tick
                if (changeIndex % 2 == 0 && !isAppComplete) {
                    if (BleManager.getInstance().isDeviceConnected()) {
                        changeCmd();
                    }
                }
            }
        }

    }


    /**
     * Copies the current totals into the live-data parameters, whose time fields were set at
     * start, and sends them.
     */
    private void changeCmd() {
        int duration = this.trainDomain.getDuration();
        int calories = this.trainDomain.getCalories();
        switchDataAppIng.status = gpsSignValue;
        switchDataAppIng.duration = duration;
        switchDataAppIng.calories = calories;
        switchDataAppIng.distance = this.trainDomain.getDistances();
        DebugLog.d("数据调试数据调试=" + switchDataAppIng.toString());
        protocolUtils.appSwitchDataIng(switchDataAppIng);
    }

    /**
     * Cancelling the Timer drops its scheduled task; runTimerTask is replaced at the next
     * startUpdateTimer.
     */
    private void stopUpdateTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    /**
     * changCallBack is registered before the command is sent, so the start reply is not missed.
     */
    private void startCmd(int isForce) {
        switchDataAppStart.force_start = isForce;
        DebugLog.d("发送开始命令:" + switchDataAppStart.toString());
        BLEManager.unregisterAppExchangeDataCallBack(changCallBack);
        BLEManager.registerAppExchangeDataCallBack(changCallBack);
        ProtocolUtils.getInstance().appSwitchDataStart(switchDataAppStart);
    }

    /**
     * Takes the local time now; day is the day of the month. The same time is copied into the
     * live-data parameters, so every live packet carries the session key.
     */
    public void initSwithchData(int sport_type, int sport_traget_type, int sport_traget_value, int force_start) {
        Time t = new Time(Time.getCurrentTimezone());
        t.setToNow();
        this.switchDataAppStart.day = t.monthDay;
        this.switchDataAppStart.hour = t.hour;
        this.switchDataAppStart.minute = t.minute;
        this.switchDataAppStart.second = t.second;
        switchDataAppStart.sportType = sport_type;
        switchDataAppStart.target_type = sport_traget_type;
        switchDataAppStart.target_value = sport_traget_value;
        switchDataAppStart.force_start = force_start;

        this.switchDataAppIng.day = switchDataAppStart.day;
        this.switchDataAppIng.hour = switchDataAppStart.hour;
        this.switchDataAppIng.minute = switchDataAppStart.minute;
        this.switchDataAppIng.second = switchDataAppStart.second;
    }

    /**
     * The first fix adds 0 m; each later fix adds the straight-line metres from the previous
     * point, truncated to an int, so 12.7 m adds 12. It needs trainDomain to exist, which
     * sportStartSuccess ensures.
     */
    public void locationChange(LatLngVO locationVO) {
        ADLatLngDomain latLng = locationVO.getMyLatLng();
        int distance = 0;
        DebugLog.d(locationVO.toString());
        if (!latLngDomainList.isEmpty()) {
            distance = Math.abs((int) getDistance(latLng, latLngDomainList.get(latLngDomainList.size() - 1)));
        }
        gpsSignValue = 0;
        trainDomain.setDistances(distance + trainDomain.getDistances());
        currentLatLng = locationVO;
        latLngDomainList.add(latLng);
        DebugLog.d(latLngDomainList.size() + "经纬度size");
    }

    /**
     * Straight-line distance in metres between two points, computed by AMapUtils.
     */
    public static double getDistance(ADLatLngDomain beginPoint, ADLatLngDomain endPoint) {
        LatLng beginLngLat = new LatLng(beginPoint.getLatitude(), beginPoint.getLongtitude());
        LatLng endLngLat = new LatLng(endPoint.getLatitude(), endPoint.getLongtitude());
        return AMapUtils.calculateLineDistance(beginLngLat, endLngLat);
    }
}
