package com.vallelia.ble.dfu.task;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.connect.ScanManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.logs.LogTool;

/**
 * 升级完成后，等设备重启，再搜索它，看它回到了正常模式还是仍在DFU模式
 */
public class CheckDFUResultTask {

    public interface IResult {
        void onDeviceInNormalState();

        void onDeviceInDfuState();

        void onCannotCheckDeviceStatus();
    }

    static final long WAIT_FOR_REBOOT_MS = 5 * 1000;
    static final long SCAN_PERIOD_MS = 15 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScanManager.IScanListener mScan;
    private IResult mResult;

    public void start(IResult result, final String macAddress) {
        stop();
        mResult = result;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scan(macAddress);
            }
        }, WAIT_FOR_REBOOT_MS);
    }

    private void scan(final String macAddress) {
        LogTool.p(LOG_TAG, "[CheckDFUResultTask] scan " + macAddress);
        mScan = new ScanManager.IScanListener() {
            @Override
            public void onFind(BLEDevice device) {
                if (mScan != this || !macAddress.equalsIgnoreCase(device.mDeviceAddress)) {
                    return;
                }
                mScan = null;
                ScanManager.getManager().stopScanDevices();
                IResult r = take();
                if (r == null) {
                    return;
                }
                if (device.mIsInDfuMode) {
                    r.onDeviceInDfuState();
                } else {
                    r.onDeviceInNormalState();
                }
            }

            @Override
            public void onFinished() {
                if (mScan != this) {
                    return;
                }
                mScan = null;
                IResult r = take();
                if (r != null) {
                    r.onCannotCheckDeviceStatus();
                }
            }
        };
        ScanManager.getManager().startScanDevices(mScan, SCAN_PERIOD_MS);
    }

    public void stop() {
        mResult = null;
        mHandler.removeCallbacksAndMessages(null);
        if (mScan != null) {
            mScan = null;
            ScanManager.getManager().stopScanDevices();
        }
    }

    private IResult take() {
        IResult r = mResult;
        mResult = null;
        return r;
    }
}
