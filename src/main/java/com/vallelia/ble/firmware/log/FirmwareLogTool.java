/*
 * Public entry point that starts collecting device reboot logs by passing an optional raw-data
 * flag and listener to the shared reboot log manager, returning its boolean result.
 */
package com.vallelia.ble.firmware.log;

/************************************************************
 *
 * 提供设备重启日志数据采集功能
 *
 ************************************************************/
public class FirmwareLogTool {

    /**
     * Leaves raw data off and registers no listener.
     */
    public static boolean startCollectDeviceRebootLog() {
        return startCollectDeviceRebootLog(false, null);
    }

    /**
     * Leaves raw data off.
     */
    public static boolean startCollectDeviceRebootLog(ICollectDeviceRebootLogListener listener) {
        return startCollectDeviceRebootLog(false, listener);
    }

    public static boolean startCollectDeviceRebootLog(boolean withRawData, ICollectDeviceRebootLogListener listener) {
        return FirmwareRebootLogManager.getManager().start(withRawData, listener);
    }

}
