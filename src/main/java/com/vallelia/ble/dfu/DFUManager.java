/*
 * Runs a firmware update of a BLE device through the Nordic DFU library, as a single shared state
 * machine. start validates the config, then either asks an already connected device to enter DFU
 * mode or scans for it. The scan, connect, enter-mode and disconnect tasks hand control to each
 * other through callbacks until upgrade starts DFUService and registers the progress listener.
 * Listener events feed two presenters: one reports outcomes, the other takes a timeout listener
 * for stalls. Errors, stalls and library aborts retry through prepareToRestart, while success,
 * fatal failure and cancel all end in release, which clears mIsDoing so start is accepted again.
 */
package com.vallelia.ble.dfu;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.dfu.presenter.BaseDFUPresenter;
import com.vallelia.ble.dfu.presenter.DFULibProgressStateChangePresenter;
import com.vallelia.ble.dfu.presenter.IBaseDFUPresenter;
import com.vallelia.ble.dfu.presenter.IDFULibProgressStateChange;
import com.vallelia.ble.dfu.task.CheckDFUResultTask;
import com.vallelia.ble.dfu.task.DFUConnectTask;
import com.vallelia.ble.dfu.task.DFUDisconnectTask;
import com.vallelia.ble.dfu.task.EnterDFUModeTask;
import com.vallelia.ble.dfu.task.ScanTargetDFUDeviceTask;
import com.vallelia.ble.dfu.utils.ReOpenPhoneBluetoothSwitchTask;
import com.vallelia.ble.logs.LogTool;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * 事件通知，以及主动调用的接口，以及真正执行升级的代码合并
 */
public class DFUManager {

    /**
     * Eagerly created single instance; all session state below lives in it, and the mIsDoing check
     * in start lets only one update run at a time.
     */
    private static DFUManager instance = new DFUManager();

    private DFUManager() {
    }

    public static DFUManager getManager() {
        return instance;
    }

    /**
     * Set once start passes validation and cleared only in release; start, reStart,
     * receiveCancelNotify and handleNoResponseScene check it, so callbacks that arrive after the
     * session ended do nothing.
     */
    private boolean mIsDoing = false;
    /**
     * reStart increments mRetryTimes before comparing, so attempts 1 to 6 go ahead and the seventh
     * fails the upgrade.
     */
    private static final int MAX_RETRY_TIMES = 6;
    private int mRetryTimes = 0;

    private DFUConfig mDfuConfig;
    /**
     * Each task field holds the one live instance of its step; starting a step stops the previous
     * instance first, and stopAllTask stops and nulls them all.
     */
    private ScanTargetDFUDeviceTask mScanTargetDFUDeviceTask;
    private CheckDFUResultTask mCheckDFUResultTask;
    private DFUConnectTask mDfuConnectTask;
    private EnterDFUModeTask mEnterDFUModeTask;
    /**
     * Both presenters are rebuilt on each accepted start; the listener dereferences them without
     * null checks and is registered only from upgrade, after start has set them.
     */
    private IDFULibProgressStateChange mIDFULibProgressStateChange;
    private IBaseDFUPresenter mIBaseDfuPresenter;
    private DFUDisconnectTask mDfuDisconnectTask;
    /**
     * Counts direct-connection fallbacks after a failed scan; isCanTryToConnectDirect allows two
     * per session.
     */
    private int mTryToConnectDirectTimes = 0;

    private int mLastProgress = 0;

    /**
     * True unless cancel has been called. onDfuAborted uses it to tell a library abort, which is
     * retried, from a user cancel, which ends the session. release sets it back to true.
     */
    private boolean isCanceledByNodicDfuLib = true;
    /**
     * Main-looper handler holding every delayed restart step and the cancel timeout; cancel and
     * release drop all its pending callbacks with removeCallbacksAndMessages(null).
     */
    private Handler delayTimeHandler = new Handler(Looper.getMainLooper());


    /**
     * Registered in upgrade and unregistered on completion, on restart preparation and in release.
     * Intermediate events call onStateChange on the stall watcher, while completion, abort and
     * error call onEnd instead.
     */
    private DfuProgressListener dfuProgressListener = new DfuProgressListener() {

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDeviceConnecting");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDeviceConnected");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDfuProcessStarting");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDfuProcessStarted");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onEnablingDfuMode");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onProgressChanged(
                final String deviceAddress,
                final int percent,
                final float speed,
                final float avgSpeed,
                final int currentPart,
                final int partsTotal
        ) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onProgressChanged, progress = " + percent);
            // Only values up to 99 reach the presenter here, so the 100 step comes solely from the
            // success path, which goes on to checkDfuResult.
            if (percent <= 99) {
                //100%由onDfuCompleted上报
                mIBaseDfuPresenter.onProgress(percent);
            }
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onFirmwareValidating");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDeviceDisconnecting");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDeviceDisconnected");
            mIDFULibProgressStateChange.onStateChange();
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDfuCompleted");

            // Order matters: report 100, end the stall watcher, detach the listener so no later
            // library events arrive, then verify the device; the session is released only inside
            // checkDfuResult's callbacks.
            mIBaseDfuPresenter.onProgress(100);
            mIDFULibProgressStateChange.onEnd();
            DfuServiceListenerHelper.unregisterProgressListener(CommonUtils.getAppContext(), dfuProgressListener);
            checkDfuResult(deviceAddress);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            // A library abort is retried like a recoverable error. After cancel, the abort is
            // taken as confirmation and ends the cancel at once instead of waiting for the 10 s
            // fallback in cancel.
            if(isCanceledByNodicDfuLib) {
                LogTool.e(LOG_TAG, "[DFUManager:DfuProgressListener] onDfuAborted by nodic-dfu-lib");
                mIDFULibProgressStateChange.onEnd();
                prepareToRestart();
            }else {
                LogTool.p(LOG_TAG, "[DFUManager:DfuProgressListener] onDfuAborted");
                receiveCancelNotify();
            }
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            LogTool.e(LOG_TAG, "[DFUManager:DfuProgressListener] error=" + error + ", errorType=" + errorType + "," + message);
            // The stall watcher is ended before the error is classified, on both the fatal and the
            // retry paths.
            mIDFULibProgressStateChange.onEnd();
            handleError(error, errorType, message);
        }
    };


    /**
     * Any earlier check task is stopped first. All three outcomes count as success and release the
     * session. Only a device seen back in normal state gives plain onSuccess; a device still in
     * DFU state or of unknown state makes the presenter prompt the user.
     */
    private void checkDfuResult(String deviceAddress) {
        LogTool.i(LOG_TAG, "to check dfu result");
        if (mCheckDFUResultTask != null) {
            mCheckDFUResultTask.stop();
        }
        mCheckDFUResultTask = new CheckDFUResultTask();
        mCheckDFUResultTask.start(new CheckDFUResultTask.IResult() {
            @Override
            public void onDeviceInNormalState() {
                upgradeSuccess();
                mIBaseDfuPresenter.onSuccess();
            }

            @Override
            public void onDeviceInDfuState() {
                upgradeSuccess();
                mIBaseDfuPresenter.onSuccessAndNeedToPromptUser();
            }

            @Override
            public void onCannotCheckDeviceStatus() {
                upgradeSuccess();
                mIBaseDfuPresenter.onSuccessAndNeedToPromptUser();
            }
        }, deviceAddress);
    }

    /**
     * Codes 4097, 4105 and 4108 end the upgrade as a file error, and 4106 ends it as a phone
     * Bluetooth error, with no retry. Any other code is reported and then retried, e.g. an error
     * outside those four goes to onOtherErrorOccurred and then prepareToRestart.
     */
    private void handleError(final int error, final int errorType, final String message) {

        switch (error) {
            case 4097:
            case 4105:
            case 4108:
                upgradeFailed();
                mIBaseDfuPresenter.onFailedByFileError();
                break;
            case 4106:
                upgradeFailed();
                mIBaseDfuPresenter.onFailedByPhoneBluetoothError();
                break;
            default:
                // The presenter hears of the error before the retry is scheduled; mRetryTimes
                // changes only when reStart later runs.
                mIBaseDfuPresenter.onOtherErrorOccurred(error, message);
                prepareToRestart();
                break;
        }
    }

    /**
     * Tears down tasks and the listener and aborts the running transfer at once, then waits 15 s
     * before stopping DFUService and 5 s more before reStart, 20 s in all. Both steps sit on
     * delayTimeHandler, so a cancel or release during the wait drops them.
     */
    private void prepareToRestart() {
        releaseAndPrepareToRestart();
        final int WAIT_TIME_FOR_NEXT_TRY = 15 * 1000;
        final int WAIT_TIME_FOR_RESTART = 5 * 1000;
        // Shows mRetryTimes + 1 because reStart increments the counter only when it actually runs.
        LogTool.e(LOG_TAG, "[DFUManager] wait for restart ..." + (mRetryTimes + 1));
        delayTimeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopDfuService();
                delayTimeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reStart();
                    }
                }, WAIT_TIME_FOR_RESTART);
            }
        }, WAIT_TIME_FOR_NEXT_TRY);
    }


    /**
     * Does nothing unless an upgrade is running. Drops pending restarts, flips
     * isCanceledByNodicDfuLib so the library's abort event ends the session, and broadcasts the
     * abort. If no abort event arrives, receiveCancelNotify still runs after 10 s; whichever comes
     * second returns early because mIsDoing is by then false.
     */
    public void cancel() {
        if (!mIsDoing) {
            return;
        }
        LogTool.p(LOG_TAG, "[DFUManager] start to cancel...");
        isCanceledByNodicDfuLib = false;
        delayTimeHandler.removeCallbacksAndMessages(null);
        cancelDfuAction();
        final int WAIT_TIME_FOR_REAL_CANCEL = 10 * 1000;
        delayTimeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                receiveCancelNotify();
            }
        }, WAIT_TIME_FOR_REAL_CANCEL);
    }

    /**
     * The mIsDoing check makes this safe to reach twice, from both the abort event and the cancel
     * timeout: release clears the flag on the first call.
     */
    private void receiveCancelNotify() {
        if (!mIsDoing) {
            return;
        }
        LogTool.p(LOG_TAG, "[DFUManager] upgrade canceled, exit!");
        release();
        mIBaseDfuPresenter.onCancel();
        mIDFULibProgressStateChange.onEnd();
    }

    /**
     * 如果正在升级，则不响应后续按键，如果不是在升级，并且符合升级的条件的话，则进入升级流程
     *
     * @param dfuConfig
     * @return 是否能开始升级流程，如果当前正在升级，那不响应后续按键
     */
    public boolean start(DFUConfig dfuConfig) {
        LogTool.i(LOG_TAG, "[DFUManager] ----start-------------->");
        if (mIsDoing) {
            LogTool.e(LOG_TAG, "[DFUManager] is doing ,ignore this action.");
            return false;
        } else {

            /**
             * 判断传入参数
             */
            mIBaseDfuPresenter = new BaseDFUPresenter(dfuConfig);
            mIDFULibProgressStateChange = new DFULibProgressStateChangePresenter();
            mIBaseDfuPresenter.onPrepare();
            if (!checkParas(dfuConfig)) {
                mIBaseDfuPresenter.onFailedByConfigParaError();
                return false;
            }

            //到这一步表示开始正式执行升级指令
            mIsDoing = true;

            // A device already connected to the phone is asked to switch to DFU mode over that
            // link; otherwise it has to be found by scanning first.
            if (DeviceManager.isConnected()) {
                toEnterDfuMode();
            } else {
                scanTargetDfuDevice();
            }
            return true;
        }
    }

    /**
     * Reached only from the second delayed step in prepareToRestart. It checks, in order, that the
     * session is still active, that Bluetooth is on and that retries remain; e.g. with mRetryTimes
     * at 6 it becomes 7, which is above 6, so the upgrade fails.
     */
    private void reStart() {
        if (!mIsDoing) {
            LogTool.p(LOG_TAG, "[DFUManager] is not in doing state, don't reStart.");
            return;
        }

        // Bluetooth being off ends the upgrade without using up a retry.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            LogTool.e(LOG_TAG, "[DFUManager] bluetooth switch is closed, upgrade failed, exit!");
            upgradeFailed();
            mIBaseDfuPresenter.onFailedByPhoneBluetoothError();
            return;
        }

        mRetryTimes++;
        if (mRetryTimes > MAX_RETRY_TIMES) {
            LogTool.e(LOG_TAG, "[DFUManager] out of max retry times, upgrade failed, exit!");
            upgradeFailed();
            mIBaseDfuPresenter.onFailedByOutOfMaxRetryTimes();
            return;
        }
        LogTool.p(LOG_TAG, "[DFUManager] restart, times is " + mRetryTimes);
        mIBaseDfuPresenter.onRestart(mRetryTimes);
        /**
         * 在第三次切换的时候，去重打手机蓝牙
         */
        if (mRetryTimes == 3) {
            new ReOpenPhoneBluetoothSwitchTask().start(new ReOpenPhoneBluetoothSwitchTask.ITaskStateListener() {
                @Override
                public void onFinished() {
                    realResStart(true);
                }
            });
        } else {
            realResStart(false);
        }
    }

    /**
     * 执行了reopen phone bluetooth的时候直接连接
     * 不要执行upgrade
     *
     * @param isReopenBluetooth
     */
    private void realResStart(boolean isReopenBluetooth) {
        // After a Bluetooth toggle the same connected-or-scan choice as in start is made; every
        // other attempt goes straight to upgrade against the same MAC address and zip.
        if (isReopenBluetooth) {
            if (DeviceManager.isConnected()) {
                toEnterDfuMode();
            } else {
                scanTargetDfuDevice();
            }
        } else {
            upgrade();
        }
    }

    /**
     * Rejects a null config or an empty file path, MAC address or device id. Only a config that
     * passes all four checks is stored in mDfuConfig, so later steps read it without null checks.
     */
    private boolean checkParas(DFUConfig dfuConfig) {
        if (dfuConfig == null) {
            LogTool.e(LOG_TAG, "[DFUManager] mDfuConfig is null");
            return false;
        }

        final String filePath = dfuConfig.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            LogTool.e(LOG_TAG, "[DFUManager] file path is null");
            return false;
        }

        final String macAddress = dfuConfig.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            LogTool.e(LOG_TAG, "[DFUManager] mac address is null");
            return false;
        }

        final String deviceId = dfuConfig.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            LogTool.e(LOG_TAG, "[DFUManager] device_id is null");
            return false;
        }

        mDfuConfig = dfuConfig;
        return true;
    }

    /**
     * Replaces any running scan. A device found in DFU mode goes straight to upgrade; one found
     * but not in DFU mode is connected first; one already linked to the phone is asked to enter
     * DFU mode if DeviceManager still reports a connection.
     */
    private void scanTargetDfuDevice() {
        LogTool.p(LOG_TAG, "[DFUManager] to scan target dfu Device.");
        if (mScanTargetDFUDeviceTask != null) {
            mScanTargetDFUDeviceTask.stop();
        }
        mScanTargetDFUDeviceTask = new ScanTargetDFUDeviceTask();
        mScanTargetDFUDeviceTask.start(new ScanTargetDFUDeviceTask.IResult() {
            @Override
            public void onNotFind() {
                // Bluetooth switched off is fatal. Otherwise the last connected device cached by
                // SPDataUtils is tried directly, at most twice per session, before the upgrade
                // fails as not found.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    upgradeFailed();
                    mIBaseDfuPresenter.onFailedByPhoneBluetoothError();
                } else {
                    //最多两次尝试与本地存储的最后一个连接设备直接连接，之后进入失败状态
                    if (isCanTryToConnectDirect()) {
                        boolean result = notFindDeviceAndTryToConnectDirect(mDfuConfig.getMacAddress());
                        if (!result) {
                            upgradeFailed();
                            mIBaseDfuPresenter.onFailedByNotFindTargetDFUDevice();
                        }
                    } else {
                        upgradeFailed();
                        mIBaseDfuPresenter.onFailedByNotFindTargetDFUDevice();
                    }
                }
            }

            @Override
            public void onFindAndInDfuMode() {
                upgrade();
            }

            @Override
            public void onFindButHasConnectedToPhone(BLEDevice device) {
                // The current DeviceManager connection decides: if there is one, DFU mode is
                // requested over it, otherwise a new connection is made to the found device.
                if (DeviceManager.isConnected()) {
                    toEnterDfuMode();
                } else {
                    hasFindDeviceAndToConnectDevice(device);
                }
            }

            @Override
            public void onFindButNotInDfuMode(BLEDevice device) {
                hasFindDeviceAndToConnectDevice(device);
            }
        }, mDfuConfig.getMacAddress());
    }


    /**
     * Counts every call, including the refused one: calls 1 and 2 return true and call 3 returns
     * false. The count is cleared only by release.
     */
    private boolean isCanTryToConnectDirect() {
        mTryToConnectDirectTimes++;
        return mTryToConnectDirectTimes <= 2;
    }

    /**
     * 没有扫描到期望的MAC地址，尝试直接跟最后连接过的设备连接
     *
     * @param targetMacAddressForUpdate
     * @return 是否能尝试直接连接
     */
    private boolean notFindDeviceAndTryToConnectDirect(String targetMacAddressForUpdate) {
        LogTool.p(LOG_TAG, "[DFUManager] (notFindDeviceAndTryToConnectDirect) to connect device direct");
        BLEDevice info = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        // Falls back only when the cached device has the same address as the target; a missing or
        // different cache entry counts as not found. The target is non-empty because checkParas
        // checked it.
        if (info != null && targetMacAddressForUpdate.equals(info.mDeviceAddress)) {
            /**
             * 直接与缓存的设备连接
             */
            startDFUConnectTask(info);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces any running connect task. On success the device is asked to enter DFU mode, on
     * failure the flow returns to scanning, and a device that is already in DFU mode goes straight
     * to upgrade.
     */
    private void startDFUConnectTask(BLEDevice device) {
        if (mDfuConnectTask != null) {
            mDfuConnectTask.stop();
        }

        mDfuConnectTask = new DFUConnectTask();
        mDfuConnectTask.start(new DFUConnectTask.IResult() {
            @Override
            public void onConnectSuccess() {
                toEnterDfuMode();
            }

            @Override
            public void onConnectFailed() {
                scanTargetDfuDevice();
            }

            @Override
            public void onAlreadyInDfuMode() {
                upgrade();
            }
        }, device);
    }

    private void hasFindDeviceAndToConnectDevice(BLEDevice device) {
        LogTool.p(LOG_TAG, "[DFUManager] (hasFindDeviceAndToConnectDevice) to connect Device");
        startDFUConnectTask(device);
    }


    /**
     * The task takes no device argument and works on the link DeviceManager holds. On success, if
     * the phone still holds a normal connection, it is broken first through DFUDisconnectTask
     * before upgrade. Failure is fatal, and a dropped link sends the flow back to scanning.
     */
    private void toEnterDfuMode() {
        LogTool.p(LOG_TAG, "[DFUManager] to enter dfu mode");
        if (mEnterDFUModeTask != null) {
            mEnterDFUModeTask.stop();
        }

        mEnterDFUModeTask = new EnterDFUModeTask();
        mEnterDFUModeTask.start(new EnterDFUModeTask.IResult() {
            @Override
            public void onSuccess() {
                mIBaseDfuPresenter.onDeviceInDFUMode();
                if (DeviceManager.isConnected()) {
                    toBreakCurrentConnectAndStartToUpgrade();
                } else {
                    upgrade();
                }
            }

            @Override
            public void onFailed(String error) {
                upgradeFailed();
                mIBaseDfuPresenter.onFailedByEnterDFUModeFailed(error);
            }

            @Override
            public void onConnectBreak() {
                scanTargetDfuDevice();
            }
        });
    }

    /**
     * upgrade runs only from the disconnect task's onFinished.
     */
    private void toBreakCurrentConnectAndStartToUpgrade() {
        if (mDfuDisconnectTask != null) {
            mDfuDisconnectTask.stop();
        }
        mDfuDisconnectTask = new DFUDisconnectTask();
        mDfuDisconnectTask.start(new DFUDisconnectTask.IResult() {
            @Override
            public void onFinished() {
                upgrade();
            }
        });
    }

    /**
     * The listener is registered before the service starts, so events from the start of the
     * transfer reach it. DFUService then runs for the configured MAC and zip with the library
     * notification disabled, and the stall watcher starts; its timeout routes into
     * handleNoResponseScene.
     */
    private void upgrade() {
        LogTool.p(LOG_TAG, "[DFUManager] upgrade...");
        DfuServiceListenerHelper.registerProgressListener(CommonUtils.getAppContext(), dfuProgressListener);

        new DfuServiceInitiator(mDfuConfig.getMacAddress())
                .setDisableNotification(true)
                .setZip(mDfuConfig.getFilePath())
                .start(CommonUtils.getAppContext(), DFUService.class);
        mIDFULibProgressStateChange.onStart(new DFULibProgressStateChangePresenter.IDFULibProgressStateTimeOutListener() {
            @Override
            public void onTimeOut() {
                handleNoResponseScene();
            }
        });
    }

    /**
     * A timeout can fire after the session has ended, so mIsDoing stops it from restarting a
     * finished upgrade.
     */
    private void handleNoResponseScene() {
        if (!mIsDoing) {
            LogTool.e(LOG_TAG, "[DFUManager] handleNoResponseScene, mIsDoing = false.");
            return;
        }
        /**
         * 再这之前肯定经过了好久，就直接重试了
         */
        prepareToRestart();
    }

    /**
     * Success and failure both end in a full release; the caller reports the outcome to the
     * presenter afterwards.
     */
    private void upgradeSuccess() {
        LogTool.p(LOG_TAG, "[DFUManager] upgrade success");
        release();
    }

    private void upgradeFailed() {
        LogTool.e(LOG_TAG, "[DFUManager] upgrade failed, exit!");
        release();
    }

    /**
     * Partial teardown for a retry: tasks and listener go and the running transfer is aborted, but
     * mIsDoing, the counters and the handler queue are kept, so the session stays active and
     * prepareToRestart can queue its delays. DFUService is stopped later by the first delayed
     * step.
     */
    private void releaseAndPrepareToRestart() {
        LogTool.i(LOG_TAG, "[DFUManager] release to prepare to restart");
        stopAllTask();
        DfuServiceListenerHelper.unregisterProgressListener(CommonUtils.getAppContext(), dfuProgressListener);
        cancelDfuAction();
    }

    /**
     * Full end of session: resets the flags and counters, drops every pending restart or cancel
     * timeout, stops the tasks, detaches the listener and stops DFUService. Afterwards the guarded
     * entry points ignore late callbacks.
     */
    private void release() {
        LogTool.p(LOG_TAG, "[DFUManager] release");
        mIsDoing = false;
        mRetryTimes = 0;
        mLastProgress = 0;
        mTryToConnectDirectTimes = 0;
        delayTimeHandler.removeCallbacksAndMessages(null);
        isCanceledByNodicDfuLib = true;

        stopAllTask();
        DfuServiceListenerHelper.unregisterProgressListener(CommonUtils.getAppContext(), dfuProgressListener);
        stopDfuService();
    }

    /**
     * A null field afterwards means no task of that kind is running, which the null checks before
     * each new task rely on.
     */
    private void stopAllTask() {
        if (mCheckDFUResultTask != null) {
            mCheckDFUResultTask.stop();
            mCheckDFUResultTask = null;
        }

        if (mDfuConnectTask != null) {
            mDfuConnectTask.stop();
            mDfuConnectTask = null;
        }

        if (mEnterDFUModeTask != null) {
            mEnterDFUModeTask.stop();
            mEnterDFUModeTask = null;
        }

        if (mScanTargetDFUDeviceTask != null) {
            mScanTargetDFUDeviceTask.stop();
            mScanTargetDFUDeviceTask = null;
        }

        if (mDfuDisconnectTask != null) {
            mDfuDisconnectTask.stop();
            mDfuDisconnectTask = null;
        }
    }


    /**
     * Used in the final release and between the two delays of a restart.
     */
    private void stopDfuService() {
        Intent service = new Intent(CommonUtils.getAppContext(), DFUService.class);
        CommonUtils.getAppContext().stopService(service);
    }


    private void cancelDfuAction() {
        LogTool.i(LOG_TAG, "[DFUManager] cancelDfuAction");
        // LocalBroadcastManager delivers only inside this app's process, which is where DFUService
        // runs.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(CommonUtils.getAppContext());
        final Intent intent = new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION");
        //2表示中止当前DFU任务
        intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2);
        manager.sendBroadcast(intent);
    }
}
