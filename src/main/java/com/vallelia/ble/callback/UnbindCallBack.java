package com.vallelia.ble.callback;


import java.util.List;

/**
 * 解绑后使用的回调
 */
public class UnbindCallBack {

    public interface ICallBack {
        void onSuccess();

        void onFailed();
    }

    public static void onSuccess() {
        final List<UnbindCallBack.ICallBack> callBackList = CallBackManager.getManager().getUnbindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (UnbindCallBack.ICallBack callBack : callBackList) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public static void onFailed() {
        final List<UnbindCallBack.ICallBack> callBackList = CallBackManager.getManager().getUnbindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (UnbindCallBack.ICallBack callBack : callBackList) {
                    callBack.onFailed();
                }
            }
        });
    }
}
