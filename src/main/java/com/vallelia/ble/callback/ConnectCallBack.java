package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

import java.util.List;

/**
 * 连接使用的回调
 */
public class ConnectCallBack {

    public interface ICallBack {
        void onConnectStart();

        void onConnecting();

        void onConnectSuccess();

        void onConnectFailed();

        void onConnectBreak();

        void onInDfuMode(BLEDevice device);

        void onInitCompleted();
    }

    public static void onConnectStart() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onConnectStart();
                }
            }
        });
    }

    public static void onConnecting() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onConnecting();
                }
            }
        });
    }

    public static void onConnectSuccess() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onConnectSuccess();
                }
            }
        });
    }

    public static void onConnectFailed() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onConnectFailed();
                }
            }
        });
    }

    public static void onConnectBreak() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onConnectBreak();
                }
            }
        });
    }

    public static void onInDfuMode(final BLEDevice device) {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onInDfuMode(device);
                }
            }
        });
    }

    public static void onInitCompleted() {
        final List<ConnectCallBack.ICallBack> callBackList = CallBackManager.getManager().getConnectCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (ConnectCallBack.ICallBack callBack : callBackList) {
                    callBack.onInitCompleted();
                }
            }
        });
    }
}
