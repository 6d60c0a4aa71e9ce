package com.vallelia.ble.event.stat.two;

import android.bluetooth.BluetoothAdapter;

/**
 * 统计日志中的公共信息
 */
class CommonInfoTwo {

    /**
     * 手机蓝牙的状态
     */
    static String getPhoneBluetoothInfo() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "(bluetooth:none)";
        }
        return "(bluetooth:" + (adapter.isEnabled() ? "on" : "off") + ")";
    }
}
