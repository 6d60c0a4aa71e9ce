package com.vallelia.ble.callback;


import java.util.List;

/**
 * 同步数据时使用的回调
 */
public class SyncV3CallBack {

    public interface ICallBack {
        void onStart();

        void onSuccess();

        void onFailed();
    }

    public static void onStart() {
        final List<SyncV3CallBack.ICallBack> callBackList = CallBackManager.getManager().getSyncV3CallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (SyncV3CallBack.ICallBack callBack : callBackList) {
                    callBack.onStart();
                }
            }
        });
    }

    public static void onSuccess() {
        final List<SyncV3CallBack.ICallBack> callBackList = CallBackManager.getManager().getSyncV3CallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (SyncV3CallBack.ICallBack callBack : callBackList) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public static void onFailed() {
        final List<SyncV3CallBack.ICallBack> callBackList = CallBackManager.getManager().getSyncV3CallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (SyncV3CallBack.ICallBack callBack : callBackList) {
                    callBack.onFailed();
                }
            }
        });
    }
}
