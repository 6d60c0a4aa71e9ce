package com.vallelia.ble.callback;


import java.util.List;

/**
 * 设备控制APP使用的回调
 */
public class DeviceControlAppCallBack {

    public enum DeviceControlEventType {
        START, PAUSE, STOP, PREVIOUS, NEXT, TAKE_ONE_PHOTO, TAKE_MULTI_PHOTO, VOLUME_UP, VOLUME_DOWN, OPEN_CAMERA, CLOSE_CAMERA, ANSWER_PHONE, REJECT_PHONE
    }

    public enum ReplyDeviceControlState {
        SUCCESS, FAILED
    }

    public interface ICallBack {
        void onControlEvent(DeviceControlEventType eventType);

        void onFindPhone(boolean isEnabled, long outTime);

        void onAntiLostNotice(boolean isEnable, long time);

        void onOneKeySOS(boolean isEnable, long time);
    }

    public static void onControlEvent(final DeviceControlEventType eventType) {
        final List<DeviceControlAppCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceControlAppCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceControlAppCallBack.ICallBack callBack : callBackList) {
                    callBack.onControlEvent(eventType);
                }
            }
        });
    }

    public static void onFindPhone(final boolean isEnabled, final long outTime) {
        final List<DeviceControlAppCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceControlAppCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceControlAppCallBack.ICallBack callBack : callBackList) {
                    callBack.onFindPhone(isEnabled, outTime);
                }
            }
        });
    }

    public static void onAntiLostNotice(final boolean isEnable, final long time) {
        final List<DeviceControlAppCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceControlAppCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceControlAppCallBack.ICallBack callBack : callBackList) {
                    callBack.onAntiLostNotice(isEnable, time);
                }
            }
        });
    }

    public static void onOneKeySOS(final boolean isEnable, final long time) {
        final List<DeviceControlAppCallBack.ICallBack> callBackList = CallBackManager.getManager().getDeviceControlAppCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (DeviceControlAppCallBack.ICallBack callBack : callBackList) {
                    callBack.onOneKeySOS(isEnable, time);
                }
            }
        });
    }
}
