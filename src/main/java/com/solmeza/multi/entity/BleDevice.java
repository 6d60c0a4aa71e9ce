package com.solmeza.multi.entity;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * 界面层使用的设备 (与 SDK 的 BLEDevice 字段相同)
 */
public class BleDevice extends BLEDevice {

    public BleDevice() {
    }

    public static BleDevice BLEDevice2BleDevice(BLEDevice device) {
        BleDevice bleDevice = new BleDevice();
        bleDevice.mDeviceAddress = device.mDeviceAddress;
        bleDevice.mDeviceName = device.mDeviceName;
        bleDevice.mDeviceId = device.mDeviceId;
        bleDevice.mRssi = device.mRssi;
        bleDevice.mIsInDfuMode = device.mIsInDfuMode;
        return bleDevice;
    }
}
