package com.vallelia.ble.callback;


import java.util.List;

/**
 * APP控制设备使用的回调
 */
public class AppControlDeviceCallBack {

    public enum AppControlType {
        MUSIC_PLAY_ENTER, MUSIC_PLAY_EXIT, CAMERA_ENTER, CAMERA_EXIT, FIND_DEVICE_ENTER, FIND_DEVICE_EXIT, OPEN_ANCS, CLOSE_ANCS
    }

    public interface ICallBack {
        void onSuccess(AppControlType type);

        void onFailed(AppControlType type);
    }

    public static void onCallBack(final boolean isSuccess, final AppControlType type) {
        final List<AppControlDeviceCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppControlDeviceCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppControlDeviceCallBack.ICallBack callBack : callBackList) {
                    if (isSuccess) {
                        callBack.onSuccess(type);
                    } else {
                        callBack.onFailed(type);
                    }
                }
            }
        });
    }
}
