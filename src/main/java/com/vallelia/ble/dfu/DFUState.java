package com.vallelia.ble.dfu;

/**
 * 固件升级的状态
 */
public class DFUState {

    /**
     * 升级失败的原因
     */
    public enum FailReason {
        CONFIG_PARAS_ERROR, DEVICE_NOT_REBOOT, ENTER_DFU_MODE_FAILED, FILE_ERROR, NOT_FIND_TARGET_DEVICE, OTHER,
        PHONE_BLUETOOTH_ERROR
    }

    /**
     * 升级过程的监听
     */
    public interface IListener {
        void onPrepare();

        void onDeviceInDFUMode();

        void onProgress(int progress);

        void onSuccess();

        void onSuccessAndNeedToPromptUser();

        void onFailed(FailReason failReason);

        void onCanceled();

        void onRetry(int retryTimes);
    }
}
