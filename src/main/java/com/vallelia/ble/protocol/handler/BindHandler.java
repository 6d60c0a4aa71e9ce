package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.UnbindCallBack;

/**
 * 绑定(200)、解绑(201)、授权码(202)、拒绝绑定(203) 的回复
 */
final class BindHandler {

    /** 绑定回复: 成功 */
    static final int BIND_SUCCESS = 0;
    /** 绑定回复: 手环已经处于绑定状态 */
    static final int BIND_ALREADY_BOUND = 1;
    /** 绑定回复: 需要输入手环显示的授权码 */
    static final int BIND_NEED_AUTH = 2;
    /** 绑定回复: 在手环上被拒绝 */
    static final int BIND_REJECT = 3;
    /** 绑定回复: 在手环上取消 */
    static final int BIND_CANCEL = 4;
    /** 绑定回复: 电量过低 */
    static final int BIND_LOW_BATTERY = 5;

    public static void handleIntResult(int dataType, int result, int extra) {
        switch (dataType) {
            case 200:
                handleBind(result);
                break;
            case 202:
                if (result == BIND_SUCCESS) {
                    onBound();
                } else {
                    BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_PARA);
                }
                break;
            case 201:
                if (result == 0) {
                    LocalDataManager.setBind(false);
                    SoLibNativeMethodWrapper.setMode(0);
                    UnbindCallBack.onSuccess();
                } else {
                    UnbindCallBack.onFailed();
                }
                break;
            case 203:
                BindCallBack.onReject();
                break;
        }
    }

    private static void handleBind(int result) {
        switch (result) {
            case BIND_SUCCESS:
                onBound();
                break;
            case BIND_ALREADY_BOUND:
                BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE);
                break;
            case BIND_NEED_AUTH:
                BindCallBack.onNeedAuth();
                break;
            case BIND_REJECT:
                BindCallBack.onReject();
                break;
            case BIND_CANCEL:
                BindCallBack.onCancel();
                break;
            case BIND_LOW_BATTERY:
                BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_LOW_BATTERY);
                break;
            default:
                BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_OTHER);
                break;
        }
    }

    private static void onBound() {
        BLEDevice device = DeviceManager.getCurrentDevice();
        if (device != null) {
            LocalDataManager.setDeviceMac(device.mDeviceAddress);
        }
        LocalDataManager.setBind(true);
        SoLibNativeMethodWrapper.setMode(1);
        BindCallBack.onSuccess();
    }

    public static void handleJsonResult(int dataType, byte[] value, int valueLen) {
    }

    static boolean isBindType(int dataType) {
        switch (dataType) {
            case 200:
            case 201:
            case 202:
            case 203:
                return true;
        }
        return false;
    }
}
