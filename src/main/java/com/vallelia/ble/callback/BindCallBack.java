package com.vallelia.ble.callback;


import java.util.List;

/**
 * 绑定使用的回调
 */
public class BindCallBack {

    public enum BindFailedError {
        ERROR_DEVICE_ALREADY_IN_BIND_STATE, ERROR_LOW_BATTERY, ERROR_PARA, ERROR_OTHER
    }

    public interface ICallBack {
        void onSuccess();

        void onFailed(BindFailedError error);

        void onCancel();

        void onReject();

        void onNeedAuth();
    }

    public static void onSuccess() {
        final List<BindCallBack.ICallBack> callBackList = CallBackManager.getManager().getBindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BindCallBack.ICallBack callBack : callBackList) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public static void onFailed(final BindFailedError error) {
        final List<BindCallBack.ICallBack> callBackList = CallBackManager.getManager().getBindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BindCallBack.ICallBack callBack : callBackList) {
                    callBack.onFailed(error);
                }
            }
        });
    }

    public static void onCancel() {
        final List<BindCallBack.ICallBack> callBackList = CallBackManager.getManager().getBindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BindCallBack.ICallBack callBack : callBackList) {
                    callBack.onCancel();
                }
            }
        });
    }

    public static void onReject() {
        final List<BindCallBack.ICallBack> callBackList = CallBackManager.getManager().getBindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BindCallBack.ICallBack callBack : callBackList) {
                    callBack.onReject();
                }
            }
        });
    }

    public static void onNeedAuth() {
        final List<BindCallBack.ICallBack> callBackList = CallBackManager.getManager().getBindCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (BindCallBack.ICallBack callBack : callBackList) {
                    callBack.onNeedAuth();
                }
            }
        });
    }
}
