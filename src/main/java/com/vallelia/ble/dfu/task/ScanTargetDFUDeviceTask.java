package com.vallelia.ble.dfu.task;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.connect.ScanManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.logs.LogTool;

/**
 * 搜索要升级的设备，并判断它的状态（已连接、处于DFU模式、正常模式）
 */
public class ScanTargetDFUDeviceTask {

    public interface IResult {
        void onNotFind();

        void onFindAndInDfuMode();

        void onFindButHasConnectedToPhone(BLEDevice device);

        void onFindButNotInDfuMode(BLEDevice device);
    }

    static final long SCAN_PERIOD_MS = 15 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScanManager.IScanListener mScan;
    private IResult mResult;

    public void start(IResult result, final String macAddress) {
        stop();
        mResult = result;
        LogTool.p(LOG_TAG, "[ScanTargetDFUDeviceTask] start, target is " + macAddress);
        final BLEDevice current = DeviceManager.getCurrentDevice();
        if (current != null && macAddress.equalsIgnoreCase(current.mDeviceAddress)) {
            //已连接的设备不会广播，直接告知
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    IResult r = take();
                    if (r != null) {
                        r.onFindButHasConnectedToPhone(current);
                    }
                }
            });
            return;
        }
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
                LogTool.p(LOG_TAG, "[ScanTargetDFUDeviceTask] find " + device);
                if (device.mIsInDfuMode) {
                    r.onFindAndInDfuMode();
                } else {
                    r.onFindButNotInDfuMode(device);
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
                    LogTool.e(LOG_TAG, "[ScanTargetDFUDeviceTask] not find target device");
                    r.onNotFind();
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
