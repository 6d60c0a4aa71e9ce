/*
 * Forwards DFU lifecycle events to two sinks: listeners through DFUStateListenerHelper and
 * statistics through EventStat. It keeps per-run state: the start time set in onPrepare and read
 * by the success callbacks to report duration. It also keeps an EventEffectCause that gathers
 * non-fatal errors from onOtherErrorOccurred, reported on success or when retries run out. The
 * in-progress and completed device stats are sent only when the constructor could build a unique
 * id from the config.
 */
package com.vallelia.ble.dfu.presenter;

import android.text.TextUtils;

import com.vallelia.ble.dfu.DFUConfig;
import com.vallelia.ble.dfu.DFUState;
import com.vallelia.ble.dfu.DFUStateListenerHelper;
import com.vallelia.ble.event.stat.one.EventEffectCause;
import com.vallelia.ble.event.stat.one.EventStat;

/**
 * Common logic for DFU
 *
 */
public class BaseDFUPresenter implements IBaseDFUPresenter {

    /**
     * Epoch millis taken in onPrepare; reset to zero after either success callback.
     */
    private long mStartTime = 0;

    /**
     * Gathers causes from onOtherErrorOccurred across retries; nothing in this class clears it,
     * and its result is attached to success and retry-exhaustion stats.
     */
    private EventEffectCause mEventEffectCause = new EventEffectCause();

    /**
     * 设备唯一标识
     */
    private String mDeviceUniqueId;

    /**
     * 构造函数
     * @param dfuConfig dfu参数配置
     */
    public BaseDFUPresenter(DFUConfig dfuConfig) {
        // The id is device id followed by MAC address, e.g. "D1" and "AA:BB" give "D1AA:BB". With
        // a null config or either part empty it stays null, and device-state stats are skipped.
        if (dfuConfig != null && !TextUtils.isEmpty(dfuConfig.getDeviceId())
                && !TextUtils.isEmpty(dfuConfig.getMacAddress())) {
            mDeviceUniqueId = dfuConfig.getDeviceId() + dfuConfig.getMacAddress();
        }
    }

    /**
     * dfu准备阶段
     */
    @Override
    public void onPrepare() {
        // Recorded before listeners are notified, so the success callbacks can compute elapsed
        // seconds.
        mStartTime = System.currentTimeMillis();
        DFUStateListenerHelper.getHelper().onPrepare();
        if (!TextUtils.isEmpty(mDeviceUniqueId)) {
            EventStat.onDfuInDoingState(mDeviceUniqueId);
        }
    }

    /**
     * 设备已进入升级模式
     */
    @Override
    public void onDeviceInDFUMode() {
        DFUStateListenerHelper.getHelper().onDeviceInDFUMode();
    }

    /**
     * 失败原因，无法进入升级
     */
    @Override
    public void onFailedByEnterDFUModeFailed(String failedReason) {
        // The specific reason goes only into the stat strings; listeners receive just the generic
        // enter-DFU-mode failure code.
        EventStat.onDfuFailed(DFUState.FailReason.ENTER_DFU_MODE_FAILED + ":" + failedReason);
        EventStat.onDfuErrorOccurred(DFUState.FailReason.ENTER_DFU_MODE_FAILED + ":" + failedReason);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.ENTER_DFU_MODE_FAILED);
    }

    /**
     * 失败原因，无法找到升级设备
     */
    @Override
    public void onFailedByNotFindTargetDFUDevice() {
        // Concatenating with an empty string gives the stat calls the FailReason's string form.
        EventStat.onDfuFailed("" + DFUState.FailReason.NOT_FIND_TARGET_DEVICE);
        EventStat.onDfuErrorOccurred("" + DFUState.FailReason.NOT_FIND_TARGET_DEVICE);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.NOT_FIND_TARGET_DEVICE);
    }

    /**
     * 失败原因，文件错误
     */
    @Override
    public void onFailedByFileError() {
        EventStat.onDfuFailed("" + DFUState.FailReason.FILE_ERROR);
        EventStat.onDfuErrorOccurred("" + DFUState.FailReason.FILE_ERROR);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.FILE_ERROR);
    }

    /**
     * 失败原因，升级过程中手机蓝牙发生异常
     */
    @Override
    public void onFailedByPhoneBluetoothError() {
        EventStat.onDfuFailed("" + DFUState.FailReason.PHONE_BLUETOOTH_ERROR);
        EventStat.onDfuErrorOccurred("" + DFUState.FailReason.PHONE_BLUETOOTH_ERROR);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.PHONE_BLUETOOTH_ERROR);
    }

    /**
     * 其它错误的统计
     * @param errorCode int
     * @param errorMessage String
     */
    @Override
    public void onOtherErrorOccurred(int errorCode, String errorMessage) {
        // Formats as [code]message, e.g. code 5 and "timeout" give "[5]timeout". The error is
        // recorded and counted, but listeners are not told, since the run continues.
        String errorCause = "[" + errorCode + "]" + errorMessage;
        mEventEffectCause.addCause(errorCause);
        EventStat.onDfuErrorOccurred(errorCause);
    }

    /**
     * 失败原因，输入的升级配置参数有误
     */
    @Override
    public void onFailedByConfigParaError() {
        EventStat.onDfuFailed("" + DFUState.FailReason.CONFIG_PARAS_ERROR);
        EventStat.onDfuErrorOccurred("" + DFUState.FailReason.CONFIG_PARAS_ERROR);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.CONFIG_PARAS_ERROR);
    }

    @Override
    public void onFailedByOutOfMaxRetryTimes() {
        // Unlike the other failures, the stat reason is the gathered cause list rather than a
        // fixed code. No error-occurred stat is sent, and listeners receive OTHER.
        EventStat.onDfuFailed(mEventEffectCause.getResult());
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.OTHER);
    }

    @Override
    public void onFailedByDeviceNotReboot() {
        EventStat.onDfuFailed("" + DFUState.FailReason.DEVICE_NOT_REBOOT);
        EventStat.onDfuErrorOccurred("" + DFUState.FailReason.DEVICE_NOT_REBOOT);
        DFUStateListenerHelper.getHelper().onFailed(DFUState.FailReason.DEVICE_NOT_REBOOT);
    }

    /**
     * 重启（开始下一次升级）
     */
    @Override
    public void onRestart(int retryTimes) {
        // Only listeners hear about a retry; the start time and gathered causes carry over into
        // the next attempt.
        DFUStateListenerHelper.getHelper().onRetry(retryTimes);
    }

    /**
     * 升级流程被取消
     */
    @Override
    public void onCancel() {
        DFUStateListenerHelper.getHelper().onCanceled();
    }

    /**
     * 升级成功（不需要提示用户重启）
     */
    @Override
    public void onSuccess() {
        // Duration is whole seconds by integer division, e.g. 90500 ms elapsed reports 90.
        EventStat.onDfuSuccess((System.currentTimeMillis() - mStartTime) / 1000, mEventEffectCause.getResult());
        mStartTime = 0;
        if (!TextUtils.isEmpty(mDeviceUniqueId)) {
            EventStat.onDfuInCompletedState(mDeviceUniqueId);
        }
        DFUStateListenerHelper.getHelper().onSuccess();
    }

    /**
     * 升级成功需要提示用户重启
     */
    @Override
    public void onSuccessAndNeedToPromptUser() {
        // Same statistics as onSuccess; only the listener callback differs, asking the UI to
        // prompt the user.
        EventStat.onDfuSuccess((System.currentTimeMillis() - mStartTime) / 1000, mEventEffectCause.getResult());
        mStartTime = 0;
        if (!TextUtils.isEmpty(mDeviceUniqueId)) {
            EventStat.onDfuInCompletedState(mDeviceUniqueId);
        }
        DFUStateListenerHelper.getHelper().onSuccessAndNeedToPromptUser();
    }

    /**
     * 进度回调
     * @param totalProgress 升级总体进度
     */
    @Override
    public void onProgress(int totalProgress) {
        DFUStateListenerHelper.getHelper().onProgress(totalProgress);
    }
}
