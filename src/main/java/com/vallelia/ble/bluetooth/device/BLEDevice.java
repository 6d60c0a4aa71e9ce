package com.vallelia.ble.bluetooth.device;

import java.io.Serializable;

/**
 * 扫描到的或连接着的设备信息
 */
public class BLEDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    public String mDeviceAddress;
    public String mDeviceName;
    public int mDeviceId;
    public int mRssi;
    public boolean mIsInDfuMode;

    public BLEDevice() {
    }

    /**
     * 同一个mac地址即同一台设备
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BLEDevice)) return false;
        BLEDevice other = (BLEDevice) o;
        return mDeviceAddress == null ? other.mDeviceAddress == null : mDeviceAddress.equals(other.mDeviceAddress);
    }

    @Override
    public int hashCode() {
        return mDeviceAddress == null ? 0 : mDeviceAddress.hashCode();
    }

    @Override
    public String toString() {
        return "BLEDevice{mDeviceAddress='" + mDeviceAddress + "', mDeviceName='" + mDeviceName
                + "', mDeviceId=" + mDeviceId + ", mRssi=" + mRssi + ", mIsInDfuMode=" + mIsInDfuMode + "}";
    }
}
