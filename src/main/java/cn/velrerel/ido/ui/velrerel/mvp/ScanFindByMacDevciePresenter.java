/*
 * Abstract presenter that watches BLE scan results for one target address and hands a matching
 * device in DFU mode to the subclass. Each address is checked only once, and the match test runs
 * through ThreadUtil, so onDeviceMatched is called off the thread that delivered the scan result.
 */
package cn.velrerel.ido.ui.velrerel.mvp;

import cn.velrerel.ido.ui.activity.mvp.UpdateDfuPersenter;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ThreadUtil;
import com.solmeza.multi.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

public abstract class ScanFindByMacDevciePresenter<V> extends UpdateDfuPersenter<V> {
    private String targetAddress;
    private List<String> seenAddresses = new ArrayList<>();

    /**
     * Starts a BLE scan through BLEManager; being static, it reads and changes no presenter state.
     */
    static final void startScan() {
        BLEManager.startScanDevices();
    }

    private void onDeviceFound(BLEDevice bleDevice) {
        // An address already recorded is dropped, so a device reported many times in one scan is
        // tested once.
        if (seenAddresses.contains(bleDevice.mDeviceAddress)) return;
        seenAddresses.add(bleDevice.mDeviceAddress);
        ThreadUtil.execute(() -> {
            // Address and DFU mode must both match; a device at the target address that is not in
            // DFU mode is recorded anyway and never tested again.
            if (bleDevice.mDeviceAddress.equals(targetAddress) && bleDevice.mIsInDfuMode) {
                onDeviceMatched(BleDevice.BLEDevice2BleDevice(bleDevice));
            }
        });
    }

    /**
     * Receives the match converted to the multi-library BleDevice type, on the worker thread.
     */
    public abstract void onDeviceMatched(BleDevice bluetoothDevice);

    /**
     * Adapts SDK scan events to a presenter: found devices go to onDeviceFound, start only logs
     * the target address, finish does nothing.
     */
    private class SdkIScanFindCallBack implements ScanCallBack.ICallBack {
        ScanFindByMacDevciePresenter presenter;
        @Override
        public void onStart() {
            DebugLog.d("MainAct ----开始扫描-----过滤：" + presenter.targetAddress);
        }

        @Override
        public void onFindDevice(BLEDevice bleDevice) {
            presenter.onDeviceFound(bleDevice);
        }

        @Override
        public void onScanFinished() {

        }
    }

}
