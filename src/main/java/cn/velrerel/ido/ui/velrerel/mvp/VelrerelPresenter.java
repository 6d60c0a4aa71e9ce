/*
 * Presenter for the main device screen: it loads today's main data, runs device data sync, reacts
 * to BLE connection events and starts a DFU update when the device reports DFU mode. Work runs on
 * VelreRel's executor under the names netdata, sysdata and uploadData. release() cancels all
 * three, clears the sync callback and unregisters the connect callback. Two flags stop overlap:
 * mainDataLoading blocks a second load and syncing blocks a second sync. Every view call is
 * guarded by isViewAttached, so results that arrive after detach are dropped.
 */
package cn.velrerel.ido.ui.velrerel.mvp;

import android.os.Handler;
import android.os.Looper;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.activity.mvp.UpdateDfuPersenter;
import cn.velrerel.ido.vo.VelreRelMainDataVO;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.presenter.DeviceSynchPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.Calendar;

public class VelrerelPresenter extends UpdateDfuPersenter<IVelrerelFragView> {
    /**
     * Main-thread handler used to post the syncing message to the view from the sync callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of a main-data load until its success or error callback runs.
     */
    private boolean mainDataLoading;
    /**
     * Set when the sync SDK reports start, cleared on failure or success; syncDeviceData returns
     * early while it is true.
     */
    private boolean syncing = false;
    //初始化 和 连接成功后展示
    public void checkCachedFirmware() {
        // Registers connectCallback so connection events reach the view; release() removes it
        // again.
        BLEManager.registerConnectCallBack(connectCallback);
    }
    /**
     * Returns the syncing flag, true between synchStart and synchFaild or synchSuccess.
     */
    public boolean recordFirmwareStep() {
        return syncing;
    }
    /**
     * Connection listener; success, failure and break reach the view only when ProtocolUtils
     * reports a bound device and a view is attached.
     */
    ConnectCallBack.ICallBack connectCallback = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {
            DebugLog.d("mainData--->自动重连开始...");
        }
        @Override
        public void onConnecting() {
        }
        @Override
        public void onConnectSuccess() {
            DebugLog.d("mainData--->自动重连onConnectSuccess...");
            if (ProtocolUtils.getIsBind() && isViewAttached()) {
                getView2().onReconnected();
            }
        }
        @Override
        public void onConnectFailed() {
            DebugLog.d("mainData--->自动重连onConnectFailed...");
            // Failure and break both map to showDisconnected, so the view cannot tell them apart.
            if (ProtocolUtils.getIsBind() && isViewAttached()) {
                getView2().showDisconnected();
            }
        }
        @Override
        public void onConnectBreak() {
            DebugLog.d("mainData--->自动重连onConnectBreak...");
            if (ProtocolUtils.getIsBind() && isViewAttached()) {
                getView2().showDisconnected();
            }
        }
        @Override
        public void onInDfuMode(BLEDevice bleDevice) {
            DebugLog.d("mainData--->dfuUpdate--->自动重连onInDfuMode...");
            if (isViewAttached()) {
                getView2().showDfuDevice(bleDevice);
            }
            // The DFU update starts whether or not a view is attached; the numeric device id is
            // passed as a string.
            startDfuUpdate(String.valueOf(bleDevice.mDeviceId), bleDevice.mDeviceAddress, bleDevice.mDeviceName);
        }
        @Override
        public void onInitCompleted() {
            DebugLog.d("mainData--->自动重连onInitCompleted...");

        }
    };

    /**
     * Returns mainDataLoading, true while a main-data load is in flight.
     */
    public boolean showRedPoint() {
        return mainDataLoading;
    }


    public void handleFirmwareInfo(String from) {
        // While a load is in flight the call is a no-op, and its from tag is not logged.
        if (mainDataLoading) return;
        if (from != null) DebugLog.d("mainData--->getMainData  from " + from);
        // Set before the task is submitted, so a second call made before the task runs is also
        // rejected.
        mainDataLoading = true;
        VelreRel.getInstance().executeTask(() -> {
            Calendar calendar = Calendar.getInstance();
            // Asks for today's data; Calendar.MONTH is zero-based, hence the +1, e.g. March gives
            // 3.
            getVelreRelMainPresenterCard().loadMainData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), new BaseCallback() {

                @Override
                public void success(Object data) {
                    // The result is cast to VelreRelMainDataVO; any other type throws
                    // ClassCastException here.
                    handleMainData((VelreRelMainDataVO) data);
                }

                private void handleMainData(VelreRelMainDataVO mainData) {
                    // The flag is cleared whether or not a view is attached; otherwise every later
                    // call would be rejected.
                    mainDataLoading = false;
                    if (isViewAttached()) {
                        getView2().showMainData(mainData);
                    }
                }

                @Override
                public void error(AGException e) {
                    // Errors clear the flag too, so a failed load can be retried.
                    mainDataLoading = false;
                    if (isViewAttached()) {
                        getView2().showError(e);
                    }
                }
            });
        }, "netdata");

    }

    /**
     * Passes the downloaded-file event from the DFU base presenter on to the view when attached.
     */
    @Override
    public void onDownloadedFile(DownloadFileInfo downloadFileInfo) {
        if (isViewAttached()) {
            getView2().onDownloadedFile(downloadFileInfo);
        }
    }

    /**
     * Passes update errors on to the attached view.
     */
    @Override
    public void onUpdateError(AGException exception) {
        if (isViewAttached()) {
            getView2().onUpdateError(exception);
        }
    }

    public void syncDeviceData(String from) {
        // The view refresh comes before the guards, so it runs even when a sync is already going
        // or no device is connected.
        if (isViewAttached()) getView2().refreshDevice();
        // A running sync or a disconnected device ends the call here, after the refresh.
        if (syncing || !BleManager.getInstance().isDeviceConnected()) return;
        if (from != null) DebugLog.d("mainData---> sysBindData from " + from);
        VelreRel.getInstance().executeTask(() -> {
            // The callback is installed before startSynch, so events from the new sync reach it.
            getDeviceSynchPresenterCard().setiSynchDeviceCallback(new DeviceSynchPresenterCard.ISynchDeviceCallback() {

                @Override
                public void synchStart() {
                    // Marks the sync as running; later syncDeviceData calls check this flag.
                    syncing = true;
                    // Posted to the main looper; the text comes from the now_sysing string and any
                    // exception is only printed.
                    handler.post(() -> {
                        try {
                            if (isViewAttached()) {
                                getView2().showSyncing(true, VelreRel.getInstance().getApplicationContext().getString(R.string.now_sysing));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void synchProgress(int i) {
                    // Progress, failure and success call the view on whatever thread the SDK uses,
                    // not through the handler as synchStart does.
                    if (isViewAttached()) {
                        getView2().showProgress(i);
                    }
                }

                @Override
                public void synchFaild() {
                    // Failure and success both clear syncing, so a later syncDeviceData call can
                    // run.
                    syncing = false;
                    if (isViewAttached()) {
                        getView2().showSyncFailed();
                    }
                }

                @Override
                public void synchSuccess() {
                    syncing = false;
                    if (isViewAttached()) {
                        getView2().showSyncSuccess();
                    }
                }
            }).startSynch();
        }, "sysdata");

    }

    /**
     * Uploads device info on the executor under the uploadData name, which release() cancels.
     */
    public void finishUpdate() {
        VelreRel.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                getDeviceInfoUploadPresenter().uploadDeviceInfo();
            }
        }, "uploadData");
    }

    /**
     * True only when a stored device exists and its name equals the device_dh128hm string; a null
     * device or name gives false.
     */
    public boolean isDh128hmDevice() {
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        if (deviceDomain != null) {
            String deviceModel = deviceDomain.getName();
            if (deviceModel != null && deviceModel.equals(VelreRel.getInstance().getApplicationContext().getString(R.string.device_dh128hm))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the sync callback, cancels the three named tasks and unregisters the connect callback
     * that checkCachedFirmware registered.
     */
    public void release() {
        getDeviceSynchPresenterCard().setiSynchDeviceCallback(null);
        VelreRel.getInstance().cancelTask("netdata");
        VelreRel.getInstance().cancelTask("sysdata");
        VelreRel.getInstance().cancelTask("uploadData");
        BLEManager.unregisterConnectCallBack(connectCallback);
    }
}
