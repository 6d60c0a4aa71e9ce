package com.vallelia.ble.firmware.log;

/**
 * 采集设备重启日志的监听
 */
public interface ICollectDeviceRebootLogListener {
    void onStart();

    /**
     * @param filePath 日志写入的文件
     */
    void onSuccess(String filePath);

    void onFailed();
}
