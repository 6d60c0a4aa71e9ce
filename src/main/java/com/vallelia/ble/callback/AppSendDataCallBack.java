package com.vallelia.ble.callback;


import java.util.List;

/**
 * APP发送蓝牙数据后使用的回调
 */
public class AppSendDataCallBack {

    public enum DataType {
        WEATHER
    }

    public interface ICallBack {
        void onSuccess(DataType type);

        void onFailed(DataType type);
    }

    public static void onCallBack(final boolean isSuccess, final DataType type) {
        final List<AppSendDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppSendDataCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppSendDataCallBack.ICallBack callBack : callBackList) {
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
