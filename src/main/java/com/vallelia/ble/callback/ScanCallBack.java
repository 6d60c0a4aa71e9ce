package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

import java.util.List;

/**
 * 搜索设备使用的回调
 */
public class ScanCallBack {

    public interface ICallBack {
        void onStart();

        void onFindDevice(BLEDevice device);

        void onScanFinished();
    }

    public static void onStart() {
        final List<ScanCallBack.ICallBack> callBackList = CallBackManager.getManager().getScanCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ScanCallBack.ICallBack callBack : callBackList) {
                    callBack.onStart();
                }
            }
        });
    }

    public static void onFindDevice(final BLEDevice device) {
        final List<ScanCallBack.ICallBack> callBackList = CallBackManager.getManager().getScanCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ScanCallBack.ICallBack callBack : callBackList) {
                    callBack.onFindDevice(device);
                }
            }
        });
    }

    public static void onScanFinished() {
        final List<ScanCallBack.ICallBack> callBackList = CallBackManager.getManager().getScanCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ScanCallBack.ICallBack callBack : callBackList) {
                    callBack.onScanFinished();
                }
            }
        });
    }
}
