package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.logs.LogTool;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索设备（BLE扫描），同一时间只有一个搜索在进行
 */
public class ScanManager {

    /**
     * 一次搜索的监听
     */
    public interface IScanListener {
        /**
         * 搜到一台设备（同一次搜索中每台设备只回调一次）
         */
        void onFind(BLEDevice device);

        /**
         * 搜索结束（到时、被停止或手机蓝牙不可用）
         */
        void onFinished();
    }

    private static ScanManager manager = new ScanManager();

    public static ScanManager getManager() {
        return manager;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<String> mFoundAddresses = new HashSet<>();
    private IScanListener mScanListener;
    private BluetoothLeScanner mScanner;
    private boolean mIsScanning = false;

    private final Runnable mScanTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] scan period is over");
            stopScanDevices();
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleScanResult(result);
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ScanManager] scan failed, errorCode = " + errorCode);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    stopScanDevices();
                }
            });
        }
    };

    private ScanManager() {
    }

    /**
     * 给外部（BLEManager）的搜索：结果经 ScanCallBack 回调
     */
    public void startScanDevices() {
        stopScanDevices();
        ScanCallBack.onStart();
        startScanDevices(new IScanListener() {
            @Override
            public void onFind(BLEDevice device) {
                ScanCallBack.onFindDevice(device);
            }

            @Override
            public void onFinished() {
                ScanCallBack.onScanFinished();
            }
        }, ConnectConstants.SCAN_PERIOD_MS);
    }

    /**
     * 开始搜索，会先停止正在进行的搜索
     *
     * @param listener 搜索监听
     * @param periodMs 搜索时长
     * @return 手机蓝牙不可用时返回false（此时已回调 onFinished）
     */
    public boolean startScanDevices(IScanListener listener, long periodMs) {
        stopScanDevices();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ScanManager] bluetooth is not available, can't scan");
            listener.onFinished();
            return false;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] start scan devices");
        mScanListener = listener;
        mScanner = scanner;
        mIsScanning = true;
        mFoundAddresses.clear();
        mHandler.postDelayed(mScanTimeOutRunnable, periodMs);
        scanner.startScan(mScanCallback);
        return true;
    }

    /**
     * 停止搜索（正在搜索时回调 onFinished）
     */
    public void stopScanDevices() {
        mHandler.removeCallbacks(mScanTimeOutRunnable);
        if (!mIsScanning) {
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] stop scan devices");
        mIsScanning = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (mScanner != null && adapter != null && adapter.isEnabled()) {
                mScanner.stopScan(mScanCallback);
            }
        } catch (Exception e) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ScanManager] stop scan: " + e);
        }
        mScanner = null;
        IScanListener listener = mScanListener;
        mScanListener = null;
        if (listener != null) {
            listener.onFinished();
        }
    }

    public boolean isScanning() {
        return mIsScanning;
    }

    private void handleScanResult(ScanResult result) {
        if (!mIsScanning || result == null || result.getDevice() == null) {
            return;
        }
        BLEDevice device = toBLEDevice(result);
        if (!mFoundAddresses.add(device.mDeviceAddress)) {
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] find device: " + device);
        if (mScanListener != null) {
            mScanListener.onFind(device);
        }
    }

    /**
     * 由扫描结果得到设备信息：名称取广播中的名称，设备id取厂商数据的前两个字节（小端），
     * 广播DFU服务的设备处于DFU模式
     */
    static BLEDevice toBLEDevice(ScanResult result) {
        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = result.getDevice().getAddress();
        device.mRssi = result.getRssi();
        ScanRecord record = result.getScanRecord();
        if (record != null) {
            device.mDeviceName = record.getDeviceName();
            SparseArray<byte[]> manufacturerData = record.getManufacturerSpecificData();
            if (manufacturerData != null && manufacturerData.size() > 0) {
                byte[] data = manufacturerData.valueAt(0);
                if (data != null && data.length >= 2) {
                    device.mDeviceId = (data[0] & 0xff) | ((data[1] & 0xff) << 8);
                }
            }
            List<ParcelUuid> serviceUuids = record.getServiceUuids();
            if (serviceUuids != null) {
                for (ParcelUuid uuid : serviceUuids) {
                    if (ConnectConstants.DFU_SERVICE_UUID.equals(uuid.getUuid())
                            || ConnectConstants.SECURE_DFU_SERVICE_UUID.equals(uuid.getUuid())) {
                        device.mIsInDfuMode = true;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(device.mDeviceName)) {
            device.mDeviceName = result.getDevice().getName();
        }
        return device;
    }
}
