package com.vallelia.ble.gps.callback;

import java.util.List;

/**
 * GPS使用的回调
 */
public class GpsCallBack {

    public interface IGetGpsInfoCallBack {
        /**
         * @param type 312 GPS信息, 313 热启动参数, 314 GPS状态
         * @param json 设备回复的json, 失败时为null
         */
        void onGetGpsInfo(int type, String json);
    }

    public interface IDeviceReplySetGpsCallBack {
        void onSetResult(int type, boolean isSuccess);
    }

    public interface ISyncGpsDataCallBack {
        void onSyncStart();

        void onSyncSuccess();

        void onSyncFailed();
    }

    public interface ITranAgpsFileCallBack {
        void onProgress(int progress);

        void onFinished(boolean isSuccess);
    }

    public static void onGetGpsInfo(final int type, final String json) {
        final List<IGetGpsInfoCallBack> list = GpsCallBackManager.getManager().getGetGpsInfoCallBackList();
        GpsCallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IGetGpsInfoCallBack callBack : list) {
                    callBack.onGetGpsInfo(type, json);
                }
            }
        });
    }

    public static void onDeviceReplySetGps(final int type, final boolean isSuccess) {
        final List<IDeviceReplySetGpsCallBack> list = GpsCallBackManager.getManager().getDeviceReplySetGpsCallBackList();
        GpsCallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (IDeviceReplySetGpsCallBack callBack : list) {
                    callBack.onSetResult(type, isSuccess);
                }
            }
        });
    }

    public static void onSyncStart() {
        onSyncState(0);
    }

    public static void onSyncSuccess() {
        onSyncState(1);
    }

    public static void onSyncFailed() {
        onSyncState(2);
    }

    private static void onSyncState(final int state) {
        final List<ISyncGpsDataCallBack> list = GpsCallBackManager.getManager().getSyncGpsDataCallBackList();
        GpsCallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ISyncGpsDataCallBack callBack : list) {
                    if (state == 0) {
                        callBack.onSyncStart();
                    } else if (state == 1) {
                        callBack.onSyncSuccess();
                    } else {
                        callBack.onSyncFailed();
                    }
                }
            }
        });
    }
}
