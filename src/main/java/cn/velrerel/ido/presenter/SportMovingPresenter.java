/*
 * Connects a sport session, driven through the presenter from getSportBandPresenter, to an
 * ISportMovingView. The constructor registers run, data and connect callbacks and creates a
 * DeviceHelper with a device status listener. Each of these callbacks reaches the view only while
 * it is attached. The public methods pass start, pause, resume, timer restart, stop, data
 * reporting and release on to that band presenter. saveSport hands the entity to the history
 * presenter and returns the saved file name or the error to the view. removeDataListener and
 * releaseDeviceHelper undo registrations made in the constructor.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.presenter.impl.ISportMovingView;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.helper.DeviceHelper;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.presenter.SportRunPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.ble.BleManager;

/**
 * 运动中页面Presenter
 */
public class SportMovingPresenter extends CommonCardPresenter<ISportMovingView> {
    private DeviceHelper deviceHelper;
    /**
     * A connect event from the band presenter is what tells the view the sport has started.
     */
    private SportBandPresenter.ISportConnectCallBack connectListener = () -> {
        if (isViewAttached()) {
            getView2().onSportStart();
        }
    };

    /**
     * Events map to view calls as written: a pause shows the paused state, a resume shows the
     * locked state, a stop shows recording, and a tick calls onSportStop.
     */
    private SportBandPresenter.ISportRunCallBack runListener = new SportBandPresenter.ISportRunCallBack() {
        @Override
        public void onPaused(boolean isFromDevice) {
            if (isViewAttached()) {
                getView2().showSportPaused(isFromDevice);
            }
        }

        @Override
        public void onResumed(boolean isFromDevice) {
            if (isViewAttached()) {
                getView2().showSportLocked(isFromDevice);
            }
        }

        @Override
        public void onStopped(boolean isFromDevice) {
            // The log runs before the attach check, so a stop event dropped for a detached view
            // still leaves a trace.
            DebugLog.printInfo(" debug_log getView2().onSportStop(isSuccess)---isAttachView():" + isViewAttached());
            if (isViewAttached()) {
                //手表结束
                getView2().showSportRecording(isFromDevice);
            }
        }

        @Override
        public void onTick() {
            if (isViewAttached()) {
                getView2().onSportStop();
            }
        }
    };

    /**
     * Each data exchange from the band is handed to the view unchanged.
     */
    private SportBandPresenter.OnSportDataExchangeCallBack dataListener = bandData -> {
        if (isViewAttached()) {
            getView2().showSportData(bandData);
        }
    };

    //设备断开/连接回调
    private DeviceHelper.OnDeviceStatusChangeListener deviceStatusListener = new DeviceHelper.OnDeviceStatusChangeListener() {
        // A disconnect calls onSportResume on the view, and a connect calls onSportPause.
        @Override
        public void onDisconnected() {
            if (isViewAttached()) {
                getView2().onSportResume();
            }
        }

        @Override
        public void onConnected() {
            if (isViewAttached()) {
                getView2().onSportPause();
            }
        }
    };

    public SportMovingPresenter() {
        // The data listener is added rather than set, and removeDataListener is the matching
        // removal for it.
        getSportBandPresenter().setRunCallBack(runListener);
        getSportBandPresenter().addDataCallBack(dataListener);
        getSportBandPresenter().setConnectCallBack(connectListener);
        deviceHelper = new DeviceHelper(deviceStatusListener);
    }

    /**
     * 开始运动
     *
     * @param sportType 运动类型
     */
    public void startSport(int sportType, int target_type, int target_value) {
        // All three start outcomes are only logged, so none of them reaches the view from this
        // method.
        getSportBandPresenter().startSport(sportType, target_type, target_value, new SportRunPresenterCard.ISportStartCallBack() {
            @Override
            public void sportStartSuccess() {
                DebugLog.info("start sport 开始运动");
            }

            @Override
            public void sportStartFaildByLowPower() {
                DebugLog.info("start sport 低电量");
            }

            @Override
            public void sportStartFaild() {
                DebugLog.info("start sport 失败");
            }
        });
    }

    /**
     * 开始运动定时器
     */
    public void restartTiming() {
        getSportBandPresenter().restartTimer();
    }

    /**
     * 暂停运动
     */
    public void pauseSport2() {
        getSportBandPresenter().pauseSport();
    }

    /**
     * 恢复运动
     */
    public void resumeSport() {
        getSportBandPresenter().restoreSport();
    }

    /**
     * 结束运动
     */
    public void stopSport() {
        // When no BLE device is connected, nothing is sent and the view receives no callback.
        if (BleManager.getInstance().isDeviceConnected()) {
            getSportBandPresenter().stopSport();
        }
    }

    public void releaseSport() {
        getSportBandPresenter().releaseSport();
    }

    public void releaseDeviceHelper() {
        // Setting the field to null makes a second call do nothing.
        if (deviceHelper != null) {
            deviceHelper.clearListener();
            deviceHelper = null;
        }
    }

    /**
     * @param duration 时间
     * @param calories 卡路里
     * @param distance 距离
     */
    public void updateSportData(int duration, int calories, int distance) {
        // The arguments are passed on in the same order: duration, then calories, then distance.
        getSportBandPresenter().reportSportData(duration, calories, distance);
    }

    /**
     * 保存运动数据
     *
     * @param entity 运动详情
     */
    public void saveSport(SportDetailEntity entity) {
        getSportHistoryPresenter().saveSportDetailLocal(new BaseCallback() {
            @Override
            public void success(Object o) {
                // The result is cast to String, so a non-String success value throws a
                // ClassCastException here.
                onSaved((String) o);
            }

            public void onSaved(String filename) {
                if (isViewAttached()) {
                    getView2().showSportStatus(filename);
                }
            }

            @Override
            public void error(AGException error) {
                // A failure goes to the view only while it is attached; otherwise it is dropped.
                if (isViewAttached()) {
                    getView2().showSportError(error);
                }
            }
        }, entity);
    }

    /**
     * 移除回调监听
     */
    public void removeDataListener() {
        getSportBandPresenter().removeDataCallBack(dataListener);
    }
}
