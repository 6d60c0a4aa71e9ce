/*
 * Fans raw GATT characteristic events out to every listener registered through
 * CallBackManager.registerDeviceGattCallBack. Each static method takes a fresh copy of that
 * registry and calls the matching ICallBack method on each listener in registration order, on the
 * calling thread, passing its arguments through unchanged.
 */
package com.vallelia.ble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

/**
 * 获取蓝牙返回的原始数据时使用的回调
 */
public class DeviceGattCallBack {

    /**
     * No thread switch happens in the static dispatchers, so implementations run on whichever
     * thread calls them.
     */
    public interface ICallBack {
        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        /**
         * @see android.bluetooth.BluetoothGattCallback#onCharacteristicWrite(BluetoothGatt, BluetoothGattCharacteristic, int)
         */
        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

    public static void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        List<DeviceGattCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceGattCallBackList();
        // An exception thrown by one listener ends the loop, and later listeners are not called.
        for (DeviceGattCallBack.ICallBack callBack : callBackList) {
            callBack.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /**
     * @see android.bluetooth.BluetoothGattCallback#onCharacteristicWrite(BluetoothGatt, BluetoothGattCharacteristic, int)
     */
    public static void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        List<DeviceGattCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceGattCallBackList();
        for (DeviceGattCallBack.ICallBack callBack : callBackList) {
            callBack.onCharacteristicWrite(gatt, characteristic, status);
        }
    }
}
