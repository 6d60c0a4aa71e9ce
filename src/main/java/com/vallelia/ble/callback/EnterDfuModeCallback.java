package com.vallelia.ble.callback;


import java.util.List;

/**
 * 设备进入DFU模式使用的回调
 */
public class EnterDfuModeCallback {

    public enum DfuError {
        LOW_BATTERY, DEVICE_NOT_SUPPORT, PARA_ERROR, PARA_OTHER
    }

    public interface ICallBack {
        void onSuccess();

        void onError(DfuError error);
    }

    public static void onSuccess() {
        final List<EnterDfuModeCallback.ICallBack> callBackList = CallBackManager.getManager().getEnterDfuModeList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (EnterDfuModeCallback.ICallBack callBack : callBackList) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public static void onError(final DfuError error) {
        final List<EnterDfuModeCallback.ICallBack> callBackList = CallBackManager.getManager().getEnterDfuModeList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (EnterDfuModeCallback.ICallBack callBack : callBackList) {
                    callBack.onError(error);
                }
            }
        });
    }
}
