/*
 * Connects a running sport session to the band while this service is alive. onCreate registers the
 * service on the EventBus and looks up the band presenter, the detail presenter, the sport type
 * and a calculation helper. Each start request attaches the band data and run-state callbacks.
 * Band data updates are written as strings into the shared detail entity's domain. Band-initiated
 * pause, resume and stop are re-posted as CmdEvent code 4104. Incoming CmdEvent code 4105 commands
 * become band calls, and timer events with code 4103 store the total time and ask the band to
 * report data.
 */
package cn.velrerel.ido.ui.sport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.presenter.SportBandPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.entity.CmdEvent;
import cn.velrerel.ido.ui.sport.entity.TimeEvents;
import cn.velrerel.ido.ui.sport.helper.SportCalculateHelper;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.presenter.SportRunPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.ble.BleManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataExchangeService extends Service{

    private boolean isServiceStarted = false;
    /**
     * True from the first band pause callback until the next resume; only sportRunCallBack reads
     * or writes it.
     */
    private boolean isMovePaused = false;
    private SportBandPresenter bandPresenter;
    private SportCalculateHelper calculateHelper;
    private SportDetailPresenterCard detailPresenter;
    /**
     * Read once from the detail presenter's "SPORT_TYPE" extra and may stay null, which is why the
     * data callback checks it before use.
     */
    private SportType sportType;

    //手环运动数据回调
    private SportBandPresenter.OnSportDataExchangeCallBack bandDataCallBack = bandDataEntity -> {
        // Runs on every band data update. Each value is stored in the domain as a string, and the
        // averages (pace, speed, MET, cadence) use the presenter's elapsed seconds at the moment
        // the update arrives.
        detailPresenter.getDetailEntity().getDetailDomain().setCurrentHeartRate(String.valueOf(bandDataEntity.getCurHrValue()));
        detailPresenter.getDetailEntity().getDetailDomain().setHeartRateAvg(String.valueOf(bandDataEntity.getAvgHrValueCount()));
        detailPresenter.getDetailEntity().setAvgHrValues(bandDataEntity.getAvgHrValues());
        int[] heartRateRanges = calculateHelper.getHeartRateZones(bandDataEntity.getAvgHrValues());

        //后续方法需要数组的长度>=7
        if (heartRateRanges != null && heartRateRanges.length >= 7) {
            // Slots are read by position: 0 is the max, 1 the min, 2 the danger rate, 3 to 5 the
            // three exercise times and 6 the value stored as DateHeartRate. The heart float is
            // derived only from slots 0 and 1.
            detailPresenter.getDetailEntity().getDetailDomain().setMaxHeartRate(String.valueOf(heartRateRanges[0]));
            detailPresenter.getDetailEntity().getDetailDomain().setMinHeartRate(String.valueOf(heartRateRanges[1]));
            detailPresenter.getDetailEntity().getDetailDomain().setDangerHeartRate(String.valueOf(heartRateRanges[2]));
            detailPresenter.getDetailEntity().getDetailDomain().setLimitExerTime(String.valueOf(heartRateRanges[3]));
            detailPresenter.getDetailEntity().getDetailDomain().setHeartExerTime(String.valueOf(heartRateRanges[4]));
            detailPresenter.getDetailEntity().getDetailDomain().setFatExerTime(String.valueOf(heartRateRanges[5]));
            detailPresenter.getDetailEntity().getDetailDomain().setDateHeartRate(String.valueOf(heartRateRanges[6]));
            detailPresenter.getDetailEntity().getDetailDomain().setHeartFloat(String.valueOf(calculateHelper.getRoundedHalfDiff(heartRateRanges[0], heartRateRanges[1])));
        }
        // Only sports that do not track distance take calories and MET from the band here. Among
        // those, only the treadmill also takes its distance, and the pace and speed derived from
        // it, from the band.
        if (sportType != null && !sportType.isDistance()) {
            if (sportType == SportType.RUNNINGMACHINE) {
                detailPresenter.getDetailEntity().getDetailDomain().setDistance(String.valueOf(bandDataEntity.getDistance()));
                detailPresenter.getDetailEntity().getDetailDomain().setRunningPaceAvg(calculateHelper.formatPace(detailPresenter.getElapsedSeconds(), bandDataEntity.getDistance()));
                detailPresenter.getDetailEntity().getDetailDomain().setSpeedAvg(String.valueOf(calculateHelper.getAvgSpeed(detailPresenter.getElapsedSeconds(), bandDataEntity.getDistance())));
            }
            detailPresenter.getDetailEntity().getDetailDomain().setCalorie(String.valueOf(bandDataEntity.getCalories()));
            detailPresenter.getDetailEntity().getDetailDomain().setMet(String.valueOf(calculateHelper.getMetabolicRate(bandDataEntity.getCalories(), detailPresenter.getElapsedSeconds())));
        }
        // Steps and cadence are written for every sport type, including distance sports.
        detailPresenter.getDetailEntity().getDetailDomain().setSteps(String.valueOf(bandDataEntity.getStep()));
        detailPresenter.getDetailEntity().getDetailDomain().setStepRate(String.valueOf(calculateHelper.getCadencePerMinute(bandDataEntity.getStep(), detailPresenter.getElapsedSeconds())));
        // Stride range reads the domain distance string back, parses it and truncates it to int,
        // so "1234.7" becomes 1234. For the treadmill this is the value set a few lines above; for
        // other sports it is whatever distance the domain already holds.
        detailPresenter.getDetailEntity().getDetailDomain().setStepRange(String.valueOf(calculateHelper.getRatioRounded((int) Float.parseFloat(detailPresenter.getDetailEntity().getDetailDomain().getDistance()), bandDataEntity.getStep())));
    };
    //运动状态回调
    private SportBandPresenter.ISportRunCallBack sportRunCallBack = new SportBandPresenter.ISportRunCallBack() {
        @Override//手环暂停运动回调
        public void onPaused(boolean b) {
            // The flag lets only the first of repeated band pause callbacks post CmdEvent(4104,
            // 1). onResumed clears it, and onStopped posts its event without touching it.
            if (!isMovePaused) {
                isMovePaused = true;//避免重复发送暂停事件
                DebugLog.debug("sportMove-->\u624b\u73af\u53d1\u8d77\u7684\u8fd0\u52a8\u6682\u505c\u56de\u8c03....");
                EventBusUtils.post(new CmdEvent(4104, 1));
            }
        }

        @Override//手环继续运动回调
        public void onResumed(boolean b) {
            isMovePaused = false;//手环暂停运动后，reStartSport的方法回调，表示手环刚继续运动过
            DebugLog.debug("sportMove-->\u624b\u73af\u53d1\u8d77\u7684\u8fd0\u52a8\u7ee7\u7eed\u56de\u8c03....");
            // The cmd values 1, 2 and 3 used for band-initiated pause, resume and stop are the
            // same numbers that getCmdToSportRuning maps to pauseSport, restoreSport and
            // stopSport.
            EventBusUtils.post(new CmdEvent(4104, 2));
        }

        @Override//手环结束运动回调
        public void onStopped(boolean b) {
            DebugLog.debug("sportMove-->\u624b\u73af\u53d1\u8d77\u7684\u8fd0\u52a8\u7ed3\u675f\u56de\u8c03....");
            EventBusUtils.post(new CmdEvent(4104, 3));
        }

        @Override
        public void onTick() {

        }
    };
    //手环开始运动结果回调
    private SportRunPresenterCard.ISportStartCallBack sportStartCallBack = new SportRunPresenterCard.ISportStartCallBack() {
        @Override
        public void sportStartSuccess() {

        }

        @Override
        public void sportStartFaildByLowPower() {

        }

        @Override
        public void sportStartFaild() {

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens once per service instance here rather than on each start request;
        // onDestroy unregisters.
        EventBusUtils.register(this);
        // The order inside initPresenters matters. The detail presenter must be fetched before the
        // sport type, because the type comes from its extras. The calculation helper is then built
        // with whatever type was found, even null.
        initPresenters();
    }

    private void initPresenters() {
        if (bandPresenter == null) {
            bandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
        }
        if (detailPresenter == null) {
            detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        }
        if (sportType == null) {
            sportType = (SportType) detailPresenter.getExtra("SPORT_TYPE");
        }
        if (calculateHelper == null) {
            calculateHelper = new SportCalculateHelper(sportType);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so the data and run callbacks are handed to the band
        // presenter again each time the service is started.
        registerCallBacks();
        return super.onStartCommand(intent, flags, startId);
    }

    //注册手环相关的监听
    private void registerCallBacks() {
        if (bandPresenter == null) {
            bandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
        }
        bandPresenter.addDataCallBack(bandDataCallBack);
        bandPresenter.setRunCallBack(sportRunCallBack);
    }

    /**
     * 接收准备发送的命令
     */
    @Subscribe(priority = 97)
    public void getCmdToSportRuning(CmdEvent event) {
        // Only code 4105 is handled. With priority 97, this subscriber is called ahead of
        // lower-priority subscribers in the same thread mode. When no device is connected the
        // command is dropped, not deferred. Cmd 4 starts the band sport with the sport type's band
        // code and the entity's target type and value.
        if (event.getCode() == 4105) {
            DebugLog.debug("sportMove--> priority = 97, DataExchangeService \u7684 getCmdEventBus\uff1a" + event.getCmd());
            if (BleManager.getInstance().isDeviceConnected()) {
                switch (event.getCmd()) {
                    case 1:
                        bandPresenter.pauseSport();
                        break;
                    case 2:
                        bandPresenter.restoreSport();
                        break;
                    case 3:
                        bandPresenter.stopSport();
                        break;
                    case 4://开始
                        bandPresenter.startSport(sportType.getBandCode(), detailPresenter.getDetailEntity().getTargetType(), detailPresenter.getDetailEntity().getTargetValue(), sportStartCallBack);
                        break;
                    case 5:
                        bandPresenter.querySportStatus();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //计时事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeEvents events) {
        if (events.getCode() == 4103) {
            // Both checks use BLEManager, not BleManager. If the device is unbound or
            // disconnected, the tick is ignored entirely and the total time is not updated.
            if (BLEManager.isBind() && BLEManager.isConnected()) {//设备已绑定并且连上
                detailPresenter.getDetailEntity().getDetailDomain().setTotalTime(String.valueOf(events.getCountime()));
                bandPresenter.reportSportData(0, 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The data callback is removed and the band sport released only if a presenter was ever
        // obtained; EventBus unregistration happens in every case.
        if (bandPresenter != null) {
            bandPresenter.removeDataCallBack(bandDataCallBack);
            bandPresenter.releaseSport();
        }
        EventBusUtils.unregister(this);
    }
}
