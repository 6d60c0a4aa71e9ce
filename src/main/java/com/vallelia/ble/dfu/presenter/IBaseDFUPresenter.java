package com.vallelia.ble.dfu.presenter;

/**
 * Interface for common logic for DFU
 *
 */
public interface IBaseDFUPresenter {
    /**
     * dfu准备阶段
     */
    void onPrepare();
    /**
     * 设备已进入升级模式
     */
    void onDeviceInDFUMode();
    /**
     * 失败原因，无法进入升级
     * @param reason 失败的具体原因
     */
    void onFailedByEnterDFUModeFailed(String reason);

    /**
     * 失败原因，无法找到升级设备
     */
    void onFailedByNotFindTargetDFUDevice();

    /**
     * 失败原因，文件错误
     */
    void onFailedByFileError();

    /**
     * 失败原因，升级过程中手机蓝牙发生异常
     */
    void onFailedByPhoneBluetoothError();

    /**
     * 出现异常
     */
    void onOtherErrorOccurred(int errorCode, String errorInfo);

    /**
     * 失败原因，输入的升级配置参数有误
     */
    void onFailedByConfigParaError();

    /**
     * 失败原因，超过最大重试次数
     */
    void onFailedByOutOfMaxRetryTimes();

    /**
     * 失败原因，设备没有重启
     */
    void onFailedByDeviceNotReboot();

    /**
     * 重启（开始下一次升级）
     */
    void onRestart(int retryTimes);

    /**
     * 升级流程被取消
     */
    void onCancel();

    /**
     * 升级成功（不需要提示用户重启）
     */
    void onSuccess();

    /**
     * 升级成功需要提示用户重启
     */
    void onSuccessAndNeedToPromptUser();

    /**
     * 进度回调
     *
     * @param totalProgress 升级总体进度
     */
    void onProgress(int totalProgress);
}
