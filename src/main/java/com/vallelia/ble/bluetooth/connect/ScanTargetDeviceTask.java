package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.logs.LogTool;

/**
 * 搜索目标设备（按mac地址）：
 * -- 搜索一段时间，找到即回调 onFind；
 * -- 未找到时先尝试直连，未直连则回调 onNotFind，等待一段时间（定时器）后再次搜索，直到 stop
 */
class ScanTargetDeviceTask {

    interface IStateChangeListener {
        void onFind(BLEDevice targetDevice);

        void onNotFind();

        /**
         * @return true: 已尝试直连，本次任务结束
         */
        boolean tryConnectDirect(String address);

        void onStopByPhoneBluetoothSwitchClosed();
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static String sMacAddress;
    private static IStateChangeListener sListener;
    private static boolean sIsRunning = false;
    private static boolean sIsDelaying = false;
    /**
     * 当前这一次搜索，被 stop 或找到设备后作废
     */
    private static ScanManager.IScanListener sCurrentScan;

    private static final Runnable sScanRunnable = new Runnable() {
        @Override
        public void run() {
            sIsDelaying = false;
            scanOnce();
        }
    };

    static void start(String macAddress, IStateChangeListener listener) {
        stop();
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] start, target is " + macAddress);
        sMacAddress = macAddress;
        sListener = listener;
        sIsRunning = true;
        scanOnce();
    }

    static void stop() {
        sHandler.removeCallbacks(sScanRunnable);
        sIsDelaying = false;
        if (!sIsRunning) {
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] stop");
        sIsRunning = false;
        sListener = null;
        if (sCurrentScan != null) {
            sCurrentScan = null;
            ScanManager.getManager().stopScanDevices();
        }
    }

    /**
     * 若正在等待下一次搜索，则取消等待立即搜索
     *
     * @return 正在等待时返回true
     */
    static boolean cancelDelay() {
        if (!sIsRunning || !sIsDelaying) {
            return false;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] cancel delay, scan now");
        sHandler.removeCallbacks(sScanRunnable);
        sIsDelaying = false;
        scanOnce();
        return true;
    }

    private static void scanOnce() {
        if (!sIsRunning) {
            return;
        }
        if (!isPhoneBluetoothOpen()) {
            stopByPhoneBluetoothSwitchClosed();
            return;
        }
        ScanManager.IScanListener scan = new ScanManager.IScanListener() {
            @Override
            public void onFind(BLEDevice device) {
                if (sCurrentScan != this || !sMacAddress.equalsIgnoreCase(device.mDeviceAddress)) {
                    return;
                }
                LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] find target device");
                IStateChangeListener listener = sListener;
                sCurrentScan = null;
                sIsRunning = false;
                sListener = null;
                ScanManager.getManager().stopScanDevices();
                listener.onFind(device);
            }

            @Override
            public void onFinished() {
                if (sCurrentScan != this) {
                    return;
                }
                sCurrentScan = null;
                onNotFindThisTime();
            }
        };
        sCurrentScan = scan;
        ScanManager.getManager().startScanDevices(scan, ConnectConstants.SCAN_TARGET_PERIOD_MS);
    }

    private static void onNotFindThisTime() {
        if (!sIsRunning) {
            return;
        }
        if (!isPhoneBluetoothOpen()) {
            stopByPhoneBluetoothSwitchClosed();
            return;
        }
        IStateChangeListener listener = sListener;
        if (listener.tryConnectDirect(sMacAddress)) {
            LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] not find, try to connect direct");
            sIsRunning = false;
            sListener = null;
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] not find, scan again later");
        listener.onNotFind();
        if (sIsRunning) {
            sIsDelaying = true;
            sHandler.postDelayed(sScanRunnable, ConnectConstants.SCAN_TARGET_DELAY_MS);
        }
    }

    private static void stopByPhoneBluetoothSwitchClosed() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] phone bluetooth switch is closed");
        IStateChangeListener listener = sListener;
        sIsRunning = false;
        sListener = null;
        listener.onStopByPhoneBluetoothSwitchClosed();
    }

    private static boolean isPhoneBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
