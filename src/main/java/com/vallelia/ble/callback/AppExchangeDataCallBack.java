package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

import java.util.List;

/**
 * 当APP方发送蓝牙数据后，蓝牙方恢复的数据使用的回调
 */
public class AppExchangeDataCallBack {

    public interface ICallBack {
        void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData data);

        void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData data);

        void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData data);

        void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData data);

        void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData data);

        void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para);

        void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para);

        void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para);
    }

    public static void onReplyAppExchangeDataStart(final AppExchangeDataStartDeviceReplyData data) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onReplyExchangeDataStart(data);
                }
            }
        });
    }

    public static void onReplyAppExchangeDateIng(final AppExchangeDataIngDeviceReplyData data) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onReplyExchangeDateIng(data);
                }
            }
        });
    }

    public static void onReplyAppExchangeDateStop(final AppExchangeDataStopDeviceReplyData data) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onReplyExchangeDateStop(data);
                }
            }
        });
    }

    public static void onReplyAppExchangeDatePause(final AppExchangeDataPauseDeviceReplyData data) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onReplyExchangeDatePause(data);
                }
            }
        });
    }

    public static void onReplyAppExchangeDateResume(final AppExchangeDataResumeDeviceReplyData data) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onReplyExchangeDateResume(data);
                }
            }
        });
    }

    public static void onDeviceNoticeAppStop(final DeviceNoticeAppExchangeDataStopPara para) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceNoticeAppStop(para);
                }
            }
        });
    }

    public static void onDeviceNoticeAppPause(final DeviceNoticeAppExchangeDataPausePara para) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceNoticeAppPause(para);
                }
            }
        });
    }

    public static void onDeviceNoticeAppResume(final DeviceNoticeAppExchangeDataResumePara para) {
        final List<AppExchangeDataCallBack.ICallBack> callBackList = CallBackManager.getManager().getAppExchangeDataBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (AppExchangeDataCallBack.ICallBack callBack : callBackList) {
                    callBack.onDeviceNoticeAppResume(para);
                }
            }
        });
    }
}
