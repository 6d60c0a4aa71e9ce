package com.vallelia.ble.callback;


import java.util.List;

/**
 * 设备重启时使用的回调
 */
public class RebootCallback {

    public interface ICallBack {
        void onSuccess();

        void onFailed();
    }

    public static void onCallBack(final boolean isSuccess) {
        final List<RebootCallback.ICallBack> callBackList = CallBackManager.getManager().getRebootCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (RebootCallback.ICallBack callBack : callBackList) {
                    if (isSuccess) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFailed();
                    }
                }
            }
        });
    }
}
