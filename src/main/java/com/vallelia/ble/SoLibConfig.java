/*
 * Configures the native protocol library once. It enables logging and callbacks, sets the
 * library's bind mode from the stored bind state, and registers a GATT listener that forwards
 * incoming notification bytes to the library. Replies to device log commands go to the reboot-log
 * manager instead of the library.
 */
package com.vallelia.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.DeviceGattCallBack;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.firmware.log.FirmwareRebootLogManager;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class SoLibConfig {

    static void init() {
        initSoLog();
        SoLibNativeMethodWrapper.callBackEnable();
        setBindMode();
        initGattCallBack();
    }

    private static void initSoLog() {
        SoLibNativeMethodWrapper.enableLog(true, false, "".getBytes());
    }

    // 1: 已绑定模式, 0: 未绑定模式
    private static void setBindMode() {
        // The bind state is sampled only when init runs.
        if (DeviceManager.isBind()) {
            SoLibNativeMethodWrapper.setMode(1);
        } else {
            SoLibNativeMethodWrapper.setMode(0);
        }
    }


    private static void initGattCallBack() {
        CallBackManager.getManager().registerDeviceGattCallBack(new DeviceGattCallBack.ICallBack() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] data = characteristic.getValue();
                // Null or empty notifications are dropped before reaching either handler.
                if (data == null || data.length == 0) {
                    return;
                }
                //日志命令的回复直接交给日志管理处理，不再传给so库
                if (FirmwareRebootLogManager.getManager().isDeviceLogCmd(data)) {
                    FirmwareRebootLogManager.getManager().handleDeviceRespond(data);
                    return;

                }
                //so库直接解析数据，不需要重组，不足20字节时补齐到20字节
                if (data.length < 20) {
                    // For example, a 7-byte packet becomes a 20-byte array whose unfilled trailing
                    // bytes stay zero. Packets of 20 bytes or more pass through unchanged.
                    final byte[] dataNew = new byte[20];
                    CommonUtils.copy(data, dataNew);
                    SoLibNativeMethodWrapper.receiveDataFromDevice(dataNew);
                } else {
                    SoLibNativeMethodWrapper.receiveDataFromDevice(data);
                }
            }

            // The status is not checked, so the library is notified on every write callback.
            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                //通知so库一包AGPS文件数据已发送完成
                SoLibNativeMethodWrapper.tranAgpsFileSendOneDataComplete();
            }
        });
    }


}
